/*
 * Embeds a video player in a normal-sized layout that can grow to fill the screen and shrink back,
 * and plays a list of episodes in order. Playback events from the video view arrive through the
 * listener methods (onPrepared, onInfo, onError, onCompletion and the seek callbacks) and drive
 * the loading and error overlays, the small progress bar, the trial-watch hint and the move to the
 * next episode. Outside callers give it the list with setVideoList, control it through the View
 * interface (start, pause, stop, release) and get results back through the Callback. mPosition,
 * isFullScreen and the pending seek fields are shared state between these paths. release must be
 * the last call, because it drops queued retries, releases the controller and video and
 * unregisters from EventBus.
 */
package com.lorvirel.edu.tvplayer.small_window;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.lorvirel.common.utils.LogUtil;
import com.lorvirel.edu.tvplayer.CenterAdHelper;
import com.lorvirel.edu.tvplayer.ControlPlayEvent;
import com.lorvirel.edu.tvplayer.PlayerSettings;
import com.lorvirel.edu.tvplayer.R;
import com.lorvirel.edu.tvplayer.bean.CenterAdBean;
import com.lorvirel.edu.tvplayer.bean.MediaBean;
import com.lorvirel.edu.tvplayer.dialog.SubjectQRCodeDialog;
import com.lorvirel.edu.tvplayer.event.UploadPlayEvent;
import com.lorvirel.edu.tvplayer.manager.VideoSubjectProviderManager;
import com.lorvirel.edu.tvplayer.provider.IVideoSubjectProvider;
import com.lorvirel.edu.tvplayer.utils.EPLog;
import com.lorvirel.edu.tvplayer.utils.NetworkStateUtil;
import com.lorvirel.edu.tvplayer.widget.EduIMediaController;
import com.lorvirel.edu.tvplayer.widget.EduIVideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import solradex.blueprint.app.IBasePresenter;

