package solradex.player.ui;

/**
 * 播放器UI类型
 */
public enum UIType {
    /**
     * 视频广告UI
     */
    AD_VIDEO_UI,
    /**
     * 视频暂停广告UI
     */
    AD_PAUSED_UI,
    /**
     * Web网页广告UI
     */
    AD_WEB_UI,
    /**
     * 广告轮播显示视频广告UI
     */
    AD_FLOW_UI,
    /**
     * 图文混合广告UI
     */
    AD_MIXED_UI,
    /**
     * 图文混合广告暂停UI
     */
    AD_MIXED_PAUSED_UI,
    /**
     * 视频播放UI
     */
    VIDEO_UI,
    /**
     * 图片播放UI
     */
    IMAGE_UI,
    /**
     * Web站点UI
     */
    WEB_UI,
    /**
     * 没有UI
     */
    NONE_UI,
    /**
     * 加载中UI
     */
    LOADING_UI,
    /**
     * 直播UI
     */
    LIVE_UI,
    /**
     * 带有Alpha的视频UI
     */
    ALPHA_UI,
    /**
     * 透明背景的广告
     */
    TRANSPARENT_BG_AD_UI;
}
