/*
 * Gives the authenticating engine an IjkPlayer on a black parent view. initPlayer builds the
 * player, initializes it with the inherited configuration, and registers this engine to receive
 * its callbacks.
 */
package solradex.player.ijk.engine;

import android.graphics.Color;

import solradex.player.engine.AuthPlayerEngine;
import solradex.player.engine.PlayerEngineBuilder;
import solradex.player.ijk.player.IjkPlayer;

/**
 * An {@link AuthPlayerEngine} that will use IJK Player.
 */
public class IJKVideoPlayerEngine extends AuthPlayerEngine {
    public IJKVideoPlayerEngine(PlayerEngineBuilder builder) {
        super(builder);
    }

    @Override
    protected void initPlayer() {
        playerParentView.setBackgroundColor(Color.BLACK);
        mPlayer = new IjkPlayer();
        mPlayer.init(configuration);
        mPlayer.registerPlayerCallback(this);
    }
}
