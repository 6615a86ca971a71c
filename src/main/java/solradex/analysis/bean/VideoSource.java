package solradex.analysis.bean;

/**
 * 播放来源
 */
public enum VideoSource {
    /** 来源频道 **/
    VIDEO_SOURCE_CHANNEL,
    /** 来源栏目 **/
    VIDEO_SOURCE_COLUMN,
    /** 其它 **/
    VIDEO_SOURCE_OTHER
}
