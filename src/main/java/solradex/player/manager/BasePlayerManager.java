/*
 * Plays a list of video series (episodes) taken from an IPlay model and drives one player engine
 * at a time. For each series it tears down the old engine, builds a new one for the series' video
 * type, puts the engine's view into the root view and starts it from the saved history position, a
 * configured start position, or zero. Engine events come back through an internal callback. That
 * callback starts and stops a 500 ms progress timer and moves on to the next series after errors
 * or completion. Each timer tick saves progress into the series history, enforces the series stop
 * position and runs the mid-play interceptor. init must run first, because it creates the handler,
 * root view and managers. Every playback entry point returns early while the manager is disabled.
 */
package solradex.player.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import solradex.player.aspect.AspectRatio;
import solradex.player.aspect.AspectRatioManager;
import solradex.player.definition.Definition;
import solradex.player.definition.DefinitionManager;
import solradex.player.engine.IPlayerEngine;
import solradex.player.engine.IPlayerEngineCallback;
import solradex.player.engine.PlayerEngineBuilder;
import solradex.player.engine.PlayerEngineFactory;
import solradex.player.engine.PlayerEngineStatus;
import solradex.player.interceptor.PlaySeriesInterceptor;
import solradex.player.logging.PLog;
import solradex.player.model.IPlay;
import solradex.player.model.IPlayUrl;
import solradex.player.model.IPlayerDimension;
import solradex.player.model.IPosition;
import solradex.player.model.IVideo;
import solradex.player.model.IVideoSeries;
import solradex.player.model.IVideoUrl;
import solradex.player.model.VideoTypeModel;
import solradex.player.player.IPlayer;
import solradex.player.player.IPlayerCallback;
import solradex.player.player.PlayerError;
import solradex.player.player.PlayerStatus;
import solradex.player.player.PlayerStatusEnum;
import solradex.player.player.PlayerType;
import solradex.player.producers.Consumer;
import solradex.player.producers.SettableProducerContext;
import solradex.player.setting.PlayerSetting;
import solradex.player.ui.UIType;
import solradex.player.utils.Preconditions;
import solradex.player.view.PlayerRootView;
import solradex.player.volume.IPlayerVolume;

/**
 * base player manager,use this to control the player
 */
public class BasePlayerManager implements IPlayerManager {
    /**
     * Log tag shared by every PLog call in this class.
     */
    public static final String TAG = "PlayerManager";
    /**
     * Callbacks registered on the manager. initPlayerEngine also registers each of them on every
     * new engine, so they receive engine events directly as well as the manager's own
     * notifications. The list is synchronized, but iterating it is not.
     */
    protected List<IPlayerManagerCallback> listenerList = Collections.synchronizedList(new ArrayList<IPlayerManagerCallback>());
    protected PlayerConfiguration configuration;
    protected IPlayerEngine playerEngine;
    protected PlayerRootView playerRootView;
    protected AspectRatioManager aspectRatioManager;
    protected DefinitionManager definitionSettingManager;
    protected PlayerSetting playerSetting;
    /**
     * Created in init on the main looper. Timer ticks run on the Timer's own thread and post their
     * work here, so progress handling and interceptor calls run on the main thread.
     */
    private Handler handler;
    /**
     * The series list obtained from the play model in playVideo or resume. addVideoSeries appends
     * to this list object, and indexOf on it gives the current index.
     */
    private List<IVideoSeries> videoSeriesModels;
    private IVideo mVideoModel;
    /**
     * -1 means no series is selected. Navigation methods reload it from
     * mPlayInfoModel.getPlayIndex(), which both playSeries overloads keep in sync. stopInner sets
     * it back to -1.
     */
    private int playSeriesIndex = -1;
    /**
     * Set true in the private playSeries before the engine is built. Cleared only by stopInner, so
     * it stays true while the engine is paused or buffering.
     */
    private boolean isPlayingSeries = false;
    /**
     * A cancelled java.util.Timer cannot be rescheduled, so startTimer makes a new instance
     * whenever stopTimer has nulled this field.
     */
    private Timer timer;
    private IVideoSeries mCurrentSeries;
    /**
     * Last status reported by the engine callback. reset clears it.
     */
    private PlayerStatus mCurrentPlayerStatus;
    /**
     * Set by resume(). While it is set, the next engine start uses the history position even if
     * the history is not flagged playWithPosition, and the pre-play interceptor is skipped.
     * initPlayerEngine clears it after choosing a start position.
     */
    private boolean isResumePlay = false;
    /**
     * Set by a user stop() or by release(). initPlayerEngine checks it between setup steps so that
     * a stop arriving during setup prevents playback.
     */
    private boolean isPlayerStopped = false;
    private IPlayerUIManager playerUIManager;
    /**
     * Master gate read by isEnabled(). When it is false, play, navigation, seek, pause, reset,
     * release and auto-advance all return without doing anything.
     */
    private boolean enabled;
    private PlaySeriesInterceptor playSeriesInterceptor;
    /**
     * 循环播放的次数，循环一个列表算1次
     */
    private int loopPlayTime = 0;
    /**
     * The IPlay passed to playVideo. Its play index is what next, previous and resume read to find
     * the current series, so playSeries writes the chosen index back into it.
     */
    private IPlay mPlayInfoModel;

    /**
     * Internal engine listener, registered on each new engine after the user listeners. It turns
     * engine statuses into timer start and stop and into automatic advance to the next series.
     */
    private IPlayerManagerCallback playerManagerCallback = new DefaultPlayerManagerCallback() {
        @Override
        public void onPlayerError(PlayerError error) {
            super.onPlayerError(error);
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#--------onPlayerError--->>>>>" + error);
            }

            // A null error, or any error whose code is not -9000, moves on to the next series. An
            // error with code -9000 only reaches the super call and the log.
            if (error == null || error.errorCode != -9000) {
                autoPlayNextSeries();
            }

        }

