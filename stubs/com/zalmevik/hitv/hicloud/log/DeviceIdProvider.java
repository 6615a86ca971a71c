// Stand-in for the TV maker's cloud library (com.zalmevik.hitv.hicloud), which no registry serves.
package com.zalmevik.hitv.hicloud.log;

import android.content.Context;
import android.os.SystemProperties;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.util.Collections;

/** The device's id, MAC address and system properties. */
public class DeviceIdProvider {
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : MacAddressUtil.digest(getMac(context));
    }

    /** The first network interface's hardware address, "" when there is none. */
    public static String getMac(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = nif.getHardwareAddress();
                if (address == null || address.length == 0) continue;
                StringBuilder mac = new StringBuilder();
                for (byte b : address) mac.append(mac.length() == 0 ? "" : ":").append(String.format("%02x", b));
                return mac.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getMacAddress(Context context) {
        return getMac(context);
    }

    public static String getSystemProperty(String key) {
        return SystemProperties.get(key);
    }
}
