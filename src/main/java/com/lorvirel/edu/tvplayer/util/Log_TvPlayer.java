package com.lorvirel.edu.tvplayer.util;

import android.util.Log;

/**
 * Log of the old player screens, tag first.
 */
public class Log_TvPlayer {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
