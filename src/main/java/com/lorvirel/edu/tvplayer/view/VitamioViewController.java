/*
 * Wraps a Vitamio VideoView behind IController and drives three overlays (control bar, time bar,
 * playlist menu) for a player operated by a D-pad remote. Player callbacks and the single mHandler
 * share the mIsPaused flag and route every pause or resume through playOrPause, which toggles. A
 * self-reposting MSG_UPDATE_PROGRESS loop refreshes seek bars, time labels and play-time uploads
 * every 200 ms, while D-pad left or right moves only the seek bar preview and the real seek is
 * committed 500 ms after key release. playPosition switches items: it reports time for the
 * outgoing item, checks isBuy, resolves a URL and sets the video path, after which onPrepared
 * starts playback. The playlist, activity, dialogs and toast must be set through the setters
 * before checkVitamioLibs starts the first item.
 */
package com.lorvirel.edu.tvplayer.view;

import alien95.cn.http.request.HttpRequest;
import alien95.cn.http.request.callback.HttpCallBack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.lorvirel.edu.tvplayer.IController;
import com.lorvirel.edu.tvplayer.R;
import com.lorvirel.edu.tvplayer.bean.MediaBean;
import com.lorvirel.edu.tvplayer.util.EPUploadUtil;
import com.lorvirel.edu.tvplayer.util.EPUtil;
import com.lorvirel.edu.tvplayer.util.Log_TvPlayer;
import com.lorvirel.edu.tvplayer.util.Msg;
import com.umeng.analytics.MobclickAgent;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Vitamio;
import io.vov.vitamio.widget.VideoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VitamioViewController implements IController {

    /**
     * Tag passed to every Log_TvPlayer call in this class.
     */
    private static final String TAG = VitamioViewController.class.getSimpleName();

    // Handler message ids
    private static final int MSG_HIDE_CONTROLER_VIEW = 0;
    private static final int MSG_UPDATE_PROGRESS = 1;
    private static final int MSG_HIDE_TIME_VIEW = 2;
    private static final int MSG_DISMISS_DIALOG = 3;
    /**
     * The two *_UP messages are posted 500 ms after a D-pad release, and each new key-down removes
     * the pending one, so a run of quick presses ends in a single seek.
     */
    private static final int MSG_FAST_FORWARD_UP = 4;
    private static final int MSG_FAST_BACK_UP = 5;

    /**
     * Delay in ms between progress refreshes; each MSG_UPDATE_PROGRESS re-posts itself after this
     * delay, so the loop runs until removeMessages(MSG_UPDATE_PROGRESS) is called.
     */
    private static final long UPDATE_PROGRESS_TIME = 200L;

    private VideoView mVideoView;

    private Context mContext;
    private Activity mActivity;

    /**
     * Sent as the "huanId" parameter of the play-address POST; stays empty unless setHuanId is
     * called.
     */
    private String mHuanId = "";

    /**
     * Indexed by mControlerMenuLayout.mPosition; when it is null or empty, playPre, playNext and
     * playPosition do nothing.
     */
    private List<MediaBean> mPlayList = null;

    /**
     * Read by playOrPause to choose a direction, so callers set it first to force one: false makes
     * the next playOrPause pause, true makes it start.
     */
    public boolean mIsPaused = false;

    public ControlerViewLayout mControlerViewLayout;

    public ControlerTimeLayout mControlerTimeLayout;

    public ControlerMenuLayout mControlerMenuLayout;

    /**
     * Optional; almost every use checks it for null and isShowing before show, dismiss or
     * setBufferPercent.
     */
    private EPLoadingDialog mLoadingDialog = null;

    private EPCommonDialog mEPCommonDialog = null;

    private EPCommonToast mEPCommonToast = null;

    /**
     * When false, requestPlayAddress hands back the bean's playUrl directly; when true, the URL is
     * fetched with a POST to mRequstPlayAddressUrl.
     */
    private boolean mIsRquestPlayAddress = false;
    private String mRequstPlayAddressUrl = "";

    /**
     * initVideoView reads this from the constructor, before any setter can run, so the decoder
     * starts with the default false.
     */
    private boolean mHardwareDecoder = false;

    /**
     * Hidden on the first MEDIA_INFO_BUFFERING_END without a null check, so it must be set before
     * playback buffers.
     */
    private ImageView mVideoviewImg;

    /**
     * The VideoView and all three overlays are created before initVideoView because the listeners
     * it installs dereference them; activity, playlist and dialogs arrive later through the
     * setters.
     */
    public VitamioViewController(Context context) {
        this.mVideoView = new VideoView(context);
        this.mContext = context;
        this.mControlerViewLayout = new ControlerViewLayout(mContext);
        this.mControlerTimeLayout = new ControlerTimeLayout(mContext);
        this.mControlerMenuLayout = new ControlerMenuLayout(mContext);
        initVideoView();
    }

    /**
     * The IController methods from here on pass straight through to the VideoView without extra
     * state.
     */
    @Override
    public View getVideoView() {
        return mVideoView;
    }

    @Override
    public void startVideo() {
        mVideoView.start();
    }

    @Override
    public void pauseVideo() {
        mVideoView.pause();
    }

    @Override
    public long getVideoDuration() {
        return mVideoView.getDuration();
    }

    @Override
    public long getVideoCurrentPosition() {
        return mVideoView.getCurrentPosition();
    }

    @Override
    public void videoSeekTo(long pos) {
        mVideoView.seekTo(pos);
    }

    @Override
    public boolean isVideoPlaying() {
        return mVideoView.isPlaying();
    }

    @Override
    public int getVideoBufferPercentage() {
        return mVideoView.getBufferPercentage();
    }

    @Override
    public boolean isValid() {
        return mVideoView.isValid();
    }

    @Override
    public boolean isBuffering() {
        return mVideoView.isBuffering();
    }

    @Override
    public void setVideoPath(String videoPath) {
        mVideoView.setVideoPath(videoPath);
    }

    public void setHuanId(String huanId) {
        this.mHuanId = huanId;
    }

    public void setPlayList(List<MediaBean> playList) {
        this.mPlayList = playList;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setLoadingDialog(EPLoadingDialog dialog) {
        this.mLoadingDialog = dialog;
    }

    public void setEPCommonDialog(EPCommonDialog dialog) {
        this.mEPCommonDialog = dialog;
    }

    public void setmEPCommonToast(EPCommonToast toast) {
        this.mEPCommonToast = toast;
    }

    public void setIsRquestPlayAddress(boolean isRquestPlayAddress) {
        this.mIsRquestPlayAddress = isRquestPlayAddress;
    }

    public void setRequstPlayAddressUrl(String requstPlayAddressUrl) {
        this.mRequstPlayAddressUrl = requstPlayAddressUrl;
    }

    /**
     * Stores the flag and applies it to the video view, in addition to the initial setting made
     * in initVideoView.
     */
    public void setHardwareDecoder(boolean hardwareDecoder) {
        this.mHardwareDecoder = hardwareDecoder;
        mVideoView.setHardwareDecoder(hardwareDecoder);
    }

    public void setVideoviewImg(ImageView videoviewImg) {
        this.mVideoviewImg = videoviewImg;
    }

    private void initVideoView() {
        mVideoView.setVideoChroma(MediaPlayer.VIDEOCHROMA_RGB565);
        mVideoView.setHardwareDecoder(mHardwareDecoder);
        // Buffer size of 256 * 1024 = 262144 bytes.
        mVideoView.setBufferSize(256 * 1024);
        mVideoView.setVideoQuality(MediaPlayer.VIDEOQUALITY_HIGH);

        // On completion the player is forced into the paused state (mIsPaused false, then toggle),
        // then the next item plays if one exists; after the last item the progress loop stops and
        // the quit dialog opens.
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

                mIsPaused = false;
                playOrPause();

                if (mPlayList != null && !mPlayList.isEmpty() && isNetable()) {
                    // For example with three items and mPosition 2, tempPosition is 3, which is
                    // not below 3, so the exit dialog is shown instead of playNext.
                    int tempPosition = mControlerMenuLayout.mPosition + 1;

                    if (tempPosition < mPlayList.size()) {
                        playNext();
                    } else {
                        mHandler.removeMessages(MSG_UPDATE_PROGRESS);
                        exitDialog(R.string.edu_tvplayer_msg_play_completed_is_quit);
                    }
                }

            }
        });
        // Forces a pause, keeps the controller on screen and replaces the loading dialog with the
        // retry/quit error dialog; returning true marks the error as handled.
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                if (mVideoView != null) {
                    mIsPaused = false;
                    playOrPause();
                }
                mControlerViewLayout.showControler();

                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }

                showErrorDialog();

                // Cancelling the pending hide keeps the controller visible behind the error
                // dialog.
                mHandler.removeMessages(MSG_HIDE_CONTROLER_VIEW);
                return true;
            }
        });
        // Forwards each buffering percent to the loading dialog; once it reaches 100 while paused,
        // playback resumes (mIsPaused true, then toggle starts), a controller hide is scheduled
        // and the dialog closes.
        mVideoView.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.setBufferPercent(percent);
                }
                if (percent >= 100 && mIsPaused) {
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.setBufferPercent(100);
                    }

                    mIsPaused = true;
                    playOrPause();
                    mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLER_VIEW, Msg.HIDE_CONTROLER_TIME);

                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                }
            }
        });
        // Buffering start pauses playback and shows the loading dialog; buffering end hides the
        // cover image and all overlays and posts MSG_DISMISS_DIALOG, whose handler closes the
        // dialog and resumes after 150 ms.
        mVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        mIsPaused = false;
                        playOrPause();

                        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                            mLoadingDialog.show();
                        }

                        // shows the network error hint when offline
                        isNetable();

                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        // No null check here, so setVideoviewImg must have been called before
                        // playback first buffers.
                        mVideoviewImg.setVisibility(View.GONE);
                        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                            mLoadingDialog.setBufferPercent(100);
                        }

                        mControlerViewLayout.hideControler();
                        mControlerTimeLayout.hideTimeLayout();
                        mControlerMenuLayout.hideMenuList();

                        mHandler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG, 150);
                        break;
                }
                return true;
            }
        });
        // The D-pad key-down path stops the progress loop, so a finished seek restarts it and
        // schedules the controller hide.
        mVideoView.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mediaPlayer) {
                mHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
                mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLER_VIEW, Msg.HIDE_CONTROLER_TIME);
            }
        });
        // Starts playback as soon as the source is ready, shows the controller, draws the progress
        // once immediately and then starts the 200 ms loop; mIsPaused is reset so the next
        // playOrPause pauses.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mVideoView.setVideoLayout(4, 0.01f);

                mVideoView.start();
                mControlerViewLayout.showControler();

                updateProgress(mVideoView.getCurrentPosition());

                mIsPaused = false;
                mHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
            }

        });

        // The adapter maps the tapped row to a real playlist index; the menu closes only when
        // playPosition accepts the item, so a buy prompt leaves it open behind the dialog.
        mControlerMenuLayout.setOnControlerMenuItemClickListener(new ControlerMenuLayout.OnControlerMenuItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (playPosition(mControlerMenuLayout.mPlayListAdapter.getRealPosition(position))) {
                    mControlerMenuLayout.hideMenuList();
                }
            }
        });

        // When the time layout requests it the controller bar is hidden, and the next listener
        // does the reverse, so these two overlays are not left on screen together through these
        // callbacks.
        mControlerTimeLayout.setOnShowTimeLayoutListener(new ControlerTimeLayout.OnShowTimeLayoutListener() {
            @Override
            public void onHideControlerView() {
                mControlerViewLayout.hideControler();
            }
        });

        mControlerViewLayout.setOnShowControlerListener(new ControlerViewLayout.OnShowControlerListener() {
            @Override
            public void onHideTimeLayout() {
                mControlerTimeLayout.hideTimeLayout();
            }
        });

        // The play button toggles only when the network is available; after pausing the pending
        // hide is removed so the bar stays up, and after resuming a hide is scheduled.
        mControlerViewLayout.setOnControlerClickListener(new ControlerViewLayout.OnControlerClickListener() {
            @Override
            public void onControlerClick(View view) {
                if (view == mControlerViewLayout.mBtnPlay) {
                    if (isNetable()) {
                        playOrPause();
                        if (mIsPaused) {
                            mHandler.removeMessages(MSG_HIDE_CONTROLER_VIEW);
                        } else {
                            mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLER_VIEW, Msg.HIDE_CONTROLER_TIME);
                        }
                    }
                } else if (view == mControlerViewLayout.mBtnPrevious) {
                    playPre();
                } else if (view == mControlerViewLayout.mBtnNext) {
                    playNext();
                } else if (view == mControlerViewLayout.mBtnPlayList) {
                    mControlerMenuLayout.loadDataForMenuList();
                    mControlerMenuLayout.showMenuList();
                }
            }
        });

        // Key-down on left or right cancels the pending commit and, with the same valid and
        // not-buffering check the preview methods use, stops the progress loop so the 200 ms
        // refresh cannot overwrite the moved seek bar.
        mControlerViewLayout.setOnControlerKeyListener(new ControlerViewLayout.OnControlerKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            mControlerViewLayout.mBtnPlay.requestFocus();
                            return true;
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            Log_TvPlayer.d(TAG, "mSeekBar.setOnKey*****ACTION_DOWN******KEYCODE_DPAD_LEFT");
                            mHandler.removeMessages(MSG_FAST_BACK_UP);
                            if (isValid() && !isBuffering()) {
                                mHandler.removeMessages(MSG_UPDATE_PROGRESS);
                            }
                            videoLongFastBackDown();
                            return true;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            Log_TvPlayer.d(TAG, "mSeekBar.setOnKey*****ACTION_DOWN******KEYCODE_DPAD_RIGHT");
                            mHandler.removeMessages(MSG_FAST_FORWARD_UP);
                            if (isValid() && !isBuffering()) {
                                mHandler.removeMessages(MSG_UPDATE_PROGRESS);
                            }
                            videoLongFastForwardDown();
                            return true;
                    }
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            Log_TvPlayer.d(TAG, "mSeekBar.setOnKey******ACTION_UP******KEYCODE_DPAD_LEFT");
                            mHandler.sendEmptyMessageDelayed(MSG_FAST_BACK_UP, 500);
                            return true;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            Log_TvPlayer.d(TAG, "mSeekBar.setOnKey******ACTION_UP******KEYCODE_DPAD_RIGHT");
                            mHandler.sendEmptyMessageDelayed(MSG_FAST_FORWARD_UP, 500);
                            return true;
                    }
                }
                // Other keys and actions return false so they are left for other handlers.
                return false;
            }
        });

        // Any focus move inside the controller restarts the full hide delay.
        mControlerViewLayout.setOnFocusChangeListener(new ControlerViewLayout.OnFocusChangeListener() {
            @Override
            public void onFocusChange() {
                mHandler.removeMessages(MSG_HIDE_CONTROLER_VIEW);
                mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLER_VIEW, Msg.HIDE_CONTROLER_TIME);
            }
        });

    }

    /**
     * Shows the bar and schedules hideControler through a posted Runnable after
     * Msg.HIDE_CONTROLER_TIME.
     */
    public void showControler() {
        mControlerViewLayout.showControler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideControler();
            }
        }, Msg.HIDE_CONTROLER_TIME);
    }

    public void hideControler() {
        mControlerViewLayout.hideControler();
    }

    public void showTimeLayout() {
        mControlerTimeLayout.showTimeLayout();
    }

    public void hideTimeLayout() {
        mControlerTimeLayout.hideTimeLayout();
    }

    public void showMenuList() {
        mControlerMenuLayout.showMenuList();
    }

    public void hideMenuList() {
        mControlerMenuLayout.hideMenuList();
    }

    /**
     * dispatchMessage is overridden instead of handleMessage, so the switch sees every message,
     * including posted Runnables, before super.dispatchMessage runs them; the no-argument Handler
     * binds to the Looper of the thread that builds this object.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_PROGRESS:
                    updateProgress(mVideoView.getCurrentPosition());
                    mHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, UPDATE_PROGRESS_TIME);
                    break;
                case MSG_FAST_FORWARD_UP:
                    videoLongFastForwardUp();
                    break;
                case MSG_FAST_BACK_UP:
                    videoLongFastBackUp();
                    break;
                case MSG_HIDE_CONTROLER_VIEW:
                    mControlerViewLayout.hideControler();
                    break;
                case MSG_HIDE_TIME_VIEW:
                    mControlerTimeLayout.hideTimeLayout();
                    break;
                // Sent 150 ms after buffering ends; closes the loading dialog and forces a resume
                // by setting mIsPaused true before the toggle.
                case MSG_DISMISS_DIALOG:
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                    mIsPaused = true;
                    playOrPause();
                    break;
            }
            super.dispatchMessage(msg);
        }
    };

    /**
     * Plays the current mPosition once Vitamio's native libraries are ready; if they are not,
     * Vitamio.initialize runs in an AsyncTask with the raw resource "libarm" looked up by name, so
     * mActivity must be set, and the toast shows on failure.
     */
    public void checkVitamioLibs() {
        if (!Vitamio.isInitialized(mContext)) {
            new AsyncTask<Object, Object, Boolean>() {

                @Override
                protected Boolean doInBackground(Object... objects) {
                    return Vitamio.initialize(mActivity, mActivity.getResources().getIdentifier("libarm", "raw", mActivity.getPackageName()));
                }

                @Override
                protected void onPostExecute(Boolean result) {
                    if (result) {
                        playPosition(mControlerMenuLayout.mPosition);
                    } else {
                        mEPCommonToast.setText("初始化失败！");
                        mEPCommonToast.show();
                    }
                }

            }.execute();
        } else {
            playPosition(mControlerMenuLayout.mPosition);
        }
    }

    /**
     * Sets both seek bars' max to the duration in ms, then writes duration and position as
     * HH:MM:SS when at least one hour, otherwise MM:SS. Example: 3725000 ms gives 3725 s, minute
     * 62, second 5, hour 1, minute 2, so "01:02:05"; 95000 ms gives "01:35". Both upload calls
     * index mPlayList, so the playlist must be set and mPosition in range.
     */
    public void updateProgress(long mPlayedTime) {
        if (mVideoView != null) {
            long total = mVideoView.getDuration();
            mControlerViewLayout.mSeekBar.setMax((int) total);
            mControlerTimeLayout.mSeekBar2.setMax((int) total);

            // From here total holds whole seconds; the ms value has already gone to setMax.
            total /= 1000;

            long minute = total / 60;
            long second;                                     // 得到秒，most 60 个
            long hour;                                       // 得到小时，much is hour

            second = total % 60;
            hour = minute / 60;
            minute %= 60;

            if (hour > 0) {
                mControlerViewLayout.mTvDurationTime.setText(String.format("%02d:%02d:%02d", hour, minute, second));
                mControlerTimeLayout.mTvDurationTime2.setText(String.format("%02d:%02d:%02d", hour, minute, second));
            } else {
                mControlerViewLayout.mTvDurationTime.setText(String.format("%02d:%02d", minute, second));
                mControlerTimeLayout.mTvDurationTime2.setText(String.format("%02d:%02d", minute, second));
            }

            /**
             * 当前播放的进度
             */
            mControlerViewLayout.mPlayedTime = mPlayedTime;

            mControlerViewLayout.mSeekBar.setProgress((int) mPlayedTime);
            mControlerTimeLayout.mSeekBar2.setProgress((int) mPlayedTime);

            // After this division mPlayedTime holds seconds, which is the unit both upload calls
            // receive.
            mPlayedTime /= 1000;

            minute = mPlayedTime / 60;
            second = mPlayedTime % 60;
            hour = minute / 60;
            minute %= 60;

            if (hour > 0) {
                mControlerViewLayout.mTvPlayedTime.setText(String.format("%02d:%02d:%02d", hour, minute, second));
                mControlerTimeLayout.mTvPlayedTime2.setText(String.format("%02d:%02d:%02d", hour, minute, second));
            } else {
                mControlerViewLayout.mTvPlayedTime.setText(String.format("%02d:%02d", minute, second));
                mControlerTimeLayout.mTvPlayedTime2.setText(String.format("%02d:%02d", minute, second));
            }

            EPUploadUtil.getInstance().uploadPlayTimeBy30(mPlayedTime, mControlerMenuLayout.mPosition, mPlayList);

            EPUploadUtil.getInstance().uploadCHTask(mPlayedTime, mPlayList.get(mControlerMenuLayout.mPosition));
        }
    }

    /**
     * Preview only: moves the seek bar and labels forward by 1% of the duration, clamped at the
     * end, without seeking. Example: duration 600000 ms and progress 120000 give 126000.
     */
    public void videoLongFastForwardDown() {
        if (mVideoView != null && mVideoView.isValid() && !mVideoView.isBuffering()) {
            long playTime = (long) (mControlerViewLayout.mSeekBar.getProgress() + mVideoView.getDuration() * 0.01);
            if (playTime > mVideoView.getDuration()) {
                playTime = mVideoView.getDuration();
            }
            updateProgress(playTime);
        }
    }

    /**
     * Commits the previewed position. When the preview reached the exact duration the completion
     * path runs (pause, then next item or quit dialog); otherwise it seeks, and onSeekComplete
     * restarts the progress loop. The time bar appears only while the controller popup is hidden.
     */
    public void videoLongFastForwardUp() {
        Log_TvPlayer.d(TAG, "准备按键快进处理....");
        if (mVideoView != null && mVideoView.isValid() && !mVideoView.isBuffering()) {
            mControlerViewLayout.mPlayedTime = mControlerViewLayout.mSeekBar.getProgress();

            if (mControlerViewLayout.mPlayedTime == mVideoView.getDuration()) {
                mIsPaused = false;
                playOrPause();

                if (mPlayList != null && !mPlayList.isEmpty() && isNetable()) {
                    int tempPosition = mControlerMenuLayout.mPosition + 1;

                    if (tempPosition < mPlayList.size()) {
                        playNext();
                    } else {
                        mHandler.removeMessages(MSG_UPDATE_PROGRESS);
                        exitDialog(R.string.edu_tvplayer_msg_play_completed_is_quit);
                    }
                }
            } else {
                videoSeekTo(mControlerViewLayout.mPlayedTime);
            }
            if (!mControlerViewLayout.mControlerPopupWindow.isShowing()) {
                mControlerTimeLayout.showTimeLayout();
            }
        }
    }

    /**
     * Moves the preview back by 1% of the duration, but only when the result exceeds 100 ms.
     * Example: duration 600000 and progress 5000 give -1000, so the preview does not move.
     */
    public void videoLongFastBackDown() {
        if (mVideoView != null && mVideoView.isValid() && !mVideoView.isBuffering()) {
            long playTime = (long) (mControlerViewLayout.mSeekBar.getProgress() - mVideoView.getDuration() * 0.01);
            if (playTime > 100) {
                updateProgress(playTime);
            }
        }
    }

    /**
     * Commits the rewound seek bar position with a seek and shows the time bar when the controller
     * popup is hidden.
     */
    public void videoLongFastBackUp() {
        Log_TvPlayer.d(TAG, "准备按键快退处理....");
        if (mVideoView != null && mVideoView.isValid() && !mVideoView.isBuffering()) {
            mControlerViewLayout.mPlayedTime = mControlerViewLayout.mSeekBar.getProgress();

            videoSeekTo(mControlerViewLayout.mPlayedTime);
            if (!mControlerViewLayout.mControlerPopupWindow.isShowing()) {
                mControlerTimeLayout.showTimeLayout();
            }
        }
    }

    /**
     * At index 0 tempPosition becomes -1, so a "first video" toast is shown instead of playing.
     */
    public void playPre() {
        if (mPlayList != null && !mPlayList.isEmpty() && isNetable()) {
            int tempPosition = mControlerMenuLayout.mPosition - 1;
            if (tempPosition > -1) {
                playPosition(tempPosition);
            } else {
                mEPCommonToast.setText(R.string.edu_tvplayer_msg_first_video);
                mEPCommonToast.show();
            }
        }
    }

    /**
     * At the last index tempPosition equals the size, so a "last video" toast is shown instead of
     * playing.
     */
    public void playNext() {
        if (mPlayList != null && !mPlayList.isEmpty() && isNetable()) {
            int tempPosition = mControlerMenuLayout.mPosition + 1;

            if (tempPosition < mPlayList.size()) {
                playPosition(tempPosition);
            } else {
                mEPCommonToast.setText(R.string.edu_tvplayer_msg_last_video);
                mEPCommonToast.show();
            }
        }
    }

    /**
     * Returns true only when the item is accepted for playback, before its URL has been resolved.
     * Only items whose isBuy is "0" play; any other value opens the buy dialog, whose positive
     * button launches buyAction with buyBundle, sets the result and finishes the activity. An
     * index at or past the size just closes the loading dialog.
     */
    public boolean playPosition(int position) {
        boolean isPlayed = false;
        if (mPlayList != null && !mPlayList.isEmpty() && isNetable()) {

            // Runs before mPosition changes, so time is credited to the outgoing item; this upload
            // takes seconds, while uploadUmengPlayTime takes ms.
            EPUploadUtil.getInstance().uploadPlayTime(mVideoView.getCurrentPosition() / 1000, mControlerMenuLayout.mPosition, mPlayList);

            uploadUmengPlayTime((int) mVideoView.getCurrentPosition());

            if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
            if (position < mPlayList.size()) {
                final MediaBean mediaBean = mPlayList.get(position);
                String buyCode = mediaBean.isBuy;
                if ("0".equals(buyCode)) {
                    isPlayed = true;
                    mControlerMenuLayout.mPosition = position;
                    mControlerViewLayout.mTvMediaName.setText(mediaBean.name);

                    if (mControlerMenuLayout.mPlayListAdapter != null) {
                        mControlerMenuLayout.mPlayListAdapter.setCurrbean(mediaBean);
                        if (mControlerMenuLayout.mMenuPopupWindow != null && mControlerMenuLayout.mMenuPopupWindow.isShowing()) {
                            mControlerMenuLayout.mPlayListAdapter.notifyDataSetChanged();
                        }
                    }

                    // Schedules a hide only if none is pending, so switching items does not stack
                    // extra hide messages.
                    if (mControlerViewLayout.mControlerPopupWindow != null && mControlerViewLayout.mControlerPopupWindow.isShowing() && !mHandler.hasMessages(MSG_HIDE_CONTROLER_VIEW)) {
                        mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLER_VIEW, Msg.HIDE_CONTROLER_TIME);
                    }

                    // The URL may arrive synchronously or after an HTTP round trip; setVideoPath
                    // then leads to onPrepared, which starts playback.
                    requestPlayAddress(mediaBean, new HttpCallBack() {
                        @Override
                        public void success(String playUrl) {
                            Log_TvPlayer.d(TAG, "playUrl=====" + playUrl);
                            mVideoView.setVideoPath(playUrl);
                        }
                    });
                } else {
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    if (mEPCommonDialog != null) {
                        mEPCommonDialog.setShowMessage(R.string.edu_tvplayer_msg_buy);
                        mEPCommonDialog.getCancel().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mEPCommonDialog.dismiss();
                            }
                        });
                        mEPCommonDialog.getPositivism().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!TextUtils.isEmpty(mediaBean.buyAction)) {
                                    Intent intent = new Intent(mediaBean.buyAction);
                                    intent.putExtras(mediaBean.buyBundle);
                                    mContext.startActivity(intent);

                                    returnDataResult();
                                    mActivity.finish();
                                } else {
                                    mEPCommonToast.setText(R.string.edu_tvplayer_msg_nodata_videolist);
                                    mEPCommonToast.show();
                                }
                                mEPCommonDialog.dismiss();
                            }
                        });
                        mEPCommonDialog.show();
                    }
                }
            } else {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            }
        }

        return isPlayed;
    }

    /**
     * Does nothing when the view is invalid, leaving mIsPaused unchanged. Otherwise it flips
     * state: starting shows the pause icon, pausing shows the play icon.
     */
    public void playOrPause() {
        if (mVideoView != null && mVideoView.isValid()) {
            if (mIsPaused) {
                //paused
                mControlerViewLayout.mBtnPlay.setBackgroundResource(R.drawable.edu_tvplayer_pause_selector);
                mVideoView.start();
                mIsPaused = false;
            } else {
                //pause
                mControlerViewLayout.mBtnPlay.setBackgroundResource(R.drawable.edu_tvplayer_play_selector);
                mVideoView.pause();
                mIsPaused = true;
            }
        }
    }

    /**
     * Converts ms to whole seconds and sends nothing below one second (999 ms gives 0); otherwise
     * it sends one MobclickAgent event valued in seconds, with the current item's name as an
     * attribute.
     */
    private void uploadUmengPlayTime(int currentPosition) {
        int seconds = currentPosition / 1000;
        if (seconds > 0) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("name", mPlayList.get(mControlerMenuLayout.mPosition).name);
            MobclickAgent.onEventValue(mActivity, "playVideo_eduPlayer", map, seconds);
        }
    }

    /**
     * Builds the result intent with playIndex, playedTime and durationTime in ms, plus the current
     * MediaBean when mPosition is in range, and also reports play time. The result code is
     * RESULT_CANCELED in every case.
     */
    public void returnDataResult() {
        Intent intent = new Intent();
        intent.putExtra("playIndex", mControlerMenuLayout.mPosition);

        if (mVideoView != null) {
            EPUploadUtil.getInstance().uploadPlayTime(mVideoView.getCurrentPosition() / 1000, mControlerMenuLayout.mPosition, mPlayList);

            intent.putExtra("playedTime", mVideoView.getCurrentPosition());
            intent.putExtra("durationTime", mVideoView.getDuration());

            uploadUmengPlayTime((int) mVideoView.getCurrentPosition());
        }
        if (mPlayList != null && !mPlayList.isEmpty() && mControlerMenuLayout.mPosition < mPlayList.size()) {
            intent.putExtra("mediaObject", mPlayList.get(mControlerMenuLayout.mPosition));
        }
        mActivity.setResult(Activity.RESULT_CANCELED, intent);
    }

    /**
     * Returns true when EPUtil reports a network. When offline it shows the controller, closes the
     * loading dialog, shows the network toast and cancels the pending hide so the controller stays
     * up.
     */
    public boolean isNetable() {
        boolean isNetable = false;

        if (!EPUtil.isNetworkAvailable(mContext.getApplicationContext())) {
            mControlerViewLayout.showControler();
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            if (mEPCommonToast != null) {
                mEPCommonToast.setText(R.string.edu_tvplayer_msg_error_net);
                mEPCommonToast.show();
            }

            mHandler.removeMessages(MSG_HIDE_CONTROLER_VIEW);
        } else {
            isNetable = true;
        }

        return isNetable;
    }

    /**
     * With the request flag off, the callback runs synchronously with the bean's playUrl.
     * Otherwise it POSTs id and huanId and expects code "200" with an "address" object. Screens
     * wider than 1800 px prefer HD_main and others prefer SD_main, each falling back to the other;
     * for example at width 1920 with HD_main empty, SD_main is used.
     */
    private void requestPlayAddress(MediaBean mediaBean, final HttpCallBack httpCallBack) {
        if (!mIsRquestPlayAddress) {
            httpCallBack.success(mediaBean.playUrl);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", mediaBean.id);
        params.put("huanId", mHuanId);
        HttpRequest.getInstance().post(mRequstPlayAddressUrl, params, new HttpCallBack() {
            @Override
            public void success(String info) {
                if (!TextUtils.isEmpty(info)) {
                    try {
                        JSONObject jsonObject = new JSONObject(info);
                        if ("200".equals(jsonObject.getString("code"))) {
                            jsonObject = jsonObject.getJSONObject("address");

                            if (jsonObject != null) {
                                String addressHD = jsonObject.has("HD_main") ? jsonObject.getString("HD_main") : "";
                                String addressSD = jsonObject.has("SD_main") ? jsonObject.getString("SD_main") : "";
                                if (EPUtil.getScreenWidth(mContext.getApplicationContext()) > 1800) {
                                    httpCallBack.success(!TextUtils.isEmpty(addressHD) ? addressHD : addressSD);
                                } else {
                                    httpCallBack.success(!TextUtils.isEmpty(addressSD) ? addressSD : addressHD);
                                }
                                // Returning here keeps a successful parse from falling through to
                                // the failure call below.
                                return;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // An empty body, a code other than "200" or a JSONException all end here, closing
                // the loading dialog and showing the error dialog.
                failure(0, "服务器返回数据异常");
            }

            @Override
            public void failure(int status, String info) {
                Log_TvPlayer.i(TAG, "requestPlayAddress...status=" + status + " ,info=" + info);
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                showErrorDialog();
            }
        });
    }

    /**
     * The same EPCommonDialog serves the buy prompt, the exit prompt and this error, so each use
     * resets the message and both listeners before showing. Cancel finishes the activity; the
     * positive button retries the current mPosition.
     */
    public void showErrorDialog() {
        if (mEPCommonDialog != null) {
            mEPCommonDialog.dismiss();
        }
        mEPCommonDialog.setShowMessage(R.string.edu_tvplayer_msg_error_video);
        mEPCommonDialog.getCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEPCommonDialog != null) {
                    mEPCommonDialog.dismiss();
                }
                mActivity.finish();
            }
        });
        mEPCommonDialog.getPositivism().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEPCommonDialog != null) {
                    mEPCommonDialog.dismiss();
                }
                playPosition(mControlerMenuLayout.mPosition);
            }
        });
        mEPCommonDialog.show();
    }

    /**
     * Cancel only closes the dialog. The positive button sets the activity result before
     * finishing, so the result is in place when the activity ends.
     */
    public void exitDialog(int resId) {
        mEPCommonDialog.setShowMessage(resId);
        mEPCommonDialog.getCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEPCommonDialog.dismiss();
            }
        });
        mEPCommonDialog.getPositivism().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnDataResult();
                mEPCommonDialog.dismiss();
                mActivity.finish();
            }
        });
        mEPCommonDialog.show();
    }

}
