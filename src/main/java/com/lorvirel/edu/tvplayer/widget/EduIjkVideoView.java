/*
 * Runs an education video player on top of an ijkplayer-based view: it gates playback on the
 * item's purchase flag, resolves stream addresses and timed question markers through registered
 * providers, resumes from a saved position and handles mid-roll ads. Player callbacks are wired
 * once in init and send their outcomes to an OnEduMediaListener and an EduIMediaController. A
 * main-thread Handler and a one-second Runnable poll the playback position to fire question
 * markers, feed CenterAdHelper, count the parental time limit and report seek time. The flags
 * mIsPlayingAd, mIsPlayingCenterAd and mIsCenterAdAfter are shared by these paths and decide which
 * branch each callback takes. release nulls mHandler and the listener, so no handler-driven call
 * may follow it.
 */
package com.lorvirel.edu.tvplayer.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorvirel.common.utils.LogUtil;
import com.lorvirel.edu.tvplayer.CenterAdHelper;
import com.lorvirel.edu.tvplayer.PlayerSettings;
import com.lorvirel.edu.tvplayer.bean.CenterAdBean;
import com.lorvirel.edu.tvplayer.bean.MediaBean;
import com.lorvirel.edu.tvplayer.bean.VideoSourceBean;
import com.lorvirel.edu.tvplayer.bean.VideoTagerBean;
import com.lorvirel.edu.tvplayer.entry.GetAdIdEntry;
import com.lorvirel.edu.tvplayer.event.NeedShowTimeHint;
import com.lorvirel.edu.tvplayer.event.UploadPlayEvent;
import com.lorvirel.edu.tvplayer.ijk.media.IjkVideoView;
import com.lorvirel.edu.tvplayer.manager.DataReportManager;
import com.lorvirel.edu.tvplayer.manager.VideoSubjectProviderManager;
import com.lorvirel.edu.tvplayer.provider.VideoPathProvider;
import com.lorvirel.edu.tvplayer.report.IDataReport;
import com.lorvirel.edu.tvplayer.utils.EPLog;
import com.lorvirel.edu.tvplayer.utils.EPPreferencesUtil;
import com.lorvirel.edu.tvplayer.utils.EPUtils;
import com.lorvirel.edu.tvplayer.utils.NetworkStateUtil;
import com.lorvirel.edu.tvplayer.utils.VideoPathUtil;
import com.lorvirel.edu.tvplayer.utils.VideoTagerUtils;
import com.lorvirel.edu.tvplayer.utils.VideoUpLoadUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.huan.ad.bean.Ad;
import tv.huan.ad.bean.Constants;
import tv.huan.ad.bean.Content;

import solradex.analysis.PlayerAnalyzeManager;
import solradex.analysis.bean.AnalyzeStatus;
import solradex.analysis.bean.VideoType;

public class EduIjkVideoView extends IjkVideoView implements EduIVideoView {

    private static final String TAG = EduIjkVideoView.class.getSimpleName() + " %s";
    private EduIMediaController mEduIMediaController;
    private EduIVideoView.OnEduMediaListener mOnEduMediaListener;
    private EduIVideoView.OnContinuedHint mOnContinuedHint;
    /**
     * Set from outside through setIsPrepare; buffering in onInfo is only counted and reported
     * while this is true.
     */
    boolean mIsPrepare = false;
    /**
     * Cleared at the start of every playVideoWithBean and read back through isLoadFinish.
     */
    private boolean isLoadFinish = false;
    private PlayerSettings mSettings;


    /**
     * Bean last handed to playVideo; the requestListener callbacks read this field, so a newer
     * playVideo call before a callback arrives changes which bean gets its address resolved.
     */
    private MediaBean mediaBean;

    private final int MSG_IMAGE_AD_FINISH = 1020;//图片播放完成

    /**
     * True only when the item's isBuy equals "0"; it is recomputed by every playVideoWithBean and
     * can be overridden through setCanPlay.
     */
    boolean canPlay;//是否可播放

    /**
     * Ad flag that the completion and error handlers clear before starting the main item with
     * playVideo; isPlayingAd ORs it with the mid-roll flag.
     */
    private boolean mIsPlayingAd = false;

    /**
     * Set by playCenterAd and playCenterImageAd; while it is true the prepared callback only hides
     * loading, and completion or error hand control back to CenterAdHelper.
     */
    private boolean mIsPlayingCenterAd = false;

    /**
     * Set by initVideoLib so that releaseBack ends native profiling only after it has been begun.
     */
    private boolean isIjkLibInit = false;

    /**
     * Handler message codes: SET_STARTING_TAG ends the resume window, GET_PLAY_TIME is the
     * one-second question-marker poll, GET_PLAY_PROGRESS feeds CenterAdHelper, and HIDE_CATON_HINT
     * hides the stutter hint.
     */
    private final int SET_STARTING_TAG = 11001;
    private final int GET_PLAY_TIME = 1202;
    private final int GET_PLAY_PROGRESS = 1203;
    private final int HIDE_CATON_HINT = 12701;

    /**
     * Length in ms of the window after a resume seek during which isStartingPoint reports true;
     * the controller progress is shown for the same time.
     */
    private int SET_POINT_TAG_DELAY = 3000;
    private boolean isStartingPoint = false;

    /**
     * Pending question markers for the current item; checkTimeTager removes each marker as it
     * matches, so every marker fires at most once per load.
     */
    private ArrayList<VideoTagerBean> mVideoTagers;

    private TextView mTrySeeHint;

    private boolean mIsCenterAdAfter = false;

    /**
     * Bean from the latest playVideoWithBean; the completion and error handlers replay it with
     * playVideo and the progress poll passes it to CenterAdHelper, so those paths need it to be
     * non-null.
     */
    private MediaBean mMediaBean;


    /**
     * Ad slot reported by upLoadAdPlay; playCenterImageAd clears it once its image ad hides.
     */
    private CenterAdBean mCenterAdInfo = null;

    /**
     * Key under which ad JSON is cached in preferences; playVideo overwrites that entry with an
     * empty string whenever the id is non-empty.
     */
    private String mAdId = "";


    private String mCenterAdPercent = "0";

    /**
     * Last info code among 3, 710, 1003, 701 and 702; it stays 0 until the first such event, and
     * isNotLoading reads it.
     */
    private int infoWhat = 0;

    /**
     * Times of recent buffering starts; onInfo adds one and drops the oldest once there are three,
     * so between events it holds at most two.
     */
    private ArrayList<Long> catonFlags = new ArrayList<>();

