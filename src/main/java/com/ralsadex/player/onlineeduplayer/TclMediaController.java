/*
 * On-screen playback controls for a player reached through MediaPlayerControl: a seek bar on a
 * 0–1000 scale, current and total time labels, a pause icon and a floating seek-time hint. D-pad
 * and Enter key presses become seeks and pause/resume. Built in code, it creates a PopupWindow,
 * and setAnchorView must then inflate the layout into it; inflated from XML, it binds its children
 * in onFinishInflate. A Handler runs the auto-hide timeout and a 600 ms refresh loop while shown.
 * The shared mDragging flag keeps that loop from overwriting the bar during a key seek, and seeks
 * are debounced by a runnable posted 800 ms later. Behaviour branches on the player's media type
 * string: live streams get only title notifications, while VOD and advertisements allow seeking.
 */
package com.ralsadex.player.onlineeduplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralsadex.edu.live.R;
import com.ralsadex.edu.live.util.TLog;

import java.util.Locale;

public class TclMediaController extends FrameLayout {

	private static final String TAG = "TCLPlayer";

	/**
	 * The show types act as bit flags: progress = 1, play/pause = 2, title = 4. Each combined type
	 * is their sum, e.g. 7 = 1 + 2 + 4. show() tests them by listing the matching values, not by
	 * masking.
	 */
	public static final int SHOW_TYPE_SHOW_PROGRESS = 1;
	public static final int SHOW_TYPE_SHOW_PLAY_PAUSE = 2;
	public static final int SHOW_TYPE_SHOW_PROGRESS_PLAY_PAUSE = 3;
	public static final int SHOW_TYPE_SHOW_TITLE = 4;
	public static final int SHOW_TYPE_SHOW_PROGRESS_TITLE = 5;
	public static final int SHOW_TYPE_SHOW_TITLE_PLAY_PAUSE = 6;
	public static final int SHOW_TYPE_SHOW_TITLE_PROGRESS_PLAY_PAUSE = 7;

	private MediaPlayerControl mPlayer;
	private Context mContext;
	private PopupWindow mWindow;
	private View mRoot;
	private View mAnchor;
	private ProgressBar mProgress;
	private LinearLayout mFfFrTimeLayout;
	private TextView mFfFrTime;
	private TextView mEndTime, mCurrentTime;
	private LinearLayout mProgressLayout;
	private ImageView mPlayPauseView;
	private int mAnimStyle;
	/**
	 * Set only after the popup is displayed in show() and cleared in hide(). The live-stream path
	 * never sets it, so the refresh loop runs only for non-live media.
	 */
	private boolean mShowing;
	/**
	 * Length of the current run of left/right presses, which scales the seek step. It is reset
	 * only when the delayed seek runnable finally runs.
	 */
	private int keyDownCount = 0;
	/**
	 * True while a key seek is pending, so the refresh loop leaves the bar to the key handler. It
	 * is cleared by seekComplete and by the up, down, center and Enter keys.
	 */
	private boolean mDragging = false;
	private static final int FADE_OUT = 1;
	private static final int SHOW_PROGRESS = 2;
	private OnShownListener mShownListener;
	private OnHiddenListener mHiddenListener;

	/**
	 * The pending delayed seek; each new left/right press cancels it before posting a replacement.
	 */
	private Runnable lastRunnable;

	/**
	 * 播放器控制接口
	 * 
	 */
	public interface MediaPlayerControl {
		void start();

		void pause();

		int getDuration();

		int getCurrentPosition();

		/**
		 * Receives positions in the same unit as getDuration, which stringForTime formats as
		 * milliseconds.
		 */
		void seekTo(long position);

		boolean isPlaying();

		boolean isPaused();

		/**
		 * Scaled by 10 onto the bar's 0–1000 range, so 0–100 covers the full bar.
		 */
		int getBufferPercentage();

		void setVideoScalingMode(int mode);

		/**
		 * Compared with "livestream", "videoondemand" and "advertisement". Any other value makes
		 * key events pass straight to the superclass, and show() treats it as non-live.
		 */
		String getMediaType();

		boolean isInBackground();

		boolean isHardware();

		void manualPause(boolean pause);
	}

