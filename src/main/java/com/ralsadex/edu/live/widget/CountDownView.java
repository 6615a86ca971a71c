/*
 * Draws a days, hours, minutes and seconds countdown to a target date, and ticks it once per
 * second on the constructing thread's Handler. Callers set the target with setTartgetDate and then
 * call startCount. Each tick stores TimeUtils.getCurrentTime through setCurrentMills, which either
 * redraws or, once the remaining time is at most mDiffTime, stops the loop and notifies the
 * OnCountDownCompleteListener. deadlineTime acts as the run flag: countTime keeps posting only
 * while it is positive, and onDestory clears it and removes the pending task.
 */
package com.ralsadex.edu.live.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.ralsadex.edu.live.R;
import com.ralsadex.edu.live.util.TimeUtils;

import java.util.Date;

public class CountDownView  extends View {
	public static final String TAG = "CountDownView";
	
	private int second;
	private int minute;
	private int hours;
	private int days;
	
	private Paint mNumberPaint,mNumberBgPaint;
	private Paint mNumberTextPaint;
	
	
	private Handler mHandler = new Handler();
	
	private long currentMills;
	
	private Date mTartgetDate;
	private long mDiffTime;
	
	private OnCountDownCompleteListener mListener;
	public CountDownView(Context context) {
		super(context);
		initViews(context);
	}

	public CountDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public CountDownView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if(mTartgetDate != null){
			long targetMills = mTartgetDate.getTime();
			if(targetMills > currentMills){
				// Remaining whole seconds are split into fields; for example, 90061 s gives 1 day,
				// 1 hour, 1 minute and 1 second. When the target is not after currentMills, the
				// fields keep their last values.
				long diff = (targetMills - currentMills) / 1000;
				second = (int) (diff % 60);
				minute = (int) (diff / 60 % 60);
				hours = (int) (diff / 3600 % 24);
				days = (int) ((diff / 3600) / 24);
			}
			
			// Each unit takes a 105 px column starting at x = 0, in the order days, hours,
			// minutes, seconds.
			int index = 0;
			drawNumber(canvas,index,days,"天");
			index += 105;
			
			drawNumber(canvas,index,hours,"时");
			index += 105;
			
			drawNumber(canvas,index,minute,"分");
			
			index += 105;
			drawNumber(canvas,index,second,"秒");
			
		}
	}
	

	/**
	 * Draws two 30 x 50 px boxes at index and index + 34, puts number / 10 and number % 10 in them
	 * on baseline 36, and draws the unit label at index + 70.
	 */
	private void drawNumber(Canvas canvas, int index, int number,String sufix) {
		canvas.drawRect(index, 0, index + 30, 50,  mNumberBgPaint);
		canvas.drawRect(index + 34, 0, index + 64, 50,  mNumberBgPaint);
		canvas.drawText(sufix,index + 70, 36, mNumberTextPaint);
		canvas.drawText(String.valueOf(number / 10),index + 6, 36, mNumberPaint);
		canvas.drawText(String.valueOf(number % 10),index + 40, 36, mNumberPaint);
	}
	
	
	private void initViews(Context context){
		Resources res = context.getResources();
		mNumberPaint = new TextPaint();
		mNumberPaint.setColor(Color.WHITE);
		mNumberPaint.setTextSize(res.getDimensionPixelSize(R.dimen.live_course_activity_text_28));
		
		
		mNumberTextPaint = new TextPaint();
		mNumberTextPaint.setColor(res.getColor(R.color.tcl_live_course_tab));
		mNumberTextPaint.setTextSize(res.getDimensionPixelSize(R.dimen.live_course_activity_text_28));
		
		mNumberBgPaint = new Paint();
		mNumberBgPaint.setARGB(255, 0, 69, 134);
	}
	
	
	public long getCurrentMills() {
		return currentMills;
	}

	public void setCurrentMills(long currentMills) {
		this.currentMills = currentMills;
		if(mTartgetDate != null){
			long targetMills = mTartgetDate.getTime();
			// Completion fires once the remaining milliseconds are at most mDiffTime. A value of 0
			// completes at the target time, and 5000 completes five seconds early. Clearing
			// deadlineTime ends the countTime loop.
			if(targetMills - currentMills > mDiffTime){
				invalidate();
			}else{
				deadlineTime = 0;
				if(mListener != null){
					mListener.onComplete();
				}
			}
		}
	}

	public Date getTartgetDate() {
		return mTartgetDate;
	}

	public void setTartgetDate(Date mTartgetDate) {
		// Arms the tick loop. The date must be non-null, and startCount does nothing until this
		// has been called.
		deadlineTime = mTartgetDate.getTime();
		this.mTartgetDate = mTartgetDate;
	}
	
	
	
	/**
	 * 停止倒计时
	 */
	public void onDestory(){
		deadlineTime = 0;
		mHandler.removeCallbacks(countTask);
	}

	private long deadlineTime;
    
	Runnable countTask = new Runnable() {
		@Override
		public void run() {
			countTime();
		}
	};
	
	public void countTime(){
    	if(deadlineTime > 0){
			// The next tick is posted after setCurrentMills, so a completing tick still posts one
			// more run. That run sees deadlineTime at 0 and stops.
			setCurrentMills(TimeUtils.getCurrentTime());
    		mHandler.postDelayed(countTask, 1000);
    	}
	}
	
	public void startCount(){
		countTime();
	}

	public OnCountDownCompleteListener getOnCountDownCompleteListener() {
		return mListener;
	}

	public void setOnCountDownCompleteListener(
			OnCountDownCompleteListener mListener) {
		this.mListener = mListener;
	}


	public long getDiffTime() {
		return mDiffTime;
	}

	public void setDiffTime(long mDiffTime) {
		this.mDiffTime = mDiffTime;
	}
	
	
	public interface OnCountDownCompleteListener{
		/**
		 * 倒计时结束
		 */
		public void onComplete();
	}

}
