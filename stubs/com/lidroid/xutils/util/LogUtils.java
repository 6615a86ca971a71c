// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: its log helper, handing on to
// android.util.Log under the caller's class name.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {

    public static void d(String content) {
        Log.d(tag(), content);
    }

    public static void i(String content) {
        Log.i(tag(), content);
    }

    public static void e(String content) {
        Log.e(tag(), content);
    }

    private static String tag() {
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String className = caller.getClassName();
        return className.substring(className.lastIndexOf('.') + 1) + "." + caller.getMethodName();
    }
}
