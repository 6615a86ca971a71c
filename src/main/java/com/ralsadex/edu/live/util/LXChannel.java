/*
 * Holds one process-wide channel code, null until setChannelCode is called.
 */
package com.ralsadex.edu.live.util;

public class LXChannel {
    private static String channelCode;

    public static String getChannelCode() {
        return channelCode;
    }

    public static void setChannelCode(String channelCode) {
        LXChannel.channelCode = channelCode;
    }

}
