/*
 * Base view for player UIs. It stores the UI configuration, player manager, multi-screen player
 * manager and UI manager handed in through setters, and gives every IPlayerUI callback a default
 * that is either empty or a debug log. Subclasses override the callbacks they need and read the
 * stored objects through the getters. Sizes come from the configuration, so
 * init(PlayerUIConfiguration) must run before any size getter or fullscreen callback. Dimension
 * changes consult the multi-screen manager to choose between the fullscreen and the default size.
 */
package solradex.player.ui.view.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.List;

import solradex.player.auth.IAuth;
import solradex.player.logging.PLog;
import solradex.player.manager.IPlayerManager;
import solradex.player.manager.IPlayerUIManager;
import solradex.player.manager.PlayerManager;
import solradex.player.manager.PlayerUIConfiguration;
import solradex.player.model.IPlay;
import solradex.player.model.IPlayerDimension;
import solradex.player.model.IVideo;
import solradex.player.model.IVideoSeries;
import solradex.player.model.IVideoUrl;
import solradex.player.player.PlayerError;
import solradex.player.ui.IPlayerUI;
import solradex.player.view.PlayerBaseView;

/**
 * 播放器UI基类
 */
public abstract class BasePlayerRootView  extends PlayerBaseView implements IPlayerUI {
    /**
     * 播放的RootView是否可用,默认不可用;
     * 不可用时不可获得焦点,也不可点击
     */
    protected boolean mEnabled = false;
    /**
     * 播放器UI配置对象
     */
    private PlayerUIConfiguration configuration;
    /**
     * 播放器管理对象
     */
    private IPlayerManager playManager;
    /**
     * 多屏播放器管理对象
     */
    private IPlayerManager multiPlayerManager;
    /**
     * 播放器UI管理器
     */
    private IPlayerUIManager playerUIManager;

