package tv.huan.ad.bean;

public class Constants {
    public static final String UA = "User-Agent";
    public static final String COOKIE = "Cookie";
    /**
     * {@link Content#getType()} of a video ad.
     */
    public static final String VIDEOTYPE = "video";

    private static final String AD_SERVER = "http://ad.huan.example";

    /**
     * Where failed exposure pings are reported. The setting (system property) "lexue.server",
     * when given, points it at that server instead of the ad server.
     */
    public static String getErrorReportUrl() {
        return System.getProperty("lexue.server", AD_SERVER).replaceAll("/+$", "") + "/adapi/v1/error/report";
    }
}
