/*
 * Keeps one shared PlayerSetting reached through getInstance; its init and release bodies are
 * empty, so calling them changes nothing.
 */
package solradex.player.setting;

import solradex.player.manager.PlayerConfiguration;

/**
 * Player settings shared by the managers.
 */
public class PlayerSetting {
    private static final PlayerSetting INSTANCE = new PlayerSetting();

    public static PlayerSetting getInstance() {
        return INSTANCE;
    }

    public void init(PlayerConfiguration configuration) {
    }

    public void release() {
    }
}