public class SmallWindowPlayView extends RelativeLayout implements SmallWindowPlayMod.View, EduIVideoView.OnEduMediaListener,
        PlayerMaskScrollHandler.MaskHolder, PlayerMaskScrollHandler.PlayerMaskHolder {
    /**
     * The full class name is used both as the Log tag and as a prefix inside EPLog messages.
     */
    private static final String TAG = SmallWindowPlayView.class.getName();
    private Context mContext;
    private EduIVideoView mVideoView;
    private RelativeLayout mVideoHomePlayRoot;
    private ViewGroup mNetworkErrorView;
    private ViewGroup mRlayoutRefresh;
    private ViewGroup mLoadingView;
    private TextView mTrySeeHint;
    private EduIMediaController mMediaController;
    /**
     * May be null; the code checks it before every use, and checkCanPlay treats a missing callback
     * as the activity being in front.
     */
    private SmallWindowPlayMod.Callback mCallback;
    private IBasePresenter mPresenter;

    public boolean showSeekbar = true;
    private SeekBar videoHomePlayVideosSeek;
    private PlayerSettings mPlayerSettings;
    private List<MediaBean> mMedias;
    /**
     * Index that setVideoList starts from; reset to 0 there if it is not below the list size.
     */
    private int mDefaultPlayPosition = 0;
    /**
     * Index of the episode last sent to the video view; -1 means none, so playVideoPosition never
     * rejects the first request as a repeat.
     */
    private int mPosition = -1;
    /**
     * Pending seek set by playVideoTimeWithPosition and applied, then cleared, in the delayed task
     * of checkCanPlay once buffering ends.
     */
    private int mProgress = 0;
    /**
     * Layout values saved before going full screen, keyed by this view and each recorded ancestor,
     * so quitFullScreen can put every one back exactly.
     */
    private Map<View, ParentAttr> mVideoParentsAttr = new HashMap<>();
    /**
     * How many ancestors above this view getParents records and resizes; with the default 1 only
     * the direct parent is stretched along with this view.
     */
    private int mHierarchy = 1;
    private boolean isFullScreen;

    private static final int RETRY_PLAY = 2010;
    private static final int REPLAY = 2020;
    /**
     * Counts the retries made for the current source; onPrepared resets it to 0, and onError stops
     * retrying once it reaches 2.
     */
    private int retryCount = 0;

    @SuppressLint("HandlerLeak")
    private Handler mRetryHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case RETRY_PLAY:
                    retryCount++;
                    EPLog.d(TAG + "  retry the " + retryCount);
                    sendEmptyMessageDelayed(REPLAY, 400);
                    break;

                case REPLAY:
                    if (mVideoView != null) {
                        EPLog.d(TAG + "  REPLAY ::  " + mVideoView.getCurrentPlayUrl() + "  ::  "
                                + (mVideoView.getCurrentProgress() + 1000));
                        mVideoView.switchVideoSource(mVideoView.getCurrentPlayUrl(), mVideoView.getCurrentProgress() + 1000);
                    }
                    break;
            }
        }
    };

    /**
     * Used when the view is inflated from XML; the progress bar stays visible because showSeekbar
     * keeps its default of true.
     */
    public SmallWindowPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * showSeekbar has to be set before init, because init reads it to choose the progress bar's
     * visibility.
     */
    public SmallWindowPlayView(Context context, AttributeSet attrs, boolean showSeekbar) {
        super(context, attrs);
        this.showSeekbar = showSeekbar;
        init(context);

    }

    //创建数据对象
    public static MediaBean getList(String id, String url, boolean isAd, boolean isBuy, String imgUrl, String name, String buyPrice, int playTime, String webUrl, ArrayList<CenterAdBean> centerAdList) {
        return get(id, url, isAd, isBuy, imgUrl, name, buyPrice, playTime, webUrl, centerAdList);
    }

    /**
     * The isBuy boolean is stored in productIsBuy and the buyPrice string in bean.isBuy, so the
     * names in MediaBean do not line up with the parameters.
     */
    public static MediaBean get(String id, String url, boolean isAd, boolean isBuy, String imgUrl, String name, String buyPrice, int playTime, String webUrl, ArrayList<CenterAdBean> centerAdList) {
        MediaBean bean = new MediaBean();
        bean.id = id;
        bean.name = name;
        bean.imageUrl = imgUrl;
        bean.playUrl = url;
        bean.isPlayAd = isAd;
        bean.productIsBuy = isBuy;
        bean.isBuy = buyPrice;
        bean.duration = playTime;
        bean.centerAdList = centerAdList;
        return bean;
    }

    //初始化UI界面
    private void init(Context context) {
        mContext = context;
        mVideoHomePlayRoot = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.small_window_play_view, this, true);
        //初始化视频配置
        mPlayerSettings = PlayerSettings.getInstance(context);

        mVideoView = (EduIVideoView) findViewById(R.id.video_view);
        mNetworkErrorView = findViewById(R.id.edu_tvplayer_no_network);
        mRlayoutRefresh = findViewById(R.id.rlayout_refresh);
        mLoadingView = findViewById(R.id.edu_tvplayer_loading);
        mMediaController = (EduIMediaController) findViewById(R.id.edu_tvplayer_controller);
        mTrySeeHint = findViewById(R.id.edu_tvplayer_try_see_hint);

        mMediaController.setWindow(((Activity) context).getWindow());
        mMediaController.setPlayList(mPlayerSettings.getMediaList());
        mMediaController.setIsFull(false);

        //设置进度条
        videoHomePlayVideosSeek = (SeekBar) findViewById(R.id.small_window_play_videos_seek);
        player_float_layer = findViewById(R.id.player_float_layer);

        mVideoView.setEduMediaController(mMediaController);
        mVideoView.setTrySeeHintTextView(mTrySeeHint);

        videoHomePlayVideosSeek.setVisibility(showSeekbar ? VISIBLE : INVISIBLE);
        // Any exception from EventBus registration is printed and ignored, so construction still
        // succeeds.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private boolean isInit = false;
    /**
     * Runs once per instance because of isInit; setVideoList and playWithUrl both call it before
     * their first playback.
     */
    private void initPlayer() {
        if (isInit) {
            return;
        }

        isInit = true;
        mVideoView.setOnEduMediaListener(this);

        //检查系统环境
        String cpuAbi = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ?
                Arrays.toString(Build.SUPPORTED_ABIS) :
                "[" + Build.CPU_ABI + ", " + Build.CPU_ABI2 + "]";
        EPLog.i("supported ABIS " + cpuAbi);

        //Android播放器
        if (mPlayerSettings.isAndroidPlayer()) {

            mLoadingView.setVisibility(VISIBLE);

        } else {

            mLoadingView.setVisibility(VISIBLE);
            //初始化视频库
            mVideoView.initVideoLib();
        }
    }

    /**
     * True from setProgressTitle until goneProgressBar. While it is set, setFullVideo does not pop
     * up the media controller.
     */
    private boolean isLoadding = false;


    private Handler mHnadler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;
            }

            super.handleMessage(msg);
        }
    };

    /**
     * Resets the small progress bar to 0 and hides it, together with the controller and its menu,
     * so no stale position shows while the next item loads.
     */
    private void setProgressTitle(MediaBean infoBean) {
        isLoadding = true;

        if (mMediaController != null) {
            mMediaController.hideMenu();
            mMediaController.hide();
        }
        //播放前 置进度条是0且隐藏
        videoHomePlayVideosSeek.setProgress(0);
        videoHomePlayVideosSeek.setVisibility(INVISIBLE);
    }

    private boolean isNetOK = false;
    /**
     * When isNetOK is set, the saved seekToPosition is applied 100 ms later and then cleared. The
     * seek bar comes back only in the small window, because full screen keeps it hidden.
     */
    private void goneProgressBar() {
        isLoadding = false;
        if (isNetOK) {
            isNetOK = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mVideoView.seekTo(seekToPosition);
                    seekToPosition = 0;
                }
            }, 100);
        }
        if (!isFullScreen) {
            videoHomePlayVideosSeek.setVisibility(VISIBLE);
        }

    }


    @Override
    public void setHierarchy(int hierarchy) {
        mHierarchy = hierarchy;
    }

    /**
     * Sets the size and, if requested, the left and top padding, zeroing right and bottom padding;
     * the margins are left as they are.
     */
    private void setLayoutParams(View view, int width, int height, int padding, int padding2, boolean settingPaddingLeft) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        if (settingPaddingLeft) {
            view.setPadding(padding, padding2, 0, 0);
        }
        view.setLayoutParams(params);
    }

    /**
     * Restores a full ParentAttr: size, all four paddings and margins. If the view's params carry
     * no margins, they are wrapped in new MarginLayoutParams so the margins can still be set.
     */
    private void setLayoutParams(View view, ParentAttr attr) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = attr.width;
        params.height = attr.height;
        view.setPadding(attr.paddingLeft, attr.paddingTop, attr.paddingRight, attr.paddingBottom);
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = ((ViewGroup.MarginLayoutParams) params);
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(params);
        }
        marginLayoutParams.setMargins(attr.marginLeft, attr.marginTop, attr.marginRight, attr.marginBottom);
        // From API 17 the start and end margins are set to the left and right values, so the
        // restored margins are not overridden in layouts that resolve relative margins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            marginLayoutParams.setMarginStart(attr.marginLeft);
            marginLayoutParams.setMarginEnd(attr.marginRight);
        }
        view.setLayoutParams(marginLayoutParams);
    }

    /**
     * Same as the ParentAttr overload, but takes each value as its own argument.
     */
    private void setLayoutParams(View view, int width, int height, int topPadding, int bottomPadding, int leftPadding, int rightPadding, int topMargin, int bottomMargin, int leftMargin, int rightMargin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = ((ViewGroup.MarginLayoutParams) params);
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(params);
        }
        marginLayoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            marginLayoutParams.setMarginStart(leftMargin);
            marginLayoutParams.setMarginEnd(rightMargin);
        }
        view.setLayoutParams(marginLayoutParams);
    }

    /**
     * Snapshot of one view's size, padding and margins. New instances hold zeros, so an instance
     * used to go full screen also clears padding and margins.
     */
    class ParentAttr {

        public int width = 0;
        public int height = 0;
        public int paddingTop = 0;
        public int paddingBottom = 0;
        public int paddingLeft = 0;
        public int paddingRight = 0;
        public int marginTop = 0;
        public int marginBottom = 0;
        public int marginLeft = 0;
        public int marginRight = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d(TAG, "onSizeChanged  onSizeChanged w is " + w);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        Log.d(TAG, "onOverScrolled  onOverScrolled scrollY is " + scrollY);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        Log.d(TAG, "onViewAdded");
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        Log.d(TAG, "onViewRemoved");
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    /**
     * Seek start and buffering start both lead here; only the loading overlay is shown.
     */
    private void onBufferingStart(EduIVideoView mp) {
        onNeedShowLoading();
    }

    /**
     * Playback restarts after buffering only if the video is paused, the cover layer is hidden and
     * the player is on screen, so a scrolled-away or masked player stays paused.
     */
    private void onBufferingEnd(EduIVideoView mp) {
        onNeedHideLoading();
        goneProgressBar();
        boolean playerVisible = PlayerMaskScrollHandler.isPlayerVisible(this);
        if (!mp.isPlaying() && !isShowLayer) {
            if (playerVisible) {
                mp.start();
            }
        }
        if (mMediaController != null) {
            mMediaController.hide(false);
        }

        checkCanPlay();
    }

    /**
     * Waits 600 ms, applies any pending mProgress seek, and then pauses the video and tells the
     * callback if the player is off screen or the activity is not in front. This undoes an
     * autostart that happened while the view could not be seen.
     */
    private void checkCanPlay() {
        new Handler().postDelayed(() -> {
            if (mProgress > 0) {
                mVideoView.seekTo(mProgress);
                mProgress = 0;
            }
            boolean isShow = PlayerMaskScrollHandler.isPlayerVisible(SmallWindowPlayView.this);
            Log.d(TAG, "onPrepared post task isPlayerVisible:" + isShow);

            boolean isAcFront = false;
            if (mCallback != null) {
                isAcFront = mCallback.getActivityIsFront();
            } else {
                isAcFront = true;
            }
            if ((!isShow || !isAcFront)) {
                if (mVideoView != null && mVideoView.canPause()) {
                    mVideoView.pause();
                    if (mCallback != null) {
                        mCallback.pausePlay();
                    }
                }
            }
        }, 600);
    }


    /**
     * Returns every saved view to its small-window layout and disables the controller. The trial
     * hint is cleared even if the view was not full screen.
     */
    private void quitFullScreen() {
        if (isFullScreen) {
            videoHomePlayVideosSeek.setVisibility(VISIBLE);
            for (View targetView : mVideoParentsAttr.keySet()) {
                setLayoutParams(targetView, mVideoParentsAttr.get(targetView));
            }
            isFullScreen = false;
            mMediaController.setEnabled(false);
            mMediaController.setIsFull(false);
            mMediaController.hide();
            mMediaController.startPlay();

            mVideoHomePlayRoot.setOnKeyListener(null);

            player_float_layer.setVisibility(INVISIBLE);
        }
        optionTrySeeHint(0);
    }

    //接收播放列表并开始播放
    @Override
    public void setVideoList(List<MediaBean> medias) {
        mMedias = medias;
        if (mMedias != null && mMedias.size() > 0) {
            mPosition = -1; //初始化播放索引
            mPlayerSettings.setMediaList(mMedias);
            mMediaController.setPlayList(mPlayerSettings.getMediaList());
            initPlayer();
            if (mDefaultPlayPosition >= mMedias.size()) {
                mDefaultPlayPosition = 0;
            }
            playVideoPosition(mDefaultPlayPosition);
        }
    }

    //播放指定位置
    @Override
    public void setVideoList(List<MediaBean> medias, int defaultPlayPosition) {
        mDefaultPlayPosition = defaultPlayPosition;
        setVideoList(medias);
    }

    //播放指定集数
    @Override
    public boolean playVideoPosition(int position) {
        //判断网络状况
        if (!NetworkStateUtil.isNetworkConnected(getContext())) {
            onNeedShowNetworkError();
            return false;
        }
        //如果与当前播放索引相同
        if (position == mPosition) {
            return false;
        }
        //如果播放列表 为空
        if (mMedias == null || mMedias.size() == 0) {
            return false;
        }
        //如果超出列表范围 从第一集开始
        if (position >= mMedias.size()) {
            position = 0;
        }
        mPosition = position; //播放指定集
        Log.d(TAG, "  POSITION :: " + position);
        mVideoView.playVideoWithBean(mPlayerSettings.getMediaWithPosition(position), position);
        return true;
    }


    @Override
    public boolean playVideoPosition(int position, boolean force) {
        if (force) {
            mPosition = -1;
        }
        return playVideoPosition(position);
    }

    /**
     * 通过Item播放
     *
     * @param item
     */
    @Override
    public void playVideoItem(MediaBean item) {
        if (mMedias != null && mMedias.size() > 0 && mMedias.contains(item)) {
            playVideoPosition(mMedias.indexOf(item));
        }
    }

    /**
     * 通过播放路径播放
     *
     * @param url
     */
    @Override
    public void playWithUrl(String url) {
        if (mVideoView == null || TextUtils.isEmpty(url)) {
            return;
        }
        initPlayer();
        mLoadingView.setVisibility(VISIBLE);
        mVideoView.playWithUrl(url);
    }

    @Override
    public void setFullVideo() {

        if (!isFullScreen) {
            // Clears the snapshots from the previous full screen so that only the current
            // ancestors get restored.
            mVideoParentsAttr.clear();
            mMediaController.setEnabled(true);
            videoHomePlayVideosSeek.setVisibility(INVISIBLE);
            ViewGroup.LayoutParams layoutParams = mVideoHomePlayRoot.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams = ((ViewGroup.MarginLayoutParams) layoutParams);
            } else {
                marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
            }
            {
                ParentAttr attr = new ParentAttr();
                attr.width = layoutParams.width;
                attr.height = layoutParams.height;
                attr.paddingTop = mVideoHomePlayRoot.getPaddingTop();
                attr.paddingBottom = mVideoHomePlayRoot.getPaddingBottom();
                attr.paddingLeft = mVideoHomePlayRoot.getPaddingLeft();
                attr.paddingRight = mVideoHomePlayRoot.getPaddingRight();
                attr.marginTop = marginLayoutParams.topMargin;
                attr.marginBottom = marginLayoutParams.bottomMargin;
                attr.marginLeft = marginLayoutParams.leftMargin;
                attr.marginRight = marginLayoutParams.rightMargin;
                mVideoParentsAttr.put(mVideoHomePlayRoot, attr);
            }
            getParents(mVideoHomePlayRoot);

            DisplayMetrics dm = getResources().getDisplayMetrics();
            int widthPixels = dm.widthPixels;
            int heightPixels = dm.heightPixels;
            for (View targetView : mVideoParentsAttr.keySet()) {
                ParentAttr attr = new ParentAttr();
                attr.width = widthPixels;
                attr.height = heightPixels;
                setLayoutParams(targetView, attr);
            }
            isFullScreen = true;

            // No controller is shown during an ad, loading or a network interruption. A paused
            // video keeps the controller up; a playing one hides it after 3000 ms.
            if (!mVideoView.isPlayingAd()) {
                //如果视频没有播放且不在加载中，显示菜单且不隐藏
                if (!mVideoView.isPlaying() && !isLoadding && !isNetInterrupt) {
                    mMediaController.show();
                } else if (!isLoadding && !isNetInterrupt) {
                    mMediaController.show(3000);
                }
            }


            mMediaController.setIsFull(true);
            MediaBean currentModel = mPlayerSettings.getCurrMedia();

            if (currentModel == null) {
                Log.d(TAG, "  current videoid: null");
            } else {
                Log.d(TAG, "  current videoid:" + currentModel.id);
            }
        }

        MediaBean mediaBean = mPlayerSettings.getCurrMedia();
        int label = 0;
        // The hint shows when there is no current media or its product is not bought.
        if (mediaBean == null || !mediaBean.productIsBuy) {
            label = 1;
        }
        optionTrySeeHint(label);
    }

    /**
     * Walks up the parent chain while the map holds no more than mHierarchy entries. The map
     * already holds this view, so with mHierarchy 1 one parent is added and the map size reaches
     * 2, which ends the loop.
     */
    private void getParents(View currentParent) {
        while (true) {
            View parent = (View) (currentParent.getParent());
            if (parent != null && mVideoParentsAttr.size() <= mHierarchy) {
                ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = ((ViewGroup.MarginLayoutParams) layoutParams);
                } else {
                    marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
                }
                {
                    ParentAttr attr = new ParentAttr();
                    attr.width = layoutParams.width;
                    attr.height = layoutParams.height;
                    attr.paddingTop = parent.getPaddingTop();
                    attr.paddingBottom = parent.getPaddingBottom();
                    attr.paddingLeft = parent.getPaddingLeft();
                    attr.paddingRight = parent.getPaddingRight();
                    attr.marginTop = marginLayoutParams.topMargin;
                    attr.marginBottom = marginLayoutParams.bottomMargin;
                    attr.marginLeft = marginLayoutParams.leftMargin;
                    attr.marginRight = marginLayoutParams.rightMargin;
                    mVideoParentsAttr.put(parent, attr);
                }
                currentParent = parent;
                continue;
            }
            return;
        }
    }

    /**
     * Live videos and ads do not report watch history; everything else passes false to
     * upLoadHistory.
     */
    private void uploadPlayTime() {
        if (PlayerSettings.getInstance(getContext()).isLiveVideo()) {
            return;
        }
        if (mVideoView != null && mPlayerSettings != null && !mVideoView.isPlayingAd()) {
            mVideoView.upLoadHistory(false);
        }
    }

    @Override
    public boolean onBackPressed() {
        if (isFullScreen) {
            quitFullScreen();
            return true;
        }
        return false;
    }

    @Override
    public boolean isPlaying() {
        return mVideoView != null && mVideoView.isPlaying();
    }

    @Override
    public void setCallback(SmallWindowPlayMod.Callback callback) {
        mCallback = callback;
    }

    @Override
    public void forceShowLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void stop() {
        if (mVideoView != null && mVideoView.isPlaying()) {
            uploadPlayTime();
            mVideoView.releaseBack();
        }
    }

    @Override
    public void release() {
        // Queued retries are removed first, so a pending REPLAY cannot reopen a source on a video
        // that has been released.
        mRetryHandler.removeCallbacksAndMessages(null);
        if (mMediaController != null) {
            mMediaController.release();
            mMediaController = null;
        }
        if (mVideoView != null) {
            // As in stop and pause, only a playing video uploads; a stopped one uploaded already.
            if (mVideoView.isPlaying()) {
                uploadPlayTime();
            }
            mVideoView.releaseBack();
        }

        // Failures from unregistering are ignored, so the rest of the cleanup still runs.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
        try {
            CenterAdHelper.INSTANCE.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void start() {
        boolean isShow = PlayerMaskScrollHandler.isPlayerVisible(this);
        if (mVideoView != null && !mVideoView.isPlaying()) {
            if (isShow) {
                mVideoView.setEduMediaController(mMediaController);
                mVideoView.start();
                uploadPlayType(UploadPlayEvent.UploadPlayEventType.START);
            }
        }
    }

    @Override
    public void pause() {
        if (mVideoView != null && mVideoView.isPlaying() && mVideoView.canPause()) {
            uploadPlayTime();
            uploadPlayType(UploadPlayEvent.UploadPlayEventType.STOP);
            mVideoView.pause();
        }
    }

    @Override
    public int getDuration() {
        return mVideoView != null ? mVideoView.getDuration() : 0;
    }

    @Override
    public int getPlayIndex() {
        return mPlayerSettings.getPlayIndex();
    }

    @Override
    public int getCurDuration() {
        return mVideoView != null ? mVideoView.getCurrentPosition() : 0;
    }

    @Override
    public MediaBean getCurAsset() {
        int index = getPlayIndex();
        return index >= 0 && index <= mMedias.size() - 1 ? mMedias.get(index) : null;
    }

    @Override
    public void requestViewFocus() {
        mMediaController.setEnabled(true);
    }

    @Override
    public void clearViewFocus() {
        mMediaController.setEnabled(false);
    }

    private boolean isShowLayer = false; //判断悬浮层是否显示
    private String mCurrentLayerPath = "";
    private ImageView player_float_layer; //悬浮层
    @Override
    public void showLayer() {
        Log.d(TAG, "showLayer");
        if (mVideoView.isPlayingAd()) { return; }

        MediaBean model = mPlayerSettings.getCurrMedia();
        if (model != null && !TextUtils.isEmpty(model.imageUrl)) {
            //如果图片路径跟已保存的不同 重新加载
            if (!TextUtils.equals(mCurrentLayerPath, model.imageUrl)) {
                mCurrentLayerPath = model.imageUrl;
                //如果当前是销毁状态 取消加载
                if (isDestroy(getContext())) { return; }
                Glide.with(getContext())
                        .asDrawable()
                        .load(mCurrentLayerPath)
                        .into(player_float_layer);
            }
        }
        isShowLayer = true;
        player_float_layer.setVisibility(View.VISIBLE);
    }
    @Override
    public void hideLayer() {
        Log.d(TAG, "hideLayer");
        isShowLayer = false;
        player_float_layer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setOnContinuedHint(EduIVideoView.OnContinuedHint onContinuedHint) {
        mVideoView.setOnContinuedHint(onContinuedHint);
    }

    @Override
    public void onNeedUploadEvent(UploadPlayEvent.UploadPlayEventType eventType) {
        if (mVideoView != null) {
            mVideoView.uploadEvent(eventType);
        }
    }

    @Override
    public boolean isShowLayer() {
        return this.isShowLayer;
    }

    @Override
    public void setActivity(FragmentActivity activity) {
        mMediaController.setFragmentActivity(activity);
    }

    @Override
    public void playVideoTimeWithPosition(int seek, int index) {
        mProgress = seek;
        playVideoPosition(index);
    }


    private View.OnClickListener onPlayerFrameClickListener;
    @Override
    public void setOnPlayerFrameClickListener(View.OnClickListener l) {
        onPlayerFrameClickListener = l;
        // The controller gets this listener only if it is a View; otherwise it is only stored.
        if(mMediaController instanceof View){
            ((View)mMediaController).setOnClickListener(this.onPlayerFrameClickListener);
        }
    }

    private int needSeekPosition;

    @Override
    public void setPreparedSeek(int position) {
        needSeekPosition = position;
    }

    @Override
    public void onPrepared(EduIVideoView mp) {
        Log.d(TAG, "  onPrepared...");
        retryCount = 0;
        isNetInterrupt = false;
        hideLoading();
        start();
        MediaBean curMedia = mPlayerSettings.getCurrMedia();
        //获取科目二维码
        IVideoSubjectProvider provider = VideoSubjectProviderManager.getInstance().getProvider();
        if (provider != null) {
            provider.requestVideoSubject(curMedia.id, new IVideoSubjectProvider.DataBack() {
                @Override
                public void feedback(Bitmap bitmap) {
                    mSubjectQRCode = bitmap;
                }
            });
        }

        CenterAdHelper.INSTANCE.setCenterAdList(
                curMedia.centerAdList, mp.getDuration(), getContext(), mVideoView
        );

        if (mVideoView != null) {
            mVideoView.setIsPrepare(true);
        }
        uploadPlayTime();
        if (mMediaController != null) {
            mMediaController.hide();
        }
        if (mCallback != null) {
            mCallback.onPlayChange(mPlayerSettings.getPlayIndex());
        }

        checkCanPlay();

        // In full screen an unbought item shows the trial hint and skips the pending seek;
        // otherwise the hint is cleared and needSeekPosition is applied and reset.
        if (isFullScreen && !curMedia.productIsBuy) {
            optionTrySeeHint(1);
        } else {
            optionTrySeeHint(0);

            if (needSeekPosition > 0) {
                mVideoView.seekTo(needSeekPosition);
                needSeekPosition = 0;
            }
        }
    }

    /**
     * 1 shows the hint with the 1-based episode number, e.g. play index 0 reads as episode 1; any
     * other value hides it. An ad always hides it.
     */
    private void optionTrySeeHint(int show) {
        if (mVideoView != null && mVideoView.isPlayingAd()) {
            mTrySeeHint.setText("");
            mTrySeeHint.setVisibility(View.INVISIBLE);
            return;
        }

        if (show == 1) {
            mTrySeeHint.setVisibility(VISIBLE);
            mTrySeeHint.setText(Html.fromHtml("正在试看第" + (mPlayerSettings.getPlayIndex() + 1) + "集，按<font color='#FA6400'>【上键】</font>立即购买观看完整全集"));
        } else {
            mTrySeeHint.setText("");
            mTrySeeHint.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBufferingUpdate(EduIVideoView mp, int percent) {
    }

    private Bitmap mSubjectQRCode = null;
    private boolean mSubjectDialogShowing;

    @Override
    public void onCompletion(EduIVideoView mp) {
        EPLog.d(TAG, "onCompletion... isPlaying === " + mp.isPlaying());
        hideLoading();

        if (mMediaController != null) {
            mMediaController.interceptKeyDown(true);
        }
        if (isFullScreen
                && mSubjectQRCode != null
                && !mp.isPlaying()) {
            mSubjectDialogShowing = true;

            Dialog dialog = new SubjectQRCodeDialog.Builder(getContext(), mSubjectQRCode).create();
            dialog.show();
            mVideoView.pause();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mSubjectDialogShowing = false;
                    mSubjectQRCode = null;
                    onCompletionDoBusiness();
                }
            });
        } else {
            onCompletionDoBusiness();
        }
    }

    /**
     * If the next index is inside the list, the item replays in single-item loop mode or the next
     * one plays. After the last item, full screen is closed and play restarts from index 0. For
     * example, with 3 items at index 2, 3 is not below 3, so the list wraps.
     */
    private void onCompletionDoBusiness() {
        NetworkStateUtil.isNetworkConnected(getContext());
        //开始播放下一集
        if (mMediaController != null) {
            mMediaController.interceptKeyDown(false);
        }
        if ((mPlayerSettings.getPlayIndex() + 1) < mPlayerSettings.getMediaList().size()) {
            if (mPlayerSettings.getNextMedia() != null) {
                if (mVideoView != null) {
                    uploadPlayTime();
                    uploadPlayType(UploadPlayEvent.UploadPlayEventType.STOP);
                    mVideoView.setIsPrepare(false);

                    boolean isLooping = PlayerSettings.getInstance(mContext).isSingleSetPlay();
                    LogUtil.d(TAG, "isLooping = " + isLooping);
                    if (isLooping) {
                        //单集循环播放
                        mVideoView.playVideoWithBean(mPlayerSettings.getMediaWithPosition(mPosition), mPosition);
                    } else {
                        playVideoPosition(mPosition + 1);
                    }
                }
            }
        } else {
            if (isFullScreen) {
                quitFullScreen();
                if (mCallback != null) {
                    mCallback.onQuitFull();
                }
            }
            if (mPlayerSettings.getMediaList().get(0) != null) {
                if (mVideoView != null) {
                    uploadPlayTime();
                    uploadPlayType(UploadPlayEvent.UploadPlayEventType.STOP);
                    mVideoView.setIsPrepare(false);
                    playVideoPosition(0);
                }
            }
        }

    }

    /**
     * Shown for each prepare and for completion; unlike onNeedHideLoading it leaves the network
     * error overlay as it is.
     */
    private void hideLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(INVISIBLE);
        }
    }

    private void uploadPlayType(UploadPlayEvent.UploadPlayEventType type) {
        if (mVideoView != null) {
            mVideoView.uploadEvent(type);
        }
    }

    @Override
    public void onSeekStart(EduIVideoView mp) {
        onBufferingStart(mp);
    }

    @Override
    public void onSeekComplete(EduIVideoView mp) {
        if (mSubjectDialogShowing) {
            //二维码弹框显示时保持暂停
            mVideoView.pause();
        } else {
            onBufferingEnd(mp);
        }

    }

    String errorCode;
    private int totalTime;
    /**
     * Last seek value received by seekTime; onError copies it into seekToPosition for
     * goneProgressBar.
     */
    private int seekToPosition_qian;
    private int seekToPosition;
    //网络中断标记
    private boolean isNetInterrupt=false;
    @Override
    public boolean onError(EduIVideoView mp, int what, int extra) {

        int currentPlayPosition = mVideoView != null ? mVideoView.getCurrentPosition() : 0;

        EPLog.e(TAG, "onError...what=" + what + ", extra=" + extra + "\n"
                + " mp.isPlaying()=" + mp.isPlaying() + "  currentPlayPosition ::" + currentPlayPosition + "\n"
                + "  retryCount :: " + retryCount
        );

        if (retryCount < 2) {
            mRetryHandler.sendEmptyMessage(RETRY_PLAY);
        } else {
            uploadPlayType(UploadPlayEvent.UploadPlayEventType.STOP);
            if (!mp.isPlaying()) {
                playVideoPosition(mPosition + 1);

                errorCode = what + "";
                if(what==-10000){
                    isNetInterrupt=true;
                    seekToPosition=seekToPosition_qian;
                }
                hideLoading();
            }
        }

        return false;
    }

    @Override
    public boolean onInfo(EduIVideoView mp, int what, int extra) {
        Log.d(TAG, "  onInfo...what=" + what + ", extra=" + extra);
        switch (what) {
            case 710:
            case 701: //开始缓冲
                if (!NetworkStateUtil.isNetworkConnected(getContext())) {
                    onNeedShowNetworkError();
                    return true;
                }
                onBufferingStart(mp);
                break;

            case 3: //开始渲染
            case 702: //缓冲结束
            case 1003:
                onBufferingEnd(mp);
                break;

            case 11002:
                hideLoading();
                break;
        }
        return true;
    }

    @Override
    public void onNoPermission(EduIVideoView mp, MediaBean bean, int noPermissionCode) {
        Log.d(TAG, "  onNoPermission .. id = " + bean.id);
        if (mCallback != null) {
            mCallback.onPlayNoPermission(noPermissionCode);
        }
    }

    @Override
    public void onNeedToBuy() {
        if (mCallback != null) {
            mCallback.onNeedToBuy();
        }
    }

    @Override
    public void onNeedToLogin() {

    }



    @Override
    public void onCanPlay(MediaBean bean) {
        Log.d(TAG, "  onCanPlay .. id = " + bean.id);
        if (mCallback != null) {
            mCallback.onCanPlay(mPlayerSettings.getPlayIndex());
        }
    }

    //换集时更新当前播放索引
    @Override
    public void onMediaChange(int position, MediaBean bean) {
        this.mPosition = position;
    }

    @Override
    public void onNeedShowLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onNeedHideLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(INVISIBLE);
        }
        onNeedHideNetworkError();
    }

    @Override
    public void onNeedShowNetworkError() {
        if (mNetworkErrorView != null) {
            mNetworkErrorView.setVisibility(VISIBLE);
            // The overlay's layout params are replaced with match-parent RelativeLayout params so
            // it covers the whole view in either size.
            mNetworkErrorView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mRlayoutRefresh.invalidate();
        }
    }

    @Override
    public void onNeedHideNetworkError() {
        if (mNetworkErrorView != null) {
            mNetworkErrorView.setVisibility(INVISIBLE);
        }
    }

    //更新进度条
    @Override
    public void seekTime(int seek, int position, int duration) {
        if (showSeekbar) {
            if (mVideoView.isPlayingAd() || isFullScreen) {
                if (videoHomePlayVideosSeek != null
                        && videoHomePlayVideosSeek.getVisibility() == View.VISIBLE) {
                    videoHomePlayVideosSeek.setVisibility(View.INVISIBLE);
                }
                return;
            } else {
                if (videoHomePlayVideosSeek != null
                        && videoHomePlayVideosSeek.getVisibility() == View.INVISIBLE) {
                    videoHomePlayVideosSeek.setVisibility(View.VISIBLE);
                }
            }
            this.totalTime = duration;
            seekToPosition_qian = seek;
            if (videoHomePlayVideosSeek != null && duration > 0) {
                //  Math.min ：做判断 当前值 和 seekbar设置值 最小的赋值
                long pos = Math.min(position * 1000L / duration, videoHomePlayVideosSeek.getMax());
                videoHomePlayVideosSeek.setProgress((int) pos);
            }
            if (isFullScreen) {
                int playIndex = mPlayerSettings.getPlayIndex();
                if (mMedias == null || mMedias.size() == 0 || playIndex >= mMedias.size()) {
                    return;
                }
            }
        } else {
            videoHomePlayVideosSeek.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void maskPlayerWhenScrollStateChanged(boolean isNeedMask) {
        if (isNeedMask) {
            showLayer();
        } else {
            hideLayer();
        }
    }

    @Override
    public void pauseOnInvisible() {
        pause();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void resumeOnVisible() {
        start();
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }


    @org.jetbrains.annotations.Nullable
    @Override
    public IBasePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setWrappedView(@org.jetbrains.annotations.Nullable View wrappedView) {

    }

    @Override
    public void setPresenter(@org.jetbrains.annotations.Nullable IBasePresenter iBasePresenter) {
        this.mPresenter = iBasePresenter;
    }

    @NotNull
    @Override
    public <T extends IBasePresenter> T getPresenterRef() {
        return (T) mPresenter;
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public View getWrappedView() {
        // This view is its own wrapped view; setWrappedView ignores its argument.
        return this;
    }

    @NotNull
    @Override
    public <T extends View> T getWrappedViewRef() {
        return (T) this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onControlPlay(ControlPlayEvent event) {
        if (mVideoView == null) {
            return;
        }
        if (event.getOption() == 0) { //暂停
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
            }
        } else if (event.getOption() == 1) { //播放
            if (!mVideoView.isPlaying()) {
                mVideoView.start();
            }
        }
    }

    /**
     * A context that is not an Activity counts as destroyed. Below API 17 only isFinishing is
     * checked, because isDestroyed is not available there.
     */
    private boolean isDestroy(@NonNull Context context) {
        boolean destroyed = false;

        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }

        if (activity == null) {
            destroyed = true;
        } else if (activity.isFinishing()) {
            destroyed = true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            destroyed = activity.isDestroyed();
        }

        return destroyed;
    }

}
