package com.lorvirel.edu.lexue.frontend.utils;

public class IPUtil {

    /**
     * The address this box has on its network.
     */
    public static String getNetIp() {
        return DevicesUtil.getLocalIPAddress();
    }
}
