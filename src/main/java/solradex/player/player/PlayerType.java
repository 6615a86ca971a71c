package solradex.player.player;

/**
 * The decoder behind a player.
 */
public enum PlayerType {
    IJK,
}
