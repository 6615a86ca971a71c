// Stand-in for the vendor's utility library (com.ju.lib.utils), which no registry serves.
package com.ju.lib.utils.system;

import android.os.Build;

public class DeviceInfoUtils {
    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