    /**
     * 构造函数
     * @param context 上下文
     */
    public BasePlayerRootView(Context context) {
        super(context);
        // Every constructor ends here, so the focus logger is installed whichever constructor the
        // inflater or caller uses.
        init();
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param attrs   属性
     */
    public BasePlayerRootView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 构造函数
     *
     * @param context  上下文
     * @param attrs    属性
     * @param defStyle defStyle
     */
    public BasePlayerRootView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BasePlayerRootView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr,defStyleRes);
        init();
    }

    /**
     * Private no-argument setup, separate from the public init(PlayerUIConfiguration). It only
     * attaches a listener that logs focus changes at debug level.
     */
    private void init() {
        //监听焦点变化
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(PLog.isLoggable(Log.DEBUG)){
                    // Inside the anonymous listener, this is the listener object, not the view, so
                    // the log line shows the listener's identity.
                    PLog.d(TAG,this+"#---------播放器焦点------onFocusChange------>>>>>"+hasFocus);
                }
            }
        });
    }

    @Override
    public void init(PlayerUIConfiguration pPlayerUIConfiguration) {
        // Stores the configuration read by every size getter and by isFullScreen; until this runs
        // those getters throw NullPointerException.
        this.configuration=pPlayerUIConfiguration;
    }

    @Override
    public void setPlayerUIManager(IPlayerUIManager pPlayerUIManager) {
        this.playerUIManager=pPlayerUIManager;
    }

    @Override
    public void setPlayerManager(IPlayerManager pPlayerManager) {
        this.playManager=pPlayerManager;
    }

    @Override
    public void setMultiPlayerManager(IPlayerManager multiPlayerManager) {
        this.multiPlayerManager=multiPlayerManager;
    }

    @Override
    public boolean interceptKeyDown(int keyCode, KeyEvent keyEvent) {
        // By default no key is intercepted; subclasses return true to consume a key.
        return false;
    }

    @Override
    public void onPlaySeries(IVideoSeries pVideoSeries) {
        if(PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG,this + "#-------onPlaySeries-->>>>>" + pVideoSeries);
        }
    }

    @Override
    public void onPlaySeriesList(List<IVideoSeries> pVideoSeriesList) {

    }

    @Override
    public void onPlayUrl(IVideoUrl pIVideoUrl) {
        if(PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG,this + "#-------onPlayUrl-->>>>>" + pIVideoUrl);
        }
    }

    @Override
    public void onPlayADSeries(IVideoSeries pVideoSeries) {
        if(PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG,this + "#-------onPlayADSeries-->>>>>" + pVideoSeries);
        }
    }

    @Override
    public void onPlayADInfo(IPlay play) {
        if(PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG,this + "#-------onPlayADInfo-->>>>>" + play);
        }
    }

    @Override
    public void onPlayVideo(IVideo pVideo) {
        if(PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG,this + "#---onPlayVideo-->>>>>" + pVideo);
        }
    }

    @Override
    public void onPlayInfo(IPlay pIPlay) {
        if(PLog.isLoggable(Log.DEBUG)) {
            // Logs under the onPlayVideo label, so entries from this method and onPlayVideo look
            // alike in the log.
            PLog.d(TAG,this + "#---onPlayVideo-->>>>>" + pIPlay);
        }
    }

    @Override
    public void onPlayerAuthorized(IAuth pAuth) {

    }

    @Override
    public void onPlayerIdle() {
        if(PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG,this + "#---onPlayerIdle-->>>>>");
        }
    }

    @Override
    public void onPlayerPreparing() {
        if(PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG,this + "#---onPlayerPreparing-->>>>>");
        }
    }

    @Override
    public void onPlayerStop() {

    }

    @Override
    public void onPlayerPrepared() {
        if(PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG,this + "#---onPlayerPrepared-->>>>>");
        }
    }

    @Override
    public void onPlayerPlaying() {
        if(PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG,this + "#---onPlayerPlaying-->>>>>");
        }
    }

    @Override
    public void onPlayerPaused() {
        if(PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG,this + "#---onPlayerPaused-->>>>>");
        }
    }

    @Override
    public void onPlayerResumed() {

    }

    @Override
    public void onPlayerCompleted() {

    }

    @Override
    public void onPlayerError(PlayerError pPlayerError) {

    }

    @Override
    public void onPlayerSeekStart() {

    }

    @Override
    public void onPlayerSeekCompleted() {

    }

    @Override
    public void onPlayerDimensionChanged(IPlayerDimension pPlayerDimension) {
        // Fullscreen is decided by the multi-screen manager, not by the configuration's
        // isFullScreen, so setMultiPlayerManager must have been called with a non-null manager
        // before any dimension change arrives.
        if(getMultiPlayerManager().isFullScreen()){
            onEnterFullScreen();
        }else {
            onExitFullScreen();
        }
    }

    @Override
    public void onPlayerBufferStart() {

    }

    @Override
    public void onPlayerBufferEnd() {

    }

    @Override
    public void onEnterFullScreen() {
        if(PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG,"#--------onEnterFullScreen--->>>>>");
        }
        // Requires layout params, so the view must already be attached to a parent or have params
        // set. The existing params object is edited in place and then reapplied, so the new size
        // triggers a relayout.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width=getFullPlayerWidth();
        layoutParams.height=getFullPlayerHeight();
        setLayoutParams(layoutParams);
    }

    @Override
    public void onExitFullScreen() {
        if(PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG,"#--------onExitFullScreen--->>>>>");
        }
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Mirrors onEnterFullScreen with the configuration's default size; for example, a default
        // of 640x360 sets width 640 and height 360 on the current params.
        layoutParams.width=getDefaultPlayerWidth();
        layoutParams.height=getDefaultPlayerHeight();
        setLayoutParams(layoutParams);
    }

    @Override
    public void setEnabled(boolean pEnabled) {
        // Overrides View.setEnabled without calling the superclass, so the View's own enabled flag
        // is untouched. mEnabled instead drives focusability, touch-mode focus and clickability
        // together.
        this.mEnabled = pEnabled;
        setFocusable(mEnabled);
        setFocusableInTouchMode(mEnabled);
        setClickable(mEnabled);
        // Turning the view on also asks for focus, so key events reach it straight away.
        if (mEnabled) {
            requestViewFocus();
        } else {
            clearViewFocus();
        }
    }

    @Override
    public void show(boolean pShow) {
        if(pShow){
            setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the view's space in the layout while it is hidden.
            setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void release() {

    }

    @Override
    public void reset() {

    }

    /**
     * Logs at debug level and then requests focus; it is called only from setEnabled(true).
     */
    private void requestViewFocus() {
        if(PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG,this + "#---播放器焦点----requestViewFocus---");
        }
        requestFocus();
    }

    private void clearViewFocus() {
    }

    /**
     * 返回播放器管理器
     *
     * @return 返回播放器管理器
     */
    public IPlayerManager getVideoPlayManager() {
        return playManager;
    }

    /**
     * 获得多屏播放器管理对象
     * @return IPlayerManager
     */
    public IPlayerManager getMultiPlayerManager(){
        // Returns null until setMultiPlayerManager is called.
        return multiPlayerManager;
    }

    /**
     * 返回PlayerUIManager管理器
     *
     * @return PlayerUIManager管理器
     */
    public IPlayerUIManager getPlayerUIManager() {
        return playerUIManager;
    }

    /**
     * 获得完整的播放器宽度
     *
     * @return 完整的播放宽度
     */
    public int getFullPlayerWidth() {
        return configuration.getFullPlayerWidth();
    }

    /**
     * 获得完整的播放器高度
     *
     * @return 完整的播放高度
     */
    public int getFullPlayerHeight() {
        return configuration.getFullPlayerHeight();
    }

    /**
     * 是否是全屏
     *
     * @return 是否是全屏
     */
    public boolean isFullScreen() {
        // Reads the configuration's flag, which can differ from the multi-screen manager's
        // isFullScreen used by onPlayerDimensionChanged.
        return configuration.isFullScreen();
    }

    /**
     * 获得默认的播放器宽度
     *
     * @return 默认宽度
     */
    public int getDefaultPlayerWidth() {
        return configuration.getDefaultPlayerWidth();
    }

    /**
     * 获得默认的播放器高度
     *
     * @return 默认高度
     */
    public int getDefaultPlayerHeight() {
        return configuration.getDefaultPlayerHeight();
    }


    /**
     * 点击广告响应
     *
     * @param pad 系列视频对象
     * @return 返回是否成功
     */
    protected boolean clickADView(IVideoSeries pad) {
        // A null series means there is no ad to click, so the method reports failure without
        // touching any player.
        if (pad == null) {
            return false;
        }
        if(PLog.isLoggable(Log.DEBUG)){
            PLog.d(TAG,this + "#---clickADView------>>"+pad);
        }
        //对广告播放器的View执行点击
        try {
            IPlayerManager multiManager = getMultiPlayerManager();
            // Only a PlayerManager exposes an ad player manager; any other manager type, or null,
            // falls through to false.
            if (multiManager instanceof PlayerManager) {
                View playerView = ((PlayerManager) multiManager).getADPlayerManager().getPlayerView();
                if(PLog.isLoggable(Log.DEBUG)){
                    PLog.d(TAG,this + "#---clickADView----用广告播放器播放的广告-->>playerView:"+playerView);
                }
                if(playerView!=null){
                    // The click is simulated on the ad player's view, so whatever click listener
                    // that view has will run. A null view ends in a false result.
                    playerView.performClick();
                    return true;
                }
            }
        } catch (Throwable throwable) {
            // Any failure while reaching the ad player view is printed and swallowed, ending in a
            // false result.
            throwable.printStackTrace();
        }
        return false;
    }
}
