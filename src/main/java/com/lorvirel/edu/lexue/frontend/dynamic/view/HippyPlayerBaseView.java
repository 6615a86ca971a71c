/*
 * Hosts a player's view inside a Hippy component and relays the player's callbacks to JS. On
 * construction it takes the EventDispatcher from the Hippy engine context the view was created
 * with. setPlayer registers this view as the player's callback and fills the frame with the
 * player's view. Status, error and progress callbacks are packed into HippyMaps and sent as UI
 * component events tagged with this view's id. Full-screen callbacks only log, and the dimension,
 * aspect-ratio and definition callbacks do nothing.
 */
package com.lorvirel.edu.lexue.frontend.dynamic.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.tencent.mtt.hippy.HippyEngineContext;
import com.tencent.mtt.hippy.HippyInstanceContext;
import com.tencent.mtt.hippy.common.HippyMap;
import com.tencent.mtt.hippy.modules.javascriptmodules.EventDispatcher;
import com.tencent.mtt.hippy.uimanager.HippyViewBase;
import com.tencent.mtt.hippy.uimanager.NativeGestureDispatcher;

import java.util.List;

import solradex.player.aspect.AspectRatio;
import solradex.player.definition.Definition;
import solradex.player.logging.PLog;
import solradex.player.model.IPlayerDimension;
import solradex.player.player.IPlayer;
import solradex.player.player.IPlayerCallback;
import solradex.player.player.PlayerError;
import solradex.player.player.PlayerStatus;

@SuppressLint("AppCompatCustomView")
public class HippyPlayerBaseView extends FrameLayout implements HippyViewBase, IPlayerCallback {

    public HippyPlayerBaseView(Context context) {
        this(context, null);
    }

    public HippyPlayerBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HippyPlayerBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HippyPlayerBaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Requires the view's context to be a HippyInstanceContext. Otherwise the cast throws, the
     * error is printed, and eventEmitter stays null.
     */
    private void init() {
        try {
            HippyInstanceContext dynamicViewContext = (HippyInstanceContext) getContext();
            hippyContext = dynamicViewContext.getEngineContext();
            eventEmitter = hippyContext.getModuleManager().getJavaScriptModule(EventDispatcher.class);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 事件
     **/
    public enum Events {
        /**
         * Event names seen by JS; toString returns these strings, which are passed as the event
         * name to receiveUIComponentEvent.
         */
        EVENT_ON_PLAYER_STATUS_CHANGED("onPlayerStatusChanged"),
        EVENT_ON_PLAYER_PROGRESS_CHANGED("onPlayerProgressChanged"),
        EVENT_ON_PLAYER_ERROR("onPlayerError");

        private final String mName;

        Events(final String name) {
            mName = name;
        }

        @Override
        public String toString() {
            return mName;
        }

    }

    protected static final String TAG = "HippyBaseView";
    protected static final String EVENT_PROP_ERROR_CODE = "errorCode";
    protected static final String EVENT_PROP_ERROR_MESSAGE = "errorMessage";
    protected static final String EVENT_PROP_CURRENT_POSITION = "currentPosition";
    protected static final String EVENT_PROP_DURATION = "duration";
    protected static final String EVENT_PROP_PLAYER_STATUS = "playerStatus";


    /**
     * Set in init; null if that lookup failed.
     */
    private EventDispatcher eventEmitter;
    private HippyEngineContext hippyContext;

    private IPlayer player;

    public IPlayer getPlayer() {
        return player;
    }

    /**
     * The player must be non-null. Its view is added to this frame at MATCH_PARENT in both
     * dimensions, after this view is registered for its callbacks.
     */
    public void setPlayer(IPlayer player) {
        this.player = player;
        this.player.registerPlayerCallback(this);
        addView(player.getPlayerView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * No gesture dispatcher is kept: the getter returns null and the setter ignores its argument.
     */
    @Override
    public NativeGestureDispatcher getGestureDispatcher() {
        return null;
    }

    @Override
    public void setGestureDispatcher(final NativeGestureDispatcher gestureDispatcher) {
    }

    @Override
    public void onPlayerStatusChanged(PlayerStatus playerStatus) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#PlayerViewBaseController------onPlayerStatusChanged-->>>>>" + playerStatus);
        }
        HippyMap hippyMap = new HippyMap();
        // The status is sent as the enum ordinal, so JS receives a number that follows the
        // declaration order of that enum; reordering the enum changes the values JS sees.
        hippyMap.pushInt(EVENT_PROP_PLAYER_STATUS, playerStatus.status.ordinal());
        eventEmitter.receiveUIComponentEvent(getId(), Events.EVENT_ON_PLAYER_STATUS_CHANGED.toString(), hippyMap);
    }

    @Override
    public void onPlayerError(PlayerError playerError) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#PlayerViewBaseController------onPlayerError-->>>>>" + playerError);
        }
        HippyMap hippyMap = new HippyMap();
        // Error payload keys are errorCode and errorMessage, taken directly from the player error.
        hippyMap.pushInt(EVENT_PROP_ERROR_CODE, playerError.errorCode);
        hippyMap.pushString(EVENT_PROP_ERROR_MESSAGE, playerError.errorMsg);
        eventEmitter.receiveUIComponentEvent(getId(), Events.EVENT_ON_PLAYER_ERROR.toString(), hippyMap);
    }

    @Override
    public void onPlayerProgressChanged(long currentPosition, long duration) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#PlayerViewBaseController------onPlayerProgressChanged-->>>>>currentPosition:" + currentPosition + "---------->>>>duration:" + duration);
        }
        HippyMap hippyMap = new HippyMap();
        // Both values are sent as longs in whatever units the player reports.
        hippyMap.pushLong(EVENT_PROP_CURRENT_POSITION, currentPosition);
        hippyMap.pushLong(EVENT_PROP_DURATION, duration);
        eventEmitter.receiveUIComponentEvent(getId(), Events.EVENT_ON_PLAYER_PROGRESS_CHANGED.toString(), hippyMap);
    }

    @Override
    public void onEnterFullScreen() {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#PlayerViewBaseController------onEnterFullScreen-->>>>>");
        }
    }

    @Override
    public void onExitFullScreen() {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#PlayerViewBaseController------onExitFullScreen-->>>>>");
        }
    }

    /**
     * Left empty: dimension, aspect-ratio and definition changes are not forwarded to JS.
     */
    @Override
    public void onPlayerDimensionChanged(IPlayerDimension iPlayerDimension) {
    }

    @Override
    public void onAspectRatioChanged(AspectRatio aspectRatio) {
    }

    @Override
    public void onAllAspectRatioChanged(List<AspectRatio> aspectRatios) {
    }

    @Override
    public void onDefinitionChanged(Definition definition) {
    }

    @Override
    public void onAllDefinitionChanged(List<Definition> definitions) {
    }
}
