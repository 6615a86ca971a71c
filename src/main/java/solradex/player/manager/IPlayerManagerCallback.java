/*
 * Adds manager-level events to the engine callback: manager status, the chosen video and play
 * info, series selection and the full series list, plus separate series, status and info events
 * for ad playback.
 */
package solradex.player.manager;

import java.util.List;

import solradex.player.engine.IPlayerEngineCallback;
import solradex.player.model.IPlay;
import solradex.player.model.IVideo;
import solradex.player.model.IVideoSeries;
import solradex.player.player.PlayerStatus;

public interface IPlayerManagerCallback extends IPlayerEngineCallback{

    /**
     * the player manager status change callback
     *
     * @param status the player manager status
     */
    void onPlayerManagerStatusChanged(PlayerManagerStatus status);

    void onPlayVideo(IVideo video);

    void onPlayInfo(IPlay play);

    void onPlaySeries(IVideoSeries videoSeries);

    void onAllSeriesChanged(List<IVideoSeries> seriesList);

    /**
     * The flag says whether the failed attempt came from a user click.
     */
    void onNoSeriesCanPlay(boolean isByUserClick);

    void onPlayADSeries(IVideoSeries videoSeries);

    void onADPlayerStatusChanged(PlayerStatus playerStatus);

    void onPlayADInfo(IPlay play);

}
