package solradex.player.manager;

/**
 * A player manager status event.
 */
public class PlayerManagerStatus {
}
