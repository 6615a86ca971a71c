/*
 * Holds, in one instance per process, what the full-screen player is to play and how it plays it.
 * Most values live only in memory and are lost when the process ends. The player type, the
 * hardware-decoder switch and the quality index are written to a private preferences file, so they
 * survive restarts. Callers chain the setters, which return this instance, and then call
 * startPlayer. getMediaWithPosition moves the play index, and getCurrMedia and getNextMedia read
 * from it.
 */
package com.lorvirel.edu.tvplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lorvirel.edu.tvplayer.bean.MediaBean;
import com.lorvirel.edu.tvplayer.bean.UploadBean;
import com.lorvirel.edu.tvplayer.bean.VideoSourceBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import huan.tv.menuview.DoubleSpeed;
import huan.tv.menuview.PictureScale;

/**
 * What the player plays and how: the play list and index, the reporting switches, the chosen
 * quality, speed and picture scale, and the decoder choice (kept in preferences). The app fills
 * it, then startPlayer opens the full-screen player.
 */
public class PlayerSettings {
    /**
     * Name of the private preferences file that holds the three stored values below.
     */
    private static final String PREFS = "edu_tvplayer_settings";
    private static final String KEY_PLAYER_TYPE = "player_type";
    private static final String KEY_HARDWARE_DECODER = "using_hardware_decoder";
    private static final String KEY_QUALITY = "quality";
    /**
     * Created lazily by getInstance and then kept for the life of the process.
     */
    private static PlayerSettings sInstance;

    /**
     * Bound to the application context, so keeping it in the static instance does not hold on to
     * an activity.
     */
    private final SharedPreferences mPrefs;
    private String mHuanId = "";
    private boolean mIsRequestPlayAddress;
    private String mRequestPlayAddressUrl = "";
    private boolean mLiveVideo;
    private String mLiveVideoAddress = "";
    /**
     * Never null, because setMediaList turns a null argument into an empty list; the size checks
     * below therefore need no null guard.
     */
    private List<MediaBean> mMediaList = new ArrayList<>();
    /**
     * Not range-checked when set. getCurrMedia returns null for a value outside the list, e.g.
     * index 3 on a 3-item list.
     */
    private int mPlayIndex;
    private UploadBean mUploadBean;
    private boolean mUploadCH;
    private boolean mUploadHistory;
    private boolean mUploadPlayTime;
    private int mPayJumpMode;
    private boolean mChangeVideoSize;
    private long mPlayCountTime;
    /**
     * Never null for the same reason as the media list: setVideoSource replaces null with an empty
     * list.
     */
    private List<VideoSourceBean> mVideoSource = new ArrayList<>();
    private boolean mSingleSetPlay;
    private DoubleSpeed mSelectDoubleSpeed = DoubleSpeed.ONE;
    private PictureScale mSelectPictureScale = PictureScale.ORIGINAL;
    /**
     * Every PictureScale value in declaration order. Arrays.asList gives a fixed-size list, so
     * callers cannot add or remove entries.
     */
    private final List<PictureScale> mPictureScaleSupport = Arrays.asList(PictureScale.values());

