/*
 * A counter with up and down buttons. Its label shows the current number plus a unit tag, or a "no
 * limit" text for the LIMITLESS value. The attribute constructor reads the current, max and min
 * values and the tag, then builds two step lists that start at the minimum and end at the maximum.
 * onFinishInflate inflates the child layout and wires both buttons to onClick. The step rule
 * depends on the tag: one containing "分" walks the minute list, one containing "时" moves by one,
 * and any other tag walks the number list. Past the maximum, the minute and plain modes switch to
 * LIMITLESS.
 */
package com.lorvirel.edu.lexue.frontend.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;

import java.util.ArrayList;

public class NumberPickerView extends LinearLayout implements View.OnClickListener{

    //不限 数量
    public static int LIMITLESS = 1000;

    private TextView mCountView;
    private ImageView mUpView;
    private ImageView mDownView;
    private Context mContext;
    private int mCurrentNumber;
    private int mMaxNumber;
    private int mMinNumber;
    private String mNumberTag;
    private ArrayList<Integer> numberList;
    private ArrayList<Integer> minuteList;


    /**
     * Null attributes give the defaults: current 0, max 10, min 0 and an empty tag.
     * onFinishInflate is called directly because no layout inflation will call it for a view built
     * in code.
     */
    public NumberPickerView(Context context) {
        this(context, null);
        this.mContext = context;
        onFinishInflate();
    }

    public NumberPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.mContext = context;
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NumberPicker, 0, 0);
        mCurrentNumber = typedArray.getInt(R.styleable.NumberPicker_np_a_current_number, 0);
        mMaxNumber = typedArray.getInt(R.styleable.NumberPicker_np_b_max_number, 10);
        mMinNumber = typedArray.getInt(R.styleable.NumberPicker_np_c_min_number, 0);
        mNumberTag = typedArray.getString(R.styleable.NumberPicker_np_d_number_tag);
        typedArray.recycle();
        // Keeps the contains checks and the label concatenation off null.
        if(mNumberTag == null){
            mNumberTag = "";
        }

        setMinuteList();
        setNumberList();

    }

    /**
     * Minute steps with the ends taken from min and max. For example, min 5 and max 120 give 5,
     * 10, 20, 30, 40, 60, 90, 120.
     */
    private void setMinuteList() {
        minuteList = new ArrayList<>();
        minuteList.add(mMinNumber);
        minuteList.add(10);
        minuteList.add(20);
        minuteList.add(30);
        minuteList.add(40);
        minuteList.add(60);
        minuteList.add(90);
        minuteList.add(mMaxNumber);
    }

    /**
     * Count steps built the same way: min, 2, 3, 4, 5, max.
     */
    private void setNumberList() {
        numberList = new ArrayList<>();
        numberList.add(mMinNumber);
        numberList.add(2);
        numberList.add(3);
        numberList.add(4);
        numberList.add(5);
        numberList.add(mMaxNumber);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Inflates into this view, so the ids below are found among its children. This must come
        // before the findViewById calls.
        LayoutInflater.from(mContext).inflate(R.layout.number_picker_view, this);

        //初始化计算器
        mCountView = (TextView) findViewById(R.id.count);

        //设置当前数字大小
        mCountView.setText(String.valueOf(mCurrentNumber)+mNumberTag);
        // Replaces the label set just above.
        if(mCurrentNumber == LIMITLESS){
            mCountView.setText("不限");
        }
        //或得上下按钮 并设置监听事件
        mUpView = (ImageView) findViewById(R.id.up_view);
        mDownView = (ImageView) findViewById(R.id.down_view);

        mUpView.setOnClickListener(this);
        mDownView.setOnClickListener(this);

    }

    /**
     * 增加并且刷新数组
     */
    public void setNumberUp(){
        // Once the value is above the maximum, as LIMITLESS is when max is under 1000, pressing up
        // does nothing.
        if(mCurrentNumber>mMaxNumber) return;
        if(mNumberTag.contains("分")){
            if(mCurrentNumber == mMaxNumber){
                mCurrentNumber = LIMITLESS;
                mCountView.setText("不限");
            }else if(mCurrentNumber != LIMITLESS){
                // Moves to the next list entry: with the list 5, 10, 20, 30, 40, 60, 90, 120, the
                // value 20 becomes 30. A value not in the list gives indexOf -1 and so takes the
                // first entry.
                mCurrentNumber = minuteList.get(minuteList.indexOf(mCurrentNumber)+1);
                mCountView.setText(String.valueOf(mCurrentNumber)+mNumberTag);
            }else{
                mCountView.setText(String.valueOf(mCurrentNumber)+mNumberTag);
            }
        }else if(mNumberTag.contains("时")){
            if(mCurrentNumber != mMaxNumber){
                // Hour mode stops at the maximum and never switches to LIMITLESS.
                mCurrentNumber=mCurrentNumber+1;
                mCountView.setText(String.valueOf(mCurrentNumber)+mNumberTag);
            }
        }else{
            if(mCurrentNumber == mMaxNumber){
                mCurrentNumber = LIMITLESS;
                mCountView.setText("不限");
            }else if(mCurrentNumber != LIMITLESS){
                mCurrentNumber = numberList.get(numberList.indexOf(mCurrentNumber)+1);
                // In plain mode the label shows the number without the tag.
                mCountView.setText(String.valueOf(mCurrentNumber));
            }
        }
    }

    /**
     * 减少并刷新数组
     */
    public void setNumberDown(){
        // At or below the minimum nothing changes. LIMITLESS steps back to the maximum before any
        // list is consulted.
        if(mCurrentNumber <= mMinNumber) return;
        if(mCurrentNumber == LIMITLESS){
            mCurrentNumber = mMaxNumber;
        }else if(mNumberTag.contains("分")){
            // Math.max keeps the index at 0 or above when the value is missing from the list. For
            // example, 30 becomes 20.
            mCurrentNumber=minuteList.get(Math.max(minuteList.indexOf(mCurrentNumber)-1, 0));
        }else if(mNumberTag.contains("时")){
            mCurrentNumber=mCurrentNumber-1;
        }else{
            mCurrentNumber = numberList.get(Math.max(numberList.indexOf(mCurrentNumber)-1, 0));
        }
        // The tag is appended here in every mode, including plain mode.
        mCountView.setText(String.valueOf(mCurrentNumber)+mNumberTag);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.up_view:
                setNumberUp();
                break;
            case R.id.down_view:
                setNumberDown();
                break;
            default:
                break;
        }
    }

    public int getCurrentNumber(){
        return mCurrentNumber;
    }
    /**
     * The value is not range-checked, and mCountView must already exist, so onFinishInflate must
     * have run.
     */
    public void setCurrentNumber(int number){
        mCurrentNumber = number;
        if(mCurrentNumber == LIMITLESS){
            mCountView.setText("不限");
        }else{
            mCountView.setText(mCurrentNumber+mNumberTag);
        }

    }
}
