/*
 * Abstract base for Hippy player controllers. createViewImpl asks the subclass for an IPlayer
 * through initPlayer and wraps it in a HippyPlayerBaseView. dispatchFunction then turns JS
 * function calls into calls on that player. Action functions return nothing, while query functions
 * resolve the JS promise with the player's answer when a promise is supplied.
 */
package com.lorvirel.edu.lexue.frontend.dynamic.hippy4tv;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.lorvirel.edu.lexue.frontend.dynamic.view.HippyPlayerBaseView;
import com.tencent.mtt.hippy.common.HippyArray;
import com.tencent.mtt.hippy.common.HippyMap;
import com.tencent.mtt.hippy.modules.Promise;
import com.tencent.mtt.hippy.uimanager.HippyViewController;

import solradex.player.logging.PLog;
import solradex.player.model.VideoUrlModel;
import solradex.player.player.IPlayer;

/**
 * 视频播放的 JSUI 相关的 Controller 的基类，Js
 * 层的每一个不同的控件都会有一个对应 Java 层的{@link HippyViewController}。
 */
public abstract class PlayerViewBaseController extends HippyViewController<HippyPlayerBaseView> {
    /**
     * Tag for this controller's debug logs; IJKVideoViewController uses the same tag.
     */
    protected static final String TAG = "HippyPlayer";

    /**
     * Each constant must match the functionName string that JS sends; dispatchFunction switches on
     * these values.
     */
    protected static final String OP_IS_PAUSED = "isPaused";
    protected static final String OP_PAUSE = "pause";
    protected static final String OP_STOP = "stop";
    protected static final String OP_INIT = "init";
    protected static final String OP_IS_STOPPED = "isStopped";
    protected static final String OP_SET_STOPPED = "setStopped";
    protected static final String OP_IS_PLAYING = "isPlaying";
    protected static final String OP_IS_ENABLED = "isEnabled";
    protected static final String OP_SET_ENABLED = "setEnabled";
    protected static final String OP_SEEK_TO = "seekTo";
    protected static final String OP_RELEASE = "release";
    protected static final String OP_RESET = "reset";
    protected static final String OP_RESUME = "resume";
    protected static final String OP_START = "start";
    protected static final String OP_PLAY = "play";
    protected static final String OP_IS_FULL_SCREEN = "isFullScreen";
    protected static final String OP_CHANGE_TO_FULL_SCREEN = "changeToFullScreen";
    protected static final String OP_SET_PLAYER_SIZE = "setPlayerSize";
    protected static final String OP_GET_DURATION = "getDuration";
    protected static final String OP_GET_CURRENT_POSITION = "getCurrentPosition";
    protected static final String OP_GET_BUFFER_PERCENTAGE = "getBufferPercentage";

