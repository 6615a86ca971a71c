/*
 * Builds a vertical column of tabs, one per PageItem, and tracks which tab is selected. setContent
 * stores the list and rebuilds the tab views. Clicking a tab, or moving focus onto it, calls
 * setSelected, which restyles the old and new tab, moves focus, records the view id and passes the
 * chosen PageItem to the OnChooseListener. mSelectedIndex, mCurrentSelectedView and mSelectViewId
 * together hold the selection, and setRightFocusView links the selected tab to a view on its
 * right.
 */
package com.ralsadex.edu.live.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsadex.edu.live.R;
import com.ralsadex.edu.live.bean.ChildTopicBean;
import com.ralsadex.edu.live.img.ImgLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面指示器
 */
public class FragmentPageIndicator extends LinearLayout {

    /**
     * log tag
     */
    private static final String TAG = "FragmentPageIndicator";


    public static final int TAB_ID_BASE = 20536;

    private int mSelectedIndex = 0;

    private Context mContext;

    private LinearLayout mContentLayout;


    private List<PageItem> mContentList;

    private View mCurrentSelectedView;

    private int mSelectViewId;

    private OnChooseListener mChooseListener;

    public OnChooseListener getmChooseListener() {
        return mChooseListener;
    }

    public void setmChooseListener(OnChooseListener mChooseListener) {
        this.mChooseListener = mChooseListener;
    }

    public FragmentPageIndicator(Context context) {
        super(context);
        init(context);
    }

    public FragmentPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FragmentPageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    /**
     * The outer layout is horizontal and holds a single vertical column of tabs; the column's
     * width and top margin come from dimension resources.
     */
    private void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);

        mContext = context;

        mContentLayout = new LinearLayout(mContext);

        mContentLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

        mContext.getResources().getDimensionPixelSize(R.dimen.indicator_horizontal_margin);

        int vMargin = mContext.getResources().getDimensionPixelSize(R.dimen.indicator_vertical_margin);

        params.width = getResources().getDimensionPixelSize(R.dimen.indicator_text_view_width);

        params.topMargin = vMargin;


        addView(mContentLayout, params);
    }

    private void refreshViews(){

        LayoutInflater inflater = LayoutInflater.from(mContext);

        // A null or empty list returns without clearing, so previously built tabs stay on screen.
        if(mContentList != null && mContentList.size() > 0){
            mContentLayout.removeAllViews();
            int size = mContentList.size();
            for(int i=0;i<size;i++){
                final int position = i;
                View view = inflater.inflate(R.layout.tcl_live_course_tab_view, null);
                view.setFocusable(true);
                view.setClickable(true);
                // Tab ids start at 1000, so tab 2 gets id 1002; getSelectedViewId returns this id
                // for the selected tab.
                view.setId(i + 1000);

                TextView textView = (TextView) view.findViewById(R.id.tab_view_text);

                textView.setText(mContentList.get(i).getTpBean().getChltp_name());
                ImageView imageView = (ImageView) view.findViewById(R.id.tab_view_img);

                setTabImage(imageView, i);

                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setSelected(position, false);
                    }
                });


                //设置焦点变化的监听器
                view.setOnFocusChangeListener(new View.OnFocusChangeListener()
                {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus)
                    {
                        //选中
                        if (hasFocus) {
                            // Gaining focus, for example by D-pad navigation, performs a click, so
                            // moving focus alone selects a tab.
                            view.performClick();
                        }
                    }
                });


                //默认未选中
                textView.setTextAppearance(mContext, R.style.TabText);

                //添加 item 到 线性布局中
                mContentLayout.addView(view);
            }
        }
    }

    private void setTabImage(ImageView imageView, int index){

        // An icon is loaded only when the bean has a non-empty icon path. The transparent color
        // resource is passed for both of the remaining arguments.
        PageItem pageItem = mContentList.get(index);

        String iconPath = pageItem.getTpBean().getChltp_icon();

        if(!TextUtils.isEmpty(iconPath)){
            ImgLoader.getInstance(mContext).loadHead(iconPath, imageView, R.color.tcl_live_transparent, R.color.tcl_live_transparent);
        }
    }

    /**
     * 获取选中的索引
     * @return
     */
    public int getSelected(){
        return mSelectedIndex;
    }

    /**
     * 设置选中布局
     * @param index
     * @param initial  是否强制刷新选中
     */
    public void setSelected(int index,boolean initial){
        // Runs when the index changes, when no tab has been selected yet, or when initial forces
        // it; setSelectedDefault passes true to re-apply the stored index.
        if (mSelectedIndex != index || mCurrentSelectedView == null || initial)
        {
            // An index past the end of the list skips the restyling and the listener, but it still
            // becomes mSelectedIndex below.
            if(mContentList != null && mContentList.size() > 0 && index < mContentList.size()){
                if(mCurrentSelectedView != null){
                    TextView preTextView = (TextView) mCurrentSelectedView.findViewById(R.id.tab_view_text);
                    //默认未选中
                    preTextView.setTextAppearance(mContext, R.style.TabText);
                }

                View newView = mContentLayout.getChildAt(index);
                TextView textView = (TextView) newView.findViewById(R.id.tab_view_text);
                //设置选中状态
                textView.setTextAppearance(mContext, R.style.TabTextSelected);

                mCurrentSelectedView = newView;
                // Focus moves onto the new tab. Because that tab's focus listener performs a
                // click, this can call back into setSelected before mSelectedIndex is updated.
                mCurrentSelectedView.requestFocus();

                mSelectViewId = mCurrentSelectedView.getId();
                if(mChooseListener != null){
                    PageItem item = mContentList.get(index);
                    mChooseListener.onChoose(item);
                }
            }

            mSelectedIndex = index;
        }
    }

    public List<PageItem> getContent() {
        return mContentList;
    }

    public void setContent(List<PageItem> mContentList) {
        this.mContentList = mContentList;
        refreshViews();
    }

    /**
     * 设置选中的背景
     */
    public void setSelectedDefault(){
        setSelected(mSelectedIndex, true);
    }

    /**
     * 选中左侧tab事件
     */
    public interface OnChooseListener
    {
        /**
         * @param item
         */
        void onChoose(PageItem item);
    }

    /**
     * Pairs a topic bean with its position in the source list.
     */
    public static class PageItem {
        int index;
        ChildTopicBean tpBean;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public ChildTopicBean getTpBean() {
            return tpBean;
        }

        public void setTpBean(ChildTopicBean tpBean) {
            this.tpBean = tpBean;
        }
    }


    public static List<PageItem> getPageItemList(List<ChildTopicBean> childTopicBeanList) {
        // Wraps each bean in a PageItem carrying its list position; a null input gives an empty
        // list.
        List<PageItem> list = new ArrayList<PageItem>();

        if (childTopicBeanList != null) {
            for (int i = 0; i < childTopicBeanList.size(); i++) {
                PageItem item = new PageItem();
                item.setIndex(i);
                item.setTpBean(childTopicBeanList.get(i));
                list.add(item);
            }
        }

        return list;
    }

    public int getSelectedViewId(){
        return mSelectViewId;
    }

    /**
     * 设置右侧布局的ID
     * @param rightId
     */
    public void setRightFocusView(int rightId){
        // Only the currently selected tab gets the right-focus link. This therefore has an effect
        // only after a selection, and it must be repeated when the selection changes.
        if(mCurrentSelectedView != null){
            mCurrentSelectedView.setNextFocusRightId(rightId);
        }
    }

}
