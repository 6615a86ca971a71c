// Stand-in for the Hippy JS renderer (com.tencent.mtt.hippy), which no registry serves: its log helper, handing on to android.util.Log.
package com.tencent.mtt.hippy.utils;

import android.util.Log;

public class LogUtils {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
