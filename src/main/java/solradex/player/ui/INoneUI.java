package solradex.player.ui;

/**
 * 空UI
 */
public interface INoneUI extends IPlayerUI {

}
