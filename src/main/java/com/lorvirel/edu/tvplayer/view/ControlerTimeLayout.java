/*
 * Shows the played time, total time and playback progress bar in a full-width PopupWindow at the
 * bottom of the screen. The layout is inflated into this LinearLayout and wrapped in the popup,
 * and the caller fills in the public views. Showing the bar calls the listener's
 * onHideControlerView.
 */
package com.lorvirel.edu.tvplayer.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorvirel.edu.tvplayer.R;

public class ControlerTimeLayout extends LinearLayout {
	private static final String TAG = ControlerTimeLayout.class.getSimpleName();
	
    private Context 			 mContext 			= null;
    
    private OnShowTimeLayoutListener mOnShowTimeLayoutListener;
    
    public long 			mPlayedTime2;
    public View 			mTimeLayout;					//时间布局
    public TextView 		mTvDurationTime2;				//播放总时间
    public TextView 		mTvPlayedTime2; 				//当前时间
    public SeekBar 			mSeekBar2; 						//播放进度
    public  PopupWindow 	mTimeLayoutPopupWindow;					//弹窗包含时间布局
    
    public interface OnShowTimeLayoutListener {
		public void onHideControlerView();
	}
    
    public void setOnShowTimeLayoutListener(OnShowTimeLayoutListener onShowTimeLayoutListener) {
		this.mOnShowTimeLayoutListener = onShowTimeLayoutListener;
	}
    
    public ControlerTimeLayout(Context context) {
    	super(context);
    	this.mContext = context;
		initView();
	}
    
    private void initView(){
    	mTimeLayout 				= LayoutInflater.from(mContext).inflate(R.layout.edu_tvplayer_layout_time, this,true);
    	// No background or focusable flag is set, so this popup does not take key focus.
    	mTimeLayoutPopupWindow = new PopupWindow(mTimeLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    	mTvDurationTime2 			= (TextView) mTimeLayout.findViewById(R.id.edu_tvplayer_endTime);
    	mTvPlayedTime2 			= (TextView) mTimeLayout.findViewById(R.id.edu_tvplayer_startTime);
    	mSeekBar2 					= (SeekBar) mTimeLayout.findViewById(R.id.edu_tvplayer_seekbar_process);
    	
    }
    
    public void hideTimeLayout(){
		if(mTimeLayoutPopupWindow != null && mTimeLayoutPopupWindow.isShowing()){
				mTimeLayoutPopupWindow.dismiss();
		}
	}
    
    /**
     * Does nothing if the popup is already showing. The isShowing check is repeated inside the
     * idle handler because two calls made before the queue goes idle queue two handlers, and only
     * the first may show the popup.
     */
    public void showTimeLayout() {  
		if(mTimeLayoutPopupWindow != null && !mTimeLayoutPopupWindow.isShowing()){
			Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    if (!mTimeLayoutPopupWindow.isShowing()) {
                    	mTimeLayoutPopupWindow.showAtLocation(findAnchorView(), Gravity.BOTTOM, 0, 0);
                    	mTimeLayoutPopupWindow.update(); 
                    }
                    return false;
                }
            });
			// Called at once, before the popup appears, and without a null check, so the listener
			// must be set before the first show.
			mOnShowTimeLayoutListener.onHideControlerView();
		}
	}

    /**
     * Anchors on the Activity's decor view, found by unwrapping ContextWrappers, or else on this
     * layout's own view.
     */
    private View findAnchorView() {
    	Context c = mContext;
    	while (c instanceof ContextWrapper && !(c instanceof Activity)) {
    		c = ((ContextWrapper) c).getBaseContext();
    	}
    	return c instanceof Activity ? ((Activity) c).getWindow().getDecorView() : mTimeLayout;
    }
}
