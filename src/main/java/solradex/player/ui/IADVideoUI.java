package solradex.player.ui;

/**
 * 视频广告UI
 */
public interface IADVideoUI extends IPlayerUI {

}
