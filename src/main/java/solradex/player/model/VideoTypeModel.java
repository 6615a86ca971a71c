package solradex.player.model;

/**
 * Kind of series item. VideoSeriesModel.Builder.build() requires one to be set.
 */
public enum VideoTypeModel {
    /**
     *需要解析的地址
     */
    PARSE_URL_VIDEO,
    /**
     * 视频
     */
    REAL_URL_VIDEO,
    /**
     * 视频
     */
    LIVE_URL_VIDEO,
    /**
     * 透明视频
     */
    TRANSPARENT_BG_AD,
    /**
     * 常规背景广告视屏
     */
    AD_VIDEO,
    /**
     * 需要解析分类的广告
     */
    PARSE_ID_AD,
    /**
     * Alpha通道视频
     */
    AD_ALPHA_VIDEO,
    /**
     * 透明通道视频
     */
    AD_TRANSPARENT_VIDEO,
    /**
     * 图片广告
     */
    IMAGE,
    /**
     * web页广告
     */
    WEB,
    /**
     * 混合广告
     */
    AD_MIXED
}
