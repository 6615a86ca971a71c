/*
 * One process-wide instance, created when the class loads; init ignores its configuration and
 * release takes no action.
 */
package solradex.player.definition;

import solradex.player.manager.PlayerConfiguration;

/**
 * Definition settings shared by the players.
 */
public class DefinitionManager {
    private static final DefinitionManager INSTANCE = new DefinitionManager();

    public static DefinitionManager getInstance() {
        return INSTANCE;
    }

    public void init(PlayerConfiguration configuration) {
    }

    public void release() {
    }
}
