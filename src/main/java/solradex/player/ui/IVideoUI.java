package solradex.player.ui;

/**
 * 视频播放UI
 */
public interface IVideoUI extends IPlayerUI {

}
