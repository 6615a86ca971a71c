package solradex.player.engine;

import solradex.player.auth.IAuth;
import solradex.player.model.IVideoUrl;
import solradex.player.player.IPlayerCallback;

/**
 * Define the callback to monitor the player status.
 */
public interface IPlayerEngineCallback extends IPlayerCallback
{
    /**
     * Authentication passed.
     * @param auth Auth result
     */
    void onPlayerAuthorized(IAuth auth);

    /**
     * Player engine status callback.
     * @param status the player engine status model.
     */
    void onPlayerEngineStatusChanged(PlayerEngineStatus status);
    /**
     * Play url.
     *
     * @param videoUrl The url to be played
     */
    void onPlayUrl(IVideoUrl videoUrl);


    /**
     * No URL can be played.
     */
    void onNoUrlCanPlay(boolean isNext);

}
