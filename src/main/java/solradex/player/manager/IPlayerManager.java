/*
 * Declares the playback manager contract on top of the engine operations it inherits. It adds
 * callback registration, playback of a single video and of a series list by index or by previous
 * or next step, access to the player root view, and control of a UI manager.
 */
package solradex.player.manager;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import solradex.player.engine.IPlayerEngine;
import solradex.player.interceptor.PlaySeriesInterceptor;
import solradex.player.model.IPlay;
import solradex.player.model.IVideo;
import solradex.player.model.IVideoSeries;

public interface IPlayerManager extends IPlayerEngine {

    void registerPlayerManagerCallback(IPlayerManagerCallback managerCallback);

    void unregisterPlayerManagerCallback(IPlayerManagerCallback managerCallback);

    void init(PlayerConfiguration playerConfiguration);

    void playVideo(IPlay eVideo);

    /**
     * The index selects from the list returned by getVideoSeriesList; canPlayPreviousSeries and
     * canPlayNextSeries report whether the stepping calls have a neighbour to move to.
     */
    void playSeries(int index);

    void playPreviousSeries();

    void playNextSeries();

    boolean canPlayPreviousSeries();

    boolean canPlayNextSeries();

    void addVideoSeries(List<IVideoSeries> seriesList);

    IVideo getPlayingVideoModel();

    IPlay getPlayModel();

    List<IVideoSeries> getVideoSeriesList();

    IVideoSeries getPlayingSeriesModel();

    int getPlayingSeriesIndex();

    boolean isPlayingSeries();

    PlayerConfiguration getPlayerConfiguration();

    void setPlayerRootView(ViewGroup rootView);

    View getPlayerRootView();

    IPlayerUIManager getPlayerUIManager();

    void setPlayerUIManagerEnable(boolean enabled);

    void showPlayerRootView(boolean visibility);

    boolean isPlayerRootViewShowing();

    void registerSeriesInterceptor(PlaySeriesInterceptor seriesInterceptor);
}
