/*
 * Builds the playback control bar: media name, played and total time, a seek bar, and previous,
 * play, next and playlist buttons. These are inflated into this LinearLayout and wrapped in a
 * focusable full-width PopupWindow at the bottom of the screen. The bar handles no action itself.
 * Clicks on the four buttons, focus gains while the bar is showing, and key events on the seek bar
 * are each forwarded to a listener the caller sets. Showing the bar calls onHideTimeLayout. All
 * four listeners are called without null checks, so they must be set before the bar is used.
 */
package com.lorvirel.edu.tvplayer.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorvirel.edu.tvplayer.R;
import com.lorvirel.edu.tvplayer.util.Log_TvPlayer;
import com.lorvirel.edu.tvplayer.widget.MarqueeTextView;

public class ControlerViewLayout extends LinearLayout implements View.OnClickListener
		,android.view.View.OnFocusChangeListener,View.OnKeyListener{
	private static final String TAG = ControlerViewLayout.class.getSimpleName();
	
    private Context mContext;
    
    public OnShowControlerListener mShowControlerListener;
    public OnControlerClickListener mClickListener;
    public OnControlerKeyListener mKeyListener;
    /**
     * This class's own interface, separate from View.OnFocusChangeListener; its callback gets no
     * view and no focus flag.
     */
    public ControlerViewLayout.OnFocusChangeListener mFoucusChangeListener;
    
    public SeekBar 			mSeekBar; 						//播放进度
    public long 			mPlayedTime;
    public TextView 		mTvDurationTime;				//播放总时间
    public TextView 		mTvPlayedTime; 					//当前时间
    public ImageButton 		mBtnNext; 						//下一个
    public ImageButton 		mBtnPrevious; 					//上一个
    public ImageButton 		mBtnPlay; 						//播放/暂停
    public ImageButton 		mBtnPlayList; 					//播放列表
    public MarqueeTextView 	mTvMediaName;					//视频名
    public View 			mControler; 					//控制条视图
    public PopupWindow 		mControlerPopupWindow;			//控制条弹窗
    
    public interface OnShowControlerListener {
		public void onHideTimeLayout();
	}
    
    public interface OnControlerClickListener{
    	public void onControlerClick(View v);
    }
    
    public interface OnControlerKeyListener{
    	public boolean onKey(View v, int keyCode, KeyEvent event);
    }

    public interface OnFocusChangeListener{
    	public void onFocusChange();
    }

	public void setOnShowControlerListener(OnShowControlerListener onShowControlerListener) {
		mShowControlerListener = onShowControlerListener;
	}
	
	public void setOnControlerClickListener(OnControlerClickListener onClickListener){
		mClickListener = onClickListener;
	}
	
	public void setOnControlerKeyListener(OnControlerKeyListener onKeyListener){
		mKeyListener = onKeyListener;
	}

	/**
	 * Overloads rather than overrides View.setOnFocusChangeListener, since the parameter type
	 * differs, so this layout's own View focus listener is not touched.
	 */
	public void setOnFocusChangeListener(ControlerViewLayout.OnFocusChangeListener focusChangeListener){
		mFoucusChangeListener = focusChangeListener;
	}
    
    public ControlerViewLayout(Context context) {
		super(context);
		mContext = context;
		initView();
		registerEvents();
	}
    
    private void initView(){
    	mControler 				= LayoutInflater.from(mContext).inflate(R.layout.edu_tvplayer_mediacontroller,this,true);
    	mControlerPopupWindow 	= new PopupWindow(mControler, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    	// The background plus outside-touchable let a touch outside dismiss the bar, and focusable
    	// lets its buttons take D-pad focus.
    	mControlerPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    	mControlerPopupWindow.setOutsideTouchable(true);
    	mControlerPopupWindow.setFocusable(true);

    	mTvMediaName			= (MarqueeTextView) mControler.findViewById(R.id.edu_tvplayer_mediaName);
    	mTvDurationTime 		= (TextView) mControler.findViewById(R.id.edu_tvplayer_endTime);
    	mTvPlayedTime 			= (TextView) mControler.findViewById(R.id.edu_tvplayer_startTime);
    	mSeekBar 				= (SeekBar) mControler.findViewById(R.id.edu_tvplayer_seekbar_process);
    	mBtnNext 				= (ImageButton) mControler.findViewById(R.id.edu_tvplayer_imgbtn_next);
    	mBtnPlay 				= (ImageButton) mControler.findViewById(R.id.edu_tvplayer_imgbtn_play);
    	mBtnPlayList 			= (ImageButton) mControler.findViewById(R.id.edu_tvplayer_imgbtn_list);
    	mBtnPrevious 			= (ImageButton) mControler.findViewById(R.id.edu_tvplayer_imgbtn_pre);
    	
    }
    
    /**
     * All five views share the focus listener, the four buttons also get the click listener, and
     * the seek bar also gets the key listener.
     */
    private void registerEvents(){

		mBtnNext.setOnFocusChangeListener(this);
		mBtnPlay.setOnFocusChangeListener(this);
		mBtnPlayList.setOnFocusChangeListener(this);
		mBtnPrevious.setOnFocusChangeListener(this);
		mSeekBar.setOnFocusChangeListener(this);


		mBtnNext.setOnClickListener(this);
		mBtnPlay.setOnClickListener(this);
		mBtnPlayList.setOnClickListener(this);
		mBtnPrevious.setOnClickListener(this);
		mSeekBar.setOnKeyListener(this);

    }
    
    /**
     * Unlike showTimeLayout, the showing check sits only inside the idle handler, so
     * onHideTimeLayout is called on every call, even when the bar is already up.
     */
    public void showControler() {  
		if(mControlerPopupWindow != null ){
			Log_TvPlayer.i(TAG, "showControler....");
			Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
				@Override
				public boolean queueIdle() {
					Log_TvPlayer.i(TAG, "Looper.myQueue()...queueIdle()...");
					if (!mControlerPopupWindow.isShowing()) {
						Log_TvPlayer.i(TAG, "showControler....ControlerPopupWindow Start Show");
						mControlerPopupWindow.showAtLocation(findAnchorView(), Gravity.BOTTOM, 0, 0);
						mControlerPopupWindow.update();
						// Gives the play button the initial focus, and only on the call that
						// actually shows the popup.
						mBtnPlay.requestFocus();
					}
					return false;
				}
			});
			mShowControlerListener.onHideTimeLayout();
		}
    }
    
	public void hideControler(){
		if(mControlerPopupWindow != null && mControlerPopupWindow.isShowing()){
				mControlerPopupWindow.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		mClickListener.onControlerClick(v);

	}
	
	/**
	 * Only focus gains while the popup is showing are forwarded; focus losses, and gains while the
	 * bar is hidden, are dropped.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		
		if(hasFocus){
			if(mControlerPopupWindow != null && mControlerPopupWindow.isShowing()){
				Log_TvPlayer.i(TAG, "KEYCODE==KEYCODE_DPAD_RIGHT");
				mFoucusChangeListener.onFocusChange();
				
			}
		}
		
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only the seek bar registers this listener, so only its keys arrive here; the listener's
		// return value decides whether the event is consumed.
		return mKeyListener.onKey(v, keyCode, event);
	}

    /**
     * Anchors on the Activity's decor view, found by unwrapping ContextWrappers, or else on
     * mControler, which is this layout itself because inflate was called with attachToRoot true.
     */
    private View findAnchorView() {
    	Context c = mContext;
    	while (c instanceof ContextWrapper && !(c instanceof Activity)) {
    		c = ((ContextWrapper) c).getBaseContext();
    	}
    	return c instanceof Activity ? ((Activity) c).getWindow().getDecorView() : mControler;
    }
	
	
}
