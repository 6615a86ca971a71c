/*
 * A video player root view for one cell in a multi-player layout. It inflates a layout with a
 * buffering indicator and a name label, and asks the multi-player manager for full screen when
 * clicked. The isShow flag, set by show(boolean), gates the loading indicator on series start,
 * preparing and prepared. Buffer start shows the indicator with no gate, and buffer end or playing
 * hides it. Entering or leaving full screen passes the full or default player size to the
 * indicator so it can resize. Several overrides do not call the parent's handling and only log or
 * do nothing.
 */
package solradex.player.ui.view.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.List;

import solradex.player.logging.PLog;
import solradex.player.model.IVideo;
import solradex.player.model.IVideoSeries;
import solradex.player.player.PlayerError;
import solradex.player.ui.view.R;
import solradex.player.ui.view.element.PlayerCircleBufferLoadingView;

public class VideoCellWindowPlayerRootView extends BasePlayerVideoRootView{

    private PlayerCircleBufferLoadingView playerBufferLoadingView;//播放器缓冲加载界面.
    private View rootView;
    /**
     * Holds the last value given to setEnabled and decides whether the view can take focus.
     */
    private boolean mEnabled = false;
    /**
     * Set by show(boolean). While false, series start, preparing and prepared leave the loading
     * indicator alone.
     */
    private boolean isShow = false;
    private TextView playerNameView;

    public VideoCellWindowPlayerRootView(Context context) {
        super(context);
        init();
    }

    public VideoCellWindowPlayerRootView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoCellWindowPlayerRootView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public VideoCellWindowPlayerRootView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        rootView = getLayoutInflater().inflate(R.layout.player_cell_video_root_layout,this,true);
        playerBufferLoadingView = rootView.findViewById(R.id.player_buffer_loading);
        playerNameView = rootView.findViewById(R.id.player_name_view);
        // A click on the cell asks the manager to switch to full screen. Without a manager the
        // click does nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG, this + "#---------视频点击------------>>>>>");
                }
                if (getMultiPlayerManager() != null) {
                    getMultiPlayerManager().changeToFullScreen(true);
                }
            }
        });
    }


    @Override
    public void onPlaySeries(IVideoSeries videoSeries) {
        if(PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, isShow + "#VideoPlayerRootView---onPlaySeries-->>>>>" + videoSeries);
        }
        if(isShow) {
            playerBufferLoadingView.show();
        }
    }

    @Override
    public void onPlayVideo(IVideo iVideo) {
        if(PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#VideoPlayerRootView---onPlayVideo-->>>>>" + iVideo);
        }
    }

    @Override
    public void onPlaySeriesList(List<IVideoSeries> videoSeriesList) {

    }

    @Override
    public void onPlayerIdle() {
        if(PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#VideoPlayerRootView---onPlayerIdle-->>>>>");
        }
    }

    @Override
    public void onPlayerPreparing() {
        if(PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#VideoPlayerRootView---onPlayerPreparing-->>>>>" + isShow);
        }
        if(isShow) {
            playerBufferLoadingView.show();
        }
    }

    @Override
    public void onPlayerPrepared() {
        if(PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#VideoPlayerRootView---onPlayerPrepared-->>>>>");
        }
        if(isShow) {
            playerBufferLoadingView.show();
        }
    }

    @Override
    public void onPlayerPlaying() {
        if(PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#VideoPlayerRootView---onPlayerPlaying-->>>>>");
        }
        // Both branches only log, and the indicator is hidden whether or not the manager reports
        // full screen.
        if(getMultiPlayerManager() != null && getMultiPlayerManager().isFullScreen()){
            if(PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#VideoPlayerRootView---onPlayerPlaying---hidden----->>>>>");
            }
        }else {
            if(PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#VideoPlayerRootView---onPlayerPlaying----show--->>>>>");
            }
        }
        playerBufferLoadingView.hidden();
    }

    @Override
    public void onPlayerPaused() {
        if(PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#VideoPlayerRootView---onPlayerPaused-->>>>>");
        }
    }

    @Override
    public void onPlayerCompleted() {

    }

    @Override
    public void onPlayerStop() {

    }

    @Override
    public void onPlayerError(PlayerError error) {
        super.onPlayerError(error);

    }

    @Override
    public void onProgressUpdate(long duration, long position, int bufferedProgress) {

    }

    @Override
    public void onPlayerBufferStart() {
        // This is not gated by isShow, so the indicator is set visible even after show(false), but
        // it is drawn only while this root view itself is visible.
        playerBufferLoadingView.show();
    }

    @Override
    public void onPlayerBufferEnd() {
        playerBufferLoadingView.hidden();
    }

    @Override
    public void onEnterFullScreen() {
        super.onEnterFullScreen();
        // With a full width of 1920 the indicator goes back to wrap-content size.
        playerBufferLoadingView.onPlayerSizeChanged(getFullPlayerWidth(),getFullPlayerHeight());
    }

    @Override
    public void onExitFullScreen() {
        super.onExitFullScreen();
        // A default cell width under 500, for example 480, pins the indicator to 50 by 50 pixels.
        playerBufferLoadingView.onPlayerSizeChanged(getDefaultPlayerWidth(),getDefaultPlayerHeight());
    }

    /**
     * Counterpart of the click handler that asks the manager to leave full screen. It does nothing
     * without a manager.
     */
    protected void exitFullScreen(){
        if(getMultiPlayerManager() != null){
            getMultiPlayerManager().changeToFullScreen(false);
        }
    }

    /**
     * View.setEnabled is not called, so the state lives only in mEnabled and shows as
     * focusability, both for keys and for touch.
     */
    @Override
    public void setEnabled(boolean enable) {
        mEnabled = enable;
        setFocusable(mEnabled);
        setFocusableInTouchMode(mEnabled);
        if (mEnabled) {
            // Focus is requested only after the view was made focusable just above, otherwise
            // requestFocus would fail.
            requestViewFocus();
        } else {
            clearViewFocus();
        }
    }

    @Override
    public void show(boolean enable) {
        if(PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this +"#----show----->>>>>"+enable);
        }
        isShow = enable;
        if(enable){
            setVisibility(VISIBLE);
        }else{
            setVisibility(INVISIBLE);
        }
    }

    @Override
    public void reset() {
        if(PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#---reset------------->>>>");
        }
    }

    @Override
    public void release() {

    }

    public void setName(String name){
        // A null or empty name hides the label instead of showing blank text. The previous text
        // stays but is not visible.
        if(name == null || "".equals(name)){
            playerNameView.setVisibility(INVISIBLE);
        }else{
            playerNameView.setVisibility(VISIBLE);
            playerNameView.setText(name);
        }
    }

    private void requestViewFocus() {
        if(PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#---播放器焦点----requestViewFocus---");
        }
        this.requestFocus();

    }

    /**
     * Does nothing, so disabling only removes focusability and leaves any current focus to the
     * framework.
     */
    private void clearViewFocus() {
    }


    @Override
    public View getUIView() {
        return this;
    }


}
