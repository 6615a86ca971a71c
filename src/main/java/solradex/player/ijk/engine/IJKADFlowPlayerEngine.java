/*
 * Supplies a URL-parsing player engine whose player is an IjkPlayer shown on a black parent view.
 * initPlayer creates the player, initializes it with the inherited configuration, then registers
 * this engine for its callbacks.
 */
package solradex.player.ijk.engine;

import android.graphics.Color;

import solradex.player.engine.PlayerEngineBuilder;
import solradex.player.engine.UrlParserPlayerEngine;
import solradex.player.ijk.player.IjkPlayer;

/**
 * A {@link UrlParserPlayerEngine} that uses IJK Player.
 */
public class IJKADFlowPlayerEngine extends UrlParserPlayerEngine {
    public IJKADFlowPlayerEngine(PlayerEngineBuilder builder) {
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
