package solradex.player.ui;

import android.view.KeyEvent;
import android.view.View;

import java.util.List;

import solradex.player.auth.IAuth;
import solradex.player.manager.IPlayerManager;
import solradex.player.manager.IPlayerUIManager;
import solradex.player.manager.PlayerUIConfiguration;
import solradex.player.model.IPlay;
import solradex.player.model.IPlayerDimension;
import solradex.player.model.IVideo;
import solradex.player.model.IVideoSeries;
import solradex.player.model.IVideoUrl;
import solradex.player.player.PlayerError;

/**
 * 播放器UI
 */
public interface IPlayerUI {

    /**
     *  设置是否可用
     * @param pEnabled 是否可用
     */
    void setEnabled(boolean pEnabled);

    /**
     * 设置PlayerUIManager对象
     * @param pPlayerUIManager PlayerUIManager
     */
    void setPlayerUIManager(IPlayerUIManager pPlayerUIManager);

    /**
     * 设置播放器管理对象
     * @param pPlayerManager IPlayerManager
     */
    void setPlayerManager(IPlayerManager pPlayerManager);

    /**
     * 设置多屏播放器管理对象
     * @param multiPlayerManager 多屏播放器管理对象
     */
    void setMultiPlayerManager(IPlayerManager multiPlayerManager);

    /**
     * 初始化操作
     * @param playerUIConfiguration Player UI configuration
     */
    void init(PlayerUIConfiguration playerUIConfiguration);

    /**
     * 获得UI View
     * @return View
     */
    View getUIView();

    /**
     * 获得UI类型
     * @return UI类型
     */
    UIType getUIType();

    /**
     * 显示或者隐藏
     * @param pShow true-显示,false-不显示
     */
    void show(boolean pShow);

    /**
     * Intercept key down
     * @param keyCode Key code
     * @param keyEvent Key event
     * @return whether to intercept
     */
    boolean interceptKeyDown(int keyCode, KeyEvent keyEvent);

    /**
     * Release
     */
    void release();

    /**
     * Reset
     */
    void reset();

    /**
     * ================ Playback event ================
     */

    /**
     * 播放器进入全屏事件
     */
    void onEnterFullScreen();

    /**
     * 播放器退出全屏事件
     */
    void onExitFullScreen();

    /**
     * 播放器正在播放事件
     */
    void onPlayerPlaying();

    /**
     * 播放器空闲状态事件
     */
    void onPlayerIdle();

    /**
     * 播放器停止事件
     */
    void onPlayerStop();

    /**
     * 播放器正在准备播放事件
     */
    void onPlayerPreparing();

    /**
     * 播放器数据加载完成事件
     */
    void onPlayerPrepared();

    /**
     * 播放器暂停事件
     *
     * @see #onPlayerResumed()
     * @see #onPlayerCompleted()
     */
    void onPlayerPaused();

    /**
     * 播放器播放结束事件
     */
    void onPlayerCompleted();

    /**
     * 播放器恢复播放事件
     *
     * @see #onPlayerPaused()
     */
    void onPlayerResumed();

    /**
     * 播放器开始缓冲事件
     */
    void onPlayerBufferStart();

    /**
     * 播放器结束缓冲事件
     */
    void onPlayerBufferEnd();

    /**
     * 播放器错误事件
     *
     * @param pPlayerError 播放器错误
     */
    void onPlayerError(PlayerError pPlayerError);

    /**
     * 播放器播放Seek开始事件
     */
    void onPlayerSeekStart();

    /**
     * 播放器播放Seek完成事件
     */
    void onPlayerSeekCompleted();


    /**
     * 播放器进度更新事件
     *
     * @param pCurrentPosition 当前点的时间 unit:ms
     * @param pDuration        总时间 unit:ms
     * @param pBufferPercent   缓冲点百分比
     */
    void onProgressUpdate(long pCurrentPosition, long pDuration, int pBufferPercent);

    /**
     * 播放器尺寸更新事件
     *
     * @param pPlayerDimension 当前尺寸对象
     */
    void onPlayerDimensionChanged(IPlayerDimension pPlayerDimension);

    /**
     * 播放器授权成功
     *
     * @param pAuth 授权对象
     */
    void onPlayerAuthorized(IAuth pAuth);

    /**
     * ====================数据事件===========================================
     */

    /**
     * 播放系列视频信息
     *
     * @param pVideoSeries 系列视频对象
     */
    void onPlaySeries(IVideoSeries pVideoSeries);

    /**
     * 播放多系列视频信息
     *
     * @param pVideoSeriesList 系列视频列表
     */
    void onPlaySeriesList(List<IVideoSeries> pVideoSeriesList);

    /**
     * 播放URL视频的信息
     *
     * @param pIVideoUrl URL地址对象
     */
    void onPlayUrl(IVideoUrl pIVideoUrl);

    /**
     * 播放视频信息
     *
     * @param pVideo 视频对象
     */
    void onPlayVideo(IVideo pVideo);

    /**
     * 播放资料信息
     * @param pIPlay 播放资料
     */
    void onPlayInfo(IPlay pIPlay);

    /**
     * 加载系列广告
     *
     * @param pVideoSeries 系列视频对象
     */
    void onPlayADSeries(IVideoSeries pVideoSeries);

    /**
     * 播放广告
     * @param play 播放对象
     */
    void onPlayADInfo(IPlay play);
}
