package com.lorvirel.edu.tvplayer.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.lorvirel.edu.tvplayer.CenterAdHelper;
import com.lorvirel.edu.tvplayer.PlayerSettings;
import com.lorvirel.edu.tvplayer.R;
import com.lorvirel.edu.tvplayer.bean.MediaBean;
import com.lorvirel.edu.tvplayer.bean.VideoSourceBean;

import huan.tv.menuview.DoubleSpeed;
import huan.tv.menuview.PictureScale;
import huan.tv.menuview.model.VideoMenuItem;

import java.util.List;
import java.util.Locale;

/**
 * The player's controller: the progress bar with the lesson name (full screen only), the
 * continue hint, the ad count-downs, the center ad image and the stutter and source hints. In
 * full screen OK pauses or plays, left and right seek, up buys an unbought lesson, the menu key
 * opens the player menu (VideoMenuDialog).
 */
public class EduMediaController extends FrameLayout implements EduIMediaController {
    private static final int SEEK_STEP = 10000;
    private static final int TICK = 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final View mControlBar;
    private final TextView mName;
    private final TextView mStartTime;
    private final TextView mEndTime;
    private final SeekBar mSeekBar;
    private final TextView mHint;
    private final TextView mAdTime;
    private final ImageView mAdImage;
    private EduIVideoView mPlayer;
    private List<MediaBean> mPlayList;
    private boolean mIsFull;
    private boolean mInterceptKey;
    private int mSoonAdLeft;
    private CatonHintPopupWindow mCatonHint;
    private SwitchHintPopupWindow mSwitchHint;
    private View mAnchor;
    private FragmentActivity mActivity;
    private VideoMenuDialog mMenuDialog;