        @Override
        public void onPlayerEngineStatusChanged(PlayerEngineStatus engineStatus) {
            super.onPlayerEngineStatusChanged(engineStatus);
            // Only the two engine failures, init error and data-parse error, trigger auto-advance.
            // Every other engine status is ignored here.
            switch (engineStatus.playerEngineStatus) {
                case PLAYER_ENGINE_INIT_ERROR:
                    autoPlayNextSeries();
                    break;
                case PLAYER_ENGINE_DATA_PARSE_ERROR:
                    autoPlayNextSeries();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPlayerStatusChanged(PlayerStatus playerStatus) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#--------onPlayerStatusChanged--->>>>>" + playerStatus);
            }
            // Recorded before the switch, so the stored status is current even when a branch below
            // starts another series.
            mCurrentPlayerStatus = playerStatus;
            // The progress timer runs only while media is actually advancing: playing, buffer end,
            // seek completed. Stop, pause, buffer start and seek start cancel it, so history and
            // progress are not updated while playback is frozen.
            switch (playerStatus.status) {
                case PLAYER_STATE_ERROR:
                    autoPlayNextSeries();
                    break;
                case PLAYER_STATE_STOP:
                    stopTimer();
                    break;
                case PLAYER_STATE_PAUSED:
                    stopTimer();
                    break;
                case PLAYER_STATE_BUFFER_START:
                    stopTimer();
                    break;
                case PLAYER_STATE_BUFFER_END:
                    startTimer();
                    break;
                case PLAYER_STATE_PLAYING:
                    startTimer();
                    break;
                case PLAYER_STATE_PLAYBACK_COMPLETED:
                    stopTimer();
                    // The finished series is captured first because onSeriesPlayCompleted can
                    // synchronously start the next series, which replaces mCurrentSeries. That
                    // switch runs stopInner, which saves the end position into the finished
                    // series' history. Resetting it to 0 afterwards makes a later replay of that
                    // series start from the beginning.
                    IVideoSeries completedSeries = mCurrentSeries;
                    onSeriesPlayCompleted();
                    if (completedSeries != null && completedSeries.getHistoryPosition() != null) {
                        completedSeries.getHistoryPosition().setPosition(0);
                    }
                    break;
                case PLAYER_STATE_SEEK_START:
                    stopTimer();
                    break;
                case PLAYER_STATE_SEEK_COMPLETED:
                    startTimer();
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public synchronized void init(PlayerConfiguration config) {
        // Configuration must be stored before anything else, because getPlayContext, initView and
        // initDebug all read it. The configuration must supply a non-null UI manager, since it is
        // used immediately. The three singletons are re-initialised with this config on every
        // init.
        this.configuration = Preconditions.checkNotNull(config);
        playerUIManager = configuration.getPlayerUIManager();
        this.enabled = config.isEnabled();
        playerUIManager.setPlayerManager(this);
        handler = new Handler(Looper.getMainLooper());
        playerSetting = PlayerSetting.getInstance();
        playerSetting.init(config);

        aspectRatioManager = AspectRatioManager.getInstance();
        aspectRatioManager.init(config);

        definitionSettingManager = DefinitionManager.getInstance();
        definitionSettingManager.init(config);

        initView();
        initDebug();
    }

    @Override
    public PlayerConfiguration getPlayerConfiguration() {
        return configuration;
    }

    /**
     * Debug configurations log everything. Otherwise only errors pass PLog's level check, which
     * also skips the isLoggable(DEBUG)-guarded messages throughout this class.
     */
    private void initDebug() {
        if (configuration.isDebug()) {
            PLog.setMinimumLoggingLevel(Log.VERBOSE);
        } else {
            PLog.setMinimumLoggingLevel(Log.ERROR);
        }
    }

    /**
     * The root view is created with the configuration's context, and the UI manager's view goes
     * into its UI layer. The engine's view is added later, per series, by addPlayerView.
     */
    private void initView() {
        playerRootView = new PlayerRootView(this.getPlayContext());
        addPlayerUIView(playerUIManager.getRootView());
    }

    /**
     * Returns null before init and after release, because release nulls the configuration.
     */
    public Context getPlayContext() {
        if (configuration != null) {
            return configuration.getContext();
        }
        return null;
    }


    /**
     * Stores the model, resets the index to -1 and notifies non-UI listeners. Playback starts only
     * when auto-play is configured; otherwise it waits for resume or playSeries(int). An index
     * equal to or above the list size throws. For example, with 3 series and play index 3 the
     * method throws IllegalArgumentException before any listener is told.
     */
    @Override
    public void playVideo(IPlay playInfoModel) {
        if (!isEnabled()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#--拦截-isNotEnabled---playVideo(IPlay playInfo)->>>>>");
            }
            return;
        }
        // The stopped flag is cleared first, so an earlier stop() does not make initPlayerEngine
        // abort this new playback.
        this.setStopped(false);
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.e(TAG, this + "#---卧槽，数据来了-----playVideo--->>>>>");
        }
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.e(TAG, this + "#--------playVideo--isLoopPlay->>>>>" + configuration.isLoopPlay());
        }

        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.e(TAG, this + "#--------playVideo--isAutoPlayNext->>>>>" + configuration.isAutoPlayNext());
        }

        Preconditions.checkNotNull(playInfoModel);
        Preconditions.checkNotNull(playInfoModel.getVideoSeries());

        this.mPlayInfoModel = playInfoModel;
        this.mVideoModel = playInfoModel.getVideo();
        this.videoSeriesModels = playInfoModel.getVideoSeries();
        playSeriesIndex = -1;

        // Reached only when the list is empty. The model is already stored, so a later resume sees
        // it and returns because there are no series.
        if (videoSeriesModels == null || videoSeriesModels.size() <= 0) {
            PLog.e(TAG, "videoSeriesModels can not be null or empty!");
            return;
        }

        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.e(TAG, "#播放器数据-------playVideo--->>>>>" + videoSeriesModels.size());
        }

        if (playInfoModel.getPlayIndex() >= videoSeriesModels.size()) {
            throw new IllegalArgumentException("play index illegal!");
        }

        // false here means only listeners that are not IPlayerUIManager instances receive the play
        // info, video and series list.
        notifyListenerVideoInfo(false);

        if (configuration.isAutoPlayVideo()) {
            playSeriesIndex = playInfoModel.getPlayIndex();
            playSeries(videoSeriesModels.get(playSeriesIndex));
        }
    }

    /**
     * Switches the UI layer to match the series type before its engine is built.
     */
    protected void showPlayerUI(IVideoSeries videoSeriesModel) {
        UIType uiType = getSeriesUIType(videoSeriesModel);
        showPlayerUI(uiType);
    }

    protected void showPlayerUI(UIType uiType) {
        playerUIManager.showUI(uiType);
    }

    /**
     * Maps a series' video type to a UI type. REAL_URL_VIDEO and PARSE_URL_VIDEO both give
     * VIDEO_UI. A null series, or a type with no case here such as AD_TRANSPARENT_VIDEO, gives
     * NONE_UI.
     */
    protected UIType getSeriesUIType(IVideoSeries videoSeriesModel) {
        UIType uiType = UIType.NONE_UI;
        if (videoSeriesModel != null) {

            VideoTypeModel videoTypeModel = videoSeriesModel.getVideoType();
            switch (videoTypeModel) {
                case IMAGE:
                    uiType = UIType.IMAGE_UI;
                    break;
                case AD_VIDEO:
                    uiType = UIType.AD_VIDEO_UI;
                    break;
                case REAL_URL_VIDEO:
                    uiType = UIType.VIDEO_UI;
                    break;
                case PARSE_URL_VIDEO:
                    uiType = UIType.VIDEO_UI;
                    break;
                case TRANSPARENT_BG_AD:
                    uiType = UIType.TRANSPARENT_BG_AD_UI;
                    break;
                case PARSE_ID_AD:
                    uiType = UIType.AD_FLOW_UI;
                    break;
                case WEB:
                    uiType = UIType.WEB_UI;
                    break;
                case LIVE_URL_VIDEO:
                    uiType = UIType.LIVE_UI;
                    break;
                case AD_ALPHA_VIDEO:
                    uiType = UIType.ALPHA_UI;
                    break;

                case AD_MIXED:
                    uiType = UIType.AD_MIXED_UI;
                    break;

                default:
                    break;
            }
        }
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, videoSeriesModel + "#------getSeriesUIType->>>>>" + uiType);
        }
        return uiType;
    }

    @Override
    public boolean canPlayNextSeries() {
        playSeriesIndex = mPlayInfoModel.getPlayIndex();
        boolean canPlayNextSeries = true;
        if (playSeriesIndex + 1 < videoSeriesModels.size()) {
            canPlayNextSeries = true;
        } else {
            canPlayNextSeries = false;
        }

        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#--------canPlayPreviousSeries--->>>>>" + playSeriesIndex + "--size-->>" + videoSeriesModels.size() + "---canPlayNextSeries->>" + canPlayNextSeries);
        }

        if (!canPlayNextSeries) {
            for (IPlayerManagerCallback listener : listenerList) {
                try {
                    listener.onNoSeriesCanPlay(true);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
        return canPlayNextSeries;
    }


    /**
     * Advances from the play model's index. At the end of the list it either stops or, if loop
     * play has rounds left, wraps to index 0.
     */
    @Override
    public void playNextSeries() {
        if (!isEnabled()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#---拦截-isNotEnabled----playNextSeries()-->>>>>");
            }
            return;
        }
        this.setStopped(false);
        playSeriesIndex = mPlayInfoModel.getPlayIndex();
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#----resume----playNextSeries--->>>>>" + playSeriesIndex + "-----size-->>" + videoSeriesModels.size());
        }
        //列表播放结束，是否循环播放
        if (playSeriesIndex + 1 >= videoSeriesModels.size()) {

            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#-----LoopPlay------>>>>>" + "configuration:" + configuration.getLoopPlayTime() + "------>>>>loopPlayTime:" + loopPlayTime);
            }

            // 此列表循环播放次数已经用完，或者不是循环列表
            if (!configuration.isLoopPlay() || (configuration.isLoopPlay() && loopPlayTime + 1 >= configuration.getLoopPlayTime())) {
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG, this + "#----LoopPlay----onNoSeriesCanPlay--->>>>>");
                }
                try {
                    if (listenerList != null && listenerList.size() > 0) {
                        for (IPlayerManagerCallback listener : listenerList) {
                            try {
                                listener.onNoSeriesCanPlay(true);
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                return;
            } else {// 此列表循环播放次数没用完
                // -1 so the pre-increment below lands on index 0.
                playSeriesIndex = -1;
                loopPlayTime++;
            }
        }
        // Pre-increment: the normal case plays index+1, and the wrap case plays 0.
        playSeries(videoSeriesModels.get(++playSeriesIndex));
    }

    @Override
    public boolean canPlayPreviousSeries() {
        playSeriesIndex = mPlayInfoModel.getPlayIndex();
        boolean canPlayPreviousSeries = true;
        if (playSeriesIndex - 1 < 0) {
            canPlayPreviousSeries = false;
        }
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#--------canPlayPreviousSeries--->>>>>" + playSeriesIndex + "--size-->>" + videoSeriesModels.size() + "-----canPlayPreviousSeries->>>" + canPlayPreviousSeries);
        }
        if (!canPlayPreviousSeries) {
            for (IPlayerManagerCallback listener : listenerList) {
                try {
                    listener.onNoSeriesCanPlay(false);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
        return canPlayPreviousSeries;
    }

    @Override
    public void playPreviousSeries() {
        if (!isEnabled()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#--拦截--isNotEnabled----playPreviousSeries()-->>>>>");
            }
            return;
        }
        this.setStopped(false);
        playSeriesIndex = mPlayInfoModel.getPlayIndex();

        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#--------playPreviousSeries--->>>>>" + playSeriesIndex + "--size-->>" + videoSeriesModels.size());
        }
        if (playSeriesIndex - 1 < 0) {
            for (IPlayerManagerCallback listener : listenerList) {
                try {
                    listener.onNoSeriesCanPlay(false);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
            return;
        }
        playSeriesIndex--;
        playSeries(videoSeriesModels.get(playSeriesIndex));
    }

    /**
     * 播放指定分集，播放前可由分集拦截器拦截
     *
     * @param videoSeries 要播放的分集
     */
    @Override
    public void playSeries(final IVideoSeries videoSeries) {
        // Plays a specific series object. The disabled check runs only after the old engine is
        // torn down, so a disabled series still stops what was playing.
        if (!isEnabled()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#--拦截-isNotEnabled---playSeries(IVideoSeries videoSeriesModel)-->>>>>");
            }
            return;
        }
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#-----resume---playSeries---->>>>>" + videoSeries);
        }
        // false marks this as an internal stop. The outgoing series' position is saved and its
        // engine released, but the stopped flag, resume flag and loop counter are left as they
        // are.
        stopInner(false);

        // A disabled series is skipped. Writing its index into the play model makes
        // autoPlayNextSeries continue after it. Example: series 1 disabled, index set to 1, so
        // series 2 plays. With auto-play-next off, listeners instead get onNoSeriesCanPlay(true).
        if (!videoSeries.isEnabled()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#-------playSeries------分集不可用------>>>>>" + videoSeries);
            }
            int disabledIndex = videoSeriesModels.indexOf(videoSeries);
            if (mPlayInfoModel != null && disabledIndex != -1) {
                mPlayInfoModel.setPlayIndex(disabledIndex);
            }
            autoPlayNextSeries();
            return;
        }

        // The current series is set before the interceptor runs, so the consumer's later call to
        // the private playSeries() plays this series.
        mCurrentSeries = videoSeries;
        playSeriesIndex = videoSeriesModels.indexOf(videoSeries);

        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#---playSeries---setPlayIndex---->>>>>" + playSeriesIndex + "--->>>" + mCurrentSeries);
        }

        if (mPlayInfoModel != null) {
            mPlayInfoModel.setPlayIndex(playSeriesIndex);
        }

        // Listeners hear onPlaySeries here and again in the private playSeries. A series that is
        // not held up by the interceptor is therefore reported twice.
        for (IPlayerManagerCallback listener : listenerList) {
            try {
                listener.onPlaySeries(videoSeries);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        // 开始播放前拦截
        if (mCurrentSeries != null && !isResumePlay && mCurrentSeries.getIntercepted().canPreIntercepted() && playSeriesInterceptor != null) {
            if (playSeriesInterceptor.preIntercept(videoSeries, new SettableProducerContext(BasePlayerManager.this), new Consumer<IVideoSeries>() {
                @Override
                public void onNewResult(IVideoSeries newResult, int flags) {
                    if (PLog.isLoggable(Log.DEBUG)) {
                        PLog.d(TAG, this + "#---播放前贴广告拦截器--onNewResult----->>>" + newResult);
                    }
                    playSeries();
                }

                @Override
                public void onFailure(Throwable t) {
                    if (PLog.isLoggable(Log.DEBUG)) {
                        PLog.d(TAG, this + "#---播放前贴广告拦截器--onFailure----->>>");
                    }
                    playSeries();
                }

                @Override
                public void onCancellation() {
                    if (PLog.isLoggable(Log.DEBUG)) {
                        PLog.d(TAG, this + "#---播放前贴广告拦截器--onCancellation----->>>");
                    }
                    playSeries();
                }
            })) {
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG, this + "#---playSeriesInterceptor-----preIntercept---->>>>>" + videoSeries);
                }
                return;
            }
        }

        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#---playSeriesInterceptor-----NOT preIntercept---->>>>>" + videoSeries);
        }
        playSeries();
    }

    /**
     * Second half of starting a series, run directly or later from an interceptor callback. The
     * enabled flag is checked again because the manager can be disabled while an interceptor is
     * pending.
     */
    private void playSeries() {
        if (!isEnabled()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#--拦截-isNotEnabled---private--playSeries()-->>>>>");
            }
            return;
        }

        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#-----playCurrentSeries----->>>" + mCurrentSeries);
        }

        if (mCurrentSeries == null) {
            return;
        }

        // The index is recomputed from mCurrentSeries because the series list can grow through
        // addVideoSeries while an interceptor is pending.
        playSeriesIndex = videoSeriesModels.indexOf(mCurrentSeries);

        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#---playSeries()---setPlayIndex---->>>>>" + playSeriesIndex);
        }

        try {
            if (mPlayInfoModel != null && playSeriesIndex != -1) {
                mPlayInfoModel.setPlayIndex(playSeriesIndex);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        setPlayingSeries(true);

        // The UI and the root view are shown before the engine is built, so a failure while
        // building the engine still leaves the series UI visible.
        showPlayerUI(mCurrentSeries);
        if (configuration.isAutoShowPlayerView()) {
            showPlayerRootView(true);
        }
        notifyListenerVideoInfo(false);
        for (IPlayerManagerCallback listener : listenerList) {
            try {
                listener.onPlaySeries(mCurrentSeries);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        // Builds the engine and starts playback. This is the only place this class creates an
        // engine.
        initPlayerEngine(mCurrentSeries);
    }

    @Override
    public void playSeries(final int index) {

        if (!isEnabled()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#-拦截--isNotEnabled---playSeries(int index)-->>>>>");
            }
            return;
        }

        // Cleared before validation, so even a rejected index un-stops the manager.
        setStopped(false);

        if (index < 0) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#--数据错误，index不能小于0---playSeries----->>> index:" + index);
            }
            return;
        }

        if (videoSeriesModels == null || videoSeriesModels.size() <= 0) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#--数据错误---playSeries--分集数据为空--->>>");
            }
            return;
        }
        if (index >= videoSeriesModels.size()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#--数据错误---playSeries----->>> index:" + index + ",size:" + videoSeriesModels.size());
            }
            return;
        }
        IVideoSeries videoSeries = videoSeriesModels.get(index);
        if (videoSeries == null) {
            return;
        }
        playSeries(videoSeries);
    }

    /**
     * Only one engine view lives in the player layer at a time. Earlier views are removed, and the
     * new one fills its parent.
     */
    private void addPlayerView(View playerView) {
        playerRootView.getPlayerParentView().removeAllViews();
        playerRootView.getPlayerParentView().addView(playerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * A null UI view, or a call before the root view exists, leaves the UI layer unchanged.
     */
    private void addPlayerUIView(View uiView) {
        if (uiView == null) {
            return;
        }
        if (playerRootView != null) {
            playerRootView.getPlayerUIParentView().removeAllViews();
            playerRootView.getPlayerUIParentView().addView(uiView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void playUrls(IPlayUrl playUrl) {
        if (!isEnabled()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#-拦截--isNotEnabled---playUrls(IPlayUrl playUrl)->>>>>");
            }
            return;
        }
        this.setStopped(false);
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#--------playUrls--->>>>>" + playUrl);
        }
        if (playerEngine != null) {
            playerEngine.playUrls(playUrl);
        } else {
            PLog.e(TAG, this + "#------playerEngine is null, can not play--->>>>>");
        }
    }

    @Override
    public void play(final IVideoUrl videoUrl) {
        if (!isEnabled()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#--拦截--isNotEnabled----play(IVideoUrl url)--->>>>>" + videoUrl);
            }
            return;
        }
        this.setStopped(false);
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#--------play--->>>>>" + videoUrl);
        }
        if (playerEngine != null) {
            playerEngine.play(videoUrl);
        } else {
            PLog.e(TAG, this + "#------playerEngine is null, can not play--->>>>>");
        }

    }

    @Override
    public void playNextUrl() {
        if (!isEnabled()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#--拦截--isNotEnabled----playNextUrl()-->>>>>");
            }
            return;
        }
        this.setStopped(false);
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#--------playNextUrl--->>>>>");
        }
        if (playerEngine != null) {
            playerEngine.playNextUrl();
        } else {
            PLog.e(TAG, this + "#------playerEngine is null, can not playNextUrl--->>>>>");
        }
    }

    @Override
    public void playPreviousUrl() {
        if (!isEnabled()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#--拦截--isNotEnabled----playPreviousUrl()-->>>>>");
            }
            return;
        }
        this.setStopped(false);
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#--------playPreviousUrl--->>>>>");
        }
        if (playerEngine != null) {
            playerEngine.playPreviousUrl();
        } else {
            PLog.e(TAG, this + "#------playerEngine is null, can not playPreviousUrl--->>>>>");
        }
    }

    /**
     * 初始化播放引擎
     *
     * @param videoSeriesModel 要播放的分集
     */
    private void initPlayerEngine(IVideoSeries videoSeriesModel) {
        // Tears down any old engine, builds one for the series type, wires listeners and the view,
        // enables it, loads the series, and then starts from the chosen position. The stopped flag
        // is checked before building, before loading and before each start, so a stop() that
        // arrives during setup, for example from a listener, halts it.
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#--------initPlayerEngine--->>>>>" + videoSeriesModel);
        }
        Preconditions.checkNotNull(videoSeriesModel);
        // Normally stopInner has already released the engine. This covers calls that reach here
        // with an engine still attached, such as replays started by the mid-play interceptor.
        if (playerEngine != null) {
            // 销毁上一个点播放引擎
            playerEngine.stop();
            playerEngine.release();
            playerEngine.setEnabled(false);
            playerEngine = null;
            if (playerRootView != null) {
                playerRootView.getPlayerParentView().removeAllViews();
            }
        }
        // 已停止则不再初始化播放引擎
        if (isStopped()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#--isPlayerStopped---initPlayerEngine--1->>>");
            }
            return;
        }

        PlayerEngineBuilder builder = new PlayerEngineBuilder(getConfiguration().getContext());
        builder.setPlayerParentView(playerRootView.getPlayerParentView());
        VideoTypeModel type = videoSeriesModel.getVideoType();
        // Several types share the real-URL engine: REAL_URL_VIDEO, AD_VIDEO, TRANSPARENT_BG_AD and
        // LIVE_URL_VIDEO. A type with no case here, such as WEB or IMAGE-free variants not listed,
        // leaves the engine null, and the check below throws.
        switch (type) {
            case IMAGE:
                playerEngine = PlayerEngineFactory.getImagePlayerEngine(builder);
                break;
            case REAL_URL_VIDEO:
                playerEngine = PlayerEngineFactory.getRealUrlPlayerEngine(builder);
                break;
            case AD_VIDEO:
                playerEngine = PlayerEngineFactory.getRealUrlPlayerEngine(builder);
                break;
            case PARSE_URL_VIDEO:
                playerEngine = PlayerEngineFactory.getParseUrlPlayerEngine(builder);
                break;
            case TRANSPARENT_BG_AD:
                playerEngine = PlayerEngineFactory.getRealUrlPlayerEngine(builder);
                break;
            case PARSE_ID_AD:
                playerEngine = PlayerEngineFactory.getParserADPlayerEngine(builder);
                break;
            case LIVE_URL_VIDEO:
                playerEngine = PlayerEngineFactory.getRealUrlPlayerEngine(builder);
                break;
            case AD_ALPHA_VIDEO:
                playerEngine = PlayerEngineFactory.getAlphaPlayerEngine(builder);
                break;
            case AD_MIXED:
                playerEngine = PlayerEngineFactory.getMixedADPlayerEngine(builder);
                break;
            case AD_TRANSPARENT_VIDEO:
                playerEngine = PlayerEngineFactory.getTransparentPlayerEngine(builder);
                break;
            default:
                break;
        }
        if (playerEngine == null) {
            throw new IllegalArgumentException("unsupport player type!");
        }

        // 初始化播放引擎
        playerEngine.init(this.getConfiguration());

        // Listeners registered on the manager after this point reach this engine only when the
        // next series builds a new one. The internal callback is added last, after the user
        // listeners.
        for (IPlayerManagerCallback listener : listenerList) {
            playerEngine.registerPlayerEngineCallback(listener);
        }
        playerEngine.registerPlayerEngineCallback(playerManagerCallback);

        // The view is attached before the engine is enabled and told to play, so the engine
        // renders into a view that is already in the hierarchy.
        addPlayerView(playerEngine.getPlayerView());

        playerEngine.setEnabled(true);
        // 已停止则不再开始播放
        if (isStopped()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#--isPlayerStopped---initPlayerEngine--2->>>");
            }
            return;
        }

        // 开始播放
        playerEngine.playSeries(videoSeriesModel);

        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#-----播放开始位置-------------START--------------->>>");
        }

        IPosition historyPosition = mCurrentSeries.getHistoryPosition();// 播放历史
        IPosition startPosition = mCurrentSeries.getStartPosition();// 开始位置
        // History wins when it is positive and either flagged playWithPosition or this is a
        // resume. Otherwise a positive, flagged start position is used, and otherwise playback
        // starts at 0. Example: history 45000 unflagged and start 10000 flagged, not resuming,
        // gives start(10000). The same values on resume give start(45000).
        if ((historyPosition.playWithPosition() || isResumePlay) && historyPosition.getPosition() > 0) {// 从历史记录播放
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#-----播放开始位置--有播放历史-->>>" + historyPosition);
            }

            if (isStopped()) {
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG, this + "#--isPlayerStopped---initPlayerEngine---1--- playerEngine.start->>>");
                }
                return;
            }

            // 设置历史播放位置
            try {
                if (playerEngine != null) {
                    if (PLog.isLoggable(Log.DEBUG)) {
                        PLog.e(TAG, this + "#-----播放开始位置--有播放历史--从历史位置开始播放-->>>" + historyPosition);
                    }
                    // Engine failures while starting are caught and printed, so initPlayerEngine
                    // still reaches the resume reset below.
                    playerEngine.start(historyPosition.getPosition());
                } else {
                    if (PLog.isLoggable(Log.DEBUG)) {
                        PLog.d(TAG, this + "#-----playerEngine is null--->>>");
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        } else if (startPosition != null && startPosition.playWithPosition() && startPosition.getPosition() > 0) {// 从开始位置播放
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#-----播放开始位置--有开始位置-->>>" + startPosition);
            }

            if (isStopped()) {
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG, this + "#--isPlayerStopped---initPlayerEngine---1--- playerEngine.start->>>");
                }
                return;
            }
            // 设置开始播放位置
            try {
                if (playerEngine != null) {
                    if (PLog.isLoggable(Log.DEBUG)) {
                        PLog.e(TAG, this + "#-----播放开始位置--有开始位置--从开始位置开始播放->>>" + startPosition);
                    }
                    playerEngine.start(startPosition.getPosition());
                } else {
                    if (PLog.isLoggable(Log.DEBUG)) {
                        PLog.d(TAG, this + "#-----playerEngine is null--->>>");
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        } else {// 从头开始播放
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#-----播放开始位置--从0开始--->>>");
            }

            if (isStopped()) {
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.e(TAG, this + "#--isPlayerStopped---initPlayerEngine---2--- playerEngine.start->>>");
                }
                return;
            }

            try {
                if (playerEngine != null) {
                    playerEngine.start();
                } else {
                    if (PLog.isLoggable(Log.DEBUG)) {
                        PLog.d(TAG, this + "#-----playerEngine is null--->>>");
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        // Cleared only when a start branch was reached. The stopped early returns skip this, but a
        // user stop() has already cleared it.
        setResume(false);
    }

    @Override
    public void start(long progress) {
        if (!isEnabled()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#--拦截-isNotEnabled---start(long progress)---->>>>>");
            }
            return;
        }
        if (playerEngine != null) {
            playerEngine.start(progress);
        }
    }

    @Override
    public void start() {
        if (!isEnabled()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#-拦截--isNotEnabled---start()----->>>>>");
            }
            return;
        }

        if (playerEngine != null) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#------start()----->>>>>");
            }
            playerEngine.start();
        } else {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#------start()---playerEngine IS NULL-->>>>>");
            }
        }
    }

    @Override
    public boolean isPlaying() {
        if (playerEngine != null) {
            return playerEngine.isPlaying();
        }
        return false;
    }

    @Override
    public boolean isPaused() {
        if (playerEngine != null) {
            return playerEngine.isPaused();
        }
        return false;
    }

    @Override
    public boolean isPlayingSeries() {
        return isPlayingSeries;
    }

    public void setPlayingSeries(boolean playingSeries) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#--setPlayingSeries -->>>>>" + playingSeries);
        }
        this.isPlayingSeries = playingSeries;
    }


    /**
     * Two paths. With a live engine and an active series it only restarts a paused engine.
     * Otherwise it rebuilds playback from the stored play model at its saved index, with the
     * resume flag set so the history position is used and the pre-play interceptor is skipped.
     */
    @Override
    public void resume() {
        if (!isEnabled()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#--拦截--isNotEnabled---resume() -->>>>>");
            }
            return;
        }
        this.setStopped(false);
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#-----resume--重新起播播放器-->>>");
        }
        if (playerEngine != null && isPlayingSeries) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#-----resume--播放器正在播放，无需重新播放--->>>");
            }
            if (playerEngine.isPaused()) {
                playerEngine.start();
            }
        } else {
            if (mPlayInfoModel == null) {
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG, this + "#-----resume--没有可以播放的视频信息--->>>");
                }
                return;
            }
            mVideoModel = mPlayInfoModel.getVideo();
            videoSeriesModels = mPlayInfoModel.getVideoSeries();
            playSeriesIndex = mPlayInfoModel.getPlayIndex();

            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#-----resume--重新起播的index--->>>" + playSeriesIndex);
            }

            if (videoSeriesModels == null || videoSeriesModels.size() <= 0) {
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG, this + "#-----resume--没有可以播放的视频分集信息--->>>");
                }
                return;
            }

            // Example: a saved index of 5 in a list of 3 series is rejected here and nothing
            // plays.
            if (playSeriesIndex < 0 || playSeriesIndex >= videoSeriesModels.size()) {
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG, this + "#-----resume--播放的分集的index错误--->>>");
                }
                return;
            }
            setResume(true);
            playSeries(videoSeriesModels.get(playSeriesIndex));
        }
    }

    @Override
    public void pause() {
        if (!isEnabled()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#--拦截--isNotEnabled---pause()-->>>>>");
            }
            return;
        }
        if (playerEngine != null) {
            playerEngine.pause();
        }
        stopTimer();
        if (mCurrentSeries != null && mCurrentSeries.getIntercepted().canPauseIntercepted() && playSeriesInterceptor != null) {
            if (playSeriesInterceptor.pausedIntercept(mCurrentSeries, new SettableProducerContext(BasePlayerManager.this), new Consumer<IVideoSeries>() {
                @Override
                public void onNewResult(IVideoSeries newResult, int flags) {
                    if (PLog.isLoggable(Log.DEBUG)) {
                        PLog.d(TAG, this + "#-----onNewResult----->>>" + newResult);
                    }
                }

                @Override
                public void onFailure(Throwable t) {

                }

                @Override
                public void onCancellation() {

                }
            })) {
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG, this + "#---playSeriesInterceptor-----pausedIntercept---->>>>>" + mCurrentSeries);
                }
                return;
            }
        }
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#---playSeriesInterceptor-----NOT pausedIntercept---->>>>>" + mCurrentSeries);
        }

    }

    @Override
    public void stop() {
        stopInner(true);
    }

    /**
     * Order matters. The timer stops first so no tick writes history afterwards. The position is
     * read and saved before the engine stops. The BEFORE_STOP status is sent while the engine
     * still exists, because getPlayerType() needs it. The view is then removed and the root view
     * hidden.
     */
    private void stopInner(boolean isUserAction) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.e(TAG, this + "#-1----xxxxx播放器停止xxxxx---stop--->>>>>" + "resetStatus:" + isUserAction);
        }
        stopTimer();
        if (playerEngine != null) {
            long progress = playerEngine.getCurrentPosition();
            setHistoryPosition(progress);
            // The player type is taken from the engine that is about to be released. Once
            // playerEngine is null, getPlayerType would return null.
            PlayerStatus endPlayerStatus = new PlayerStatus(getPlayerType());
            endPlayerStatus.status = PlayerStatusEnum.PLAYER_STATE_BEFORE_STOP;
            notifyAllListeners(endPlayerStatus);
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.e(TAG, this + "#--2---xxxxx播放器停止xxxxx---stop--->>>>>" + progress);
            }
            playerEngine.stop();
            playerEngine.release();
            playerEngine.setEnabled(false);
            playerEngine = null;
        }
        if (playerUIManager != null) {
            playerUIManager.stop();
        }
        setPlayingSeries(false);
        playSeriesIndex = -1;
        // 移除播放器View并隐藏根View
        try {
            getPlayerRootView().removePlayerView();
            showPlayerRootView(false);
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#--------removePlayerView--->>>>>");
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // Internal stops, such as series switches and stop-position ends, skip this block, so a
        // loop count in progress survives them.
        if (isUserAction) { // 用户手动停止的
            setResume(false);
            setStopped(true);
            loopPlayTime = 0;
        }
    }

    @Override
    public void seekTo(long progress) {
        if (!isEnabled()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#--拦截--isNotEnabled---seekTo(long progress) -->>>>>");
            }
            return;
        }
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#--------seekTo--->>>>>" + progress);
        }
        if (playerEngine != null) {
            playerEngine.seekTo(progress);
        }
    }

    @Override
    public long getBufferPercentage() {
        if (playerEngine != null) {
            return playerEngine.getBufferPercentage();
        }
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        if (isPlaying()) {
            return playerEngine.getCurrentPosition();
        } else {
            return 0;
        }
    }

    @Override
    public long getDuration() {
        if (playerEngine != null) {
            return playerEngine.getDuration();
        }
        return 0;
    }

    @Override
    public PlayerType getPlayerType() {
        if (playerEngine != null) {
            return playerEngine.getPlayerType();
        }
        return null;
    }

    @Override
    public void reset() {
        if (!isEnabled()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#--拦截--isNotEnabled---reset() -->>>>>");
            }
            return;
        }
        if (playerEngine != null) {
            playerEngine.reset();
        }
        mPlayInfoModel = null;
        mVideoModel = null;
        videoSeriesModels = null;
        playSeriesIndex = -1;
        mCurrentSeries = null;
        mCurrentPlayerStatus = null;

    }

    @Override
    public void release() {
        if (!isEnabled()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#--拦截--isNotEnabled---release() -->>>>>");
            }
            return;
        }
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#--------release--->>>>>");
        }

        stopTimer();

        if (playerUIManager != null) {
            playerUIManager.release();
        }

        try {
            getPlayerRootView().removeAllViews();
            // Detaching the root view from the host layout lets a later init create a fresh root
            // view and add it with setPlayerRootView.
            ViewParent parentView = playerRootView.getParent();
            if (parentView != null) {
                ((ViewGroup) parentView).removeView(playerRootView);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        if (listenerList != null) {
            listenerList.clear();
        }

        if (playSeriesInterceptor != null) {
            playSeriesInterceptor = null;
        }

        if (playerEngine != null) {
            playerEngine.release();
            playerEngine = null;
        }

        if (aspectRatioManager != null) {
            aspectRatioManager.release();
            aspectRatioManager = null;
        }

        if (definitionSettingManager != null) {
            definitionSettingManager.release();
            definitionSettingManager = null;
        }

        if (playerSetting != null) {
            playerSetting.release();
            playerSetting = null;
        }

        if (configuration != null) {
            configuration.release();
            configuration = null;
        }

        if (configuration != null) {
            configuration.release();
            configuration = null;
        }

        // The loop counter is reset so a re-initialised manager starts counting list passes from
        // zero.
        loopPlayTime = 0;

        this.setStopped(true);
        this.setEnabled(false);
        this.setResume(false);
    }

    @Override
    public void changeToFullScreen(boolean fullScreen) {
        configuration.setFullScreen(fullScreen);
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#--------changeToFullScreen--->>>>>" + fullScreen);
        }

        onViewSizeChanged(fullScreen);

        if (playerEngine != null) {
            playerEngine.changeToFullScreen(fullScreen);
        }
        notifyAllListeners(fullScreen);
        setPlayerUIManagerEnable(fullScreen);
    }

    /**
     * Resizes the root view by editing its existing layout params. This relies on the root view
     * already having params, which setPlayerRootView supplies when it adds the view to a parent.
     */
    private void onViewSizeChanged(boolean fullScreen) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#--------getPlayerViewSize--->>>>>" + configuration.getPlayerDimension());
        }

        if (fullScreen) {
            ViewGroup.LayoutParams params = getPlayerRootView().getLayoutParams();
            params.width = configuration.getPlayerDimension().getFullPlayerWidth();
            params.height = configuration.getPlayerDimension().getFullPlayerHeight();
            getPlayerRootView().setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = getPlayerRootView().getLayoutParams();
            params.width = configuration.getPlayerDimension().getDefaultPlayerWidth();
            params.height = configuration.getPlayerDimension().getDefaultPlayerHeight();
            getPlayerRootView().setLayoutParams(params);
        }

    }

    @Override
    public boolean isFullScreen() {
        return configuration.isFullScreen();
    }

    @Override
    public int getPlayerHeight() {
        if (isPlaying()) {
            return playerEngine.getPlayerHeight();
        } else {
            return 0;
        }
    }

    @Override
    public int getPlayerWidth() {
        if (isPlaying()) {
            return playerEngine.getPlayerWidth();
        } else {
            return 0;
        }
    }

    @Override
    public IPlayer getPlayer() {
        if (playerEngine == null) {
            return null;
        } else {
            return playerEngine.getPlayer();
        }
    }

    @Override
    public View getPlayerView() {
        if (playerEngine == null) {
            return null;
        }
        return playerEngine.getPlayerView();
    }

    @Override
    public IVideoUrl getPlayUrl() {
        if (playerEngine == null) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#-----1--getPlayUrl---->>>>>");
            }
            return null;
        } else {
            IVideoUrl model = playerEngine.getPlayUrl();
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#------2-getPlayUrl---->>>>>" + model);
            }
            return model;
        }
    }

    @Override
    public IPlay getPlayModel() {
        return mPlayInfoModel;
    }

    @Override
    public IVideo getPlayingVideoModel() {
        return mVideoModel;
    }

    @Override
    public IVideoSeries getPlayingSeriesModel() {
        return mCurrentSeries;
    }

    @Override
    public int getPlayingSeriesIndex() {
        return playSeriesIndex;
    }

    @Override
    public List<IVideoSeries> getVideoSeriesList() {
        return videoSeriesModels;
    }

    @Override
    public List<Definition> getAllDefinition() {
        Preconditions.checkNotNull(playerEngine);
        return playerEngine.getAllDefinition();
    }

    @Override
    public Definition getCurrentDefinition() {
        if (playerEngine != null) {
            return playerEngine.getCurrentDefinition();
        }
        return null;
    }

    @Override
    public void setDefinition(Definition definition) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#--------setDefinition--->>>>>" + definition);
        }
        if (playerEngine != null) {
            playerEngine.setDefinition(definition);
        }
    }

    @Override
    public void setAspectRatio(AspectRatio aspectRatio) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#--------setAspectRatio--->>>>>" + aspectRatio);
        }
        if (playerEngine != null) {
            playerEngine.setAspectRatio(aspectRatio);
        }
    }

    @Override
    public AspectRatio getCurrentAspectRatio() {
        if (playerEngine != null) {
            return playerEngine.getCurrentAspectRatio();
        }
        return null;
    }

    @Override
    public List<AspectRatio> getAllAspectRatio() {
        Preconditions.checkNotNull(playerEngine);
        return playerEngine.getAllAspectRatio();
    }


    /**
     * Runs at a fixed 500 ms rate starting immediately. Each tick posts to the main handler to
     * read duration and position, save history, broadcast progress, end the series at its stop
     * position, and offer the mid-play interceptor a turn.
     */
    private void startTimer() {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#----TIMER---startTimer--->>>>>");
        }
        // Cancelling first guarantees that only one timer runs, even if several playing statuses
        // arrive in a row.
        stopTimer();
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        final long total = getDuration();
                        final long progress = getCurrentPosition();
                        updateSeriesProgress(progress);
                        notifyAllListeners(progress, total);
                        if (PLog.isLoggable(Log.DEBUG)) {
                            PLog.d(TAG, total + "#BasePlayerManager-------progressRunnable--->>>>>" + progress);
                        }
                        // After reset the current series is null, so the stop-position and
                        // interceptor checks are skipped.
                        if (mCurrentSeries == null) {
                            return;
                        }
                        // To end the video by stop position ,rather than actual end position
                        IPosition endPosition = mCurrentSeries.getStopPosition();
                        if (PLog.isLoggable(Log.DEBUG)) {
                            PLog.d(TAG, this + "#-----控制播放结束时间---->>>\n" + "playWithPosition:" + endPosition.playWithPosition() + "\n" + "stopPosition:------" + endPosition.getPosition() + "\n" + "currentPosition:" + progress);
                        }
                        // A stop position of 0 or less, or one not flagged playWithPosition, never
                        // ends playback. Example: stop position 60000 flagged, tick at progress
                        // 60200, so the series ends and the next one is attempted.
                        if (endPosition.playWithPosition() && endPosition.getPosition() > 0 && endPosition.getPosition() <= progress) {
                            if (PLog.isLoggable(Log.DEBUG)) {
                                PLog.d(TAG, this + "#---控制播放结束时间--<<<强制结束播放>>>--->>>");
                            }
                            // An internal stop keeps the loop count. Its history save records this
                            // tick's engine position, roughly the stop position.
                            stopInner(false);
                            try {
                                autoPlayNextSeries();
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        } else {
                            if (PLog.isLoggable(Log.DEBUG)) {
                                PLog.d(TAG, this + "#--控制播放结束时间---不符合条件--->>>");
                            }
                        }

                        // 播放过程中拦截
                        if (mCurrentSeries != null && mCurrentSeries.getIntercepted().canMiddleIntercepted() && playSeriesInterceptor != null) {
                            playSeriesInterceptor.intercept(mCurrentSeries, new SettableProducerContext(BasePlayerManager.this), new Consumer<IVideoSeries>() {
                                @Override
                                public void onNewResult(IVideoSeries newResult, int flags) {
                                    if (PLog.isLoggable(Log.DEBUG)) {
                                        PLog.d(TAG, this + "#-------中插广告---onNewResult--->>>>>" + Thread.currentThread().getName());
                                    }
                                    showPlayerRootView(true);
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            playSeries();
                                        }
                                    }, 2000);

                                }

                                @Override
                                public void onFailure(Throwable t) {
                                    playSeries();
                                }

                                @Override
                                public void onCancellation() {
                                    playSeries();
                                }
                            });
                        }
                    }
                });
            }
        }, 0, 500);
    }


    /**
     * Cancelling the Timer does not remove runnables already posted to the handler, so one more
     * progress tick may run after this call.
     */
    private void stopTimer() {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#--TIMER-----stopTimer--->>>>>");
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    /**
     * update the play progress
     *
     * @param progress current play position
     */
    private void updateSeriesProgress(long progress) {
        if (!PLog.isLoggable(Log.DEBUG)) {

        }

        // History is written only when the series has a start-position object. setHistoryPosition
        // also requires a history-position object.
        if (mCurrentSeries != null && mCurrentSeries.getStartPosition() != null) {
            if (!PLog.isLoggable(Log.DEBUG)) {

            }

            setHistoryPosition(progress);

            if (!PLog.isLoggable(Log.DEBUG)) {

            }
        }
    }

    /**
     * Writes into the series' own IPosition object, so the saved position lives on the series
     * instance held in the series list. initPlayerEngine reads it back on replay or resume.
     */
    private void setHistoryPosition(long progress) {
        if (mCurrentSeries != null && mCurrentSeries.getHistoryPosition() != null) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.e(TAG, this + "#----播放开始位置------记录播放位置----->>>>>" + "progress:" + progress);
            }
            mCurrentSeries.getHistoryPosition().setPosition(progress);
        }
    }

    /**
     * The post-play interceptor can delay advancing. When postIntercept returns true, the next
     * series starts only when its consumer reports a result, a failure or a cancellation, and each
     * of these advances.
     */
    private void onSeriesPlayCompleted() {
        if (mCurrentSeries != null && mCurrentSeries.getIntercepted().canEndIntercepted() && playSeriesInterceptor != null) {
            if (playSeriesInterceptor.postIntercept(mCurrentSeries, new SettableProducerContext(BasePlayerManager.this), new Consumer<IVideoSeries>() {
                @Override
                public void onNewResult(IVideoSeries newResult, int flags) {
                    autoPlayNextSeries();
                }

                @Override
                public void onFailure(Throwable t) {
                    autoPlayNextSeries();
                }

                @Override
                public void onCancellation() {
                    autoPlayNextSeries();
                }
            })) {
                return;
            }
        }
        autoPlayNextSeries();
    }

    /**
     * The single advance path used by errors, completion, stop positions and disabled series. With
     * auto-play-next off, nothing plays and listeners get onNoSeriesCanPlay(true).
     */
    private void autoPlayNextSeries() {
        if (!isEnabled()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#---拦截--isNotEnabled--autoPlayNext()-->>>>>");
            }
            return;
        }
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#----------autoPlayNext--->>>>>" + getConfiguration().isAutoPlayNext());
        }
        if (getConfiguration().isAutoPlayNext() == true) {
            playNextSeries();
        } else {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#----------onNoSeriesCanPlay--->>>>>");
            }
            for (IPlayerManagerCallback listener : listenerList) {
                try {
                    listener.onNoSeriesCanPlay(true);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }

    @Override
    public PlayerRootView getPlayerRootView() {
        return playerRootView;
    }

    /**
     * 如果处于全屏，则按全屏尺寸添加；
     * 如果非全屏则按照配置的默认尺寸添加
     *
     * @param viewGroup 播放器根View的父容器
     */
    @Override
    public void setPlayerRootView(ViewGroup viewGroup) {
        // Android's addView throws if the root view already has a parent, so the view must be
        // detached, as release does, before it is attached to another container.
        if (configuration.isFullScreen()) {
            ViewGroup.LayoutParams fullParams = new ViewGroup.LayoutParams(configuration.getFullPlayerWidth(), configuration.getFullPlayerHeight());
            viewGroup.addView(getPlayerRootView(), fullParams);
        } else {
            ViewGroup.LayoutParams defaultParams = new ViewGroup.LayoutParams(configuration.getDefaultPlayerWidth(), configuration.getDefaultPlayerHeight());
            viewGroup.addView(getPlayerRootView(), defaultParams);
        }
    }

    @Override
    public IPlayerUIManager getPlayerUIManager() {
        return playerUIManager;
    }

    @Override
    public void setPlayerUIManagerEnable(boolean fullScreen) {
        if (fullScreen) {
            getPlayerUIManager().setEnabled(fullScreen && isPlayingSeries() && isPlayerRootViewShowing());
        } else {
            getPlayerUIManager().setEnabled(false);
        }
    }

    protected PlayerConfiguration getConfiguration() {
        // Same object as getPlayerConfiguration; null after release.
        return configuration;
    }

    @Override
    public void registerPlayerManagerCallback(IPlayerManagerCallback listener) {

        // Duplicates are ignored. A listener added while an engine is running hears only
        // manager-level events until the next series builds a new engine, which then registers it.
        Preconditions.checkNotNull(listener);

        if (!listenerList.contains(listener)) {
            listenerList.add(listener);
        }
    }


    @Override
    public void unregisterPlayerManagerCallback(IPlayerManagerCallback listener) {
        Preconditions.checkNotNull(listener);
        listenerList.remove(listener);
    }

    /**
     * Unregisters every manager listener from the current engine, then empties the manager list,
     * so engine events stop reaching them immediately.
     */
    public void clearPlayerManagerCallback() {
        try {
            if (playerEngine != null) {
                for (IPlayerManagerCallback listener : listenerList) {
                    try {
                        playerEngine.unregisterPlayerEngineCallback(listener);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
            if (listenerList != null) {
                listenerList.clear();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void registerSeriesInterceptor(PlaySeriesInterceptor playSeriesInterceptor) {
        this.playSeriesInterceptor = playSeriesInterceptor;
    }

    @Override
    public void registerPlayerEngineCallback(IPlayerEngineCallback listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void registerPlayerCallback(IPlayerCallback listener) {
        throw new UnsupportedOperationException();
    }


    @Override
    public void unregisterPlayerEngineCallback(IPlayerEngineCallback listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void unregisterPlayerCallback(IPlayerCallback listener) {
        throw new UnsupportedOperationException();
    }


    @Override
    public void showPlayerRootView(boolean show) {

        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.e(TAG, this + "#----播放器showPlayerRootView--->>>>>" + "fullScreen:" + "----isPlayingSeries()--" + isPlayingSeries + "----show--" + show);
        }

        getPlayerRootView().show(show);
        getPlayerUIManager().show(show);
    }

    @Override
    public boolean isPlayerRootViewShowing() {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.e(TAG, this + "#----isPlayerRootViewShowing--->>>>>" + getPlayerRootView().getVisibility());
        }
        return getPlayerRootView().getVisibility() == View.VISIBLE;
    }

    /**
     * 设置播放器窗口尺寸
     *
     * @param playerDimension 播放器尺寸
     */
    @Override
    public void setPlayerDimension(IPlayerDimension playerDimension) {
        // The configuration is updated first, so onViewSizeChanged reads the new dimension for the
        // current screen mode. The same dimension then goes to the UI configuration, the engine
        // and the listeners.
        configuration.setPlayerDimension(playerDimension);
        getPlayerUIManager().getPlayerUIConfiguration().setPlayerViewSize(playerDimension);
        onViewSizeChanged(configuration.isFullScreen());
        if (playerEngine != null) {
            playerEngine.setPlayerDimension(playerDimension);
        }
        notifyListeners(playerDimension);
    }

    @Override
    public IPlayerDimension getPlayerDimension() {
        return configuration.getPlayerDimension();
    }

    @Override
    public void setVolume(IPlayerVolume volume) {
        // Also kept in the configuration, which is passed to each new engine's init.
        configuration.setPlayerVolume(volume);
        if (playerEngine != null) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#-------setVolume----->>>>>" + volume + "----->>>playerEngine:" + playerEngine);
            }
            playerEngine.setVolume(volume);
        } else {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#-------setVolume---playerEngine IS NULL----->>>>>" + volume + "----->>>playerEngine:" + playerEngine);
            }
        }
    }

    /**
     * Each listener call is wrapped so one failing listener does not stop the others. The list is
     * iterated live, unlike the status and error notifications, which iterate a copy.
     */
    protected void notifyAllListeners(boolean fullScreen) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#--------notifyAllListeners-fullScreen-->>>>>" + fullScreen);
        }
        if (listenerList != null) {
            for (Iterator it = listenerList.iterator(); it.hasNext() && listenerList.size() > 0; ) {
                IPlayerCallback listener = (IPlayerCallback) it.next();
                if (fullScreen) {
                    try {
                        listener.onEnterFullScreen();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                } else {
                    try {
                        listener.onExitFullScreen();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * The outer try also catches failures from the iterator itself. A null listener entry is
     * skipped.
     */
    protected void notifyAllListeners(long progress, long duration) {
        try {
            if (listenerList != null) {
                for (Iterator it = listenerList.iterator(); it.hasNext() && listenerList.size() > 0; ) {
                    try {
                        IPlayerCallback listener = (IPlayerCallback) it.next();
                        if (listener != null) {
                            listener.onPlayerProgressChanged(progress, duration);
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }


    @Override
    public void addVideoSeries(List<IVideoSeries> videoSeriesList) {
        if (!isEnabled()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#---拦截-isNotEnabled---addVideoSeries(List<IVideoSeries> videoSeriesList) -->>>>>");
            }
            return;
        }
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.e(TAG, "#播放器数据--addVideoSeries--1----添加数据--->>>>>" + (videoSeriesList == null ? 0 : videoSeriesList.size()));
        }
        if (videoSeriesList != null && videoSeriesList.size() > 0 && videoSeriesModels != null) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.e(TAG, "#播放器数据-addVideoSeries-2----添加数据--->>>>>" + videoSeriesList.size());
            }
            videoSeriesModels.addAll(videoSeriesList);
        }
    }

    @Override
    public boolean isStopped() {
        return isPlayerStopped;
    }

    @Override
    public void setStopped(boolean isStop) {
        this.isPlayerStopped = isStop;
    }

    public boolean isResume() {
        return isResumePlay;
    }

    public void setResume(boolean isResumePlay) {
        // Read when the next engine is built. It is cleared at the end of initPlayerEngine or by a
        // user stop.
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.e(TAG, this + "#-----播放历史-----setResume------>>>>>" + isResumePlay);
        }
        this.isResumePlay = isResumePlay;
    }

    /**
     * true sends the info only to IPlayerUIManager listeners, and false sends it only to the other
     * listeners. This class always passes false.
     */
    private void notifyListenerVideoInfo(boolean fullScreen) {
        for (IPlayerManagerCallback listener : listenerList) {
            if (fullScreen) {
                if (listener instanceof IPlayerUIManager) {
                    try {
                        listener.onPlayInfo(mPlayInfoModel);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }

                    try {
                        listener.onPlayVideo(mVideoModel);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }

                    try {
                        listener.onAllSeriesChanged(videoSeriesModels);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            } else {
                if (listener instanceof IPlayerUIManager) {

                } else {
                    try {
                        listener.onPlayInfo(mPlayInfoModel);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }

                    try {
                        listener.onPlayVideo(mVideoModel);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }

                    try {
                        listener.onAllSeriesChanged(videoSeriesModels);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }

            }
        }
    }

    private void notifyAllListeners(PlayerStatus endPlayerStatus) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#--------notifyAllListeners--->>>>>" + endPlayerStatus + "---->>>" + listenerList.size());
        }

        if (listenerList != null && endPlayerStatus != null) {
            // Iterates a copy, so a listener can unregister itself during the callback without
            // breaking the loop. The size check stops early if the live list empties meanwhile.
            for (Iterator it = new ArrayList<IPlayerManagerCallback>(listenerList).iterator(); it.hasNext() && listenerList.size() > 0; ) {
                try {
                    IPlayerCallback listener = (IPlayerCallback) it.next();
                    listener.onPlayerStatusChanged(endPlayerStatus);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }

    public void notifyListeners(PlayerError playerError) {
        // Public so the error can be reported from outside. It uses the same copy-and-guard
        // iteration as the status broadcast, and a null error is not sent.
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#--------notifyListeners--->>>>>" + playerError + "---->>>");
        }

        if (listenerList != null && playerError != null) {
            for (Iterator it = new ArrayList<IPlayerManagerCallback>(listenerList).iterator(); it.hasNext() && listenerList.size() > 0; ) {
                try {
                    IPlayerCallback listener = (IPlayerCallback) it.next();
                    listener.onPlayerError(playerError);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }

    protected void notifyListeners(IPlayerDimension playerDimension) {
        // Sent after the root view and engine have already been resized to the new dimension.
        if (listenerList != null) {
            for (Iterator it = listenerList.iterator(); it.hasNext() && listenerList.size() > 0; ) {
                IPlayerCallback listener = (IPlayerCallback) it.next();
                try {
                    listener.onPlayerDimensionChanged(playerDimension);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }

    @Override
    public void setPlayerSize(int width, int height) {

    }

    @Override
    public void setEnabled(boolean enabled) {

        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.e(TAG, this + "#isNotEnabled-##########################################<<setEnabled>>" + enabled);
        }

        this.enabled = enabled;
        if (playerEngine != null) {
            playerEngine.setEnabled(enabled);
        }
        if (enabled) {

        } else {
            loopPlayTime = 0;
        }
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

}