	/**
	 * FADE_OUT hides the controls; SHOW_PROGRESS refreshes them, and while mShowing is true it
	 * reschedules itself every 600 ms. hide() removes the pending SHOW_PROGRESS and clears
	 * mShowing, which ends the loop.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Log.d(TAG, "controller msg: " + msg.what);

			switch (msg.what) {
			case FADE_OUT:
				hide();
				break;
			case SHOW_PROGRESS:
				// While dragging, only the time labels and buffer bar refresh; the primary
				// progress belongs to the key handler.
				if (mDragging) {
					setCurrentTime();
				} else {
					/**
					 * 进度更新
					 */
					setPlayProgress();
				}
				if (mShowing) {
					msg = obtainMessage(SHOW_PROGRESS);
					sendMessageDelayed(msg, 600);
					updatePausePlay();
				}
				break;
			}
		}
	};

	/**
	 * mRoot = this lets onFinishInflate bind the inflated children; no popup window is created on
	 * this path.
	 */
	public TclMediaController(Context context, AttributeSet attrs) {
		super(context, attrs);

		mRoot = this;
		initController(context);
	}

	/**
	 * Creates the popup window; view binding waits for setAnchorView, since mRoot is still null
	 * here.
	 */
	public TclMediaController(Context context) {
		super(context);

		if (initController(context)) {
			initFloatingWindow();
		}
	}

	private boolean initController(Context context) {
		mContext = context;
		return true;
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();

		TLog.i(TAG, "onFinishInflate");
		if (mRoot != null) {
			initControllerView(mRoot);
		}
	}

	/**
	 * The popup never takes focus, so key events keep reaching the focused window that dispatches
	 * them here.
	 */
	private void initFloatingWindow() {
		mWindow = new PopupWindow(mContext);
		mWindow.setFocusable(false);
		mWindow.setBackgroundDrawable(null);
		mWindow.setOutsideTouchable(true);
		mAnimStyle = android.R.style.Animation;
	}

	/**
	 * 设置锚视图
	 * 
	 * @param view
	 */
	public void setAnchorView(View view) {
		// Requires the code constructor's mWindow. Because inflate is given this as the root, it
		// attaches the layout and returns this, so the popup's content is this view.
		mAnchor = view;
		// Clears any earlier inflation so repeated anchoring does not stack layouts.
		removeAllViews();
		mRoot = makeControllerView();
		mWindow.setContentView(mRoot);
		mWindow.setWidth(LayoutParams.MATCH_PARENT);
		mWindow.setHeight(LayoutParams.WRAP_CONTENT);
		initControllerView(mRoot);
	}

	/**
	 * 创建控件View
	 * 
	 * @return
	 */
	protected View makeControllerView() {
		LayoutInflater inflate = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return inflate.inflate(R.layout.tcl_live_mediacontroller, this);
	}

	/**
	 * 设置子视图测量模式
	 */
	public void setMeasureAllChildren(boolean measureAll) {
		super.setMeasureAllChildren(measureAll);
	}

	private void initControllerView(View v) {
		TLog.i(TAG, "initControllerView");
		mPlayPauseView = (ImageView) v
				.findViewById(R.id.mediacontroller_play_pause);
		mProgressLayout = (LinearLayout) v
				.findViewById(R.id.progress_bar_layout);
		mProgress = (SeekBar) v.findViewById(R.id.mediacontroller_seekbar);
		if (mProgress != null) {
			if (mProgress instanceof SeekBar) {
				SeekBar seeker = (SeekBar) mProgress;
				seeker.setThumbOffset(1);
			}
			// Positions map as progress = 1000 * position / duration; e.g. 30 s of 120 s gives
			// 250.
			mProgress.setMax(1000);
		}

		/**
		 * 结束时间
		 */
		mEndTime = (TextView) v.findViewById(R.id.mediacontroller_time_total);
		/**
		 * 当前播放时长
		 */
		mCurrentTime = (TextView) v
				.findViewById(R.id.mediacontroller_time_current);
		mFfFrTime = (TextView) v.findViewById(R.id.mediacontroller_time_ff_fr);
		mFfFrTimeLayout = (LinearLayout) v
				.findViewById(R.id.layout_timeshift_note);
	}

	/**
	 * 设置播放器控件
	 * 
	 * @param player
	 */
	public void setMediaPlayer(MediaPlayerControl player) {
		// Must be set before show, hide or key dispatch, which call the player without a null
		// check.
		mPlayer = player;
		updatePausePlay();
	}

	/**
	 * 按键监听
	 */
	public void setOnKeyListener(OnKeyListener l) {
		super.setOnKeyListener(l);
	}

	public void setAnimationStyle(int animationStyle) {
		mAnimStyle = animationStyle;
	}

	/**
	 * 按键按下
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 显示控件
	 * 
	 * @param timeoutMsec
	 *            自动隐藏时间(毫秒), 0 表示不自动隐藏
	 * @param showType
	 *            展示类型
	 */
	@SuppressLint({ "InlinedApi", "NewApi" })
	public void show(int timeoutMsec, int showType) {
		// The window part runs only when not already showing and the anchor is attached to a
		// window. Otherwise only the pause icon and timeout are updated, so repeated calls extend
		// the auto-hide.
		if (!mShowing && mAnchor != null && mAnchor.getWindowToken() != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				mAnchor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
			}
			// Live streams show nothing in the popup. A title request only notifies the listener
			// and arms the timeout, and returning here skips the play/pause step.
			if (mPlayer.getMediaType().equals("livestream")) {
				if (showType == SHOW_TYPE_SHOW_TITLE && mShownListener != null) {
					mShownListener.onShown();
				}
				if (timeoutMsec != 0) {
					mHandler.removeMessages(FADE_OUT);
					mHandler.sendMessageDelayed(
							mHandler.obtainMessage(FADE_OUT), timeoutMsec);
				}
				return;
			}
			// Progress types 1, 3, 5 and 7 reveal the progress row and queue one refresh. Called
			// on the handler's thread, that refresh runs after mShowing is set below, so it keeps
			// rescheduling.
			if (showType == SHOW_TYPE_SHOW_PROGRESS
					|| showType == SHOW_TYPE_SHOW_PROGRESS_TITLE
					|| showType == SHOW_TYPE_SHOW_PROGRESS_PLAY_PAUSE
					|| showType == SHOW_TYPE_SHOW_TITLE_PROGRESS_PLAY_PAUSE) {
				if (mProgressLayout != null) {
					mProgressLayout.setVisibility(View.VISIBLE);
					mHandler.sendEmptyMessage(SHOW_PROGRESS);
				}
			} else {
				if (mProgressLayout != null) {
					mProgressLayout.setVisibility(View.INVISIBLE);
				}
			}
			int[] location = new int[2];
			mAnchor.getLocationOnScreen(location);
			Rect anchorRect = new Rect(location[0], location[1], location[0]
					+ mAnchor.getWidth(), location[1] + mAnchor.getHeight());
			mWindow.setAnimationStyle(mAnimStyle);
			// Only the anchor's screen left is used: bottom gravity, x = anchor left, y = 0.
			mWindow.showAtLocation(mAnchor, Gravity.BOTTOM, anchorRect.left, 0);
			mShowing = true;

			// Title types 4–7 notify the shown listener once the window is up.
			if (showType == SHOW_TYPE_SHOW_TITLE || showType == SHOW_TYPE_SHOW_PROGRESS_TITLE
					|| showType == SHOW_TYPE_SHOW_TITLE_PLAY_PAUSE || showType == SHOW_TYPE_SHOW_TITLE_PROGRESS_PLAY_PAUSE) {
				if (mShownListener != null) {
					mShownListener.onShown();
				}
			}
		}
		// Play/pause types 2, 3, 6 and 7 reveal the icon.
		if (showType == SHOW_TYPE_SHOW_PLAY_PAUSE
				|| showType == SHOW_TYPE_SHOW_TITLE_PLAY_PAUSE
				|| showType == SHOW_TYPE_SHOW_PROGRESS_PLAY_PAUSE
				|| showType == SHOW_TYPE_SHOW_TITLE_PROGRESS_PLAY_PAUSE) {
			updatePausePlay();
			mPlayPauseView.setVisibility(View.VISIBLE);
		} else {
			mPlayPauseView.setVisibility(View.INVISIBLE);
		}
		// Zero means no auto-hide. Otherwise any earlier pending FADE_OUT is dropped, so the
		// latest timeout wins.
		if (timeoutMsec != 0) {
			mHandler.removeMessages(FADE_OUT);
			mHandler.sendMessageDelayed(mHandler.obtainMessage(FADE_OUT),
					timeoutMsec);
		}
	}

	public boolean isShowing() {
		return mShowing;
	}

	/**
	 * seek完成
	 */
	public void seekComplete() {
		// Lets the refresh loop drive the bar again and hides the seek-time hint.
		mDragging = false;
		if (mFfFrTimeLayout != null) {
			mFfFrTimeLayout.setVisibility(INVISIBLE);
		}
	}

	/**
	 * 移除悬浮窗体
	 */
	public void dismiss() {
		if (mWindow != null) {
			// Closes the popup without touching mShowing or the refresh loop.
			mWindow.dismiss();
		}
	}

	/**
	 * 隐藏控件
	 */
	@SuppressLint({ "InlinedApi", "NewApi" })
	public void hide() {
		// Without an anchor nothing happens, not even the hidden callback.
		if (mAnchor == null) {
			return;
		}

		if (mShowing) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				mAnchor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
			}
			try {
				mHandler.removeMessages(SHOW_PROGRESS);
				// When playing, the popup closes. When paused, it stays up with the progress row
				// hidden and the pause icon shown, so the paused state remains visible.
				if (mPlayer.isPlaying()) {
					mWindow.dismiss();
				} else {
					// 不影响正常暂停
					// 显示暂停
					mProgressLayout.setVisibility(INVISIBLE);
					mPlayPauseView.setVisibility(View.VISIBLE);
				}
			} catch (IllegalArgumentException ex) {
				Log.d(TAG, "MediaController already removed");
			}
			mShowing = false;
		}

		// Called on every hide with an anchor, even when the controls were not showing.
		if (mHiddenListener != null) {
			mHiddenListener.onHidden();
		}
	}

	public interface OnShownListener {
		public void onShown();
	}

	public interface OnHiddenListener {
		public void onHidden();
	}

	public void setOnShownListener(OnShownListener l) {
		mShownListener = l;
	}

	public void setOnHiddenListener(OnHiddenListener l) {
		mHiddenListener = l;
	}

	/**
	 * 设置当前时间
	 */
	private void setCurrentTime() {
		// Used during a key seek: it updates the buffer bar and labels from the player's real
		// position and leaves the primary progress alone. The end time reads "--:--:--" while the
		// duration is 0 or less.
		if (mPlayer == null) {
			return;
		}

		int position = mPlayer.getCurrentPosition();
		int duration = mPlayer.getDuration();
		if (mProgress != null) {
			int percent = mPlayer.getBufferPercentage();
			mProgress.setSecondaryProgress(percent * 10);
		}

		if (mEndTime != null && duration > 0) {
			mEndTime.setText(stringForTime(duration));
		} else {
			mEndTime.setText("--:--:--");
		}
		if (mCurrentTime != null) {
			mCurrentTime.setText(stringForTime(position));
		}
	}

	/**
	 * 设置播放进度
	 */
	private void setPlayProgress() {
		// Moves the bar only forward; e.g. 45 s of 180 s gives 250, but if the bar already shows
		// 300 it stays there. Backward jumps are set directly by the key handler.
		if (mPlayer == null || mDragging) {
			return;
		}

		int position = mPlayer.getCurrentPosition();
		int duration = mPlayer.getDuration();
		if (mProgress != null) {
			if (duration > 0) {
				// The long arithmetic avoids int overflow; 50 minutes is 3,000,000 ms, and
				// multiplied by 1000 that exceeds the int maximum.
				long pos = 1000L * position / duration;
				if (pos > mProgress.getProgress()) {
					mProgress.setProgress((int) pos);
				}
			}
			int percent = mPlayer.getBufferPercentage();
			mProgress.setSecondaryProgress(percent * 10);
		}

		if (mEndTime != null && duration > 0) {
			mEndTime.setText(stringForTime(duration));
		} else {
			mEndTime.setText("--:--:--");
		}
		if (mCurrentTime != null) {
			mCurrentTime.setText(stringForTime(position));
		}
	}

	private static String stringForTime(long timeMs) {
		// Rounds to the nearest second: 3,725,600 ms gives 3726 s, formatted 01:02:06. Hours are
		// not wrapped.
		int totalSeconds = (int) (timeMs / 1000.0 + .5);
		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;

		return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes,
				seconds).toString();
	}

	public boolean showContextMenuForChild(View originalView) {
		return super.showContextMenuForChild(originalView);
	}

	/**
	 * 在进度条当前位置上方显示快进快退时间提示
	 * 
	 * @param time
	 */
	private void moveFfFrTimeLayout(String time) {
		if (mFfFrTimeLayout == null || mFfFrTime == null) {
			return;
		}
		int xPos = (int) mProgress.getX();
		int realProgressWidth = mProgress.getWidth();

		// Left margin = two thirds of the bar's x plus the progress share of its width. e.g. x 60,
		// width 900, progress 250 gives 40 + 225 = 265 px.
		int left = xPos * 2 / 3 + mProgress.getProgress() * realProgressWidth
				/ mProgress.getMax();
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mFfFrTimeLayout
				.getLayoutParams();
		lp.setMargins(left, 0, 0, 0);
		mFfFrTimeLayout.setLayoutParams(lp);
		mFfFrTime.setText(time);
		mFfFrTimeLayout.setBackgroundResource(R.drawable.tcl_live_time);
		mFfFrTimeLayout.setVisibility(VISIBLE);
	}

	/**
	 * 触发键盘事件
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
		Log.d(TAG, "keycode: " + keyCode + ", " + mPlayer.getMediaType());

		// 点播或预告广告
		if (mPlayer.getMediaType().equals("videoondemand")
				|| mPlayer.getMediaType().equals("advertisement")) {
			
			// Only key-down events are handled here; key-ups pass through.
			if (event.getAction() != KeyEvent.ACTION_DOWN) {
				return super.dispatchKeyEvent(event);
			}
			
			switch (keyCode) {
			/**
			 * 左
			 */
			case KeyEvent.KEYCODE_DPAD_LEFT: {
				// With an unknown duration, the key is consumed and does nothing.
				if (mPlayer.getDuration() <= 0) {
					return true;
				}
				keyDownCount++;

				Log.d(TAG, "self-count: " + keyDownCount);

				long duration = mPlayer.getDuration();
				// The step is 5 s per started half hour of duration. e.g. 75 minutes = 4,500,000
				// ms gives 4,500,000 / 1,800,000 + 1 = 3, so a 15 s step.
				long halfHours = duration / (30 * 60 * 1000) + 1;
				long step = 5 * halfHours;
				Log.d(TAG, "fast step: " + step);

				long newposition;
				// The first press of a run starts from the player's position. Later presses build
				// on the bar, so presses accumulate before any seek happens.
				if (!mDragging) {
					newposition = mPlayer.getCurrentPosition();
					/**
					 * 获取滚动条对应位置
					 */
					int progress = (int) (mProgress.getMax() * newposition / duration);
					mProgress.setProgress(progress);
				}

				mDragging = true;
				// Converting back through the bar limits precision to duration / 1000, e.g. 4.5 s
				// for a 75-minute video.
				newposition = (mProgress.getProgress() * duration / mProgress
						.getMax());
				show(3000, SHOW_TYPE_SHOW_PROGRESS);
				// The multiplier grows with the run: presses 1–9 step ×1, 10–19 ×2, 20–39 ×4,
				// 40–59 ×6, 60–79 ×8, then ×10. With a 15 s step, the 10th press jumps 30 s.
				if (keyDownCount < 10) {
					newposition -= step * 1000;
				} else if (keyDownCount < 20) {
					newposition -= 2 * step * 1000;
				} else if (keyDownCount < 40) {
					newposition -= 4 * step * 1000;
				} else if (keyDownCount < 60) {
					newposition -= 6 * step * 1000;
				} else if (keyDownCount < 80) {
					newposition -= 8 * step * 1000;
				} else {
					newposition -= 10 * step * 1000;
				}
				
				if (newposition < 0) {
					newposition = 0;
				}

				int progress = (int) (mProgress.getMax() * newposition / duration);
				mProgress.setProgress(progress);
				String range = stringForTime(newposition);
				moveFfFrTimeLayout(range);
				final long requestPos = newposition;
				/**
				 * 跳转到指定位置播放
				 */
				mHandler.removeCallbacks(lastRunnable);
				lastRunnable = new Runnable() {
					public void run() {
						keyDownCount = 0;
						mPlayer.seekTo(requestPos);
					}
				};
				mHandler.postDelayed(lastRunnable, 800);
				return true;
			}
				/**
				 * 向上
				 */
				case KeyEvent.KEYCODE_DPAD_UP:
					// Ends dragging but leaves any posted seek in place.
					mDragging = false;
					return true;
				/**
				 * 向下
				 */
				case KeyEvent.KEYCODE_DPAD_DOWN:
					mDragging = false;
					show(10000, SHOW_TYPE_SHOW_TITLE_PROGRESS_PLAY_PAUSE);
					return true;
				/**
				 * 向右
				 */
				case KeyEvent.KEYCODE_DPAD_RIGHT: {
					if (mPlayer.getDuration() <= 0) {
						return true;
					}
					keyDownCount++;

					Log.d(TAG, "self-count: " + keyDownCount);
					long duration = mPlayer.getDuration();
					long halfHours = duration / (30 * 60 * 1000) + 1;
					long step = 5 * halfHours;
					Log.d(TAG, "fast step: " + step);

					long newposition;
					if (!mDragging) {
						newposition = mPlayer
								.getCurrentPosition();
						int progress = (int) (mProgress.getMax() * newposition / duration);
						mProgress.setProgress(progress);
					}

					mDragging = true;
					Log.d(TAG, "newpos0: " + mProgress.getProgress()
							+ ", " + duration + ", "
							+ mProgress.getMax());

					newposition = mProgress.getProgress() * duration
							/ mProgress.getMax();

					Log.d(TAG, "newpos1: " + newposition);

					show(3000, SHOW_TYPE_SHOW_PROGRESS);
					if (keyDownCount < 10) {
						newposition += 1000 * step;
					} else if (keyDownCount < 20) {
						newposition += 2 * step * 1000;
					} else if (keyDownCount < 40) {
						newposition += 4 * step * 1000;
					} else if (keyDownCount < 60) {
						newposition += 6 * step * 1000;
					} else if (keyDownCount < 80) {
						newposition += 8 * step * 1000;
					} else {
						newposition += 10 * step * 1000;
					}

					if (newposition > duration) {
						newposition = duration;
					}

					Log.d(TAG, "newpos2: " + newposition);

					int progress = (int) (mProgress.getMax() * newposition / duration);
					mProgress.setProgress(progress);
					String range = stringForTime(newposition);

					moveFfFrTimeLayout(range);
					final long requestPos = newposition;
					mHandler.removeCallbacks(lastRunnable);
					lastRunnable = new Runnable() {
						public void run() {
							keyDownCount = 0;
							mPlayer.seekTo(requestPos);
						}
					};
					mHandler.postDelayed(lastRunnable, 800);
					return true;
				}
				/**
				 * 暂停播放事件
				 */
				case KeyEvent.KEYCODE_DPAD_CENTER:
				case KeyEvent.KEYCODE_ENTER:
					// Toggles playback and records it as a manual pause or resume, showing all
					// controls for 5 s after pausing and 3 s after resuming. Other keys in this
					// media type fall through to the superclass.
					mDragging = false;
					if (mPlayer.isPlaying()) {
						mPlayer.pause();
						mPlayer.manualPause(true);
						show(5000, SHOW_TYPE_SHOW_TITLE_PROGRESS_PLAY_PAUSE);
					} else {
						mPlayer.start();
						mPlayer.manualPause(false);
						show(3000, SHOW_TYPE_SHOW_TITLE_PROGRESS_PLAY_PAUSE);
					}
					return true;
			}
		} else if (event.getAction() == KeyEvent.ACTION_DOWN
				&& mPlayer.getMediaType().equals("livestream")) {
			// For live streams, center or Enter goes to show's live branch, which notifies the
			// title listener and arms a 10 s hide.
			if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER
					|| keyCode == KeyEvent.KEYCODE_ENTER) {
				// start hidden timeout
				show(10000, SHOW_TYPE_SHOW_TITLE);
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	private void updatePausePlay() {
		if (mRoot == null || mPlayPauseView == null) {
			return;
		}

		// The icon is hidden while playing and shows the pause image otherwise; this needs mPlayer
		// to be set.
		if (mPlayer.isPlaying()) {
			mPlayPauseView.setVisibility(View.GONE);
		} else {
			mPlayPauseView.setVisibility(View.VISIBLE);
			mPlayPauseView
					.setImageResource(R.drawable.tcl_live_mediacontroller_pause);
		}
	}
}
