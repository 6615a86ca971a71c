/*
 * Declares the contract for one video player. The player is configured through init, and listeners
 * are attached with registerPlayerCallback and detached with unregisterPlayerCallback. Playback is
 * driven from play through start, pause, resume, seekTo, stop, reset and release. Further methods
 * query position, duration, buffering, definition and aspect ratio, and expose the Android View
 * the player renders into along with its size and full-screen state. Events go out to the
 * registered IPlayerCallback objects, whose methods mirror the full-screen, dimension,
 * aspect-ratio and definition setters here.
 */
package solradex.player.player;

import android.view.View;

import java.util.List;

import solradex.player.aspect.AspectRatio;
import solradex.player.definition.Definition;
import solradex.player.manager.PlayerConfiguration;
import solradex.player.model.IPlayerDimension;
import solradex.player.model.IVideoUrl;
import solradex.player.volume.IPlayerVolume;

/**
 * A single player: plays one URL and reports its status through IPlayerCallback.
 */
public interface IPlayer {

    void init(PlayerConfiguration configuration);

    void registerPlayerCallback(IPlayerCallback callback);

    void unregisterPlayerCallback(IPlayerCallback callback);

    void play(IVideoUrl videoUrl);

    void start();

    /**
     * Starts and seeks to the given position (ms) once prepared.
     */
    void start(long position);

    void pause();

    void resume();

    void stop();

    void reset();

    void release();

    void seekTo(long position);

    boolean isPlaying();

    boolean isPaused();

    long getDuration();

    long getCurrentPosition();

    long getBufferPercentage();

    List<Definition> getAllDefinition();

    Definition getCurrentDefinition();

    void setDefinition(Definition definition);

    void setAspectRatio(AspectRatio aspectRatio);

    AspectRatio getCurrentAspectRatio();

    List<AspectRatio> getAllAspectRatio();

    boolean isEnabled();

    void setEnabled(boolean enabled);

    boolean isStopped();

    void setStopped(boolean stopped);

    PlayerType getPlayerType();

    IVideoUrl getPlayUrl();

    void changeToFullScreen(boolean fullScreen);

    boolean isFullScreen();

    int getPlayerWidth();

    int getPlayerHeight();

    View getPlayerView();

    IPlayerDimension getPlayerDimension();

    void setPlayerDimension(IPlayerDimension playerDimension);

    void setPlayerSize(int width, int height);

    void setVolume(IPlayerVolume volume);
}
