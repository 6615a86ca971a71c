/*
 * A single shared instance holds the current ratio and the list of offered ratios across players;
 * both are null until set.
 */
package solradex.player.aspect;

import java.util.List;

import solradex.player.manager.PlayerConfiguration;

/**
 * Keeps the chosen aspect ratio across players.
 */
public class AspectRatioManager {
    private static final AspectRatioManager INSTANCE = new AspectRatioManager();
    private AspectRatio currentAspectRatio;
    private List<AspectRatio> allAspectRatio;

    public static AspectRatioManager getInstance() {
        return INSTANCE;
    }

    public void init(PlayerConfiguration configuration) {
    }

    public AspectRatio getCurrentAspectRatio() {
        return currentAspectRatio;
    }

    public void setCurrentAspectRatio(AspectRatio aspectRatio) {
        this.currentAspectRatio = aspectRatio;
    }

    public void setAllAspectRatio(List<AspectRatio> aspectRatios) {
        this.allAspectRatio = aspectRatios;
    }

    public void release() {
        // Drops only the list of ratios, so the current ratio carries over to the next player.
        allAspectRatio = null;
    }
}
