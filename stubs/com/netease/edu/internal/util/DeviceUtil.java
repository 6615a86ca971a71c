// Stand-in for the NetEase edu SDK's internal DeviceUtil, which no registry serves.
package com.netease.edu.internal.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtil {
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
