package solradex.player.ui;

/**
 * 图片广告UI
 */
public interface IADImageUI extends IPlayerUI {

}
