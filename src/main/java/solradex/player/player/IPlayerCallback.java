/*
 * Lists the events a player reports: status and error, progress as current position with duration,
 * full-screen entry and exit, and dimension changes. Aspect ratio and definition each come in a
 * single-value form and a whole-list form. DefaultPlayerCallback implements every event as a
 * no-op.
 */
package solradex.player.player;

import java.util.List;

import solradex.player.aspect.AspectRatio;
import solradex.player.definition.Definition;
import solradex.player.model.IPlayerDimension;

/**
 * Player events.
 */
public interface IPlayerCallback {

    void onPlayerStatusChanged(PlayerStatus playerStatus);

    void onPlayerError(PlayerError error);

    void onPlayerProgressChanged(long currentPosition, long duration);

    void onEnterFullScreen();

    void onExitFullScreen();

    void onPlayerDimensionChanged(IPlayerDimension playerDimension);

    void onAspectRatioChanged(AspectRatio aspectRatio);

    void onAllAspectRatioChanged(List<AspectRatio> aspectRatios);

    void onDefinitionChanged(Definition definition);

    void onAllDefinitionChanged(List<Definition> definitionList);
}
