package com.ralsadex.edu.live.util;

import com.ralsadex.userdatacollection.tv.DeviceUtils_TV;

import java.net.NetworkInterface;

/**
 * MAC addresses of the wired (eth0) and wireless (wlan0) interfaces, "" when absent.
 */
public class MacAddress {
    public static String getMacAddress() {
        return DeviceUtils_TV.getMac(null);
    }

    public static String getWifiMacAddress() {
        try {
            NetworkInterface nif = NetworkInterface.getByName("wlan0");
            byte[] mac = nif == null ? null : nif.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
