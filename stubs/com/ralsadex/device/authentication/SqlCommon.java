// Stand-in for the vendor device authentication store (com.ralsadex.device.authentication), which
// no registry serves: an unregistered device, whose id is the platform's ANDROID_ID.
package com.ralsadex.device.authentication;

import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;

public class SqlCommon {

    public static String getDeviceid(ContentResolver resolver) {
        return Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID);
    }

    public static String getDum(ContentResolver resolver) {
        return "";
    }

    public static String getDeviceModel(ContentResolver resolver) {
        return Build.MODEL;
    }

    public static String getHuanid(ContentResolver resolver) {
        return "";
    }
}
