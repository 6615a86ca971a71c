/*
 * Keeps a set of player screens keyed by UIType, shows one of them at a time inside a UIRootView,
 * and passes player manager callbacks on to the screen being shown. init(configuration) creates
 * the main-thread Handler and the root view. setPlayerManager registers the callback object that
 * drives everything else. addUI and showUI pick a screen, set it up with the configuration and
 * managers, and attach it sized for full screen or default. Player status changes start or stop a
 * 500 ms Timer whose task posts progress updates back to the main thread. init and
 * setPlayerManager must come before showUI, show or playback events, because the handler,
 * configuration and playerManager are used there without null checks.
 */
package solradex.player.manager;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import solradex.player.auth.IAuth;
import solradex.player.logging.PLog;
import solradex.player.model.IPlay;
import solradex.player.model.IPlayerDimension;
import solradex.player.model.IVideo;
import solradex.player.model.IVideoSeries;
import solradex.player.model.IVideoUrl;
import solradex.player.player.PlayerError;
import solradex.player.player.PlayerStatus;
import solradex.player.ui.IPlayerUI;
import solradex.player.ui.UIType;
import solradex.player.utils.Preconditions;
import solradex.player.view.UIRootView;

/**
 * 播放器的界面管理器
 */
public class BasePlayerUIManager implements IPlayerUIManager {

    /**
     * Tag used by every debug log line in this class.
     */
    public static final String TAG = "IPlayerUIManager";
    /**
     *  管理器的配置，可以在管理器的每个界面使用
     */
    private PlayerUIConfiguration configuration;

    /**
     * 当前正在显示的界面
     */
    private IPlayerUI currentUI;

    /**
     * 正在显示的界面类型
     */
    private UIType currentUIType;

    /**
     * 播放器的控制
     */
    private IPlayerManager playerManager;

    /**
     * 包含了所有播放器的界面
     */
    private Map<UIType, IPlayerUI> playerUIList = new LinkedHashMap<>();

    /**
     * 多播放器的控制器
     */
    private IPlayerManager multiPlayerManager;

    /**
     * UI的自定义父级容器
     */
    private UIRootView rootView;

    /**
     * 主线程Handler
     */
    private Handler handler;

    /**
     * 延迟启用界面的任务
     */
    private Runnable enableRunnable = new Runnable() {
        // Posted by show() with a 200 ms delay; show(false) and release remove it, so a pending
        // enable is dropped when the UI is hidden or torn down.
        @Override
        public void run() {
            setEnabled(true);
        }
    };