    private PlayerSettings(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads calling it for the first time at once still get a single
     * instance. Only the first caller's context is used; the contexts passed on later calls are
     * ignored.
     */
    public static synchronized PlayerSettings getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PlayerSettings(context);
        }
        return sInstance;
    }

    /**
     * Opens the full-screen player on the play list and index set here; an activity gets its result under 9001.
     */
    public void startPlayer(Context context) {
        Intent intent = new Intent(context, EduPlayerActivity.class);
        // Only an activity can start another for a result. Any other context has no task of its
        // own, so it needs the new-task flag below and gets no result back.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 9001);
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public String getHuanId() {
        return mHuanId;
    }

    public PlayerSettings setHuanId(String huanId) {
        mHuanId = huanId;
        return this;
    }

    public boolean isRequestPlayAddress() {
        return mIsRequestPlayAddress;
    }

    public PlayerSettings setIsRequestPlayAddress(boolean isRequestPlayAddress) {
        mIsRequestPlayAddress = isRequestPlayAddress;
        return this;
    }

    public String getRequestPlayAddressUrl() {
        return mRequestPlayAddressUrl;
    }

    public PlayerSettings setRequestPlayAddressUrl(String url) {
        mRequestPlayAddressUrl = url;
        return this;
    }

    public boolean isLiveVideo() {
        return mLiveVideo;
    }

    public PlayerSettings setLiveVideo(boolean liveVideo) {
        mLiveVideo = liveVideo;
        return this;
    }

    public String getLiveVideoAddress() {
        return mLiveVideoAddress;
    }

    public PlayerSettings setLiveVideoAddress(String address) {
        mLiveVideoAddress = address;
        return this;
    }

    public List<MediaBean> getMediaList() {
        return mMediaList;
    }

    /**
     * A null list is kept as an empty one.
     */
    public PlayerSettings setMediaList(List<MediaBean> mediaList) {
        // The caller's list is held as given, not copied, so later changes the caller makes to it
        // are seen here.
        mMediaList = mediaList != null ? mediaList : new ArrayList<>();
        return this;
    }

    public int getPlayIndex() {
        return mPlayIndex;
    }

    public PlayerSettings setPlayIndex(int playIndex) {
        mPlayIndex = playIndex;
        return this;
    }

    /**
     * The media at position becomes the current one; null when position is outside the list.
     */
    public MediaBean getMediaWithPosition(int position) {
        // An out-of-range position leaves the play index unchanged. For example, -1 or 5 on a
        // 5-item list returns null and keeps the current index.
        if (position < 0 || position >= mMediaList.size()) {
            return null;
        }
        mPlayIndex = position;
        return mMediaList.get(position);
    }

    public MediaBean getCurrMedia() {
        return mPlayIndex >= 0 && mPlayIndex < mMediaList.size() ? mMediaList.get(mPlayIndex) : null;
    }

    /**
     * The media after the current one, or null after the last.
     */
    public MediaBean getNextMedia() {
        // Reads the play index but does not move it. With index 2 on a 3-item list, next is 3,
        // which is not below the size 3, so the result is null.
        int next = mPlayIndex + 1;
        return next < mMediaList.size() ? mMediaList.get(next) : null;
    }

    public UploadBean getUploadBean() {
        return mUploadBean;
    }

    public PlayerSettings setUploadBean(UploadBean uploadBean) {
        mUploadBean = uploadBean;
        return this;
    }

    public boolean isUploadCH() {
        return mUploadCH;
    }

    public PlayerSettings setUploadCH(boolean uploadCH) {
        mUploadCH = uploadCH;
        return this;
    }

    public boolean isUploadHistory() {
        return mUploadHistory;
    }

    public PlayerSettings setUploadHistory(boolean uploadHistory) {
        mUploadHistory = uploadHistory;
        return this;
    }

    public boolean isUploadPlayTime() {
        return mUploadPlayTime;
    }

    public PlayerSettings setUploadPlayTime(boolean uploadPlayTime) {
        mUploadPlayTime = uploadPlayTime;
        return this;
    }

    public PlayerSettings setPayJumpMode(int payJumpMode) {
        mPayJumpMode = payJumpMode;
        return this;
    }

    /**
     * Devices whose decoder output must be sized by the view (TCL 848).
     */
    public PlayerSettings changeVideoSize(boolean changeVideoSize) {
        mChangeVideoSize = changeVideoSize;
        return this;
    }

    /**
     * 1 is the system player, 2 the ijk (soft) player.
     */
    public int getPlayer() {
        // Defaults to 1 until setPlayerType has stored a value.
        return mPrefs.getInt(KEY_PLAYER_TYPE, 1);
    }

    public PlayerSettings setPlayerType(int playerType) {
        // apply writes to disk in the background, but the next getPlayer already sees the new
        // value.
        mPrefs.edit().putInt(KEY_PLAYER_TYPE, playerType).apply();
        return this;
    }

    public boolean isAndroidPlayer() {
        // Any stored value other than 1, not only 2, counts as not the system player.
        return getPlayer() == 1;
    }

    public boolean getUsingHardwareDecoder() {
        // Defaults to true, so hardware decoding stays on until it is turned off.
        return mPrefs.getBoolean(KEY_HARDWARE_DECODER, true);
    }

    public PlayerSettings setUsingHardwareDecoder(boolean usingHardwareDecoder) {
        mPrefs.edit().putBoolean(KEY_HARDWARE_DECODER, usingHardwareDecoder).apply();
        return this;
    }

    /**
     * MediaCodec is the hardware decoder.
     */
    public boolean getUsingMediaCodec() {
        return getUsingHardwareDecoder();
    }

    /**
     * Milliseconds watched in full screen since the parent-control counter was last reset.
     */
    public long getPlayCountTime() {
        return mPlayCountTime;
    }

    public void setPlayCountTime(long playCountTime) {
        mPlayCountTime = playCountTime;
    }

    /**
     * Index into getVideoSource, kept across lessons.
     */
    public int getQuality() {
        // Defaults to 0, the first source. It is not checked against the size of getVideoSource,
        // which setVideoSource can replace while this stored value stays the same.
        return mPrefs.getInt(KEY_QUALITY, 0);
    }

    public void setQuality(int quality) {
        mPrefs.edit().putInt(KEY_QUALITY, quality).apply();
    }

    public List<VideoSourceBean> getVideoSource() {
        return mVideoSource;
    }

    public void setVideoSource(List<VideoSourceBean> videoSource) {
        mVideoSource = videoSource != null ? videoSource : new ArrayList<>();
    }

    public boolean isSingleSetPlay() {
        return mSingleSetPlay;
    }

    public void setSingleSetPlay(boolean singleSetPlay) {
        mSingleSetPlay = singleSetPlay;
    }

    public DoubleSpeed getSelectDoubleSpeed() {
        return mSelectDoubleSpeed;
    }

    public PictureScale getSelectPictureScale() {
        return mSelectPictureScale;
    }

    public void setSelectPictureScale(PictureScale pictureScale) {
        mSelectPictureScale = pictureScale;
    }

    public List<PictureScale> getPictureScaleSupport() {
        return mPictureScaleSupport;
    }
}
