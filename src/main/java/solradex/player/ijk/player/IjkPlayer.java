/*
 * Adapts an IjkVideoView to the IPlayer contract. It turns the view's player callbacks into
 * PlayerStatus, PlayerError and aspect ratio events and sends them to registered IPlayerCallback
 * listeners. init must run first: it reads the configuration, optionally loads the native
 * libraries, builds the view, wires its listeners and applies the stored aspect ratio and volume,
 * and most other methods use the view without a null check. A resume position passed to start is
 * kept in historyPoint and applied only when the player reports prepared; stop, reset and release
 * clear it. Aspect ratio state lives in the AspectRatioManager singleton, which init reads to
 * re-apply the current ratio.
 */
package solradex.player.ijk.player;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkLibLoader;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import solradex.player.aspect.AspectRatio;
import solradex.player.aspect.AspectRatioManager;
import solradex.player.definition.Definition;
import solradex.player.ijk.aspect.IJKAspectRatioMapper;
import solradex.player.ijk.setting.PlayerSettings;
import solradex.player.logging.PLog;
import solradex.player.manager.PlayerConfiguration;
import solradex.player.model.IPlayerDimension;
import solradex.player.model.IVideoUrl;
import solradex.player.player.IPlayer;
import solradex.player.player.IPlayerCallback;
import solradex.player.player.PlayerError;
import solradex.player.player.PlayerStatus;
import solradex.player.player.PlayerStatusEnum;
import solradex.player.player.PlayerType;
import solradex.player.utils.Preconditions;
import solradex.player.volume.IPlayerVolume;

public class IjkPlayer implements IPlayer {

    private static final String TAG = "PlayerManager";
    /**
     * Synchronized so registration and notification from different threads do not corrupt the
     * list; it is initialized here, so callbacks may be registered before init, and
     * registerPlayerCallback refuses duplicates.
     */
    protected List<IPlayerCallback> listenerList = Collections.synchronizedList(new ArrayList<IPlayerCallback>());
    protected PlayerConfiguration configuration;
    protected IjkVideoView videoView;
    protected Context context;

    /**
     * Obtained in init from the singleton accessor; it holds both the current ratio and the full
     * list stored by getAllAspectRatio.
     */
    private AspectRatioManager aspectRatioManager; // 屏幕宽高比例设置
    private PlayerSettings playerSettings;
    private IVideoUrl url;

    /**
     * Resume position in milliseconds set by start(long); onPrepared seeks to it only when
     * positive, and stop, reset and release set it back to 0 so a later prepare starts from the
     * beginning.
     */
    private long historyPoint = 0;
    /**
     * Copied from the configuration in init; when false, and the settings are not the Android
     * player, initPlayerSetting loads the native libraries.
     */
    private boolean usingHardwareDecoder; // 是否硬解
    /**
     * Read only in init, so setUsingTextureViewRender must be called before init to affect the
     * render choice; the configuration flag can also request TextureView.
     */
    private boolean usingTexturViewRender = false;
    /**
     * Read only in init when the view is created, so a change after init does not reach the view.
     */
    private boolean usingTransparentBackground = false;


