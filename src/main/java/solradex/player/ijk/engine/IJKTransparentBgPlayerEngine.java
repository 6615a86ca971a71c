/*
 * Sets up an engine over IjkPlayer whose background is either transparent or the builder's color,
 * depending on one builder flag. The same flag is passed to the player before init, and the engine
 * registers itself for callbacks last.
 */
package solradex.player.ijk.engine;

import android.graphics.Color;

import solradex.player.engine.BasePlayerEngine;
import solradex.player.engine.PlayerEngineBuilder;
import solradex.player.ijk.player.IjkPlayer;

public class IJKTransparentBgPlayerEngine extends BasePlayerEngine {
    public IJKTransparentBgPlayerEngine(PlayerEngineBuilder builder) {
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
