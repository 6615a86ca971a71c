package solradex.player.model;

/**
 * Keeps two width and height pairs, one for normal mode and one for full-screen mode.
 */
public interface IPlayerDimension {
    int getDefaultPlayerWidth();

    void setDefaultPlayerWidth(int width);

    int getDefaultPlayerHeight();

    void setDefaultPlayerHeight(int height);

    /**
     * 是否全屏模式
     *
     * @return true 是全屏模式; false 普通模式;
     */
    boolean isFullScreen();

    /**
     * 设置显示模式
     *
     * @param fullScreen true 全屏模式; false 普通模式;
     */
    void setFullScreen(boolean fullScreen);

    int getFullPlayerWidth();

    void setFullPlayerWidth(int width);

    int getFullPlayerHeight();

    void setFullPlayerHeight(int height);
}
