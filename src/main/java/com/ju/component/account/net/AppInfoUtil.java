package com.ju.component.account.net;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.ju.component.account.entity.AppAddressInfoResult;
import com.ju.component.account.entity.GetServiceListReply;

/**
 * Facts about the installed apps and the device, and the account server's domain list, kept
 * with the time the server gave it.
 */
public class AppInfoUtil {
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** This app's account server from the kept domain list, else the default one. */
    public static String getDomainName(Context context) {
        String domain = (String) PrefsStore.getValue(context, "domain_" + AccountConfig.appAddressType, "");
        return TextUtils.isEmpty(domain) ? AccountHttpClient.ACCOUNT_DOMAIN : domain;
    }

    public static void saveServiceList(Context context, GetServiceListReply reply) {
        if (reply.appServiceList != null && reply.appServiceList.addressInfo != null) {
            for (AppAddressInfoResult info : reply.appServiceList.addressInfo) {
                if (info != null && info.addressList != null) {
                    PrefsStore.putValue(context, "domain_" + info.addressType, info.addressList.address);
                }
            }
        }
        PrefsStore.putValue(context, "utcTime", reply.utcTime);
    }

    /** The kept list is still the server's: only its time is renewed. */
    public static void refreshServiceList(Context context) {
        PrefsStore.putValue(context, "utcTime", getTimeStamp(context));
    }

    /** When the domain list was last given, in seconds; 0 when never. */
    public static long getUtcTime(Context context) {
        return Long.parseLong((String) PrefsStore.getValue(context, "utcTime", "0"));
    }

    /** Now, in seconds. */
    public static long getTimeStamp(Context context) {
        return System.currentTimeMillis() / 1000;
    }

    public static String getDeviceModel(Context context) {
        return Build.MODEL;
    }

    public static String getAccountAppVersionCode(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo("com.zalmevik.hitv.hicloud.account", 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
