/*
 * Gives every IPlayerCallback event an empty body, so a listener can extend this class and
 * override only the events it handles. Any event it does not override is received and dropped
 * without effect.
 */
package solradex.player.player;

import java.util.List;

import solradex.player.aspect.AspectRatio;
import solradex.player.definition.Definition;
import solradex.player.model.IPlayerDimension;

/**
 * IPlayerCallback with empty methods; override the ones needed.
 */
public class DefaultPlayerCallback implements IPlayerCallback {

    @Override
    public void onPlayerStatusChanged(PlayerStatus playerStatus) {
    }

    /**
     * Errors are dropped here like every other event, so a subclass that must react to failures
     * has to override this method itself.
     */
    @Override
    public void onPlayerError(PlayerError error) {
    }

    @Override
    public void onPlayerProgressChanged(long currentPosition, long duration) {
    }

    @Override
    public void onEnterFullScreen() {
    }

    @Override
    public void onExitFullScreen() {
    }

    @Override
    public void onPlayerDimensionChanged(IPlayerDimension playerDimension) {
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
    public void onAllDefinitionChanged(List<Definition> definitionList) {
    }
}
