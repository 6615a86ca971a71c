/*
 * Shows the launch screen, optionally plays an advertisement, and then opens the home page.
 * onStart installs a SplashViewModel callback and asks it for an ad. The callback either goes
 * home, plays a video ad, starts an image-ad countdown, or handles an auth result. mHandler
 * carries a one-second image countdown, a one-second video tick that shows the remaining time and
 * detects a stalled video, and an overtime message that goes home; toHome starts the home intent,
 * clears these messages and finishes.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.databinding.ActivitySplashBinding;
import com.lorvirel.edu.lexue.frontend.dynamic.DynamicBridgeActivity;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.utils.ToastUtil;
import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity;
import com.lorvirel.edu.lexue.frontend.viewModel.SplashViewModel;
import com.lorvirel.edu.tvplayer.http.util.Utils;
import com.lorvirel.edu.tvplayer.utils.EPLog;
import com.lorvirel.edu.tvplayer.utils.EPUtils;

import tv.huan.port_library.utils.AppUtil;

/**
 * <b>对应视图 : </b>activity_splash.xml<br/>
 * <b>功能描述 : </b>Splash页面<br/>
 */
public class SplashActivity extends BaseActivity {

    /**
     * Message codes for mHandler; MSG_VIDEO_OVERTIME_TIME is also sent with the
     * VIDEO_OVERTIME_TIME delay of 5000 ms to give up on a video that does not start.
     */
    private final int MSG_UPDATE_VIDEO_TIME = 10;
    private final int MSG_UPDATE_IMG_TIME = 20;
    private final int MSG_VIDEO_OVERTIME_TIME = -100;
    private final long VIDEO_OVERTIME_TIME = 5000;
    private SplashViewModel mViewModel;
    private VideoView videoView; // 视频播放器
    private long lastPosition; // 上一次播放的时间位置
    private int imgADTime = 5; // 图片广告播放时间
    private ActivitySplashBinding mBinding;
    /**
     * 播放位置连续未变化的次数
     */
    private int stopTime = 0;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPDATE_IMG_TIME:
                    // 更新图片计时
                    sendMessageDelayed(obtainMessage(MSG_UPDATE_IMG_TIME), 1000);
                    setImgTime();
                    imgADTime--;
                    break;
                case MSG_UPDATE_VIDEO_TIME:
                    // Each video tick updates the remaining time and the stall count, then queues
                    // the next tick one second later.
                    getVideoAdTime();
                    sendMessageDelayed(obtainMessage(MSG_UPDATE_VIDEO_TIME), 1000);
                    break;
                case MSG_VIDEO_OVERTIME_TIME:
                    toHome();
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_splash;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public boolean needUploadPage() {
        return false;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mBinding = (ActivitySplashBinding) getDataBinding();
        mViewModel = ViewModelProviders.of(this).get(SplashViewModel.class);
        mBinding.setData(mViewModel);
        mBinding.splashProgressBar.setVisibility(View.INVISIBLE);
        // Shows the app's version name formatted into the version_number string.
        mViewModel.versionCode.setValue(getString(R.string.version_number, GlobalMethod.getVersionName(this)));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The callback is set before getAD is called, so the first answer reaches it.
        mViewModel.setSplashViewModelCallback(new SplashViewModel.SplashViewModelCallback() {
            @Override
            public void onNeedToHome() {
                toHome();
            }

            @Override
            public void onAdVideo(String url) {
                mBinding.splashDefault.setVisibility(View.INVISIBLE);
                // Starts the 5-second overtime timer; onPrepared removes it, so a video that is
                // not prepared within 5 s leads home.
                mHandler.sendEmptyMessageDelayed(MSG_VIDEO_OVERTIME_TIME, VIDEO_OVERTIME_TIME);
                mViewModel.isAd.setValue(true);
                setVideo(url);
            }

            @Override
            public void onAdImage(String url) {
                mBinding.adTimeTv.setVisibility(View.VISIBLE);
                // Starts the one-second image countdown at once.
                mHandler.sendEmptyMessage(MSG_UPDATE_IMG_TIME);
            }

            @Override
            public void gitvAuthResult(boolean isSuccess) {
                if (isSuccess) {
                    // After a successful auth the ad is requested again; a failure shows a toast
                    // and closes without going home.
                    mViewModel.getAD(SplashActivity.this);
                } else {
                    ToastUtil.getInstance(SplashActivity.this).Long("鉴权失败").show();
                    finish();
                }
            }
        });
        EPLog.d("====获取参数====" + lexueParams());
        mViewModel.getAD(this);
    }


