/*
 * Plays the lesson list held in PlayerSettings in a single full-screen SmallWindowPlayView.
 * onCreate loads any intent extras into the settings, configures EPUploadUtil from them, installs
 * a fallback path provider when none exists, registers with EventBus and starts the view
 * full-screen. onResume and onPause start and pause playback and record whether the screen is in
 * front. Back, the view's exit callbacks and a PlayerFinishEvent all end in finishPlayer, which
 * uploads the watched time and sets the result before finishing. onDestroy unregisters and removes
 * the provider only if it is still the one installed here.
 */
package com.lorvirel.edu.tvplayer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lorvirel.edu.tvplayer.bean.MediaBean;
import com.lorvirel.edu.tvplayer.bean.UploadBean;
import com.lorvirel.edu.tvplayer.bean.VideoSourceBean;
import com.lorvirel.edu.tvplayer.small_window.SmallWindowPlayMod;
import com.lorvirel.edu.tvplayer.small_window.SmallWindowPlayView;
import com.lorvirel.edu.tvplayer.utils.EPUploadUtil;
import com.lorvirel.edu.tvplayer.utils.VideoPathUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The full-screen player. It plays PlayerSettings' list from its play index in a full-screen
 * SmallWindowPlayView. Callers that start it with extras (playList, playIndex, huanId, the
 * upload and address extras) have them copied into PlayerSettings first. Leaving reports the
 * watched time and returns playIndex, playedTime and durationTime: as 9003 when a lesson needs
 * buying (the trial's UP, a locked lesson reached), else as 9002.
 */
public class EduPlayerActivity extends FragmentActivity implements SmallWindowPlayMod.Callback {
    private SmallWindowPlayView mPlayView;
    private PlayerSettings mSettings;
    private boolean mIsFront;
    /**
     * Set only when this activity installed the fallback; onDestroy compares against it, so a
     * provider installed by anyone else is never cleared.
     */
    private Object mPathProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edu_tvplayer_activity);
        mSettings = PlayerSettings.getInstance(getApplicationContext());
        // Extras are read before EPUploadUtil is configured, because its flags and upload bean
        // come from the settings those extras fill.
        readExtras(getIntent());
        EPUploadUtil.getInstance().init(this)
                .setUploadCH(mSettings.isUploadCH())
                .setUploadHistory(mSettings.isUploadHistory())
                .setUploadPlayTime(mSettings.isUploadPlayTime())
                .setUploadBean(mSettings.getUploadBean())
                .restoreState(savedInstanceState);
        // The fallback goes in only when no provider exists, and the installed object is read back
        // so exactly this instance can be removed later.
        if (VideoPathUtil.getInstance().getVideoPathProvider() == null) {
            VideoPathUtil.getInstance().setVideoPathProvider((mediaId, dataBack) -> dataBack.todo(playUrlOf(mediaId)));
            mPathProvider = VideoPathUtil.getInstance().getVideoPathProvider();
        }
        EventBus.getDefault().register(this);

        mPlayView = findViewById(R.id.edu_tvplayer_play_view);
        mPlayView.setActivity(this);
        mPlayView.setCallback(this);
        // The list and start index are the settings' values, which readExtras may have just
        // replaced.
        mPlayView.setVideoList(mSettings.getMediaList(), mSettings.getPlayIndex());
        mPlayView.requestViewFocus();
        mPlayView.setFullVideo();
    }

    private void readExtras(Intent intent) {
        // Without a playList extra, no extra is read and the settings keep what an earlier screen
        // left in them.
        if (!intent.hasExtra("playList")) {
            return;
        }
        ArrayList<MediaBean> playList = intent.getParcelableArrayListExtra("playList");
        // This one flag turns on both history and play-time upload, and only then is an UploadBean
        // built from the extras; otherwise the bean is set to null.
        boolean uploadHistory = intent.getBooleanExtra("isUploadHistory", false);
        mSettings.setMediaList(playList)
                .setPlayIndex(intent.getIntExtra("playIndex", 0))
                .setHuanId(intent.getStringExtra("huanId"))
                .setUploadHistory(uploadHistory)
                .setUploadPlayTime(uploadHistory)
                .setUploadCH(intent.getBooleanExtra("isUploadCH", false))
                .setIsRequestPlayAddress(intent.getBooleanExtra("isRequstPlayAddress", false))
                .setRequestPlayAddressUrl(intent.getStringExtra("requstPlayAddressUrl"))
                .setLiveVideo(false)
                .setUploadBean(uploadHistory ? new UploadBean(intent.getStringExtra("pid"), intent.getStringExtra("pname"),
                        intent.getStringExtra("classId"), intent.getStringExtra("classNamess"), intent.getStringExtra("classKeyId"),
                        intent.getStringExtra("parentKeyId"), intent.getStringExtra("clientCode"),
                        intent.getStringExtra("UploadHistoryUrl"), null, null) : null);
    }

    /**
     * Without the app's address lookup, a lesson plays the address its MediaBean carries.
     */
    private List<VideoSourceBean> playUrlOf(String mediaId) {
        for (MediaBean bean : mSettings.getMediaList()) {
            // The first bean with a matching id and a non-empty playUrl is used.
            if (TextUtils.equals(bean.id, mediaId) && !TextUtils.isEmpty(bean.playUrl)) {
                VideoSourceBean source = new VideoSourceBean();
                source.filepath = bean.playUrl;
                source.mediaid = mediaId;
                return Collections.singletonList(source);
            }
        }
        // When no bean matches, the provider hands null to dataBack.
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getActivityIsFront reports this flag to the play view.
        mIsFront = true;
        mPlayView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsFront = false;
        mPlayView.pause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Gives the upload helper the bundle that onCreate passes to restoreState after the
        // activity is recreated.
        EPUploadUtil.getInstance().saveState(outState);
    }

    @Override
    protected void onDestroy() {
        // Unregistered first, so no PlayerFinishEvent can reach finishPlayer after the view is
        // released below.
        EventBus.getDefault().unregister(this);
        if (mPathProvider != null && VideoPathUtil.getInstance().getVideoPathProvider() == mPathProvider) {
            VideoPathUtil.getInstance().setVideoPathProvider(null);
        }
        mPathProvider = null;
        mPlayView.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Does not call super; finishPlayer sets the result and ends the activity itself.
        finishPlayer(9002);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerFinish(PlayerFinishEvent event) {
        // A finish event carrying false is ignored.
        if (event.isFinish()) {
            finishPlayer(9002);
        }
    }

    private void finishPlayer(int resultCode) {
        // Read before finish. The upload gets the position both divided by 1000 and as read, so
        // 125400 is passed as 125 and 125400.
        int position = mPlayView.getCurDuration();
        int duration = mPlayView.getDuration();
        int index = mSettings.getPlayIndex();
        EPUploadUtil.getInstance().uploadPlayTime(this, position / 1000, position, index, mSettings.getMediaList());
        Intent result = new Intent();
        result.putExtra("playIndex", index);
        result.putExtra("playedTime", position);
        result.putExtra("durationTime", duration);
        // The result is set before finish so the caller receives it.
        setResult(resultCode, result);
        finish();
    }

    @Override
    public void onQuitFull() {
        finishPlayer(9002);
    }

    @Override
    public void onPlayNoPermission(int playEndPosition) {
        finishPlayer(9003);
    }

    @Override
    public void onNeedToBuy() {
        finishPlayer(9003);
    }

    @Override
    public boolean getActivityIsFront() {
        return mIsFront;
    }

    /**
     * Empty; only the exit callbacks above act on the view's events.
     */
    @Override
    public void onCanPlay(int pos) {
    }

    @Override
    public void pausePlay() {
    }

    @Override
    public void onCompletion(MediaBean completeAsset) {
    }

    @Override
    public void onPlayChange(int position) {
    }
}