    @Override
    public void init(PlayerConfiguration configuration) {

        this.configuration = configuration;
        context = configuration.getContext();
        usingHardwareDecoder = configuration.isUsingHardwareDecoder();

        aspectRatioManager = AspectRatioManager.getInstance();

        playerSettings = PlayerSettings.getInstance(context);

        // Runs before the view is created, so the library loading happens ahead of any playback
        // call on it.
        initPlayerSetting();

        videoView = new IjkVideoView(context);

        videoView.setUsingTransparentBackground(usingTransparentBackground);

        // 1: SurfaceView render, 2: TextureView render
        if ((usingTexturViewRender || configuration.isUsingTextureViewRender()) && Build.VERSION.SDK_INT >= 14) {
            // TextureView only exists from API 14, hence the version check; below that, or when
            // neither flag asks for it, SurfaceView is used.
            videoView.setRender(2);

        } else {
            videoView.setRender(1);
        }

        videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, final int extra) {
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG, "#IjkPlayer-------onError---->>>>>" + what + "---i1" + extra);
                }

                // The error code is the string form of the "what" value; the extra value is
                // only logged. Returning false reports the error as not handled.
                PlayerError playerError = new PlayerError(PlayerType.IJK, what + "", what);
                notifyAllListeners(playerError);
                return false;
            }
        });


        videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG, "#IjkPlayer-------onPrepared---->>>>>" + historyPoint);
                }
                // A value of 0, the default and what start() passes, plays from the beginning. The
                // seek is issued before PREPARED is announced, so listeners get the status after
                // the position request.
                if (historyPoint > 0L) {
                    seekTo(historyPoint);
                }
                PlayerStatus playerStatus = new PlayerStatus(PlayerType.IJK);
                playerStatus.status = PlayerStatusEnum.PLAYER_STATE_PREPARED;
                notifyAllListeners(playerStatus);
            }
        });

        videoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG, "#IjkPlayer----setOnInfoListener----播放状态->>>>>" + what);
                }
                // Only three info codes are translated; rendering start is one of the two places
                // that announce PLAYING, the other being the direct check in start(long). All
                // other codes are logged and ignored.
                switch (what) {
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        PlayerStatus playerBufferStatusStart = new PlayerStatus(PlayerType.IJK);
                        playerBufferStatusStart.status = PlayerStatusEnum.PLAYER_STATE_BUFFER_START;
                        notifyAllListeners(playerBufferStatusStart);
                        break;

                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                        PlayerStatus playerBufferStatusEnd = new PlayerStatus(PlayerType.IJK);
                        playerBufferStatusEnd.status = PlayerStatusEnum.PLAYER_STATE_BUFFER_END;
                        notifyAllListeners(playerBufferStatusEnd);
                        break;

                    case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                        PlayerStatus playerStatus = new PlayerStatus(PlayerType.IJK);
                        playerStatus.status = PlayerStatusEnum.PLAYER_STATE_PLAYING;
                        notifyAllListeners(playerStatus);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });


        videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG, "#IjkPlayer----onCompletion----->>>>>");
                }
                PlayerStatus playerStatus = new PlayerStatus(PlayerType.IJK);
                playerStatus.status = PlayerStatusEnum.PLAYER_STATE_PLAYBACK_COMPLETED;
                notifyAllListeners(playerStatus);

            }
        });


        videoView.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {

            @Override
            public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG, "#IjkPlayer----onBufferingUpdate----->>>>>");
                }

            }
        });

        videoView.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {

            @Override
            public void onSeekComplete(IMediaPlayer iMediaPlayer) {
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG, "#IjkPlayer----onSeekComplete----->>>>>");
                }
            }
        });


        // Publishes the full ratio list to listeners registered so far, which also stores it in
        // the shared manager, then re-applies the manager's current ratio; a null current ratio
        // skips that step.
        notifyAllListeners(getAllAspectRatio());
        AspectRatio currentAspectRatio = getCurrentAspectRatio();
        if (currentAspectRatio != null) {
            setAspectRatio(currentAspectRatio);
        }

        // Volume is applied last, once the view exists; setVolume only logs when the view is null.
        setVolume(configuration.getPlayerVolume());
    }

    /**
     * Enables both render types in the settings, then loads the native libraries only when the
     * settings do not select the Android player and hardware decoding is off. A library that fails
     * to load only prints a stack trace and init continues. native_profileBegin here is ended by
     * releaseIJKPlayer during stop.
     */
    private void initPlayerSetting() {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#IjkPlayer----使用硬解码----->>>>>" + usingHardwareDecoder);
        }
        playerSettings
                .setEnableSurfaceView(true)
                .setEnableTextureView(true);
        if (playerSettings != null && !playerSettings.isAndroidPlayer() && !usingHardwareDecoder) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#IjkPlayer----使用软解码---native_profileBegin-->>>>>");
            }
            IjkMediaPlayer.loadLibrariesOnce(new IjkLibLoader() {
                @Override
                public void loadLibrary(String libName) {

                    try {
                        System.loadLibrary(libName);
                    } catch (UnsatisfiedLinkError e) {
                        e.printStackTrace();
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        }
    }

    @Override
    public void registerPlayerCallback(IPlayerCallback playerCallback) {
        // Null is rejected up front, and a callback already present is not added again, so each
        // listener receives each event once.
        Preconditions.checkNotNull(playerCallback);
        if (!listenerList.contains(playerCallback)) {
            listenerList.add(playerCallback);
        }
    }

    @Override
    public void unregisterPlayerCallback(IPlayerCallback playerCallback) {
        // Removing an unknown callback does nothing; status and error notifications already in
        // progress iterate a copy and may still reach a removed callback.
        listenerList.remove(playerCallback);
    }

    @Override
    public void play(IVideoUrl url) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#IjkPlayer-------play---->>>>>" + url);
        }
        // Stored before the path is set, so getPlayUrl returns the latest request; url must be
        // non-null and init must have run.
        this.url = url;

        videoView.setVideoPath(url.getUrl());
    }

    @Override
    public boolean isPlaying() {
        if (videoView != null) {
            return videoView.isPlaying();
        }
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#IjkPlayer--------videoView is null--->>>>>");
        }
        return false;
    }

    @Override
    public boolean isPaused() {
        if (videoView != null) {
            boolean isPaused = videoView.isPaused();
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#IjkPlayer--------isPaused--->>>>>" + isPaused);
            }
            return isPaused;
        }

        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#IjkPlayer--------videoView is null--->>>>>");
        }
        return false;
    }

    @Override
    public void start(long historyPoint) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#IjkPlayer----1---start---->>>>>" + historyPoint);
        }
        // The resume point is stored after start and is used only by the next onPrepared; starting
        // a player that is already prepared does not seek here.
        videoView.start();
        this.historyPoint = historyPoint;
        // PLAYING is announced at once only if the view already reports playing; otherwise the
        // rendering-start info event sends it later.
        if (videoView.isPlaying()) {
            PlayerStatus playerStatus = new PlayerStatus(PlayerType.IJK);
            playerStatus.status = PlayerStatusEnum.PLAYER_STATE_PLAYING;
            notifyAllListeners(playerStatus);
        }
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#IjkPlayer----2---start---->>>>>" + videoView.isPlaying());
        }
    }


    @Override
    public void start() {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#IjkPlayer-------start---->>>>>");
        }

        // Passes 0, which replaces any earlier resume point so the next onPrepared will not seek.
        start(0L);


    }

    @Override
    public void pause() {

        // PAUSED is announced whether or not the view was playing.
        videoView.pause();
        PlayerStatus playerStatus = new PlayerStatus(PlayerType.IJK);
        playerStatus.status = PlayerStatusEnum.PLAYER_STATE_PAUSED;
        notifyAllListeners(playerStatus);
    }

    @Override
    public void resume() {
        // Sends no status event, unlike pause.
        videoView.resume();
    }

    @Override
    public void stop() {
        // Cleared first so a later prepare does not seek to the old position.
        historyPoint = 0L;
        // Listeners get BEFORE_STOP while the view is still alive, then playback stops, the view's
        // player is released and native profiling ends, and only then is STOP sent. The same
        // PlayerStatus object carries both events, so a listener that keeps the reference will
        // later see STOP.
        PlayerStatus playerStatus = new PlayerStatus(getPlayerType());
        playerStatus.status = PlayerStatusEnum.PLAYER_STATE_BEFORE_STOP;
        notifyAllListeners(playerStatus);
        videoView.stopPlayback();
        videoView.release(true);
        releaseIJKPlayer();
        playerStatus.status = PlayerStatusEnum.PLAYER_STATE_STOP;
        notifyAllListeners(playerStatus);

    }

    @Override
    public void reset() {
        // Only the resume point is cleared; the view and its player are left as they are.
        historyPoint = 0L;

    }

    @Override
    public void release() {
        historyPoint = 0L;
        // Unlike stop, this sends no status events and does not end native profiling.
        videoView.release(true);
    }

    /**
     * Guarded only by the Android-player check, not by the decoder choice; both Exception and
     * Error are caught, so a failing native call during teardown does not escape stop.
     */
    private void releaseIJKPlayer() {
        if (playerSettings != null && !playerSettings.isAndroidPlayer()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#IjkPlayer----使用软解码---native_profileEnd-->>>>>");
            }
            try {
                IjkMediaPlayer.native_profileEnd();
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void seekTo(long milliSeconds) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#--------seekTo--->>>>>" + milliSeconds);
        }
        // The position is narrowed to int, so values above 2147483647 ms wrap before they reach
        // the view.
        videoView.seekTo((int) milliSeconds);

    }

    @Override
    public List<Definition> getAllDefinition() {


        return null;
    }

    @Override
    public Definition getCurrentDefinition() {
        return null;
    }

    @Override
    public void setDefinition(Definition definition) {

    }

    @Override
    public void setAspectRatio(AspectRatio aspectRatio) {

        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.e(TAG, this + "#--------setAspectRatio--->>>>>" + "aspectRatio:" + aspectRatio);
        }

        // The manager is updated before the mapper runs, so a ratio that maps to a negative value
        // is still stored as current; listeners are told only when the mapped value is zero or
        // more.
        aspectRatioManager.setCurrentAspectRatio(aspectRatio);
        int ar = IJKAspectRatioMapper.generateAspectRatio(aspectRatio);
        if (ar < 0) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.e(TAG, "#--------setAspectRatio--->>>>>" + "ar:" + ar);
            }
            return;
        }
        notifyAllListeners(aspectRatio);

    }

    @Override
    public AspectRatio getCurrentAspectRatio() {
        return aspectRatioManager.getCurrentAspectRatio();
    }

    @Override
    public List<AspectRatio> getAllAspectRatio() {
        // Each call replaces the list stored in the manager with a newly generated one.
        List<AspectRatio> aspectRatios = IJKAspectRatioMapper.generateAllAspectRatio();
        aspectRatioManager.setAllAspectRatio(aspectRatios);
        return aspectRatios;
    }

    @Override
    public long getDuration() {
        // Returns 0 before init; otherwise the view's value is widened to long.
        return videoView == null ? 0L : videoView.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return videoView == null ? 0L : videoView.getCurrentPosition();
    }

    @Override
    public long getBufferPercentage() {
        return videoView == null ? 0 : videoView.getBufferPercentage();
    }

    @Override
    public boolean isEnabled() {
        return true;

    }

    @Override
    public void setEnabled(boolean enable) {
    }

    @Override
    public void setStopped(boolean isStopped) {
    }

    @Override
    public boolean isStopped() {
        return false;
    }

    @Override
    public PlayerType getPlayerType() {
        return PlayerType.IJK;
    }


    @Override
    public IVideoUrl getPlayUrl() {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#-------getPlayUrl---->>>>>" + url);
        }
        return url;
    }

    @Override
    public void changeToFullScreen(boolean isFullScreen) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#IjkPlayer-------changeToFullScreen---->>>>>" + isFullScreen);
        }

        // Resizes the view only; the value later returned by isFullScreen is not changed here.
        playerDimensionChanged(isFullScreen);

    }

    @Override
    public boolean isFullScreen() {
        // Read from the configuration, so it does not follow calls to changeToFullScreen.
        return configuration.isFullScreen();
    }

    @Override
    public int getPlayerWidth() {
        if (videoView == null) {
            return 0;
        }

        return videoView.getWidth();
    }

    @Override
    public int getPlayerHeight() {
        if (videoView == null) {
            return 0;
        }
        return videoView.getHeight();
    }

    @Override
    public View getPlayerView() {
        return videoView;
    }

    @Override
    public IPlayerDimension getPlayerDimension() {
        return null;
    }

    @Override
    public void setPlayerDimension(IPlayerDimension playerDimension) {
        // The argument is not read; the view is resized from the configuration's own dimension for
        // its current full-screen flag.
        playerDimensionChanged(configuration.isFullScreen());
    }


    @Override
    public void setPlayerSize(int width, int height) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#--------setPlayerSize--->>>>>" + "width:" + width + "---->>>height:" + height);
        }
        // Requires the view to have layout params already, as it does once added to a parent; the
        // same holds in playerDimensionChanged.
        ViewGroup.LayoutParams lp = videoView.getLayoutParams();
        lp.width = width;
        lp.height = height;
        videoView.setLayoutParams(lp);
    }

    /**
     * Copies the full or default width and height from the configuration's dimension into the
     * view's layout params, then requests a new layout and redraw so the size change takes effect.
     */
    private void playerDimensionChanged(boolean isFullScreen) {

        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#--------getPlayerViewSize--->>>>>" + configuration.getPlayerDimension());
        }

        if (isFullScreen) {
            ViewGroup.LayoutParams lp = videoView.getLayoutParams();
            lp.width = configuration.getPlayerDimension().getFullPlayerWidth();
            lp.height = configuration.getPlayerDimension().getFullPlayerHeight();
            videoView.setLayoutParams(lp);
        } else {
            ViewGroup.LayoutParams lp = videoView.getLayoutParams();
            lp.width = configuration.getPlayerDimension().getDefaultPlayerWidth();
            lp.height = configuration.getPlayerDimension().getDefaultPlayerHeight();
            videoView.setLayoutParams(lp);
        }
        videoView.requestLayout();
        videoView.invalidate();
    }

    @Override
    public void setVolume(IPlayerVolume playerVolume) {

        if (videoView != null) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#IjkPlayer------------setVolume--------->>>>>" + playerVolume);
            }
            // playerVolume must be non-null when the view exists; left and right levels are passed
            // separately.
            videoView.setVolume(playerVolume.getLeftVolume(), playerVolume.getRightVolume());
        } else {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#IjkPlayer------------setVolume-----videoView IS NULL---->>>>>" + playerVolume);
            }
        }
    }


    public boolean isUsingTransparentBackground() {
        return usingTransparentBackground;
    }

    /**
     * Takes effect only if called before init.
     */
    public void setUsingTransparentBackground(boolean usingTransparentBackground) {
        this.usingTransparentBackground = usingTransparentBackground;
    }

    /**
     * Takes effect only if called before init, and is combined by OR with the configuration's own
     * flag.
     */
    public void setUsingTextureViewRender(boolean usingTexturViewRender) {
        this.usingTexturViewRender = usingTexturViewRender;
    }

    // notify the UI for aspect ratio changed in action
    private void notifyAllListeners(AspectRatio aspectRatio) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d("PlayerManager", "#--------notifyAllListeners--->>>>>" + aspectRatio);
        }
        // A null ratio is dropped. This overload and the list overload iterate the live
        // synchronized list, while the status and error overloads iterate a snapshot copy.
        if (listenerList == null || aspectRatio == null) {
            return;
        }
        Iterator<IPlayerCallback> iterator = listenerList.iterator();
        while (iterator.hasNext()) {
            // The size check ends delivery once every listener has been removed; a Throwable from
            // one listener is printed and the remaining listeners still get the event.
            if (listenerList.size() <= 0) {
                break;
            }

            try {
                iterator.next().onAspectRatioChanged(aspectRatio);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    private void notifyAllListeners(List<AspectRatio> aspectRatios) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d("PlayerManager", "#--------notifyAllListeners--->>>>>" + aspectRatios);
        }

        // Unlike the single-ratio overload, a null list is still delivered; otherwise the same
        // per-listener rules apply.
        if (listenerList == null) {
            return;
        }
        Iterator<IPlayerCallback> iterator = listenerList.iterator();
        while (iterator.hasNext()) {
            if (listenerList.size() <= 0) {
                break;
            }
            try {
                iterator.next().onAllAspectRatioChanged(aspectRatios);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    private void notifyAllListeners(PlayerStatus playerStatus) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#BasePlayerManager--------notifyAllListeners--->>>>>" + playerStatus);
        }
        if (listenerList == null || playerStatus == null) {
            return;
        }
        // Iterating a copy lets a listener register or unregister callbacks from inside its
        // handler without disturbing this loop.
        Iterator<IPlayerCallback> iterator = new ArrayList<IPlayerCallback>(listenerList).iterator();
        while (iterator.hasNext()) {
            if (listenerList.size() <= 0) {
                break;
            }
            try {
                iterator.next().onPlayerStatusChanged(playerStatus);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }


    private void notifyAllListeners(PlayerError playerError) {

        if (listenerList == null || playerError == null) {
            return;
        }
        // Same delivery rules as status events; errors are logged only in the view's error
        // listener, not here.
        Iterator<IPlayerCallback> iterator = new ArrayList<IPlayerCallback>(listenerList).iterator();
        while (iterator.hasNext()) {
            if (listenerList.size() <= 0) {
                break;
            }
            try {
                iterator.next().onPlayerError(playerError);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }


}
