package tv.huan.ad.bean;

/**
 * What an ad's landing URL shows.
 */
public enum AdContentStyle {
    WEB,
    VIDEO,
    IMAGE
}
