package solradex.player.ui;

/**
 * 加载中UI
 */
public interface ILoadingUI extends IPlayerUI {

}
