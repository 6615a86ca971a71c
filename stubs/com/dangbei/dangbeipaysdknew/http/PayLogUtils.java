// Stand-in for the DangBei pay SDK's log helper, which no registry serves: writes to the system log.
package com.dangbei.dangbeipaysdknew.http;

import android.util.Log;

public class PayLogUtils {
    private static final String TAG = "PayLogUtils";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
