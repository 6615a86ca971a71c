package tv.huan.ad.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /**
     * Version name of the calling app, or "" when the package manager does not know it.
     */
    public static String getAppVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
