/*
 * Hippy controller for the IjkVideoView component. The base controller calls initPlayer when it
 * creates a view; this version builds an IJK player configured for a non-fullscreen default size
 * of 844 by 472. The url property starts playback at once, and each layout update asks the root
 * view to lay out again.
 */
package com.lorvirel.edu.lexue.frontend.dynamic.hippy4tv;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.lorvirel.edu.lexue.frontend.dynamic.view.HippyPlayerBaseView;
import com.tencent.mtt.hippy.annotation.HippyController;
import com.tencent.mtt.hippy.annotation.HippyControllerProps;
import com.tencent.mtt.hippy.uimanager.ControllerRegistry;

import solradex.player.ijk.player.IjkPlayer;
import solradex.player.logging.PLog;
import solradex.player.manager.PlayerConfiguration;
import solradex.player.model.PlayerDimensionModel;
import solradex.player.model.VideoUrlModel;
import solradex.player.player.IPlayer;

/**
 * JSUI 视频播放的控制器，对应 js 里的名字是：IjkVideoView ，相关事件直接分发到{@link IPlayer}。
 *
 */
@HippyController(name = IJKVideoViewController.CLASS_NAME)

public class IJKVideoViewController extends PlayerViewBaseController {

    /**
     * The JS side must use exactly this name, because the controller annotation registers it.
     */
    public static final String CLASS_NAME = "IjkVideoView";

    /**
     * 初始化 Player 实例。
     */
    @Override
    protected IPlayer initPlayer(Context context) {
        IjkPlayer player = new IjkPlayer();

        // The player starts windowed, and 844 by 472 is passed as the default player size.
        PlayerDimensionModel dimension = (new PlayerDimensionModel.Builder(context))
                .setFullScreen(false)
                .setDefaultPlayerWidth(844).setDefaultPlayerHeight(472)   // 这里设置播放器的大小，这里设置小画面的大小。
                .build();
        PlayerConfiguration playerConfiguration = (new PlayerConfiguration.Builder(context)).setPlayerDimension(dimension).build();

        // The player is initialized before it is returned, so the base class receives a configured
        // player to attach to its view.
        player.init(playerConfiguration);
        return player;
    }
    /**
     * 当{@link HippyPlayerBaseView}对应的 Js 布局发生变化时该方法会被调用。
     */
    @Override
    public void updateLayout(int id, int left, int top, int width, int height, ControllerRegistry hippyViewRegistry) {
        super.updateLayout(id, left, top, width, height, hippyViewRegistry);
        View view = hippyViewRegistry.getView(id);
        // Asks the whole view tree to lay out again after Hippy positions the view; the view may
        // be missing from the registry, so null is checked first.
        if (view != null && view.getRootView() != null) {
            view.getRootView().requestLayout();
        }
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#IJKVideoViewController-------updateLayout-->>>>>" + (view != null ? view.getRootView() : null));
        }
    }
    /**
     *  注意参数类型是 HippyPlayerBaseView
     */
    @HippyControllerProps(defaultType = HippyControllerProps.STRING, name = "url")
    public void setVideoPath(HippyPlayerBaseView player, String url) {
        // Setting the url both loads and starts the video, the same sequence the base class uses
        // for the play function.
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#IJKVideoViewController-------play-->>>>>" + url);
        }
        // 创建播放器播放的 Url 相关的参数。
        VideoUrlModel urlModel = (new VideoUrlModel.Builder())
                .setVideoUrl(url)
                .build();
        // 通过播放器的 play() 接口开始播放。
        player.getPlayer().play(urlModel);
        player.getPlayer().start();

    }

}
