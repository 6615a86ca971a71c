package tv.huan.ad.util;

import android.content.Context;
import android.os.Build;

/**
 * User-Agent values sent with ad requests and exposure pings.
 */
public class UaUtils {

    public static String getDefaultUa() {
        String ua = System.getProperty("http.agent");
        return ua == null ? "Android " + Build.VERSION.RELEASE : ua;
    }

    /**
     * The default UA with the app (package/version) and the ad id appended, for the ad server's
     * own monitor URLs.
     */
    public static String combinationUA(Context context, String adId) {
        return getDefaultUa() + " " + context.getPackageName() + "/" + AppUtils.getAppVersionName(context)
                + " adid/" + adId;
    }
}
