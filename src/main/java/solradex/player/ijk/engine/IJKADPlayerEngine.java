/*
 * Builds an engine over IjkPlayer whose background follows the builder: either transparent or the
 * builder's chosen color. initPlayer sets the parent view's color, passes the transparency flag to
 * the player, initializes the player with the configuration, and then registers this engine for
 * callbacks.
 */
package solradex.player.ijk.engine;

import android.graphics.Color;

import solradex.player.engine.BasePlayerEngine;
import solradex.player.engine.PlayerEngineBuilder;
import solradex.player.ijk.player.IjkPlayer;

/**
 * A {@link BasePlayerEngine} that uses IJK Player.
 */
public class IJKADPlayerEngine extends BasePlayerEngine {
    public IJKADPlayerEngine(PlayerEngineBuilder builder) {
        super(builder);
    }

    @Override
    protected void initPlayer() {
        if (builder.isPlayerBackgroundTransparent()) {
            playerParentView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            playerParentView.setBackgroundColor(builder.getPlayerBackgroundColor());
        }

        mPlayer = new IjkPlayer();
        ((IjkPlayer) mPlayer).setUsingTransparentBackground(builder.isPlayerBackgroundTransparent());
        mPlayer.init(configuration);
        mPlayer.registerPlayerCallback(this);
    }
}
