/*
 * An abstract root view for the video UI that reports UIType.VIDEO_UI and adds debug logging of
 * the full-screen state to the URL and full-screen callbacks. Each override calls the parent
 * first, so the logged isFullScreen value reflects the state after the parent has handled the
 * event.
 */
package solradex.player.ui.view.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;

import solradex.player.logging.PLog;
import solradex.player.model.IVideoUrl;
import solradex.player.ui.IVideoUI;
import solradex.player.ui.UIType;
import solradex.player.ui.view.base.BasePlayerRootView;

public abstract class BasePlayerVideoRootView extends BasePlayerRootView implements IVideoUI{


    public BasePlayerVideoRootView(Context context) {
        super(context);
        init();
    }

    public BasePlayerVideoRootView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BasePlayerVideoRootView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public BasePlayerVideoRootView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {

    }

    @Override
    public void onPlayUrl(IVideoUrl videoUrl) {
        super.onPlayUrl(videoUrl);
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#--$$$$$watermark$$$$$-isDefaultFullScreenPlay-->>>>>" + isFullScreen());
        }
    }

    @Override
    public void onEnterFullScreen() {
        super.onEnterFullScreen();
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#--$$$$$watermark$$$$$-onEnterFullScreen-->>>>>" + isFullScreen());
        }
    }

    @Override
    public void onExitFullScreen() {
        super.onExitFullScreen();
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#--$$$$$watermark$$$$$-onExitFullScreen-->>>>>" + isFullScreen());
        }

    }

    /**
     * A fixed type, so every subclass reports itself as a video UI unless it overrides this.
     */
    @Override
    public UIType getUIType() {
        return UIType.VIDEO_UI;
    }
}
