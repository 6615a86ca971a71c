/*
 * Writes verbose log lines under the tag "Logger" only when the caller passes true, so each call
 * site turns its own logging on or off.
 */
package com.syvovio.minihomedataclient;

import android.util.Log;

public final class ChLogger {
    private static final boolean LOG_ENABLE = false;
    private static final boolean DETAIL_ENABLE = false;
    private static final String TAG = "Logger";

    public static void print(boolean enabled, String msg) {
        if (enabled) {
            Log.v("Logger", buildMsg(msg));
        }

    }

    private static String buildMsg(String msg) {
        return "" + msg;
    }
}
