// Stand-in for the DangBei device-id SDK, which no registry serves: gives the system's Android id.
package com.dangbei.edeviceid;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtils {
    public static String getDeviceIdByHardware(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
