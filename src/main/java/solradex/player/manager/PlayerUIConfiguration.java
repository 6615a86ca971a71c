/*
 * Read-only view of the player size for UIs: each getter reads the dimension object held at that
 * moment. That object is the one PlayerConfiguration keeps, so changes made through it appear here
 * at once; setPlayerViewSize swaps in a new one when the configuration's dimension is replaced.
 */
package solradex.player.manager;

import android.content.Context;

import solradex.player.model.IPlayerDimension;

/**
 * What the player UIs read: the context and the player's size.
 */
public class PlayerUIConfiguration {
    private final Context context;
    private IPlayerDimension playerDimension;

    public PlayerUIConfiguration(Context context, IPlayerDimension playerDimension) {
        this.context = context;
        this.playerDimension = playerDimension;
    }

    public Context getContext() {
        return context;
    }

    public boolean isFullScreen() {
        return playerDimension.isFullScreen();
    }

    public int getFullPlayerWidth() {
        return playerDimension.getFullPlayerWidth();
    }

    public int getFullPlayerHeight() {
        return playerDimension.getFullPlayerHeight();
    }

    public int getDefaultPlayerWidth() {
        return playerDimension.getDefaultPlayerWidth();
    }

    public int getDefaultPlayerHeight() {
        return playerDimension.getDefaultPlayerHeight();
    }

    public void setPlayerViewSize(IPlayerDimension playerDimension) {
        this.playerDimension = playerDimension;
    }
}