    /**
     * 创建播放器的 View 实例。
     */
    @Override
    protected View createViewImpl(Context context, HippyMap hippyMap) {
        // Each view gets its own player, built by the subclass before the view exists.
        IPlayer player = initPlayer(context);

        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#PlayerViewBaseController------createViewImpl-->>>>>" + player);
        }
        // 创建播放器相关控件。
        HippyPlayerBaseView playerBaseView = new HippyPlayerBaseView(context);
        playerBaseView.setPlayer(player);
        return playerBaseView;
    }

    /**
     * Subclasses must return a player that is already initialized, because it is attached
     * unchanged to the new view.
     */
    protected abstract IPlayer initPlayer(Context context);

    @Override
    protected View createViewImpl(Context context) {
        return null;
    }

    /**
     * 处理 JS 层面调用过来的事件。主要是{@link HippyPlayerBaseView}对应的{@link IPlayer}的相关分发和处理。
     */
    @Override
    public void dispatchFunction(HippyPlayerBaseView hippyPlayerBaseView, String functionName, HippyArray hippyArray, Promise promise) {
        // The superclass handles the call first, and the switch below then drives the player. A
        // function name that matches no case has no effect here.
        super.dispatchFunction(hippyPlayerBaseView, functionName, hippyArray, promise);
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#---dispatchFunction-->>>>>" + functionName + "---->>>" + Thread.currentThread());
        }
        switch (functionName) {
            // init is accepted but does nothing.
            case OP_INIT: {
                break;
            }

            case OP_PLAY: {
                String url = hippyArray.getString(0);
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG, "#OP_PLAY------url-->>>>>" + url);
                }
                // An empty or missing url returns early, so neither play nor start runs.
                if (TextUtils.isEmpty(url)) {
                    return;
                }

                VideoUrlModel urlModel = (new VideoUrlModel.Builder())
                        .setVideoUrl(url)
                        .build();
                hippyPlayerBaseView.getPlayer().play(urlModel);
                hippyPlayerBaseView.getPlayer().start();
                break;
            }
            case OP_START: {
                int seekPosition = hippyArray.getInt(0);
                // A positive position starts from that point, and zero or a negative value starts
                // normally. For example, 5000 calls start(5000), and 0 calls start().
                if (seekPosition > 0) {

                    hippyPlayerBaseView.getPlayer().start(seekPosition);
                } else {
                    hippyPlayerBaseView.getPlayer().start();
                }
                break;
            }
            case OP_PAUSE: {
                hippyPlayerBaseView.getPlayer().pause();
                break;
            }
            case OP_RESUME: {
                hippyPlayerBaseView.getPlayer().resume();
                break;
            }

            case OP_STOP: {
                hippyPlayerBaseView.getPlayer().stop();
                break;
            }
            case OP_RESET: {
                hippyPlayerBaseView.getPlayer().reset();

                break;
            }

            case OP_RELEASE: {
                hippyPlayerBaseView.getPlayer().release();
                break;
            }
            case OP_SEEK_TO: {
                // The integer from JS is passed to seekTo unchanged.
                int mseconds = hippyArray.getInt(0);
                hippyPlayerBaseView.getPlayer().seekTo(mseconds);
                break;
            }
            case OP_SET_ENABLED: {
                boolean state = hippyArray.getBoolean(0);
                hippyPlayerBaseView.getPlayer().setEnabled(state);
                break;
            }

            case OP_IS_ENABLED: {
                boolean isEnabled = hippyPlayerBaseView.getPlayer().isEnabled();
                // Query functions resolve only when JS supplied a promise; without one, the value
                // is read and dropped.
                if (promise != null) {
                    promise.resolve(isEnabled);
                }
                break;
            }

            case OP_SET_STOPPED: {
                boolean isStopped = hippyArray.getBoolean(0);
                hippyPlayerBaseView.getPlayer().setStopped(isStopped);

                break;
            }

            case OP_IS_STOPPED: {
                boolean isStopped = hippyPlayerBaseView.getPlayer().isStopped();
                if (promise != null) {
                    promise.resolve(isStopped);
                }
                break;
            }

            case OP_IS_PLAYING: {
                boolean playing = hippyPlayerBaseView.getPlayer().isPlaying();

                if (promise != null) {
                    promise.resolve(playing);
                }
                break;
            }

            case OP_IS_PAUSED: {
                boolean isPaused = hippyPlayerBaseView.getPlayer().isPaused();

                if (promise != null) {
                    promise.resolve(isPaused);
                }

                break;
            }
            case OP_CHANGE_TO_FULL_SCREEN: {
                boolean isFullscreen = hippyArray.getBoolean(0);
                hippyPlayerBaseView.getPlayer().changeToFullScreen(isFullscreen);
                break;
            }
            case OP_SET_PLAYER_SIZE: {
                // Width is argument 0 and height is argument 1.
                int width = hippyArray.getInt(0);
                int height = hippyArray.getInt(1);
                hippyPlayerBaseView.getPlayer().setPlayerSize(width, height);
                break;
            }

            case OP_IS_FULL_SCREEN: {
                boolean result = hippyPlayerBaseView.getPlayer().isFullScreen();
                if (promise != null) {
                    promise.resolve(result);
                }
                break;
            }
            case OP_GET_DURATION: {
                long duration = hippyPlayerBaseView.getPlayer().getDuration();
                if (promise != null) {
                    promise.resolve(duration);
                }

                break;
            }
            case OP_GET_CURRENT_POSITION: {
                long position = hippyPlayerBaseView.getPlayer().getCurrentPosition();
                if (promise != null) {
                    promise.resolve(position);
                }
                break;
            }
            case OP_GET_BUFFER_PERCENTAGE: {
                // The buffer value is widened to long before it is resolved.
                long bufferPercentage = hippyPlayerBaseView.getPlayer().getBufferPercentage();
                if (promise != null) {
                    promise.resolve(bufferPercentage);
                }
                break;
            }
        }
    }
}