    /**
     * 去首页
     */
    private void toHome() {
        Intent dynamicActivityIntent = DynamicBridgeActivity.Companion.getDynamicActivityIntent(
                ContextWrapper.getString(R.string.dynamic_default_package), "bridge");
        dynamicActivityIntent.setAction("tv.huan.lexue.MAIN");
        startActivity(dynamicActivityIntent);
        // Pending ticks and the overtime message are removed so none of them calls toHome again or
        // touches views after finish; mHandler is null-checked because onDestroy nulls it.
        try {
            if (mHandler != null) {
                mHandler.removeMessages(MSG_UPDATE_VIDEO_TIME);
                mHandler.removeMessages(MSG_UPDATE_IMG_TIME);
                mHandler.removeMessages(MSG_VIDEO_OVERTIME_TIME);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        finish();
    }


    private void setVideo(String url) {
        videoView = mBinding.adVideoView;
        videoView.setVisibility(View.VISIBLE);
        // Playback starts before the listeners are set; onPrepared hides the default image,
        // cancels the overtime message and starts the time display.
        videoView.setVideoPath(url);
        videoView.start();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() { // 准备完毕监听
            @Override
            public void onPrepared(MediaPlayer mp) {
                LogUtil.d("adVideo ---- onPrepared");
                mBinding.splashDefault.setVisibility(View.INVISIBLE);
                mHandler.removeMessages(MSG_VIDEO_OVERTIME_TIME);
                showVideoAdTime();
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() { // 播放错误监听
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogUtil.d("adVideo ---- onError");
                toHome();
                // Returning true marks the error as handled, so VideoView runs no error handling
                // of its own and the page goes home.
                return true;
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() { // 播放结束监听
            @Override
            public void onCompletion(MediaPlayer mp) {
                LogUtil.d("adVideo ---- onCompletion");
                toHome();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back and Escape are consumed and do nothing, so the splash cannot be left before it goes
        // home.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示广告定时器的时间
     */
    private void showVideoAdTime() {
        mBinding.adTimeTv.setText(null);
        mBinding.adTimeTv.setVisibility(View.VISIBLE);
        // The tick is only queued; it runs after this method returns and replaces the duration
        // text set below with the remaining time.
        mHandler.sendEmptyMessage(MSG_UPDATE_VIDEO_TIME);
        if (videoView != null) {
            // 获取视频总时长
            int duration = videoView.getDuration();
            // 显示的时长加200毫秒
            mBinding.adTimeTv.setText(EPUtils.stringForTimeSeconds(duration + 200));
        }
    }

    /**
     * 设置图片广告的时间
     */
    private void setImgTime() {
        mBinding.adTimeTv.setText(String.valueOf(imgADTime));
    }

    /**
     * 设置视频广告的时间
     */
    private int getVideoAdTime() {
        if (videoView != null) {
            // 获取当前位置
            int position = videoView.getCurrentPosition();
            // 获取视频总时长
            int duration = videoView.getDuration();
            LogUtil.e("AD Time position=" + position + ", duration=" + duration);
            // The remaining time is shown only while the duration exceeds the position; for
            // example, a duration of 15000 ms and a position of 4000 ms passes 11000 ms to the
            // formatter.
            if (duration > position) {
                mBinding.adTimeTv.setText(EPUtils.stringForTimeSeconds(duration - position));
            }

            LogUtil.d("lastPosition   position :: " + lastPosition + "   " + position);
            // Each tick with an unchanged position adds to stopTime, and a changed position resets
            // it and cancels any pending overtime message; lastPosition starts at 0, so a first
            // tick at position 0 already counts once.
            if (lastPosition == position) {
                // position没有变化，累计次数
                stopTime++;
            } else {
                stopTime = 0;
                mHandler.removeMessages(MSG_VIDEO_OVERTIME_TIME);
            }
            // After 5 unchanged ticks, about five seconds without progress, the video is paused
            // and the overtime message is sent at once, which leads to toHome.
            if (stopTime >= 5) {
                // 连续5次没有变化则去首页
                videoView.pause();
                mHandler.sendEmptyMessage(MSG_VIDEO_OVERTIME_TIME);
            }
            lastPosition = position;
            // Returns the position in ms, or 0 when no video is set; the handler does not use the
            // result.
            return position;
        }
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The Glide call is wrapped so that a failure there does not stop the rest of the
            // cleanup.
            Glide.get(this).clearMemory();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        mBinding.rootLayout.removeAllViews();
        // Messages are removed before mHandler is nulled, so no queued tick runs against the
        // nulled binding.
        mHandler.removeMessages(MSG_UPDATE_VIDEO_TIME);
        mHandler.removeMessages(MSG_UPDATE_IMG_TIME);
        mHandler.removeMessages(MSG_VIDEO_OVERTIME_TIME);
        videoView = null;
        mHandler = null;
        mBinding = null;
        mViewModel = null;
    }

    /**
     * @return 鉴权请求的路径和参数
     */
    private String lexueParams() {
        // Builds the auth path and query string; the timestamp is in whole seconds, so 12345678 ms
        // becomes 12345.
        return "/light_auth2/?partnerCode=HWLX"
                + "&uuid=YOUR_UUID"
                + "&authenType=6"
                + "&channelType=1"
                + "&channelCode=TV"
                + "&versionCode=" + AppUtil.getVersionCode(this)
                + "&versionName=" + AppUtil.getVersionName(this)
                + "&timestamp=" + System.currentTimeMillis() / 1000
                + "&package=" + AppUtil.getPackageName(this);
    }

    private String getCheckSum() {
        // Concatenates a fixed code, the lexueParams string and three fixed strings, then returns
        // the lowercase MD5 of the result; because lexueParams embeds the current second, calls
        // made in different seconds give different sums.
        String sign = "HWLX"
                + lexueParams()
                + "YOUR_SECRET_KEY"
                + "YOUR_UUID"
                + "YOUR_PASSWORD";
        return Utils.MD5(sign).toLowerCase();
    }
}
