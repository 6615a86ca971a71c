/*
 * Tags where an IVideoUrl's address comes from, via getSource.
 */
package solradex.player.model;

/**
 * 地址来源
 */
public enum UrlSource {
    URL_PARSE_VIDEO,
    URL_REAL_VIDEO,
    URL_REAL_ALPHA_VIDEO,
    URL_REAL_TRANSPARENT_VIDEO,
    URL_IMAGE,
    URL_WEB,
}
