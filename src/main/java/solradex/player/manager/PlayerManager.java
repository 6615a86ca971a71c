/*
 * Combines a main video player and an ad player behind one manager, stacking both players' views
 * and a UI layer inside a single RootView. Setup runs in order: init builds the root and the video
 * player and registers a network receiver; initADPlayer adds the ad player and registers it as the
 * video player's series interceptor; initAD passes ad settings; initRootUI adds the UI layer. Most
 * play, query and size calls go to the video player, and starting or switching series first stops
 * and disables an active ad. Two internal callbacks track whether the main video or an ad is
 * current, which resume uses to pick a player, and relay ad events to the registered listeners.
 */
package solradex.player.manager;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import solradex.player.aspect.AspectRatio;
import solradex.player.definition.Definition;
import solradex.player.engine.IPlayerEngineCallback;
import solradex.player.interceptor.PlaySeriesInterceptor;
import solradex.player.logging.PLog;
import solradex.player.model.ADPositionType;
import solradex.player.model.IADPosition;
import solradex.player.model.IPlay;
import solradex.player.model.IPlayUrl;
import solradex.player.model.IPlayerDimension;
import solradex.player.model.IVideo;
import solradex.player.model.IVideoSeries;
import solradex.player.model.IVideoUrl;
import solradex.player.player.IPlayer;
import solradex.player.player.IPlayerCallback;
import solradex.player.player.PlayerError;
import solradex.player.player.PlayerStatus;
import solradex.player.player.PlayerType;
import solradex.player.receiver.NetworkReceiver;
import solradex.player.ui.IPlayerUI;
import solradex.player.ui.UIType;
import solradex.player.utils.Preconditions;
import solradex.player.view.RootView;
import solradex.player.volume.IPlayerVolume;

/**
 * Most methods use adPlayerManager and videoPlayerManager without a null check, so both init and
 * initADPlayer must have run before play, start, pause, stop or the query methods are called.
 */
public class PlayerManager implements IPlayerManager {
    private static final String TAG = "PlayerManager";
    private VideoPlayerManager videoPlayerManager;
    private ADPlayerManager adPlayerManager;
    private RootView rootView;
    private IPlayerUIManager playerUIManager;
    private PlayerConfiguration configuration;
    private PlayerADConfiguration adConfiguration;
    /**
     * True while the main video, not an ad, is the current content; resume reads it to choose
     * which player to resume. It starts true and only the ad callback sets it false.
     */
    private boolean isPlayingVideo = true;
    /**
     * Guards registerReceiver against registering twice; unregisterReceiver clears it.
     */
    private boolean isRegisteredReceiver = false;
    private NetworkReceiver networkReceiver;
    /**
     * Offsets for full-screen mode: changeToFullScreen stores the root's screen position here and
     * applies the negatives, setPlayerTranslation stores and applies its arguments directly, and
     * leaving full screen zeroes them.
     */
    private int translationX;
    private int translationY;
    /**
     * Starts true, so onNetworkConnected ignores connect events until onNetworkDisconnected has
     * cleared it.
     */
    private boolean networkConnected = true;


    /**
     * Listeners added by registerPlayerManagerCallback; each is also registered on the video
     * player, and this class itself sends them ad, full-screen and network-error events. The
     * synchronized wrapper makes single add, remove, contains and clear calls atomic.
     */
    protected List<IPlayerManagerCallback> listenerList = Collections.synchronizedList(new ArrayList<IPlayerManagerCallback>());

    /**
     * Marks the main video as playing when the video player starts a video.
     */
    private DefaultPlayerManagerCallback playerManagerCallback =
            new DefaultPlayerManagerCallback() {

                @Override
                public void onPlayVideo(IVideo model) {
                    super.onPlayVideo(model);
                    isPlayingVideo = true;
                }
            };

