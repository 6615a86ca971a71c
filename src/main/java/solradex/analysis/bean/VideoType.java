/*
 * Video kind logged by ordinal: live as 0, on-demand as 1.
 */
package solradex.analysis.bean;

public enum VideoType {
    /** 直播类型，如直播、直播回看 **/
    VIDEO_TYPE_LIVE,
    /**　点播类型，如点播 **/
    VIDEO_TYPE_DEMAND
}
