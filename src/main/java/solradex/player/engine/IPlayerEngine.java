package solradex.player.engine;

import solradex.player.model.IPlayUrl;
import solradex.player.model.IVideoSeries;
import solradex.player.player.IPlayer;

/**
 * Define the player controller interface, responsible for managing common player single URLs,
 * and list URLs; encapsulate IPlayer's design to support more diversified player playback management
 */
public interface IPlayerEngine extends IPlayer
{
    /**
     * Register the callback to monitor the player status.
     *
     * @param listener Status callback listener
     */
    void registerPlayerEngineCallback(IPlayerEngineCallback listener);


    /**
     * Unregister the callback to monitor the player status.
     *
     * @param listener Status callback listener
     */
    void unregisterPlayerEngineCallback(IPlayerEngineCallback listener);

    /**
     * Start playing a video list.
     *
     * @param playUrl the player model.
     */
    void playUrls(IPlayUrl playUrl);


    /**
     * Play the next URL.
     */
    void playNextUrl();

    /**
     * Play the previous URL.
     */
    void playPreviousUrl();

    /**
     * Get the player.
     * @return IPlayer
     */
    IPlayer getPlayer();

    /**
     * Plays the URL list of a series. The series is kept and readable through getSeriesModel. Its
     * list is validated and played exactly as in playUrls, starting at the series' URL index.
     */
    void playSeries(IVideoSeries seriesModel);
}
