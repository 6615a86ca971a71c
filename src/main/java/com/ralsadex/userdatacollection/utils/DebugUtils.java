/*
 * Sends the collection's debug messages to logcat at debug level under one tag.
 */
package com.ralsadex.userdatacollection.utils;

import android.util.Log;

public class DebugUtils {
    private static final String TAG = "UserDataCollection";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