    /**
     * Registered on the ad player: it clears isPlayingVideo for ads outside the paused position
     * and resends ad status, series and play info to the external listeners through their
     * AD-specific callback methods.
     */
    private DefaultPlayerManagerCallback adPlayerManagerCallback =
            new DefaultPlayerManagerCallback() {
                @Override
                public void onPlayVideo(IVideo model) {
                    super.onPlayVideo(model);
                    Object extra = model.getExtra();
                    // Only models whose extra is an IADPosition are checked; a paused-position ad,
                    // or any other extra, leaves isPlayingVideo as it was, so resume still targets
                    // the main video after a paused ad.
                    if (null != extra && extra instanceof IADPosition) {
                        IADPosition adPosition = (IADPosition) extra;
                        if (adPosition.getADPositionType() != ADPositionType.AD_POSITION_TYPE_PAUSED) {
                            isPlayingVideo = false;
                        }
                    }
                }

                @Override
                public void onPlayerStatusChanged(PlayerStatus model) {
                    super.onPlayerStatusChanged(model);
                    // Ad status goes to onADPlayerStatusChanged rather than onPlayerStatusChanged,
                    // so listeners can tell ad status from main-video status.
                    notifyAllADListeners(model);
                }

                @Override
                public void onPlaySeries(IVideoSeries model) {
                    super.onPlaySeries(model);
                    if (PLog.isLoggable(Log.DEBUG)) {
                        PLog.e(TAG,
                                this + "#-----setPlayingSeries-onPlaySeries->>>>>" + model
                        );
                    }
                    notifyADListener(model);
                }

                @Override
                public void onPlayInfo(IPlay play) {
                    super.onPlayInfo(play);
                    notifyADListener(play);
                    // The video player's current UI also receives the ad info; the catch keeps an
                    // error in the UI from escaping the ad player's callback dispatch.
                    try {
                        IPlayerUIManager manager = videoPlayerManager.getPlayerUIManager();
                        if (manager != null) {
                            IPlayerUI playerUI = manager.getCurrentUI();
                            if (PLog.isLoggable(Log.DEBUG)) {
                                PLog.e(TAG,
                                        this + "#-----setPlayingSeries-onPlayInfo->>>>>" +
                                                "currentUI:" + playerUI
                                );
                            }
                            if (playerUI != null) {
                                playerUI.onPlayADInfo(play);
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            };

    /**
     * Must run first: it stores the configuration that later setup reads, creates the shared root
     * and adds the video player's view as its first child, sized from the configured full-screen
     * or default dimensions. The network receiver is registered last, once the video player
     * exists.
     */
    @Override
    public synchronized void init(PlayerConfiguration configuration) {
        this.configuration = configuration;
        this.initView(configuration.getContext());
        this.videoPlayerManager = new VideoPlayerManager();
        videoPlayerManager.init(configuration);

        // The video view starts hidden; start makes it visible again after stopping an ad series.
        videoPlayerManager.showPlayerRootView(false);
        videoPlayerManager.getPlayerUIManager().setMultiPlayerManager(this);
        videoPlayerManager.registerPlayerManagerCallback
                (playerManagerCallback);

        if (configuration.isFullScreen()) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    configuration.getFullPlayerWidth(),
                    configuration.getFullPlayerHeight());
            rootView.addView(videoPlayerManager.getPlayerRootView(), params);
        } else {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    configuration.getDefaultPlayerWidth(),
                    configuration.getDefaultPlayerHeight());
            rootView.addView(videoPlayerManager.getPlayerRootView(), params);
        }
        this.registerReceiver();
    }

    @Override
    public PlayerConfiguration getPlayerConfiguration() {
        return this.configuration;
    }

    /**
     * Requires init first, since it ends by registering the ad player as the video player's series
     * interceptor. The ad view is added after the video view, so in the root's child order it
     * follows the video and precedes the UI layer from initRootUI; initView reuses the existing
     * root through its null check.
     */
    public synchronized void initADPlayer(PlayerConfiguration configuration) {
        this.adPlayerManager = new ADPlayerManager();
        adPlayerManager.init(configuration);
        adPlayerManager.showPlayerRootView(false);
        adPlayerManager.getPlayerUIManager().setMultiPlayerManager(this);
        adPlayerManager.registerPlayerManagerCallback(adPlayerManagerCallback);

        this.initView(configuration.getContext());
        if (configuration.isFullScreen()) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    configuration.getFullPlayerWidth(),
                    configuration.getFullPlayerHeight());
            rootView.addView(adPlayerManager.getPlayerRootView(), params);
        } else {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    configuration.getDefaultPlayerWidth(),
                    configuration.getDefaultPlayerHeight());
            rootView.addView(adPlayerManager.getPlayerRootView(), params);
        }
        this.videoPlayerManager.registerSeriesInterceptor(adPlayerManager);
    }

    /**
     * Requires initADPlayer, because the ad settings are passed to the existing adPlayerManager.
     */
    public synchronized void initAD(PlayerADConfiguration configuration) {
        this.adConfiguration = configuration;
        adPlayerManager.init(configuration);
    }

    /**
     * Adds the given UI layer as the root's next child, sized like the players, links it to this
     * manager and shows its loading screen. Needs init for configuration and rootView; a null
     * argument fails the precondition check before anything changes.
     */
    public synchronized void initRootUI(IPlayerUIManager playerUIManager) {
        Preconditions.checkNotNull(playerUIManager);
        this.playerUIManager = playerUIManager;

        if (configuration.isFullScreen()) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    configuration.getFullPlayerWidth(),
                    configuration.getFullPlayerHeight());
            rootView.addView(playerUIManager.getRootView(), params);
        } else {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    configuration.getDefaultPlayerWidth(),
                    configuration.getDefaultPlayerHeight());
            rootView.addView(playerUIManager.getRootView(), params);
        }
        this.playerUIManager.setPlayerManager(this);
        this.playerUIManager.setMultiPlayerManager(this);
        this.playerUIManager.showUI(UIType.LOADING_UI);
        this.playerUIManager.show(true);
    }

    /**
     * Repeats the linking and loading-screen steps of initRootUI without adding the view again, so
     * initRootUI must have stored a UI manager first.
     */
    public void resetPlayerRootUIManager() {
        playerUIManager.setPlayerManager(this);
        playerUIManager.setMultiPlayerManager(this);
        playerUIManager.showUI(UIType.LOADING_UI);
        playerUIManager.show(true);
    }

    /**
     * Listens for the platform connectivity broadcast and two custom connect and disconnect
     * actions, with the receiver built around this manager. If registration throws, the error is
     * printed and the flag stays false.
     */
    private void registerReceiver() {
        try {
            if (isRegisteredReceiver) {
                return;
            }
            this.networkReceiver = new NetworkReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            intentFilter.addAction("tv.huan.channelzero.conn.NETWORK_CONNECT");
            intentFilter.addAction("tv.huan.channelzero.conn.NETWORK_DISCONNECT");
            this.configuration.getContext().registerReceiver(networkReceiver, intentFilter);
            this.isRegisteredReceiver = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from release; unregistering a receiver that was never registered makes the platform
     * throw, which is caught and printed and leaves the flag unchanged.
     */
    private void unregisterReceiver() {
        try {
            this.configuration.getContext().unregisterReceiver(this.networkReceiver);
            this.isRegisteredReceiver = false;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only on the first connect after a disconnect. It resumes playback only when the
     * configuration enables auto-play on reconnect and the video player is enabled; otherwise it
     * just records that the network is back. Example: disconnect, then connect with auto-play on
     * and the player enabled, so networkConnected becomes true and resume picks video or ad by
     * isPlayingVideo.
     */
    public void onNetworkConnected() {
        if (this.networkConnected) {
            return;
        }
        this.networkConnected = true;
        if (this.configuration.isNetworkConnectedAutoPlay() && isEnabled()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.e(TAG,
                        this + "#-----onNetworkConnected----联网重新起播-->>>>>" +
                                "isEnabled():" + isEnabled() +
                                "------>>>" +
                                "isNetworkConnectedAutoPlay:" + this.configuration
                                .isNetworkConnectedAutoPlay()
                );
            }
            resume();
        } else if (PLog.isLoggable(Log.DEBUG)){
            PLog.e(TAG,
                    this + "#-----onNetworkConnected----联网，不需要重新起播-->>>>>" +
                            "isEnabled():" + isEnabled() +
                            "------>>>" +
                            "isNetworkConnectedAutoPlay:" + this.configuration
                            .isNetworkConnectedAutoPlay()
            );
        }
    }

    /**
     * Each call stops both players and sends the external listeners, through onPlayerError, a
     * PlayerError built from the current player type, an empty string and the code -9000.
     */
    public void onNetworkDisconnected(){
        this.networkConnected = false;
        PlayerError error = new PlayerError(getPlayerType(), "", -9000);
        this.stop();
        notifyListener(error);
    }

    /**
     * Creates the root only once, so init and initADPlayer share it; the context of the first call
     * is the one kept.
     */
    public void initView(Context context) {
        if (rootView == null) {
            rootView = new RootView(context);
        }
    }

    @Override
    public IPlayer getPlayer() {
        return this.videoPlayerManager.getPlayer();
    }

    @Override
    public void playVideo(IPlay model) {
        // Marks the main video current before playback, so a later resume targets the video player
        // even if an ad had cleared the flag.
        this.isPlayingVideo = true;
        videoPlayerManager.playVideo(model);
    }

    @Override
    public void playUrls(IPlayUrl model) {
        this.videoPlayerManager.playUrls(model);
    }

    /**
     * An ad that is playing, or has a series in progress, is stopped and the ad player disabled
     * before the video player switches series; the same applies to the index overload below.
     */
    @Override
    public void playSeries(IVideoSeries model) {
        if (adPlayerManager.isPlaying() || adPlayerManager.isPlayingSeries()) {
            //如果正在播放广告，则停止播放
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG,
                        this + "#---playSeries-----stop--AD--->>>>>"
                );
            }
            adPlayerManager.stop();
            adPlayerManager.setEnabled(false);
        }
        videoPlayerManager.playSeries(model);
    }

    @Override
    public void playSeries(int position) {
        if (adPlayerManager.isPlaying() || adPlayerManager.isPlayingSeries()) {
            //如果正在播放广告，则停止播放
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG,
                        this + "#---playSeries-----stop--AD----->>>>>"
                );
            }
            adPlayerManager.stop();
            adPlayerManager.setEnabled(false);
        }
        videoPlayerManager.playSeries(position);
    }

    @Override
    public void playNextSeries() {
        // When there is no next series nothing happens, an active ad included; only a permitted
        // move stops and disables the ad first.
        if (videoPlayerManager.canPlayNextSeries()) {
            if (adPlayerManager.isPlaying() || adPlayerManager.isPlayingSeries()) {
                //如果正在播放广告，则停止播放
                adPlayerManager.stop();
                adPlayerManager.setEnabled(false);
            }
            videoPlayerManager.playNextSeries();
        }
    }

    @Override
    public void playPreviousSeries() {
        // Same rule as playNextSeries, checked against the previous series.
        if (videoPlayerManager.canPlayPreviousSeries()) {
            if (adPlayerManager.isPlaying() || adPlayerManager.isPlayingSeries()) {
                //如果正在播放广告，则停止播放
                adPlayerManager.stop();
                adPlayerManager.setEnabled(false);
            }
            videoPlayerManager.playPreviousSeries();
        }
    }

    @Override
    public boolean canPlayPreviousSeries() {
        return this.videoPlayerManager.canPlayPreviousSeries();
    }

    @Override
    public boolean canPlayNextSeries() {
        return this.videoPlayerManager.canPlayNextSeries();
    }

    @Override
    public void playNextUrl() {
        this.videoPlayerManager.playNextUrl();
    }

    @Override
    public void playPreviousUrl() {
        this.videoPlayerManager.playPreviousUrl();
    }

    @Override
    public IVideo getPlayingVideoModel() {
        return videoPlayerManager.getPlayingVideoModel();
    }

    @Override
    public IVideoSeries getPlayingSeriesModel() {
        return videoPlayerManager.getPlayingSeriesModel();
    }

    @Override
    public int getPlayingSeriesIndex() {
        return videoPlayerManager.getPlayingSeriesIndex();
    }

    @Override
    public IPlay getPlayModel() {
        return videoPlayerManager.getPlayModel();
    }

    @Override
    public List<IVideoSeries> getVideoSeriesList() {
        return videoPlayerManager.getVideoSeriesList();
    }

    /**
     * Returns the combined root holding both players and the UI layer, not the video player's own
     * view, which getPlayerView returns.
     */
    @Override
    public View getPlayerRootView() {
        return rootView;
    }

    /**
     * Attaches the combined root to the caller's parent with the full-screen or default size;
     * resizeRootView later edits these layout params, so this must run before changeToFullScreen
     * or setPlayerDimension.
     */
    @Override
    public void setPlayerRootView(ViewGroup viewGroup) {
        if (configuration.isFullScreen()) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    configuration.getFullPlayerWidth(),
                    configuration.getFullPlayerHeight());
            viewGroup.addView(rootView, params);
        } else {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    configuration.getDefaultPlayerWidth(),
                    configuration.getDefaultPlayerHeight());
            viewGroup.addView(rootView, params);
        }
    }

    @Override
    public void play(IVideoUrl videoUrl) {
        videoPlayerManager.play(videoUrl);
    }


    /**
     * Checks only the ad player's isPlayingSeries, unlike playSeries, which also checks isPlaying.
     * With an ad series active, the ad stops, the video view is shown again and the ad player is
     * disabled before the video starts at the given progress.
     */
    @Override
    public void start(long progress) {

        if (adPlayerManager.isPlayingSeries()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.e(TAG,
                        this + "#-----start--正在播放广告，则停止播放->>>>>"
                );
            }
            adPlayerManager.stop();
            videoPlayerManager.showPlayerRootView(true);
            adPlayerManager.setEnabled(false);
        } else {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.e(TAG,
                        this + "#-----start--没有--正在播放广告，则停止播放->>>>>"
                );
            }
        }
        videoPlayerManager.start(progress);
    }

    /**
     * Same ad handling as start(long), then the video player starts without a progress; the two
     * debug lines print the ad manager before and after stopping it.
     */
    @Override
    public void start() {


        if (adPlayerManager.isPlayingSeries()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.e(TAG,
                        this + "#---1--start--正在播放广告，则停止播放->>>>>"
                                + adPlayerManager
                );
            }
            adPlayerManager.stop();
            videoPlayerManager.showPlayerRootView(true);
            adPlayerManager.setEnabled(false);
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.e(TAG,
                        this + "#---2--start--正在播放广告，则停止播放->>>>>"
                                + adPlayerManager
                );
            }
        } else {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.e(TAG,
                        this + "#-----start--没有--正在播放广告，则停止播放->>>>>"
                );
            }
        }

        videoPlayerManager.start();
    }

    /**
     * Reports only the ad player's isPlayingSeries state.
     */
    public boolean isPlayingAD() {
        return this.adPlayerManager.isPlayingSeries();
    }

    /**
     * Both players are paused whichever is current, and isPaused reports true when either one is.
     */
    @Override
    public void pause() {
        videoPlayerManager.pause();
        adPlayerManager.pause();
    }

    /**
     * Resumes only the current player as chosen by isPlayingVideo and clears the other player's
     * stopped flag without resuming it. Example: during a non-paused ad isPlayingVideo is false,
     * so the ad player resumes and the video player is only marked not stopped.
     */
    @Override
    public void resume() {
        if (isPlayingVideo) {
            videoPlayerManager.resume();
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.e(TAG,
                        this + "#-----onResume-videoPlayerManager-resume->>>>>"
                );
            }

            adPlayerManager.setStopped(false);
        } else {
            adPlayerManager.resume();
            videoPlayerManager.setStopped(false);
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.e(TAG,
                        this + "#-----onResume-adPlayerManager-resume->>>>>"
                );
            }
        }

    }

    @Override
    public void stop() {
        videoPlayerManager.stop();
        adPlayerManager.stop();
    }

    /**
     * Drops every external listener first, so none hears what the resets emit, then resets the
     * video and ad players. The two internal callbacks are not in listenerList and stay
     * registered.
     */
    @Override
    public void reset() {
        clearPlayerManagerCallback();
        videoPlayerManager.reset();
        adPlayerManager.reset();
    }

    /**
     * Unregisters each listed listener from the video player, catching failures per listener so
     * one bad entry does not stop the rest, then empties the list.
     */
    public void clearPlayerManagerCallback(){
        try {
            for (IPlayerManagerCallback managerCallback : listenerList) {
                try {
                    videoPlayerManager.unregisterPlayerManagerCallback(managerCallback);

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            if (listenerList != null) {
                this.listenerList.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Detaches the internal callbacks before releasing the players, so events emitted during
     * release no longer update isPlayingVideo or reach listeners through them; then listeners are
     * cleared and the network receiver unregistered. Each guarded step catches its own failure so
     * the later steps still run.
     */
    @Override
    public void release() {

        try {
            videoPlayerManager.unregisterPlayerManagerCallback
                    (playerManagerCallback);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            adPlayerManager.unregisterPlayerManagerCallback
                    (adPlayerManagerCallback);
        } catch (Throwable e) {
            e.printStackTrace();
        }


        videoPlayerManager.release();
        adPlayerManager.release();

        try {
            if (listenerList != null) {
                listenerList.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }


        try {
            this.unregisterReceiver();

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Seeks only the main video; the ad player is not moved.
     */
    @Override
    public void seekTo(long progress) {
        videoPlayerManager.seekTo(progress);
    }

    @Override
    public void setPlayerSize(int width, int height) {

    }

    @Override
    public void setAspectRatio(AspectRatio aspectRatio) {
        videoPlayerManager.setAspectRatio(aspectRatio);
    }

    @Override
    public AspectRatio getCurrentAspectRatio() {
        return videoPlayerManager.getCurrentAspectRatio();
    }

    @Override
    public List<AspectRatio> getAllAspectRatio() {
        return videoPlayerManager.getAllAspectRatio();
    }

    /**
     * These progress, definition and size queries describe the video player only, even while an ad
     * is showing.
     */
    @Override
    public long getDuration() {
        return videoPlayerManager.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return videoPlayerManager.getCurrentPosition();
    }

    @Override
    public long getBufferPercentage() {
        return videoPlayerManager.getBufferPercentage();
    }

    @Override
    public List<Definition> getAllDefinition() {
        return videoPlayerManager.getAllDefinition();
    }

    @Override
    public Definition getCurrentDefinition() {
        return videoPlayerManager.getCurrentDefinition();
    }

    @Override
    public void setDefinition(Definition definition) {
        videoPlayerManager.setDefinition(definition);
    }

    @Override
    public int getPlayerWidth() {
        return videoPlayerManager.getPlayerWidth();
    }

    @Override
    public int getPlayerHeight() {
        return videoPlayerManager.getPlayerHeight();
    }

    @Override
    public View getPlayerView() {
        return videoPlayerManager.getPlayerView();
    }

    /**
     * Also read by onNetworkDisconnected to label the network error.
     */
    @Override
    public PlayerType getPlayerType() {
        return videoPlayerManager.getPlayerType();
    }

    @Override
    public IVideoUrl getPlayUrl() {
        IVideoUrl url = videoPlayerManager.getPlayUrl();
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG,
                    this + "#-------getPlayUrl---->>>>>" + url
            );
        }
        return url;
    }

    /**
     * Sets the flag in the configuration first, because resizeRootView takes its sizes from the
     * configuration; both child players resize before the root, and listeners hear of the change
     * only after the root is resized and moved.
     */
    @Override
    public void changeToFullScreen(boolean fullScreen) {
        configuration.setFullScreen(fullScreen);
        adPlayerManager.changeToFullScreen(fullScreen);
        videoPlayerManager.changeToFullScreen(fullScreen);
        resizeRootView(fullScreen);
        if (fullScreen) {
            // Moves the root so its top-left reaches the screen origin by applying the negated
            // screen position as translation. Example: root at (120, 80) gives translation (-120,
            // -80).
            int location[] = new int[2];
            rootView.getLocationOnScreen(location);
            translationX = location[0];
            translationY = location[1];
            // If either coordinate is 0 the global visible rectangle is used for both. Example:
            // location (0, 90) makes both offsets come from the rectangle's left and top.
            if(translationX==0 || translationY==0){
                Rect frame = new Rect();
                rootView.getGlobalVisibleRect(frame);
                translationX = frame.left;
                translationY = frame.top;
            }
            // A zero offset leaves that axis' translation as it was.
            if (translationX != 0) {
                rootView.setTranslationX(-translationX);
            }
            if (translationY != 0) {
                rootView.setTranslationY(-translationY);
            }
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG,
                        "#----changeToFullScreen------>>>>>" +
                                "    fullScreen:" + true +
                                "translationX:" + (-translationX) +
                                "translationY:" + (-translationY)
                );
            }
        } else {

            // Leaving full screen resets only axes with a stored nonzero offset and then zeroes
            // it, so the debug line below prints 0 for those axes.
            if (translationX != 0) {
                rootView.setTranslationX(0);
                translationX =0;
            }
            if (translationY != 0) {
                rootView.setTranslationY(0);
                translationY = 0;
            }
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG,
                        "#----changeToFullScreen------>>>>>" +
                                "fullScreen:" + false +
                                "translationX:" + (-translationX) +
                                "translationY:" + (-translationY)
                );
            }

        }
        notifyAllListeners(fullScreen);
    }

    /**
     * Applies the arguments as given, without the sign change changeToFullScreen uses; leaving
     * full screen later resets whatever nonzero value was stored here.
     */
    public void setPlayerTranslation(int translationX, int translationY) {
        this.translationX = translationX;
        this.translationY = translationY;
        rootView.setTranslationX(translationX);
        rootView.setTranslationY(translationY);
    }

    public int getTranslationX() {
        return translationX;
    }

    public int getTranslationY() {
        return translationY;
    }

    /**
     * Edits the root's existing layout params in place and sets them back so the view lays out
     * again; the root must already have params, as given when setPlayerRootView attaches it.
     */
    private void resizeRootView(boolean fullScreen) {
        if (fullScreen) {
            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            layoutParams.width = configuration.getFullPlayerWidth();
            layoutParams.height = configuration.getFullPlayerHeight();
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG,
                        "#videoPlayerManager--XXXXXXXXXXX-changeToFullScreen----true---->>>>>" + configuration.getFullPlayerWidth()
                );
            }
            rootView.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            layoutParams.width = configuration.getDefaultPlayerWidth();
            layoutParams.height = configuration.getDefaultPlayerHeight();
            rootView.setLayoutParams(layoutParams);
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG,
                        "#videoPlayerManager--XXXXXXXXXXX-changeToFullScreen----false---->>>>>"
                );
            }
        }
    }

    /**
     * Reports the video player only, so an ad playing alone gives false.
     */
    @Override
    public boolean isPlaying() {
        return videoPlayerManager.isPlaying();
    }

    /**
     * True if either player is paused; pause always pauses both.
     */
    @Override
    public boolean isPaused() {
        return videoPlayerManager.isPaused() || adPlayerManager.isPaused();
    }

    @Override
    public boolean isStopped() {
        return false;
    }

    @Override
    public void setStopped(boolean stopped) {

    }

    @Override
    public boolean isFullScreen() {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG,
                    "#xxxxxxxxxxxxxxxxxxxPlayerManager---isFullScreen-->>>>>" +
                            "isFullScreen:" + configuration.isFullScreen()
            );
        }
        return configuration.isFullScreen();
    }

    /**
     * Adds the listener to listenerList only once, but forwards it to the video player on every
     * call. Listed listeners get the video player's own events plus the ad, full-screen and
     * network-error events this class sends.
     */
    @Override
    public void registerPlayerManagerCallback(IPlayerManagerCallback managerCallback) {
        Preconditions.checkNotNull(managerCallback);
        if (!this.listenerList.contains(managerCallback)) {
            this.listenerList.add(managerCallback);
        }
        this.videoPlayerManager.registerPlayerManagerCallback(managerCallback);
    }

    /**
     * Removes the listener from both the local list and the video player; a null is rejected by
     * the precondition check.
     */
    @Override
    public void unregisterPlayerManagerCallback(IPlayerManagerCallback managerCallback) {
        Preconditions.checkNotNull(managerCallback);
        this.listenerList.remove(managerCallback);
        this.videoPlayerManager.unregisterPlayerManagerCallback(managerCallback);
    }

    /**
     * Only IPlayerManagerCallback listeners are accepted here; engine callbacks, player callbacks
     * and series interceptors all throw UnsupportedOperationException.
     */
    @Override
    public void registerPlayerEngineCallback(IPlayerEngineCallback engineCallback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void unregisterPlayerEngineCallback(IPlayerEngineCallback engineCallback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void registerPlayerCallback(IPlayerCallback callback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void unregisterPlayerCallback(IPlayerCallback callback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void registerSeriesInterceptor(PlaySeriesInterceptor interceptor) {
        throw new UnsupportedOperationException();
    }

    @Override
    public IPlayerUIManager getPlayerUIManager() {
        return this.videoPlayerManager.getPlayerUIManager();
    }

    /**
     * Each manager is null-checked, so this can be called before init or initADPlayer has created
     * it.
     */
    @Override
    public void setPlayerUIManagerEnable(boolean enable) {
        if(adPlayerManager != null){
            adPlayerManager.setPlayerUIManagerEnable(enable);
        }
        if(videoPlayerManager != null){
            videoPlayerManager.setPlayerUIManagerEnable(enable);
        }
    }

    /**
     * Returns the UI layer stored by initRootUI, or null before it; getPlayerUIManager instead
     * returns the video player's own UI manager.
     */
    public IPlayerUIManager getPlayerRootUIManager() {
        return this.playerUIManager;
    }

    public IPlayerUIManager getPlayerADUIManager() {
        return this.adPlayerManager.getPlayerUIManager();
    }

    public ADPlayerManager getADPlayerManager() {
        return adPlayerManager;
    }

    public VideoPlayerManager getVideoPlayerManager() {
        return videoPlayerManager;
    }

    /**
     * Each listener gets onEnterFullScreen or onExitFullScreen; a throwing listener is caught and
     * printed so the rest are still called, and the size check ends the loop once the list is
     * empty.
     */
    private void notifyAllListeners(boolean fullScreen) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG,
                    "#PlayerManager" +
                            "----1----notifyAllListeners-fullScreen-->>>>>" + fullScreen
            );
        }
        if (listenerList != null) {
            Iterator<IPlayerManagerCallback> iterator = listenerList.iterator();
            while (iterator.hasNext() && listenerList.size() > 0) {
                IPlayerCallback listener = iterator.next();
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG,
                            "#PlayerManager" +
                                    "---2-----notifyAllListeners-fullScreen-->>>>>" +
                                    listener
                    );
                }
                try {
                    if (fullScreen) {
                        listener.onEnterFullScreen();
                    } else {
                        listener.onExitFullScreen();
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A disabled manager forces the root invisible whatever show says. INVISIBLE keeps the root's
     * space in the layout, unlike the GONE set by setEnabled(false).
     */
    @Override
    public void showPlayerRootView(boolean show) {
        if(!isEnabled()){
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG,
                        this+"#-----isNotEnabled--showPlayerRootView()-->>>>>" +show
                );
            }
            getPlayerRootView().setVisibility(View.INVISIBLE);
            return;
        }
        if (show) {
            getPlayerRootView().setVisibility(View.VISIBLE);
        } else {
            getPlayerRootView().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    @Override
    public boolean isPlayerRootViewShowing() {
        return getPlayerRootView().getVisibility() == View.VISIBLE;
    }

    /**
     * True while either the main video or an ad has a series in progress.
     */
    @Override
    public boolean isPlayingSeries() {
        return videoPlayerManager.isPlayingSeries() || this.adPlayerManager.isPlayingSeries();
    }

    @Override
    public void addVideoSeries(List<IVideoSeries> seriesList) {
        videoPlayerManager.addVideoSeries(seriesList);
    }

    @Override
    public IPlayerDimension getPlayerDimension() {
        return this.configuration.getPlayerDimension();
    }

    /**
     * Stores the dimension in the configuration before resizeRootView reads sizes from it, then
     * passes it to the UI layer's configuration and both players. Needs initRootUI first, since
     * the root UI manager is used directly.
     */
    @Override
    public void setPlayerDimension(IPlayerDimension playerDimension) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG,
                    this+"#--------setPlayerDimension--->>>>>" + playerDimension
            );
        }
        this.configuration.setPlayerDimension(playerDimension);
        resizeRootView(configuration.isFullScreen());
        this.getPlayerRootUIManager().getPlayerUIConfiguration().setPlayerViewSize
                (playerDimension);
        this.adPlayerManager.setPlayerDimension(playerDimension);
        this.videoPlayerManager.setPlayerDimension(playerDimension);
    }

    /**
     * Both players get the same volume; each is null-checked, so this works before either is
     * created.
     */
    @Override
    public void setVolume(IPlayerVolume volume){
        if(this.videoPlayerManager != null){
            this.videoPlayerManager.setVolume(volume);
        }
        if(this.adPlayerManager != null){
            this.adPlayerManager.setVolume(volume);
        }
    }


    /**
     * Sends main-video status through onPlayerStatusChanged; a null status is ignored and a
     * throwing listener does not stop the loop.
     */
    private void notifyAllListeners(PlayerStatus status) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG,
                    "#BasePlayerManager" +
                            "--------notifyAllListeners--->>>>>" + status
            );
        }
        if (listenerList != null && status != null) {
            Iterator<IPlayerManagerCallback> iterator = listenerList.iterator();
            while (iterator.hasNext() && listenerList.size() > 0) {
                IPlayerCallback listener = iterator.next();
                try {
                    listener.onPlayerStatusChanged(status);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Ad counterpart, called by adPlayerManagerCallback; a null status is ignored.
     */
    private void notifyAllADListeners(PlayerStatus status) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG,
                    "#BasePlayerManager" +
                            "--------notifyAllListeners--->>>>>" + status
            );
        }
        if (listenerList != null && status != null) {
            Iterator<IPlayerManagerCallback> iterator = listenerList.iterator();
            while (iterator.hasNext() && listenerList.size() > 0) {
                IPlayerManagerCallback listener = iterator.next();
                try {
                    listener.onADPlayerStatusChanged(status);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Each listener's onPlayVideo is called in its own try, so one failure does not skip the rest.
     */
    private void notifyListener(IVideo model) {
        for (IPlayerManagerCallback listener : listenerList) {
            try {
                listener.onPlayVideo(model);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Relays ad play info from adPlayerManagerCallback through onPlayADInfo.
     */
    private void notifyADListener(IPlay model) {
        for (IPlayerManagerCallback listener : listenerList) {
            try {
                listener.onPlayADInfo(model);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Relays the ad series from adPlayerManagerCallback through onPlayADSeries.
     */
    private void notifyADListener(IVideoSeries model) {
        for (IPlayerManagerCallback listener : listenerList) {
            try {
                listener.onPlayADSeries(model);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Used by onNetworkDisconnected to report the network error.
     */
    private void notifyListener(PlayerError model) {
        for (IPlayerManagerCallback listener : listenerList) {
            try {
                listener.onPlayerError(model);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Disabling hides the root with GONE and disables both players; enabling only re-enables them
     * and leaves the root's visibility as is, so showPlayerRootView(true) is needed to show it
     * again.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if(!enabled){
            this.getPlayerRootView().setVisibility(View.GONE);
        }

        this.adPlayerManager.setEnabled(enabled);
        this.videoPlayerManager.setEnabled(enabled);
    }

    /**
     * Reflects the video player's state only; showPlayerRootView and onNetworkConnected rely on
     * it.
     */
    @Override
    public boolean isEnabled() {
        return this.videoPlayerManager.isEnabled();
    }
}