    private final Runnable mHideRunnable = this::hide;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            mHandler.postDelayed(this, TICK);
        }
    };

    public EduMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        mControlBar = LayoutInflater.from(context).inflate(R.layout.edu_tvplayer_mediacontroller, this, false);
        addView(mControlBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mName = mControlBar.findViewById(R.id.edu_tvplayer_mediaName);
        mStartTime = mControlBar.findViewById(R.id.edu_tvplayer_startTime);
        mEndTime = mControlBar.findViewById(R.id.edu_tvplayer_endTime);
        mSeekBar = mControlBar.findViewById(R.id.edu_tvplayer_seekbar_process);
        mSeekBar.setMax(1000);
        mHint = addText(Gravity.TOP | Gravity.START);
        mAdTime = addText(Gravity.TOP | Gravity.END);
        mAdImage = new ImageView(context);
        mAdImage.setVisibility(GONE);
        addView(mAdImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mControlBar.setVisibility(GONE);
        setEnabled(false);
    }

    private TextView addText(int gravity) {
        TextView text = new TextView(getContext());
        text.setTextColor(Color.WHITE);
        text.setTextSize(20);
        text.setBackgroundColor(getResources().getColor(R.color.edu_tvplayer_panel));
        text.setPadding(16, 8, 16, 8);
        text.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity);
        params.setMargins(32, 32, 32, 32);
        addView(text, params);
        return text;
    }

    /**
     * From here until release a one-second tick refreshes the bar and the ad time and hands the
     * position to the center ad schedule.
     */
    @Override
    public void setMediaPlayer(EduIVideoView player) {
        mPlayer = player;
        mHandler.removeCallbacks(mTick);
        mHandler.post(mTick);
    }

    @Override
    public void setAnchorView(View view) {
        mAnchor = view;
    }

    @Override
    public void setWindow(Window window) {
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void setFragmentActivity(FragmentActivity activity) {
        mActivity = activity;
    }

    @Override
    public void setPlayList(List<MediaBean> playList) {
        mPlayList = playList;
    }

    @Override
    public void setIsFull(boolean isFull) {
        mIsFull = isFull;
        if (!isFull) {
            hide();
        }
    }

    @Override
    public boolean getIsFullVideo() {
        return mIsFull;
    }

    /**
     * Enabled in full screen: the controller takes the focus and the keys.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setFocusable(enabled);
        setFocusableInTouchMode(enabled);
        if (enabled) {
            requestFocus();
        }
    }

    @Override
    public void show() {
        show(0);
    }

    /**
     * Shows the bar (full screen only); it hides after timeout ms, or stays when timeout is 0.
     */
    @Override
    public void show(int timeout) {
        if (!mIsFull) {
            return;
        }
        mControlBar.setVisibility(VISIBLE);
        updateProgress();
        mHandler.removeCallbacks(mHideRunnable);
        if (timeout > 0) {
            mHandler.postDelayed(mHideRunnable, timeout);
        }
    }

    @Override
    public void hide() {
        mHandler.removeCallbacks(mHideRunnable);
        mControlBar.setVisibility(GONE);
        mHint.setVisibility(GONE);
    }

    @Override
    public void hide(boolean animate) {
        hide();
    }

    @Override
    public boolean isShowing() {
        return mControlBar.getVisibility() == VISIBLE;
    }

    @Override
    public void showProgress(int timeout) {
        show(timeout);
    }

    @Override
    public void setProgressVisibility(int visibility) {
        mSeekBar.setVisibility(visibility);
    }

    @Override
    public void seekProgressTo(int progress) {
        mSeekBar.setProgress(progress);
    }

    @Override
    public void setContinuedHint(String hint) {
        mHint.setText(Html.fromHtml(hint));
        mHint.setVisibility(VISIBLE);
    }

    @Override
    public void showCatonHint(String hint) {
        if (mCatonHint == null) {
            mCatonHint = new CatonHintPopupWindow(getContext());
        }
        mCatonHint.setHintText(hint);
        if (!mCatonHint.isShowing() && isAttachedToWindow()) {
            mCatonHint.showAtLocation(anchor(), Gravity.TOP | Gravity.END, 32, 32);
        }
    }

    @Override
    public void hideCatonHint() {
        if (mCatonHint != null && mCatonHint.isShowing()) {
            mCatonHint.dismiss();
        }
    }

    @Override
    public void showSwitchHint(String definition) {
        if (mSwitchHint == null) {
            mSwitchHint = new SwitchHintPopupWindow(getContext());
        }
        mSwitchHint.setSourceType(definition);
        if (!mSwitchHint.isShowing() && isAttachedToWindow()) {
            mSwitchHint.showAtLocation(anchor(), Gravity.BOTTOM | Gravity.START, 32, 32);
        }
    }

    private View anchor() {
        return mAnchor != null ? mAnchor : this;
    }

    /**
     * The seconds left of the playing ad, refreshed by the tick.
     */
    @Override
    public void showAdTime() {
        mAdTime.setVisibility(VISIBLE);
    }

    @Override
    public void hideAdTime() {
        mAdTime.setVisibility(GONE);
    }

    /**
     * Counts showTime seconds down before a center ad, then calls back.
     */
    @Override
    public void showSoonAd(int showTime, final IOnSoonAdHideCallback callback) {
        mSoonAdLeft = showTime;
        mAdTime.setVisibility(VISIBLE);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mSoonAdLeft <= 0) {
                    mAdTime.setVisibility(GONE);
                    callback.onHide();
                    return;
                }
                mAdTime.setText(getResources().getString(R.string.edu_tvplayer_soon_ad, mSoonAdLeft--));
                mHandler.postDelayed(this, TICK);
            }
        });
    }

    @Override
    public boolean isShowingSoonAdTime() {
        return mSoonAdLeft > 0;
    }

    /**
     * Shows the image ad for showTime seconds, then calls back.
     */
    @Override
    public void showCenterAdImage(String imageUrl, int showTime, final IOnCenterAdHideCallback callback) {
        mAdImage.setVisibility(VISIBLE);
        Glide.with(getContext()).load(imageUrl).into(mAdImage);
        mHandler.postDelayed(() -> {
            mAdImage.setVisibility(GONE);
            callback.onHide();
        }, showTime * 1000L);
    }

    @Override
    public void hideMenu() {
        if (mMenuDialog != null) {
            mMenuDialog.dismissAllowingStateLoss();
            mMenuDialog = null;
        }
    }

    private void showMenu() {
        if (mActivity == null || mMenuDialog != null) {
            return;
        }
        hide();
        mMenuDialog = VideoMenuDialog.newInstance();
        mMenuDialog.setCallback(new MenuCallback());
        mMenuDialog.show(mActivity.getSupportFragmentManager(), "edu_tvplayer_menu");
    }

    @Override
    public void hideDialog() {
        hideMenu();
    }

    @Override
    public void interceptKeyDown(boolean intercept) {
        mInterceptKey = intercept;
    }

    /**
     * Back in the small window the video goes on playing.
     */
    @Override
    public void startPlay() {
        if (mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer.start();
        }
    }

    @Override
    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        hideCatonHint();
        if (mSwitchHint != null && mSwitchHint.isShowing()) {
            mSwitchHint.dismiss();
        }
        hideMenu();
        mPlayer = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!mIsFull || mPlayer == null) {
            return super.onKeyDown(keyCode, event);
        }
        if (mInterceptKey || mPlayer.isPlayingAd()) {
            return keyCode != KeyEvent.KEYCODE_BACK && super.onKeyDown(keyCode, event);
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                    show();
                } else {
                    mPlayer.start();
                    show(3000);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                int step = keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -SEEK_STEP : SEEK_STEP;
                int target = Math.max(0, Math.min(mPlayer.getDuration(), mPlayer.getCurrentPosition() + step));
                mPlayer.seekTo(mPlayer.isStartingPoint() && step < 0 ? 0 : target);
                show(3000);
                return true;
            case KeyEvent.KEYCODE_MENU:
                showMenu();
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                MediaBean media = mPlayer.getCurrentPlaMedia();
                if (media != null && !media.productIsBuy) {
                    mPlayer.needToBuy();
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The menu's choices act on the player and are kept in the player settings, which the menu
     * reads back the next time it opens.
     */
    private class MenuCallback implements VideoMenuDialog.Callback {
        private final PlayerSettings mSettings = PlayerSettings.getInstance(getContext());

        @Override
        public void ontOnToNext() {
            onChangeMedia(mSettings.getPlayIndex() + 1);
        }

        /** Single-set looping is for bought lessons (special -1); an unbought one asks to buy. */
        @Override
        public void onChangeSinglePlay(int special) {
            if (special == 0) {
                mPlayer.needToBuy();
            } else {
                mSettings.setSingleSetPlay(!mSettings.isSingleSetPlay());
            }
        }

        @Override
        public void onChangeMedia(int position) {
            MediaBean bean = mSettings.getMediaWithPosition(position);
            if (bean != null) {
                mPlayer.playVideoWithBean(bean, position);
            }
        }

        @Override
        public void onChangeSource(int position, VideoMenuItem sourceBean) {
            VideoSourceBean source = mSettings.getVideoSource().get(position);
            mSettings.setQuality(position);
            mPlayer.switchVideoSource(source.filepath, mPlayer.getCurrentPosition());
            showSwitchHint(source.definition);
        }

        @Override
        public void onChangePictureScale(PictureScale pictureScale) {
            mSettings.setSelectPictureScale(pictureScale);
            mPlayer.setAspectRatio(pictureScale.getRatio());
        }

        /** No menu section offers speeds. */
        @Override
        public void onChangeDoubleSpeed(DoubleSpeed doubleSpeed) {
        }

        @Override
        public void onDialogDismiss() {
            mMenuDialog = null;
        }

        @Override
        public void onOption() {
        }
    }

    private void updateProgress() {
        if (mPlayer == null) {
            return;
        }
        int position = mPlayer.getCurrentPosition();
        int duration = mPlayer.getDuration();
        if (mPlayer.isPlayingAd()) {
            mAdTime.setText(getResources().getString(R.string.edu_tvplayer_ad_time) + " " + Math.max(0, (duration - position) / 1000));
            return;
        }
        MediaBean media = mPlayer.getCurrentPlaMedia();
        if (media != null) {
            mName.setText(media.name);
            CenterAdHelper.INSTANCE.setCurrentProgress(position, media);
        }
        mStartTime.setText(stringForTime(position));
        mEndTime.setText(stringForTime(duration));
        if (duration > 0) {
            mSeekBar.setProgress((int) (position * 1000L / duration));
        }
    }

    private static String stringForTime(int ms) {
        int seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
