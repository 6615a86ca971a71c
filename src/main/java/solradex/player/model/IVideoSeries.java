package solradex.player.model;

import solradex.player.auth.IAuth;
import solradex.player.parser.IUrlParser;

/**
 * Through this interface, only enabled and playUrl can be changed. Everything else is read-only.
 */
public interface IVideoSeries {
    /**
     * 系列ID
     *
     * @return 系列ID
     */
    String getId();

    /**
     * 获取系列索引
     *
     * @return 索引
     */
    int getIndex();

    void setEnabled(boolean enabled);

    boolean isEnabled();

    /**
     * 系列名称
     *
     * @return 返回系列名称
     */
    String getSeriesName();

    /**
     * 视频类型
     *
     * @return 视频类型
     */
    VideoTypeModel getVideoType();

    /**
     * 视频播放地址集合
     */
    IPlayUrl getPlayUrl();

    /**
     * The selected URL index lives inside IPlayUrl, so replacing playUrl also replaces that index.
     */
    void setPlayUrl(IPlayUrl playUrl);

    ISeriesIntercepted getIntercepted();

    /**
     * 获取起始位置
     *
     * @return 位置信息
     */
    IPosition getStartPosition();

    /**
     * 获取结束位置
     *
     * @return 信息
     */
    IPosition getStopPosition();

    /**
     * 历史播放位置
     *
     * @return 历史播放的位置信息
     */
    IPosition getHistoryPosition();

    IUrlParser getUrlParser();

    IAuth getAuth();

    Object getExtra();

}