    /**
     * Player manager callback
     */
    private IPlayerManagerCallback playerManagerCallback = new DefaultPlayerManagerCallback(){

        // The root view is resized from multiPlayerManager's full-screen state, and only when both
        // it and the root view exist; the current UI is notified either way.
        @Override
        public void onPlayerDimensionChanged(IPlayerDimension dimension) {
            if (getRootView() != null && multiPlayerManager != null) {
                if (multiPlayerManager.isFullScreen()) {
                    // The root view must already have layout params, which a view gets once a host
                    // adds it to a parent. Writing to the existing params and passing them back
                    // through setLayoutParams makes the view lay itself out again.
                    ViewGroup.LayoutParams lp = getRootView().getLayoutParams();
                    lp.width = configuration.getFullPlayerWidth();
                    lp.height = configuration.getFullPlayerHeight();
                    getRootView().setLayoutParams(lp);
                } else {
                    ViewGroup.LayoutParams lp = getRootView().getLayoutParams();
                    lp.width = configuration.getDefaultPlayerWidth();
                    lp.height = configuration.getDefaultPlayerHeight();
                    getRootView().setLayoutParams(lp);
                }
            }
            if (currentUI != null) {
                currentUI.onPlayerDimensionChanged(dimension);
            }
        }

        // The base class handles the event first, then the current UI receives it.
        @Override
        public void onPlayADSeries(IVideoSeries videoSeries) {
            super.onPlayADSeries(videoSeries);

            if (currentUI != null) {
                currentUI.onPlayADSeries(videoSeries);
            }
        }

        @Override
        public void onPlayADInfo(IPlay play) {

            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "#--setPlayingSeries--onPlayADInfo-- -->>>>>" + currentUI);
            }
            if (currentUI != null) {
                currentUI.onPlayADInfo(play);
            }
        }

        // Unlike onPlayerDimensionChanged, this resizes to the configured full-screen size without
        // consulting multiPlayerManager.
        @Override
        public void onEnterFullScreen() {
            if (getRootView() != null) {
                ViewGroup.LayoutParams lp = getRootView().getLayoutParams();
                lp.width = configuration.getFullPlayerWidth();
                lp.height = configuration.getFullPlayerHeight();
                getRootView().setLayoutParams(lp);
            }

            if (currentUI != null) {
                currentUI.onEnterFullScreen();
            }
        }

        // Mirror of onEnterFullScreen: back to the configured default size, then the UI is told.
        @Override
        public void onExitFullScreen() {
            if (getRootView() != null) {
                ViewGroup.LayoutParams lp = getRootView().getLayoutParams();
                lp.width = configuration.getDefaultPlayerWidth();
                lp.height = configuration.getDefaultPlayerHeight();
                getRootView().setLayoutParams(lp);
            }
            if (currentUI != null) {
                currentUI.onExitFullScreen();
            }
        }

        // Ad playback only forwards PREPARING and PLAYING and never touches the progress timer, so
        // ads do not produce onProgressUpdate calls.
        @Override
        public void onADPlayerStatusChanged(PlayerStatus playerStatus) {
            super.onADPlayerStatusChanged(playerStatus);
            if (currentUI == null) {
                return;
            }
            switch (playerStatus.status) {

                case PLAYER_STATE_PREPARING:
                    currentUI.onPlayerPreparing();
                    break;
                case PLAYER_STATE_IDLE:
                    break;
                case PLAYER_STATE_PREPARED:
                    break;
                case PLAYER_STATE_PLAYING:
                    currentUI.onPlayerPlaying();
                    break;
                case PLAYER_STATE_PAUSED:
                    break;
                case PLAYER_STATE_RESUMED:
                    break;

                case PLAYER_STATE_STOP:
                    break;
                case PLAYER_STATE_PLAYBACK_COMPLETED:
                    break;
                case PLAYER_STATE_SEEK_START:
                    break;
                case PLAYER_STATE_SEEK_COMPLETED:
                    break;
                case PLAYER_STATE_BUFFER_START:
                    break;
                case PLAYER_STATE_BUFFER_END:
                    break;
                default:
                    break;


            }
        }

        // Maps main player states to UI callbacks and controls the progress timer. With no current
        // UI it returns early, so in that case the timer is neither started nor stopped by status
        // changes.
        @Override
        public void onPlayerStatusChanged(PlayerStatus playerStatus) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "------------currentUI:" + currentUI + "#---BasePlayerUIManager-----onPlayerStatusChanged--->>>>>" + playerStatus + "\n----->>> " + this);
            }
            if (currentUI == null) {
                return;
            }
            switch (playerStatus.status) {

                case PLAYER_STATE_PREPARING:
                    currentUI.onPlayerPreparing();
                    break;
                case PLAYER_STATE_IDLE:
                    currentUI.onPlayerIdle();
                    break;
                case PLAYER_STATE_PREPARED:
                    currentUI.onPlayerPrepared();
                    break;
                case PLAYER_STATE_PLAYING:
                    // startTimer cancels any running timer first, so repeated PLAYING events still
                    // leave exactly one timer.
                    currentUI.onPlayerPlaying();
                    // 启动定时器
                    startTimer();
                    break;
                case PLAYER_STATE_PAUSED:
                    // The timer is cancelled here. RESUMED below only forwards the event, so
                    // progress restarts on the next PLAYING, SEEK_COMPLETED or BUFFER_END.
                    currentUI.onPlayerPaused();
                    // 停止定时器
                    stopTimer();
                    break;
                case PLAYER_STATE_RESUMED:
                    currentUI.onPlayerResumed();
                    break;

                case PLAYER_STATE_STOP:
                    currentUI.onPlayerStop();
                    // 停止定时器
                    stopTimer();
                    break;
                case PLAYER_STATE_PLAYBACK_COMPLETED:
                    currentUI.onPlayerCompleted();
                    stopTimer();
                    break;
                // No progress updates reach the UI between SEEK_START and SEEK_COMPLETED, or
                // between BUFFER_START and BUFFER_END below.
                case PLAYER_STATE_SEEK_START:
                    // 停止定时器-----更新进度
                    currentUI.onPlayerSeekStart();
                    stopTimer();
                    break;
                case PLAYER_STATE_SEEK_COMPLETED:
                    // 启动定时器-----更新进度
                   currentUI.onPlayerSeekCompleted();
                    startTimer();
                    break;
                case PLAYER_STATE_BUFFER_START:

                    // 停止定时器-----更新进度
                    currentUI.onPlayerBufferStart();
                    stopTimer();

                    break;
                case PLAYER_STATE_BUFFER_END:
                    // 启动定时器-----更新进度
                    currentUI.onPlayerBufferEnd();
                    startTimer();
                    break;
                default:
                    break;


            }
        }

        // Errors are only forwarded; the timer state is left as it was.
        @Override
        public void onPlayerError(PlayerError error) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "------------currentUI:" + currentUI + "#BasePlayerUIManager----onPlayerError-->>>>>" + error);
            }
            if (currentUI != null) {
                currentUI.onPlayerError(error);
            }
        }

        // Forwards play info to the shown UI; dropped when no UI is shown.
        @Override
        public void onPlayInfo(IPlay play) {

            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "------------currentUI:" + currentUI + "#BasePlayerUIManager---onPlayInfo-->>>>>");
            }

            if (currentUI != null) {
                currentUI.onPlayInfo(play);
            }
        }

        @Override
        public void onPlayVideo(IVideo video) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "------------currentUI:" + currentUI + "#BasePlayerUIManager----onPlayVideo-->>>>>");
            }
            if (currentUI != null) {
                currentUI.onPlayVideo(video);
            }
        }

        // getSeriesName is read only when debug logging is on, so a null series fails only in that
        // mode.
        @Override
        public void onPlaySeries(IVideoSeries videoSeries) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "------------currentUI:" + currentUI + "#BasePlayerUIManager----onPlaySeries-->>>>>" + videoSeries.getSeriesName());
            }
            if (currentUI != null) {
                currentUI.onPlaySeries(videoSeries);
            }
        }

        // The manager's full series list reaches the UI through onPlaySeriesList.
        @Override
        public void onAllSeriesChanged(List<IVideoSeries> videoSeriesList) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "------------currentUI:" + currentUI + "#BasePlayerUIManager----onAllSeriesChanged-->>>>>");
            }
            if (currentUI != null) {
                currentUI.onPlaySeriesList(videoSeriesList);
            }
        }

        // The base class sees the URL first, then the current UI.
        @Override
        public void onPlayUrl(IVideoUrl videoUrl) {
            super.onPlayUrl(videoUrl);
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "------------currentUI:" + currentUI + "#BasePlayerUIManager----onPlayUrl-->>>>>" + videoUrl);
            }
            if (currentUI != null) {
                currentUI.onPlayUrl(videoUrl);
            }
        }

        // Authorization results follow the same pattern: base class first, then the current UI.
        @Override
        public void onPlayerAuthorized(IAuth auth) {
            super.onPlayerAuthorized(auth);
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "------------currentUI:" + currentUI + "#BasePlayerUIManager----onPlayerAuthorized-->>>>>" + auth);
            }
            if (currentUI != null) {
                currentUI.onPlayerAuthorized(auth);
            }
        }

    };

    /**
     * Synchronized so two threads cannot interleave setup. The handler is bound to the main
     * looper, so everything posted through it runs on the UI thread whatever thread calls in.
     * Calling init again replaces both the handler and the root view.
     */
    @Override
    public synchronized void init(PlayerUIConfiguration configuration) {

        this.configuration = Preconditions.checkNotNull(configuration);
        handler = new Handler(Looper.getMainLooper());
        init();
        initUIRootView();
    }

    @Override
    public PlayerUIConfiguration getPlayerUIConfiguration() {
        return this.configuration;
    }

    /**
     * Built from the configuration's context; every screen is attached inside this view.
     */
    private void initUIRootView() {
        rootView = new UIRootView(configuration.getContext());
    }

    /**
     * 初始化操作
     */
    private void init() {}

    /**
     * Only stored here, not registered for callbacks. It is read in onPlayerDimensionChanged and
     * handed to each screen in showUI.
     */
    @Override
    public void setMultiPlayerManager(IPlayerManager multiPlayerManager) {
        this.multiPlayerManager = multiPlayerManager;
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#---setMultiPlayerManager------->>>>>" + multiPlayerManager);
        }
    }

    /**
     * playerManager must be non-null here. release later unregisters the callback from whichever
     * manager was set last.
     */
    @Override
    public void setPlayerManager(IPlayerManager playerManager) {
        this.playerManager = playerManager;
        this.playerManager.registerPlayerManagerCallback(playerManagerCallback);
    }


    /**
     * Returns null for a type that has no registered screen.
     */
    @Override
    public IPlayerUI getUI(UIType uiType) {
        if (playerUIList != null) {
            return playerUIList.get(uiType);
        } else {
            return null;
        }
    }

    /**
     * Non-forced show: if the same type is already on screen, that screen is only reset.
     */
    @Override
    public void showUI(UIType uiType) {
        showUI(uiType, false);
    }

    /**
     * 显示一个界面
     *
     * @param uiType
     * @param forceShow 是否强制显示
     */
    public void showUI(UIType uiType, boolean forceShow) {
        //保持当前显示的UI
        currentUIType = uiType;

        // currentUIType is stored before the lookup, so a type requested before its screen is
        // registered is remembered and shown when addUI later supplies it.
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "------------" + currentUI + "#---1-----showUI--->>>>>" + currentUIType);
        }
        //1.已经存在的界面，不用重复显示
        if (currentUI != null && currentUI.getUIType().equals(currentUIType) && !forceShow) {
            // Same type on screen and not forced: showUI(A) twice in a row just calls reset() on
            // A, without repeating setup or re-attaching. addUI passes forceShow=true to bypass
            // this.
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "------------#---xxxxx-----showUI--->>>>>");
            }
            currentUI.reset();
            return;
        }
        //2.从界面列表中获取界面
        IPlayerUI ui = playerUIList.get(currentUIType);
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "------------#---1111-----showUI--->>>>>" + ui);
        }
        // 3.执行界面显示的步骤
        if (ui != null) {
            // 3.1. 保留当前界面
            currentUI = ui;

            // Setup below runs every time a screen is displayed, not only the first time, so a
            // screen shown again gets init, both managers and this manager again before it is
            // attached.
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "------------#-----2---showUI--->>>>>" + currentUI);
            }
            //3.2. ui初始化
            currentUI.init(configuration);
            //3.3. ui 设置播放器控制器
            currentUI.setPlayerManager(playerManager);
            //3.3. ui 设置多播放器控制器
            currentUI.setMultiPlayerManager(multiPlayerManager);
            //3.4. ui 设置界面管理的回调
            currentUI.setPlayerUIManager(this);
            // 3.5.1 ui加载到自定义容器
            addToRootView(currentUI);

        }

        // If no screen is registered for the type, currentUI keeps the previous screen while
        // currentUIType already names the new one. Callbacks keep going to the old screen until a
        // matching addUI arrives.
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "------------#---3-----showUI--->>>>>" + currentUI);
        }
    }

    /**
     * Any Throwable is caught and printed. A failure after currentUI was switched can leave the
     * root view emptied and currentUI pointing at a screen that is not attached.
     */
    private void addToRootView(IPlayerUI ui) {
        try {

            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "-------1-----#---addToRootView--->>>>>" + getRootView().getWidth());
            }
            // All children are removed first, so the root view holds only the newly shown screen.
            if (getRootView() != null) {
                ((ViewGroup) getRootView()).removeAllViews();

                // Sizing here follows configuration.isFullScreen(), not the player manager, and
                // the screen is then told it entered or exited full screen to match that size.
                if (configuration.isFullScreen()) {
                    if (PLog.isLoggable(Log.DEBUG)) {
                        PLog.d(TAG, this + "------2------#---addToRootView--->>>>>" + configuration.getFullPlayerWidth());
                    }
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(configuration.getFullPlayerWidth(), configuration.getFullPlayerHeight());
                    ((ViewGroup) getRootView()).addView(ui.getUIView(), params);
                    ui.onEnterFullScreen();
                } else {
                    if (PLog.isLoggable(Log.DEBUG)) {
                        PLog.d(TAG, this + "-------3-----#---addToRootView--->>>>>" + configuration.getDefaultPlayerWidth());
                    }
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(configuration.getDefaultPlayerWidth(), configuration.getDefaultPlayerHeight());
                    ((ViewGroup) getRootView()).addView(ui.getUIView(), params);
                    ui.onExitFullScreen();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public IPlayerUI getCurrentUI() {
        return currentUI;
    }

    /**
     * A screen with an existing type replaces the old entry, keyed by type. The forced showUI then
     * sets up and attaches the new instance even when that type is already on screen. For example,
     * with currentUIType = A, addUI(new A) swaps the displayed A.
     */
    @Override
    public void addUI(IPlayerUI ui) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "------------#---addUI-->>>>>" + ui);
        }
        if (ui != null) {
            // 添加到列表
            if (playerUIList != null) {
                playerUIList.put(ui.getUIType(), ui);
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG, this + "------------#----2----addUI--->>>>>" + this.currentUIType);
                }
                // 当前界面的类型需要显示
                if (this.currentUIType != null) {
                    showUI(this.currentUIType, true);
                }
            }
        }
    }

    /**
     * Entries are keyed by type, so later list items replace earlier ones of the same type, and a
     * null item throws on getUIType. The re-show is not forced: if the current screen already has
     * currentUIType, it is only reset, even when the list replaced its instance.
     */
    @Override
    public void addUI(List<IPlayerUI> playerUI) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "------------#----1----addUI--->>>>>" + playerUI);
        }

        if (playerUI != null && playerUI.size() > 0) {
            for (IPlayerUI ui : playerUI) {
                playerUIList.put(ui.getUIType(), ui);
            }
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "------------#----2----addUI--->>>>>" + this.currentUIType);
            }
            // 当前界面的类型需要显示
            if (this.currentUIType != null) {
                showUI(this.currentUIType);
            }
        }
    }

    /**
     * Removal goes by type, so whatever screen is registered under that type is dropped, even a
     * different instance. currentUI and the root view are untouched, so a removed screen can stay
     * on display.
     */
    @Override
    public void removeUI(IPlayerUI ui) {
        if (playerUIList != null && ui != null) {
            // 界面列表以界面类型为键
            playerUIList.remove(ui.getUIType());
        }
    }

    /**
     * currentUIType is kept, so a later addUI of that type shows it again. The timer is not
     * stopped, but progress updates skip a null currentUI.
     */
    @Override
    public void clearUI() {
        try {
            currentUI = null;
            if (playerUIList != null) {
                playerUIList.clear();
            }

            if (getRootView() != null) {
                ((ViewGroup) getRootView()).removeAllViews();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public View getRootView() {
        return rootView;
    }

    /**
     * No work is done on resume.
     */
    @Override
    public void resume() {

    }

    /**
     * Pure delegation; with no current UI the request is only logged and lost.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#-----setEnabled--->>>>>enabled:" + enabled + "---->>>" + currentUI);
        }
        if (currentUI != null) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this + "------------" + enabled + "   #-----setEnabled--currentUI--->>>>>" + currentUI);
            }
            currentUI.setEnabled(enabled);

        }else{
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this  + "#---setEnabled--currentUI==null--->>>>>" + currentUI);
            }
        }
    }

    /**
     * Requires init and setPlayerManager, since handler and playerManager are used directly. Input
     * is enabled 200 ms later only when the player is full screen and show is true. In every other
     * case any pending enable is cancelled and the UI is disabled at once, e.g. show(true) outside
     * full screen ends in setEnabled(false).
     */
    @Override
    public void show(boolean show) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "------------#-----###############--show->>>>>" + show);
        }
        if (currentUI != null) {
            currentUI.show(show);
        }

        boolean enable = playerManager.isFullScreen() && show;
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "------------" + currentUI + "   #-----setEnabled--currentUI--->>>>>" + "---enable:" + enable + "\n---isFullScreen:" + playerManager.isFullScreen() + "\n---show:" + show + "-----");

        }

        if (enable) {
            handler.postDelayed(enableRunnable, 200);


        }else{
            handler.removeCallbacks(enableRunnable);
            setEnabled(false);
        }
    }

    /**
     * Returns false when no screen is shown, leaving the key to the caller.
     */
    @Override
    public boolean interceptKeyDown(int keyCode, KeyEvent event) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#interceptKeyDown-------keyCode--->>>>>" + currentUI);
        }
        return currentUI != null ? currentUI.interceptKeyDown(keyCode, event) : false;
    }

    /**
     * Clearing currentUIType means a later addUI does not auto-show anything; currentUI itself
     * stays set.
     */
    @Override
    public void stop() {

        stopTimer();

        currentUIType = null;
    }

    /**
     * Starts or restarts the 500 ms progress timer.
     */
    @Override
    public void startPlayerProgress() {
        startTimer();
    }
    /**
     * Cancels the timer and any queued progress update.
     */
    @Override
    public void stopPlayerProgress() {
        stopTimer();
    }
    /**
     * 释放资源
     */
    @Override
    public void release() {
        // playerManager must be non-null here.
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "------------#BasePlayerUIManager-------release--->>>>>");
        }
        // 1.反注册回调
        playerManager.unregisterPlayerManagerCallback(playerManagerCallback);
        // After this, a later setPlayerManager would register null.
        playerManagerCallback = null;

        // 2. Remove all view
        if (rootView != null) {
            // The root view is emptied and detached from its host parent; exceptions are printed
            // and rootView is cleared regardless.
            try {
                rootView.removeAllViews();
                ViewParent parent = rootView.getParent();
                if (parent != null) {
                    ViewGroup viewGroup = (ViewGroup) parent;
                    viewGroup.removeView(rootView);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            rootView = null;

        }

        currentUIType = null;
        // handler is null if init never ran.
        if (handler != null) {
            handler.removeCallbacks(enableRunnable);
        }

        // Stops the timer and removes any queued progress update from the handler.
        stopTimer();
    }

    /**
     * Timer 每500毫秒刷新进度
     */
    private Timer timer;
    /**
     * Any existing timer is cancelled first. schedule(task, 0, 500) runs the task on the Timer's
     * own thread right away and then about every 500 ms with fixed delay. The task never touches
     * the UI directly; it posts updateProgressRunnable to the main-thread handler.
     */
    private void startTimer() {
        stopTimer();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG, "#BasePlayerUIManager--111---开始定时器---更新进度----->>>>>" + timer);
                }
                // Checked on the timer thread to avoid posting while paused; checked again on the
                // main thread because the state can change between post and run.
                if (playerManager.isPaused()) {
                    if (PLog.isLoggable(Log.DEBUG)) {
                        PLog.d(TAG, "#<<<<<<<<<暂停>>>>>>>>-1--返回定时器---更新进度--");
                    }
                    return;
                }
                handler.post(updateProgressRunnable);
            }
        }, 0, 500);

    }

    /**
     * 更新进度的任务
     */
    private Runnable updateProgressRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs on the main thread through handler.
            if (playerManager.isPaused()) {
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG, "#<<<<<<<<<暂停>>>>>>>>-2--返回定时器---更新进度--");
                }
                return;
            }

            long duration = playerManager.getDuration();
            long current = playerManager.getCurrentPosition();

            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, currentUI + "currentUI#BasePlayerUIManager--222---开始定时器----更新进度----->>>>>" + "current:" + current + "---->" + "duration:" + duration + timer);
            }

            if (currentUI != null) {
                if (duration > 0) {
                    // Integer percent, e.g. current 30000 of duration 120000 gives 25. It is not
                    // clamped, so 130000 of 120000 gives 108.
                    int percent = (int) (current * 100 / duration);
                    currentUI.onProgressUpdate(duration, current, percent);
                } else {
                    // A duration of zero or less reports 0 percent, which avoids dividing by zero
                    // before the media length is known.
                    currentUI.onProgressUpdate(duration, current, 0);
                }
            }
        }
    };

    /**
     * 停止定时器
     */
    private void stopTimer() {
        // Safe before init, because both the timer and the handler are null-checked.
        if (PLog.isLoggable(Log.DEBUG)) {

            PLog.d(TAG, "#BasePlayerUIManager----111---停止定时器-更新进度-->>>>>" + timer);
        }
        if (timer != null) {
            if (PLog.isLoggable(Log.DEBUG)) {

                PLog.d(TAG, "#BasePlayerUIManager---222----停止定时器--更新进度->>>>>" + timer);
            }
            // cancel stops future runs, and the field is cleared so startTimer creates a fresh
            // Timer.
            timer.cancel();
            timer = null;
        }
        if (handler != null) {
            // Drops progress updates already posted but not yet run, so none reach the UI after
            // this point.
            handler.removeCallbacks(updateProgressRunnable);
        }

    }

}
