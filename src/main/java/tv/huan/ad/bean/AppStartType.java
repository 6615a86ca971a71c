package tv.huan.ad.bean;

/**
 * How an ad opens a third-party app.
 */
public enum AppStartType {
    ACTIVITY,
    SERVICE,
    BROADCAST
}
