/*
 * An abstract player root view that sends player errors to an error overlay supplied by the
 * subclass and clears that overlay when new playback begins. onPlayerError renders the error into
 * the overlay and shows it. The series, video, URL-info and ad callbacks, preparation and reset
 * each hide it again, most of them after running the parent's handling. Every use checks
 * getPlayerErrorView for null, so a subclass without an error view only gets a debug log when an
 * error occurs.
 */
package solradex.player.ui.view.error;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;

import solradex.player.logging.PLog;
import solradex.player.model.IPlay;
import solradex.player.model.IVideo;
import solradex.player.model.IVideoSeries;
import solradex.player.player.PlayerError;
import solradex.player.ui.view.base.BasePlayerRootView;
import solradex.player.ui.view.element.PlayerErrorView;

public abstract class BasePlayerErrorRootView extends BasePlayerRootView {


    public BasePlayerErrorRootView(Context context) {
        super(context);
        init();
    }

    public BasePlayerErrorRootView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BasePlayerErrorRootView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public BasePlayerErrorRootView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {

    }


    @Override
    public void onPlayerError(PlayerError error) {
        if(PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this +"#---onPlayerError-->>>>>" + error);
        }
        if(getPlayerErrorView() != null){
            getPlayerErrorView().renderPlayerError(error);
            getPlayerErrorView().show();
        }else{
            if(PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, this +"#---onPlayerError-getPlayerErrorView is null->>>>>" + error);
            }
        }
    }


    /**
     * @brief 播放剧集....
     */
    @Override
    public void onPlaySeries(IVideoSeries videoSeries) {
        super.onPlaySeries(videoSeries);
        if(getPlayerErrorView() != null){
            getPlayerErrorView().hidden();
        }
    }


    @Override
    public void onPlayADSeries(IVideoSeries videoSeries) {
        super.onPlayADSeries(videoSeries);
        if(getPlayerErrorView() != null){
            getPlayerErrorView().hidden();
        }
    }

    /**
     * Unlike the other play callbacks here, this one does not call the parent's handling and only
     * hides the error view.
     */
    @Override
    public void onPlayADInfo(IPlay iPlay) {

        if(getPlayerErrorView() != null){
            getPlayerErrorView().hidden();
        }
    }

    @Override
    public void onPlayVideo(IVideo iVideo) {
        super.onPlayVideo(iVideo);
        if(getPlayerErrorView() != null){
            getPlayerErrorView().hidden();
        }
    }

    @Override
    public void onPlayInfo(IPlay iPlay) {
        super.onPlayInfo(iPlay);
        if(getPlayerErrorView() != null){
            getPlayerErrorView().hidden();
        }
    }



    /**
     * @brief  Player 初始化，创建....
     */
    @Override
    public void onPlayerPreparing() {
        super.onPlayerPreparing();
        if(getPlayerErrorView() != null){
            getPlayerErrorView().hidden();
        }
    }


    /**
     * After the parent's reset the error view is hidden, but its texts are not reset here.
     */
    @Override
    public void reset() {
        super.reset();
        if(getPlayerErrorView() != null){
            getPlayerErrorView().hidden();
        }
    }

    /**
     * Supplies the error overlay from the subclass layout. It may return null, in which case
     * errors are only logged and hiding is skipped.
     */
    public abstract PlayerErrorView getPlayerErrorView();

}
