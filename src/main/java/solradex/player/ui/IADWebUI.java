package solradex.player.ui;

/**
 * 网页广告UI
 */
public interface IADWebUI extends IPlayerUI {

}
