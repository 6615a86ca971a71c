package solradex.player.ui;

/**
 * 暂停广告UI
 */
public interface IADPausedUI extends IPlayerUI {

}