    /**
     * Buffering starts counted since the last playVideoWithBean or completion; passing 7 shows the
     * stutter hint.
     */
    private int loadingCount = 0;

    private Activity mActivity;

    private Dialog changeQualityDialog;

    /**
     * Cleared for each new item, so the quality dialog is offered at most once per item.
     */
    private boolean isShowChangeQuality;

    private boolean isShowPauseAd;

    private Ad mAd;

    /**
     * Last seek target in ms; the progress runnable also overwrites it every second with a value
     * derived from the permille position.
     */
    private int seekPosition;

    /**
     * URL last given to setVideoPath by this class; getCurrentPlayUrl returns it and play events
     * report it.
     */
    private String playUrl = "";

    /**
     * Resume point in seconds; onVideoPrepared acts only when it is above 0 and then sets it back
     * to -1.
     */
    private int nHistoryPosition = -1;

    /**
     * True from seekTo until onSeekComplete; buffering events in that span are not counted as
     * stutter.
     */
    private boolean isSeeking = false;

    /**
     * Sends the current ad slot, which may be null, to the upload hook registered on
     * VideoUpLoadUtil; it does nothing when no hook is set.
     */
    private void upLoadAdPlay() {
        final VideoUpLoadUtil.IOnNeedUploadAdPlay mOnNeedUploadAdPlay = VideoUpLoadUtil.getInstance().mOnNeedUploadAdPlay;
        if (mOnNeedUploadAdPlay != null) {
            mOnNeedUploadAdPlay.uploadVideo(getCenterAdInfo());
        }
    }

