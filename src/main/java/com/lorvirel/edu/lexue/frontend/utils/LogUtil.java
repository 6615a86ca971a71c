/*
 * Wraps android.util.Log so that every message is dropped unless the global isDebug flag is true.
 * Each message is tagged automatically with the calling class, method and line, taken from the
 * stack trace. Every public method makes the same check and then passes its arguments to the
 * matching Log level.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogUtil {
    /**
     * False by default, so nothing is logged until some code sets it to true.
     */
    public static boolean isDebug = false;
    /**
     * Prepended with a colon when non-empty; an empty or null prefix leaves the bare tag.
     */
    public static String customTagPrefix = "[lexue_log]";

    private LogUtil() {
    }

    private static String generateTag() {
        // Index 2 skips generateTag and the public LogUtil method and lands on their caller. That
        // holds only while generateTag is called directly from those methods; another layer of
        // wrapping would tag the wrong frame.
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String className = caller.getClassName();
        className = className.substring(className.lastIndexOf(".") + 1);
        // A call from LaunchAppUtil.launchApp gives "[lexue_log]:LaunchAppUtil.launchApp(L:n)",
        // where n is the caller's source line.
        String tag = String.format("%s.%s(L:%d)", className, caller.getMethodName(), caller.getLineNumber());
        tag = TextUtils.isEmpty(customTagPrefix) ? tag : customTagPrefix + ":" + tag;
        return tag;
    }

    public static void d(String msg) {
        if (!isDebug) return;
        Log.d(generateTag(), msg);
    }

    public static void d(String msg, Throwable throwable) {
        if (!isDebug) return;
        Log.d(generateTag(), msg, throwable);
    }

    public static void e(String msg) {
        if (!isDebug) return;
        Log.e(generateTag(), msg);
    }

    public static void e(String msg, Throwable throwable) {
        if (!isDebug) return;
        Log.e(generateTag(), msg, throwable);
    }

    public static void i(String msg) {
        if (!isDebug) return;
        Log.i(generateTag(), msg);
    }

    public static void i(String msg, Throwable throwable) {
        if (!isDebug) return;
        Log.i(generateTag(), msg, throwable);
    }

    public static void v(String msg) {
        if (!isDebug) return;
        Log.v(generateTag(), msg);
    }

    public static void v(String msg, Throwable throwable) {
        if (!isDebug) return;
        Log.v(generateTag(), msg, throwable);
    }

    public static void w(String msg) {
        if (!isDebug) return;
        Log.w(generateTag(), msg);
    }

    public static void w(String msg, Throwable throwable) {
        if (!isDebug) return;
        Log.w(generateTag(), msg, throwable);
    }

    public static void w(Throwable throwable) {
        if (!isDebug) return;
        Log.w(generateTag(), throwable);
    }

    public static void wtf(String msg) {
        if (!isDebug) return;
        Log.wtf(generateTag(), msg);
    }

    public static void wtf(String msg, Throwable throwable) {
        if (!isDebug) return;
        Log.wtf(generateTag(), msg, throwable);
    }

    public static void wtf(Throwable throwable) {
        if (!isDebug) return;
        Log.wtf(generateTag(), throwable);
    }
}