    /**
     * Offers to move to the next quality index; it shows nothing without an Activity context or
     * settings, outside full screen, or when the dialog has already been offered for this item.
     */
    private void showChangeQuality() {
        if (mActivity == null || !mEduIMediaController.getIsFullVideo() || isShowChangeQuality || mSettings == null) {
            return;
        }
        isShowChangeQuality = true;
        changeQualityDialog = EPUtils.createCommonDialog(mActivity, "当前清晰度播放卡顿</br>是否要切换到播放更顺畅的清晰度", "取消", "确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
                // Only button index 1 switches the source; any other choice just cancels the
                // dialog.
                if (i == 1) {
                    // onInfo calls this only while quality is below the last index, so quality + 1
                    // exists: quality 0 with three sources selects index 1.
                    VideoSourceBean videoSourceBean = mSettings.getVideoSource().get(mSettings.getQuality() + 1);
                    mSettings.setQuality(mSettings.getQuality() + 1);
                    // switchVideoSource resets the player and seeks to the current position, so
                    // playback continues from the same point on the new URL.
                    switchVideoSource(videoSourceBean.filepath, EduIjkVideoView.this.getCurrentPosition());
                    // Clearing the history keeps buffering from before the switch from triggering
                    // another offer.
                    catonFlags.clear();
                    mEduIMediaController.showSwitchHint(videoSourceBean.definition);
                }
            }
        });
        // createCommonDialog's result is checked before use, and a dialog that is already showing
        // is not shown again.
        if (changeQualityDialog != null && !changeQualityDialog.isShowing()) {
            changeQualityDialog.show();
        }
    }


    public EduIjkVideoView(Context context) {
        super(context);
        init(context);
    }

    public EduIjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EduIjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public EduIjkVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The Activity is kept only when the context is one, because showChangeQuality needs it to
     * build its dialog; the settings singleton is fetched with the application context.
     */
    private void init(Context context) {
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
        mSettings = PlayerSettings.getInstance(getContext().getApplicationContext());
        setFocusable(false);
        setFocusableInTouchMode(false);
        // The player callbacks are installed once here; release removes them all again.
        initVideoListener();
    }

    @Override
    public void initVideoListener() {
        setOnPreparedListener(mOnPreparedListener);
        setOnCompletionListener(mOnCompletionListener);
        setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        setOnSeekCompleteListener(mOnSeekCompleteListener);
        setOnErrorListener(mOnErrorListener);
        setOnInfoListener(mOnInfoListener);
    }

    @Override
    public void setEduMediaController(EduIMediaController mediaController) {
        // A null controller is ignored and the current one stays; a replaced controller is hidden
        // before the new one is attached.
        if (mediaController == null) return;

        if (mEduIMediaController != null) {
            mEduIMediaController.hide();
        }

        mEduIMediaController = mediaController;
        attachEduMediaController();
    }

    @Override
    public void setTrySeeHintTextView(TextView tv) {
        mTrySeeHint = tv;
    }

    //对外暴露的API，接口来控制是否能跳转下一集
    @Override
    public boolean isPlayingAd() {
        return mIsPlayingAd || mIsPlayingCenterAd;
    }

    @Override
    public boolean isShowSoonAdText() {
        // Needs a controller to have been set through setEduMediaController.
        return mEduIMediaController.isShowingSoonAdTime();
    }


    //对外暴露API，接口需要用户先开通权限
    @Override
    public void needToBuy() {
        // Needs a listener to have been set through setOnEduMediaListener.
        mOnEduMediaListener.onNeedToBuy();
    }

    //对外暴露API，接口需要用户先登录，
    @Override
    public void needToLogin() {
        mOnEduMediaListener.onNeedToLogin();
    }

    @Override
    public void initVideoLib() {
        // The native libraries load only once per process; the flag set below lets releaseBack end
        // the profiling begun here.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        isIjkLibInit = true;
    }

    @Override
    public void releaseBack() {
        // Stops and releases the player, removes the message and runnable chains, then drops
        // settings and controller; onVideoPrepared and getCurrentPlaMedia cope with mSettings
        // being null afterwards.
        stopPlayback();
        release(true);
        stopBackgroundPlay();
        if (isIjkLibInit) {
            IjkMediaPlayer.native_profileEnd();
        }
        if (mHandler != null) {
            mHandler.removeMessages(MSG_IMAGE_AD_FINISH);
            mHandler.removeMessages(GET_PLAY_TIME);
            mHandler.removeMessages(GET_PLAY_PROGRESS);
            mHandler.removeCallbacks(runnable);
        }
        mSettings = null;
        mEduIMediaController = null;
    }

    @Override
    public void setIsPrepare(boolean prepare) {
        this.mIsPrepare = prepare;
    }

    @Override
    public boolean isPrepare() {
        return mIsPrepare;
    }

    @Override
    public boolean isNotLoading() {
        // Codes 701 and 710 are grouped as buffering start in onInfo, so they make this false, and
        // so does the initial 0 before any event.
        return infoWhat == 1003 || infoWhat == 3 || infoWhat == 702;
    }

    @Override
    public void onVideoPrepared() {
        // Settings are fetched again because releaseBack may have cleared them.
        if (mSettings == null) {
            mSettings = PlayerSettings.getInstance(getContext().getApplicationContext());
        }
        // Speed is applied on every main-item prepare, so the chosen speed also covers reloads
        // after a quality switch.
        setSpeed(Float.parseFloat(String.valueOf(mSettings.getSelectDoubleSpeed().getValue())));
        // The saved seconds are formatted as hh:mm:ss: 3725 gives h 1, m 2, s 5, so "01:02:05";
        // hours are not wrapped, so 360000 gives "100:00:00".
        if (nHistoryPosition > 0) {
            EPLog.i(TAG, "mCurrentPosition=" + nHistoryPosition);
            StringBuffer sb = new StringBuffer();
            int h = nHistoryPosition / 3600;
            sb.append((h < 10 ? "0" : "") + h + ":");
            int m = (nHistoryPosition % 3600) / 60;
            sb.append((m < 10 ? "0" : "") + m + ":");
            int s = (nHistoryPosition % 3600) % 60;
            sb.append((s < 10 ? "0" + s : "" + s));

            // Opens the resume window, which SET_STARTING_TAG closes after SET_POINT_TAG_DELAY,
            // matching how long the progress is shown.
            isStartingPoint = true;
            mHandler.sendEmptyMessageDelayed(SET_STARTING_TAG, SET_POINT_TAG_DELAY);

            // The saved position is in seconds, while seekTo takes ms: 117 becomes 117000.
            seekTo(nHistoryPosition * 1000);
            // The play index is zero-based, while the hint shows it one-based.
            int index = mSettings.getPlayIndex() + 1;
            // In full screen the hint goes to the controller with the key prompt; otherwise it
            // goes to the OnContinuedHint callback without that prompt.
            if (mEduIMediaController.getIsFullVideo()) {
                mEduIMediaController.setContinuedHint("上次播放至<font color='#F1590B'>" + "第" + index + "集 " + sb.toString() + "</font>，正在为您续播 按【左键】从头播放");
                mEduIMediaController.showProgress(SET_POINT_TAG_DELAY);
            } else if (mOnContinuedHint != null) {
                mOnContinuedHint.onNeedShowContinuedHint("上次播放至<font color='#F1590B'>" + "第" + index + "集 " + sb.toString() + "</font>，正在为您续播");
            }
            // Consumed here so that later prepares, such as after a quality switch, do not seek
            // back again.
            nHistoryPosition = -1;
        }

        // A START play event is reported on every prepare that reaches this method.
        uploadEvent(UploadPlayEvent.UploadPlayEventType.START);
    }

    @Override
    public boolean isBackgroundPlayEnabled() {
        return super.isBackgroundPlayEnabled();
    }

    @Override
    public void enterBackground() {
        super.enterBackground();
    }


    /**
     * The controller anchors to the parent view when there is one, else to this view.
     */
    private void attachEduMediaController() {
        if (mEduIMediaController != null) {
            mEduIMediaController.setMediaPlayer(this);
            View anchorView = this.getParent() instanceof View ?
                    (View) this.getParent() : this;
            mEduIMediaController.setAnchorView(anchorView);
        }
    }

    @Override
    public void setOnEduMediaListener(EduIVideoView.OnEduMediaListener onEduMediaListener) {
        mOnEduMediaListener = onEduMediaListener;
    }

    @Override
    public void setOnContinuedHint(EduIVideoView.OnContinuedHint onContinuedHint) {
        mOnContinuedHint = onContinuedHint;
    }

    @Override
    public void playVideoWithBean(MediaBean bean, int playIndex) {
        // Per-item state is reset before anything else, so a null bean still clears the ad flags,
        // the stutter counters and the quality offer.
        isLoadFinish = false;
        this.mMediaBean = bean;
        mIsPlayingAd = false;
        mIsPlayingCenterAd = false;
        catonFlags.clear();
        loadingCount = 0;
        isShowChangeQuality = false;
        if (bean == null) {
            setVideoPath("");
            return;
        }
        if (mEduIMediaController != null) {
            // 直播隐藏进度条
            if (bean.liveFlag == 1) {
                mEduIMediaController.setProgressVisibility(View.INVISIBLE);
            } else {
                mEduIMediaController.setProgressVisibility(View.VISIBLE);
            }
        }
        if (TextUtils.equals("0", (bean.isBuy))) {//可播放状态
            canPlay = true;
            // Playback is requested before onCanPlay and onMediaChange fire; without permission
            // nothing is loaded and only onNoPermission is called.
            playVideo(bean);
            if (mOnEduMediaListener != null) {
                mOnEduMediaListener.onCanPlay(bean);
                mOnEduMediaListener.onMediaChange(playIndex, bean);
            }
        } else {
            canPlay = false;
            if (mOnEduMediaListener != null) {
                mOnEduMediaListener.onNoPermission(this, bean, playIndex);
            }
        }
    }

    @Override
    public void playWithUrl(String url) {
        // Plays a raw URL directly, skipping the permission check, the address lookup and the
        // playUrl field.
        setVideoPath(url);
        start();
    }

    /**
     * Runs once a second from GET_PLAY_TIME outside ads; checkTimeTager removes a matching marker
     * before the isPlaying test, so a marker reached while paused is dropped without a dialog.
     */
    private void checkVideoTager() {
        VideoTagerBean currenTager = checkTimeTager(getCurrentPosition());
        if (currenTager == null || !isPlaying()) {
            return;
        }

        // A marker whose pauseVideo is "1" pauses playback; the dismiss listener below restarts
        // it.
        if (currenTager.getPauseVideo().equals("1")) {
            pause();
        }

        // When a marker dialog is already open, the newly matched marker is dropped, because it
        // has already been removed from the list.
        if (VideoTagerUtils.getInstance().isShowing) {
            return;
        }

        // The item's ids are appended with "&", so the stored question URL is expected to carry a
        // query string already.
        String quesUrl = currenTager.getQuesURL() + "&videoId=" + mMediaBean.id + "&pid=" + mMediaBean.pid + "&classId=" + mMediaBean.classId + "&keyId=" + mMediaBean.keyId;
        EPLog.d(TAG, "quesUrl :: " + quesUrl);
        // On dismiss, playback resumes if it is not running and the shared isShowing flag is
        // cleared for the next marker.
        VideoTagerUtils.getInstance().showViewTagerDialog(getContext(), quesUrl, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!isPlaying()) {
                    start();
                }
                VideoTagerUtils.getInstance().isShowing = false;
            }
        });
        LogUtil.d("添加打点题目弹窗", "当前播放" + getCurrentPosition() + " 题目Id：" + currenTager.getQesId());

    }

    /**
     * Rounds ms to whole seconds and returns the first marker within one second of that: 12499 ms
     * rounds to 12, so markers at 11, 12 or 13 match; a showTimeSecond that is not numeric throws
     * NumberFormatException.
     */
    private VideoTagerBean checkTimeTager(long current) {
        if (mVideoTagers == null || mVideoTagers.isEmpty()) {
            return null;
        }
        //首先四舍五入计算 当时所处的秒数
        long cur = Math.round(current / 1000f);
        LogUtil.d("mCur", "--------------------------" + cur);
        for (int i = 0; i < mVideoTagers.size(); i++) {
            VideoTagerBean tager = mVideoTagers.get(i);
            //拿到当前的对比
            long duration = Long.parseLong(tager.getShowTimeSecond());
            //前后一秒内均算命中
            if (cur == duration || cur - 1 == duration || cur + 1 == duration) {
                //从集合中移除
                mVideoTagers.remove(i);
                return tager;
            }
        }
        return null;
    }

    private void loadAd(final MediaBean bean) {
        if (mOnEduMediaListener != null) {
            mOnEduMediaListener.onInfo(this, 701, 0);
        }
        setCenterAdInfo(null);
        setAdId("LEXUE-QIANTIPIAN");

        if (bean.centerAdList.size() > 0) {
            for (int i = 0; i < bean.centerAdList.size(); i++) {
                CenterAdBean centerAdBean = bean.centerAdList.get(i);
                if ("0".equals(centerAdBean.getAdverPlace())) {
                    setCenterAdInfo(centerAdBean);
                    bean.centerAdList.remove(i);
                    break;
                }
            }
        }
        if (mOnEduMediaListener != null) {
            mOnEduMediaListener.onNeedShowLoading();
        }
        if (mEduIMediaController != null) {
            mEduIMediaController.hide();
        }

        CenterAdHelper.CenterAdProvider centerAdProvider = CenterAdHelper.INSTANCE.getMCenterAdProvider();
        if (centerAdProvider != null && getCenterAdInfo() != null) {
            centerAdProvider.requestCenterAdId(new GetAdIdEntry(mCenterAdInfo.getCategory(), mCenterAdInfo.getAdverPlace(), mCenterAdInfo.getContentId(), "", bean.id), new CenterAdHelper.CenterAdFeedback() {
                @Override
                public void feedback(@NotNull String adId) {
                    setAdId(adId);
                    getAdFromSDK();
                }
            });
        } else {
            getAdFromSDK();
        }
    }


    private void getAdFromSDK() {
    }

    //此处再次校验是否是视频返回，如果是视频返回则播放，图片返回则校验失败
    private boolean checkAd(String json) {
        if (TextUtils.isEmpty(json) || !EPUtils.isJson(json)) {
            return false;
        }
        mAd = JSON.toJavaObject(JSON.parseObject(json).getJSONObject("ad"), Ad.class);
        if (mAd != null && mAd.getContent() != null && !mAd.getContent().isEmpty()) {
            Content content = mAd.getContent().get(0);
            if (content.getType().equals(Constants.VIDEOTYPE)) {
                EPPreferencesUtil.getInstance(getContext()).putString(getAdId(), json);
                String adUrl = content.getSrc();
                EPLog.d("HUANAD loadAd result adUrl :: " + adUrl);
                if (!TextUtils.isEmpty(adUrl)) {
                    mIsPlayingAd = true;
                    playAd(adUrl);
                    start();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Overwrites the cached ad JSON for the current ad id, then takes one of three routes: the
     * live address from settings played at once, a "<wyId>_<wySignature>" path set directly, or a
     * marker request followed by an address request; any Throwable is only printed.
     */
    @SuppressLint("DefaultLocale")
    private void playVideo(final MediaBean mediaBean) {
        if (!getAdId().isEmpty()) {
            //清除adId的缓存
            EPPreferencesUtil.getInstance(getContext()).putString(getAdId(), "");
        }
        try {
            this.mediaBean = mediaBean;
            if (mOnEduMediaListener != null) {
                mOnEduMediaListener.onInfo(this, 701, 0);
            }

            // A live source ignores the bean and plays the address stored in settings.
            if (mSettings != null && mSettings.isLiveVideo()) {
                playUrl = mSettings.getLiveVideoAddress();
                setVideoPath(playUrl);
                start();
                return;
            }

            // This route sets the path and returns before the marker and address requests.
            if (mediaBean.wyFlag) {
                setVideoPath(String.format("%d_%s", mediaBean.wyId, mediaBean.wySignature));
                return;
            }

            // Without a marker provider the address is requested at once and the item plays with
            // no markers.
            if (VideoTagerUtils.getInstance().getListener() != null) {
                VideoTagerUtils.getInstance().getListener().requestVideoTager(mediaBean.id, requestListener);
            } else {
                requestAddress(mediaBean, null);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Both outcomes go on to requestAddress, so a failed marker request only means the item has no
     * markers.
     */
    private VideoTagerUtils.RequestListener requestListener = new VideoTagerUtils.RequestListener() {
        @Override
        public void onSuccess(ArrayList<VideoTagerBean> videoTagerBeans) {
            requestAddress(mediaBean, videoTagerBeans);
        }

        @Override
        public void onFail() {
            requestAddress(mediaBean, null);
        }
    };

    /**
     * Asks the registered VideoPathProvider for sources; with no provider the callback never runs,
     * and an empty or null list goes to onError with MEDIA_ERROR_UNKNOWN.
     */
    private void requestAddress(MediaBean mediaBean, ArrayList<VideoTagerBean> videoTagerBeans) {
        requestVideoPath(mediaBean, new VideoPathProvider.DataBack() {
            @Override
            public void todo(List<VideoSourceBean> data) {
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        LogUtil.d(TAG, "playAddress :: " + data.get(i).definition + " :: " + data.get(i).filepath);
                    }
                    // If releaseBack has cleared the settings, the resolved sources are dropped
                    // without playing.
                    if (mSettings == null) {
                        return;
                    }
                    mSettings.setVideoSource(data);
                    int quality = mSettings.getQuality();
                    LogUtil.d(TAG, "清晰度默认选择 :: " + quality);
                    // The saved quality is clamped to the last index: quality 2 with two sources
                    // becomes 1, and the clamped value is saved.
                    if (quality > data.size() - 1) {
                        quality = data.size() - 1;
                    }
                    mSettings.setQuality(quality);
                    LogUtil.d(TAG, "清晰度最终选择 :: " + quality + "   " + data.get(quality).definition);
                    playUrl = data.get(quality).filepath;
                    setVideoPath(playUrl);
                    mVideoTagers = videoTagerBeans;
                    // Removing before sending keeps a single GET_PLAY_TIME chain, since every
                    // message schedules the next one.
                    mHandler.removeMessages(GET_PLAY_TIME);
                    mHandler.sendEmptyMessage(GET_PLAY_TIME);
                    // The bean's duration minus 3 becomes the resume point in seconds: 120 gives
                    // 117, while values of 3 or less give no resume.
                    nHistoryPosition = mediaBean.duration - 3;
                    PlayerAnalyzeManager.getInstance().onPlayerPrepareEvent(mediaBean.id, mediaBean.name, VideoType.VIDEO_TYPE_DEMAND);
                    // Starts the timer whose gap to the next playing info event is reported as
                    // buffer time.
                    bufferStartTime = System.currentTimeMillis();
                    start();
                } else if (mOnEduMediaListener != null) {
                    mOnEduMediaListener.onError(EduIjkVideoView.this, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        });

    }


    //对外暴露方法，接口，隐藏PauseAd
    @Override
    public void hidePauseAD() {
        // Clears the pause-ad flag and removes the ad image through the base view.
        isShowPauseAd = false;
        removeAdImageView();
    }

    //处理点击事件
    @Override
    public void adClick() {
        EPLog.d(TAG, "=======  adClick  ==========");
        if (mAd != null && mAd.getContent() != null) {
            mAd.getContent().isEmpty();
        }
    }

    //处理 快进时PauseAD消失,退出全屏时
    @Override
    public void seekTo(int msec) {
        // The listener is told about a network error instead of a seek start when offline; the
        // seek is still issued either way.
        LogUtil.d(TAG, "seekTo ============================= " + msec);
        if (mOnEduMediaListener != null) {
            if (!NetworkStateUtil.isNetworkConnected(getContext())) {
                mOnEduMediaListener.onNeedShowNetworkError();
            } else {
                mOnEduMediaListener.onSeekStart(this);
            }
        }
        // Marks the seek so that buffering until onSeekComplete is not counted as stutter.
        isSeeking = true;
        hidePauseAD();
        if (mEduIMediaController != null) {
            if (mEduIMediaController.isShowing() && getDuration() > 0) {
                // Controller progress is in permille; 1000L keeps the product in long: 30000 of
                // 120000 ms gives 250.
                mEduIMediaController.seekProgressTo((int) (msec * 1000L / getDuration()));
            }
        }
        seekPosition = msec;
        super.seekTo(msec);

    }


    @Override
    public boolean isCanPlay() {
        return canPlay;
    }

    @Override
    public void setCanPlay(boolean canPlay) {
        this.canPlay = canPlay;
    }

    @Override
    public boolean isLoadFinish() {
        return isLoadFinish;
    }

    @Override
    public void start() {
        // Codes 11002 here and 11001 in pause are sent only through this listener; the one-second
        // runnable is restarted only when a listener exists, because the runnable calls it
        // unconditionally.
        if (mOnEduMediaListener != null) {
            mOnEduMediaListener.onInfo(this, 11002, 0);
            // Removing first keeps a single runnable chain when start is called repeatedly.
            mHandler.removeCallbacks(runnable);
            mHandler.postDelayed(runnable, 1000);
        }
        hidePauseAD(); //隐藏PauseAD视图
        super.start();
    }

    @Override
    public void pause() {
        if (mOnEduMediaListener != null) {
            mOnEduMediaListener.onInfo(this, 11001, 0);
            // Stopping the runnable also stops checkTimeLimit, so paused time is not counted
            // against the limit.
            mHandler.removeCallbacks(runnable);
        }

        super.pause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @NotNull
    @Override
    public String getAdId() {
        return mAdId;
    }

    @Override
    public boolean isStartingPoint() {
        return isStartingPoint;
    }

    @Override
    public void switchVideoSource(String url, long mCurrentPosition) {
        // reset is called before the new path is set; the seek then goes through the overridden
        // seekTo, so the listener sees onSeekStart and isSeeking is set.
        playUrl = url;
        reset();
        setVideoPath(playUrl);
        seekTo((int) mCurrentPosition);
    }

    @Override
    public void setSpeed(float speed) {
        super.setSpeed(speed);
    }

    @Override
    public void setLooping(boolean isLooping) {
        super.setLooping(isLooping);
    }

    @Override
    public boolean isLooping() {
        return super.isLooping();
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
        super.setAspectRatio(aspectRatio);
    }

    @Override
    public void release() {
        // Clears the player callbacks, then clears the providers and hooks held on shared
        // singletons, which affects anything else that registered them.
        setOnPreparedListener(null);
        setOnCompletionListener(null);
        setOnBufferingUpdateListener(null);
        setOnSeekCompleteListener(null);
        setOnErrorListener(null);
        setOnInfoListener(null);
        CenterAdHelper.INSTANCE.release();
        VideoTagerUtils.getInstance().setParamsListener(null);
        VideoTagerUtils.getInstance().setListener(null);
        VideoUpLoadUtil.getInstance().mOnNeedUploadAdPlay = null;
        VideoUpLoadUtil.getInstance().mOnNeedUploadVideo = null;
        VideoPathUtil.getInstance().setVideoPathProvider(null);
        VideoSubjectProviderManager.getInstance().setProvider(null);
        mHandler.removeMessages(MSG_IMAGE_AD_FINISH);
        mHandler.removeMessages(GET_PLAY_TIME);
        mHandler.removeMessages(GET_PLAY_PROGRESS);
        mHandler.removeMessages(SET_STARTING_TAG);
        mHandler.removeCallbacks(runnable);
        // With the handler and listener nulled, this must be the last call: start, pause and the
        // callbacks that touch mHandler would fail afterwards.
        mHandler = null;
        mOnEduMediaListener = null;
        requestListener = null;
        mEduIMediaController = null;

    }

    @Override
    public void requestVideoPath(MediaBean bean, VideoPathProvider.DataBack dataBack) {
        // With no provider registered, dataBack is never called.
        VideoPathProvider videoPathProvider = VideoPathUtil.getInstance().getVideoPathProvider();
        if (videoPathProvider != null) {
            videoPathProvider.requestVideoPath(bean.id, dataBack);
        }
    }

    @Override
    public void showPauseAD() {
    }


    @Override
    public boolean isShowPauseAd() {
        return false;
    }

    //上传播放历史
    @Override
    public void upLoadHistory(boolean play) {
        // Nothing is uploaded for live sources, while any ad plays, when no hook is set, or when
        // the play index is out of range.
        PlayerSettings settings = PlayerSettings.getInstance(getContext());
        if (settings == null || settings.isLiveVideo() || isPlayingAd()) return;
        int playIndex = settings.getPlayIndex();
        List<MediaBean> mediaList = settings.getMediaList();
        // The position is sent in seconds and the duration in ms as returned by getDuration; index
        // 0 is sent as 1.
        int pos = getCurrentPosition() / 1000;

        final VideoUpLoadUtil.IOnNeedUploadVideo mOnNeedUploadVideo = VideoUpLoadUtil.getInstance().mOnNeedUploadVideo;

        if (mOnNeedUploadVideo != null && mediaList != null && playIndex >= 0 && playIndex < mediaList.size()) {
            mOnNeedUploadVideo.uploadVideo(mediaList.get(playIndex).id , mediaList.get(playIndex).name ,pos , getDuration() , playIndex + 1 , play);
        }
    }

    //上传播放打点数据
    @Override
    public void uploadEvent(UploadPlayEvent.UploadPlayEventType eventType) {
        try {
            // The item comes from settings' current media, not from mMediaBean; without settings
            // or media nothing is sent.
            MediaBean mediaBean = getCurrentPlaMedia();
            if (mediaBean == null) {
                return;
            }
            LogUtil.d(TAG, "DataPort 播放事件上报 " + eventType);
            // time is in whole seconds, while duration stays in ms.
            String time = String.valueOf(getCurrentPosition() / 1000);
            String videoId = mediaBean.id;
            String videoName = mediaBean.name;
            String playUrl = getCurrentPlayUrl();

            String duration = String.valueOf(getDuration());

            //上报播放事件
            IDataReport dataReport = DataReportManager.INSTANCE.getReport();
            if (dataReport != null) {
                dataReport.doVideoPlay(eventType, time, videoId, videoName, playUrl, duration);
            }
        } catch (Exception e) {
            Log.e(TAG, "uploadEvent ERROR  ::  " + e);
        }
    }

    @Override
    public String getCurrentPlayUrl() {
        return playUrl;
    }

    @Override
    public MediaBean getCurrentPlaMedia() {
        // Returns null after releaseBack has cleared the settings.
        if (mSettings != null) {
            return mSettings.getCurrMedia();
        }
        return null;
    }

    @Override
    public void playCenterAd(Ad ad, String adUrl) {
        // The flag is set before playAd, so the ad's prepared callback only hides loading, and
        // completion or error return to CenterAdHelper when the item's isPlayAd is set.
        mIsPlayingCenterAd = true;
        if (mOnEduMediaListener != null) {
            mOnEduMediaListener.onNeedShowLoading();
        }
        if (mEduIMediaController != null) {
            mEduIMediaController.hide();
        }

        mAd = ad;
        playAd(adUrl);
    }

    @Override
    public void playCenterImageAd(Ad ad, String imageUrl, int playTime) {
        mIsPlayingCenterAd = true;
        pause();
        mAd = ad;
        if (mEduIMediaController != null) {
            mEduIMediaController.hide();
        }

        mEduIMediaController.showCenterAdImage(imageUrl, playTime, new EduIMediaController.IOnCenterAdHideCallback() {
            @Override
            public void onHide() {
                //本地广告播放结束后 需要触发上报
                upLoadAdPlay();
                mIsPlayingCenterAd = false;
                setAdId("");
                setCenterAdInfo(null);
                start();
            }
        });
    }

    @Override
    public void centerAdAfterPlay(String mPlayUrl, long mCurrentPosition) {
        // The flag makes the next prepared callback only hide loading and skip onVideoPrepared, so
        // neither the resume seek nor the START event repeats.
        mIsCenterAdAfter = true;
        playUrl = mPlayUrl;
        setVideoPath(playUrl);
        seekTo((int) mCurrentPosition);
    }

    @Override
    public void showsSoonCenterAd(int showTime, EduIMediaController.IOnSoonAdHideCallback callback) {
        mEduIMediaController.showSoonAd(showTime, callback);
    }

    @Override
    public void setAdId(String id) {
        mAdId = id;
    }

    @Override
    public void setCenterAdInfo(CenterAdBean bean) {
        mCenterAdInfo = bean;
    }

    @Override
    public CenterAdBean getCenterAdInfo() {
        return mCenterAdInfo;
    }

    @Override
    public long getCurrentProgress() {
        // Last positive position the runnable recorded outside an error state.
        return mCurrentProgress;
    }

    /*
     * 播放时长限制
     * */
    private void checkTimeLimit() {
        // Runs on every one-second runnable tick and adds 1000 ms per tick to a counter kept in
        // settings, so the count spans items; it counts only in full screen with the switch on,
        // which defaults to on.
        if (mEduIMediaController == null) return;
        boolean isOpened = EPPreferencesUtil.getBoolean("parents_control_switch", true);
        EPLog.d("timeLimitHint :: checkTimeLimit isOpened == " + isOpened + "   isFull == " + mEduIMediaController.getIsFullVideo());
        if (!isOpened || !mEduIMediaController.getIsFullVideo()) return;
        // The limit is in minutes and defaults to 45, so the threshold is 45 * 60 * 1000 = 2700000
        // ms.
        int limitTime = EPPreferencesUtil.getInt("parents_control_first_time", 45);
        mSettings.setPlayCountTime(mSettings.getPlayCountTime() + 1000);
        EPLog.d("timeLimitHint :: checkTimeLimit countTime == " + mSettings.getPlayCountTime());
        if (mSettings.getPlayCountTime() >= limitTime * 60 * 1000) {
            EPLog.d("timeLimitHint :: checkTimeLimit post NeedShowTimeHint");
            // Posted on every later tick while the count stays at or above the threshold.
            EventBus.getDefault().post(new NeedShowTimeHint());
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HIDE_CATON_HINT:
                    if (mEduIMediaController != null) {
                        mEduIMediaController.hideCatonHint();
                    }
                    break;

                case MSG_IMAGE_AD_FINISH:
                    removeAdImageView();
                    mIsPlayingAd = false;
                    playVideo(mMediaBean);
                    break;

                case GET_PLAY_TIME: {//获取播放进度
                    // Rescheduled before the check, so the poll keeps running while ads play and
                    // only the marker check is skipped.
                    sendEmptyMessageDelayed(GET_PLAY_TIME, 1000);
                    if (!isPlayingAd()) {
                        //检查视频播放打点
                        checkVideoTager();
                    }
                    break;
                }

                case GET_PLAY_PROGRESS: {
                    long delay = 1000;
                    long duration = getDuration();
                    long time = duration / 100;
                    if (time <= 1000) {
                        // Polls 100 times per track but never slower than once a second. 60000 ms
                        // gives 600 ms; 300000 ms gives 3000, capped to 1000. Under 100 ms the
                        // delay is 0, the guard below skips reporting and the next poll waits
                        // 1000 ms.
                        delay = time;
                    }
                    sendEmptyMessageDelayed(GET_PLAY_PROGRESS, delay > 0 ? delay : 1000);
                    if (!isPlayingAd() && delay > 0) {
                        // Outside ads, the position and the current item are handed to
                        // CenterAdHelper.
                        CenterAdHelper.INSTANCE.setCurrentProgress(getCurrentPosition(), mMediaBean);
                    }
                    break;
                }

                case SET_STARTING_TAG:
                    // Closes the resume window opened in onVideoPrepared.
                    isStartingPoint = false;
                    break;

            }
        }
    };

    private long mCurrentProgress = 0;

    /**
     * Runs every second while started with a listener: reports seek time, records progress, then
     * counts the time limit.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            int currentPositionInMilliseconds = getCurrentPosition();
            if (currentPositionInMilliseconds > 0 && !isError) {
                mCurrentProgress = currentPositionInMilliseconds;
            }
            int durationMilliseconds = getDuration();

            // Permille is computed with 1000L and rounds down, so seekPosition can trail the
            // position slightly: 30001 of 120000 ms gives 250 and then 30000; a zero duration
            // gives 0.
            long elapsedTimePermille = durationMilliseconds != 0 ?
                    currentPositionInMilliseconds * 1000L / durationMilliseconds : 0;

            // Capped at 1000 so a position past the reported duration is not reported beyond it.
            elapsedTimePermille = (int) Math.min(elapsedTimePermille, 1000);

            long playableDuration = elapsedTimePermille;
            seekPosition = (int) (playableDuration * durationMilliseconds / 1000);
            EPLog.e(TAG, "huan_new_po:=" + currentPositionInMilliseconds);
            mOnEduMediaListener.seekTime(seekPosition, currentPositionInMilliseconds, durationMilliseconds);
            // Rescheduled before checkTimeLimit, so the tick chain continues even on ticks that
            // post a time-limit event.
            mHandler.postDelayed(this, 1000);
            checkTimeLimit();
        }
    };


    private IMediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener = new IMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(IMediaPlayer mp) {
            // The progress poll restarts after each seek only when a listener is set.
            isSeeking = false;
            if (mOnEduMediaListener != null) {
                mOnEduMediaListener.onSeekComplete(EduIjkVideoView.this);
                mHandler.removeMessages(GET_PLAY_PROGRESS);
                mHandler.sendEmptyMessage(GET_PLAY_PROGRESS);
            }
        }
    };


    private IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // A successful prepare ends any error state, so the runnable records progress again.
            isError = false;
            // The trial hint is hidden during the decision below and shown again at the end only
            // when it has text.
            if (mTrySeeHint != null) mTrySeeHint.setVisibility(View.INVISIBLE);
            if (mEduIMediaController != null && isPlayingAd()) {
                mEduIMediaController.showAdTime();
            }

            // Mid-roll media and the return after a mid-roll both stop here, so neither the resume
            // seek nor the START event repeats.
            if (mIsPlayingCenterAd) {
                if (mOnEduMediaListener != null) mOnEduMediaListener.onNeedHideLoading();
                return;
            }

            if (mIsCenterAdAfter) {
                mIsCenterAdAfter = false;
                //中插后播放，视频资源准备好后需要隐藏loading
                if (mOnEduMediaListener != null) mOnEduMediaListener.onNeedHideLoading();
                return;
            }

            // The main-item prepare steps, including onVideoPrepared, run only when a listener is
            // set.
            if (mOnEduMediaListener != null) {
                mOnEduMediaListener.onPrepared(EduIjkVideoView.this);
                onVideoPrepared();//准备就绪
                mHandler.removeMessages(GET_PLAY_PROGRESS);
                mHandler.sendEmptyMessage(GET_PLAY_PROGRESS);
            }
            if (mTrySeeHint != null) {
                if (!TextUtils.isEmpty(mTrySeeHint.getText()))
                    mTrySeeHint.setVisibility(View.VISIBLE);
            }
        }
    };


    private IMediaPlayer.OnCompletionListener mOnCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            // When offline, the listener is only told about the network, and the ad flags and
            // counters are left as they are.
            if (!NetworkStateUtil.isNetworkConnected(getContext())) {
                mOnEduMediaListener.onNeedShowNetworkError();
                return;
            }
            if (isPlayingAd() && getCenterAdInfo() != null) {
                //上报收集广告对应数据需要
                upLoadAdPlay();
            }
            // Completion resets the stutter count and closes the quality dialog and stutter hint
            // before choosing a branch.
            loadingCount = 0;
            if (changeQualityDialog != null && changeQualityDialog.isShowing()) {
                changeQualityDialog.dismiss();
            }
            if (mEduIMediaController != null) {
                mEduIMediaController.hideDialog();
                mEduIMediaController.hideCatonHint();
            }
            // With an ad finished, the item is loaded again through playVideo; a finished mid-roll
            // goes back to CenterAdHelper; only a main item reaches onCompletion.
            if (mMediaBean.isPlayAd && mIsPlayingAd) {//播放广告完成
                mIsPlayingAd = false;
                if (mEduIMediaController != null) mEduIMediaController.hide();
                playVideo(mMediaBean);

            } else if (mMediaBean.isPlayAd && mIsPlayingCenterAd) {
                mIsPlayingCenterAd = false;
                CenterAdHelper.INSTANCE.onCenterAdPlayFinish();
            } else {
                if (mOnEduMediaListener != null) {
                    mOnEduMediaListener.onCompletion(EduIjkVideoView.this);
                }
            }

        }
    };

    private IMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            if (mOnEduMediaListener != null) {
                mOnEduMediaListener.onBufferingUpdate(EduIjkVideoView.this, percent);
            }
        }
    };

    /**
     * Built lazily on the first offline error and reused afterwards.
     */
    private Dialog networkDialog;

    private boolean isError = false;
    private IMediaPlayer.OnErrorListener mOnErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            // While set, the runnable stops recording progress; the next prepare or info event
            // clears it.
            isError = true;
            if (!NetworkStateUtil.isNetworkConnected(getContext())) {
                if (networkDialog == null) {
                    networkDialog = EPUtils.createNetworkErrorDialog(getContext(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (NetworkStateUtil.isNetworkConnected(getContext())) {
                                dialog.dismiss();
                                //网络恢复后回退2秒重新加载
                                seekTo(getCurrentPosition() - 2000);
                            }
                        }
                    });
                }

                if (getContext() != null) {
                    // The dialog is shown only for an Activity context that is not finishing and
                    // only when not already visible.
                    if (getContext() instanceof Activity && !((Activity) getContext()).isFinishing() && !networkDialog.isShowing()) {
                        networkDialog.show();
                    }
                }

                // Back or Escape dismisses the dialog; returning false lets the key continue to
                // other handlers.
                networkDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
                            dialog.dismiss();
                        }
                        return false;
                    }
                });
            }
            // A failed ad is handled like a finished one: the ad gives way to the main item, and a
            // mid-roll hands back to CenterAdHelper.
            if (mMediaBean.isPlayAd && mIsPlayingAd) {//播放广告完成
                mIsPlayingAd = false;
                if (mEduIMediaController != null) {
                    mEduIMediaController.hideAdTime();
                }
                playVideo(mMediaBean);
                return true;
            } else if (mMediaBean.isPlayAd && mIsPlayingCenterAd) {//播放广告完成
                mIsPlayingCenterAd = false;
                CenterAdHelper.INSTANCE.onCenterAdPlayFinish();
                return true;
            }

            if (mOnEduMediaListener != null) {
                mOnEduMediaListener.onError(EduIjkVideoView.this, what, extra);
                return true;
            }
            // Returns true on every path.
            return true;
        }
    };

    private long lastPlayingTime;

    private IMediaPlayer.OnInfoListener mOnInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            // Any info event ends the error state, and every code is forwarded before this view
            // acts on it.
            isError = false;
            if (mOnEduMediaListener != null)
                mOnEduMediaListener.onInfo(EduIjkVideoView.this, what, extra);

            if (what == 3 || what == 710 || what == 1003 || what == 701 || what == 702) {
                infoWhat = what;
            }
            //缓冲开始
            if (what == 710 || what == 701) {
                bufferStartTime = System.currentTimeMillis();
                // Buffering counts as stutter only when not seeking, after setIsPrepare(true), and
                // outside ads; the buffer start time is recorded either way.
                if (!isSeeking && isPrepare() && !isPlayingAd()) {
                    try {
                        MediaBean currMedia = getCurrentPlaMedia();
                        if (currMedia != null) {
                            String bufferPosition = String.valueOf(getCurrentPosition());
                            String bufferVideoId = currMedia.id;
                            String bufferVideoName = currMedia.name;
                            PlayerAnalyzeManager.getInstance().onPlayerBufferEvent(bufferVideoId, bufferVideoName, bufferPosition);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "PlayerAnalyzeManager onPlayerBufferEvent ERROR  ::  " + e);
                    }
                    //缓冲
                    loadingCount++;
                    Log.d(TAG, "缓冲了========================== " + loadingCount);
                    // The hint first appears on the eighth counted buffering start; at the last
                    // quality index it advises checking the network instead of switching, and it
                    // hides 40000 ms after the latest time it was shown.
                    if (loadingCount > 7) {
                        if (mEduIMediaController != null && mSettings != null) {
                            String hint = mSettings.getQuality() >= mSettings.getVideoSource().size() - 1 ? "当前播放卡顿，建议检查网络后观看" : "当前播放卡顿，建议切换清晰度观看";
                            mEduIMediaController.showCatonHint(hint);
                        }
                        mHandler.removeMessages(HIDE_CATON_HINT);
                        mHandler.sendEmptyMessageDelayed(HIDE_CATON_HINT, 40000);
                    }
                    catonFlags.add(System.currentTimeMillis());
                    if (catonFlags.size() > 2) {
                        try {
                            double value = mSettings.getSelectDoubleSpeed().getValue();
                            // Three buffering starts within 60000 / speed ms prompt a quality
                            // offer, with speed floored at 1: at speed 2 the window is 30000 ms;
                            // at the last quality index nothing is offered.
                            if (catonFlags.get(catonFlags.size() - 1) - catonFlags.get(0) < 60000 / (value < 1 ? 1 : value)) {
                                int size = mSettings.getVideoSource().size();
                                if (mSettings.getQuality() < size - 1) {
                                    Log.d(TAG, 1 / (value < 1 ? 1 : value) + "分钟内缓冲了 " + catonFlags.size() + " 次 需要提示切换清晰度了========================== :: 已经显示过？   " + isShowChangeQuality);
                                    showChangeQuality();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The oldest entry is dropped after each check, whatever the outcome.
                        catonFlags.remove(0);
                    }

                }

            } else if (what == 1003 || what == 3 || what == 702) {
                // Playing events reach analytics at most once a second; the time since the last
                // buffer start is reported, or "0" when none was recorded, then reset so only the
                // first playing event after a buffer carries a time.
                if (System.currentTimeMillis() - lastPlayingTime > 1000) {
                    try {
                        MediaBean currMedia = getCurrentPlaMedia();
                        if (currMedia != null) {
                            String playingVideoId = currMedia.id;
                            String playingVideoName = currMedia.name;
                            lastPlayingTime = System.currentTimeMillis();
                            PlayerAnalyzeManager.getInstance().onPlayerPlayingEvent(playingVideoId, playingVideoName, bufferStartTime < 1 ? "0" : "" + (lastPlayingTime - bufferStartTime), AnalyzeStatus.SUCCESS);
                            bufferStartTime = 0L;
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "PlayerAnalyzeManager onPlayerBufferEvent ERROR  ::  " + e);
                    }
                }
            }
            // Always returns false, passing every info event on as unhandled.
            return false;
        }
    };

    /**
     * Set when an address is loaded and on each buffering start, and zeroed after a playing event
     * reports it.
     */
    private long bufferStartTime;
}
