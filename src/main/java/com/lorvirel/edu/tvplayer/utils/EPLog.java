/*
 * Wraps android.util.Log in two families of static helpers. The pattern overloads format with
 * String.format and log under the fixed TAG. The single-message overloads build a tag from the
 * calling class, method and line through generateTag. DEBUG gates every call except e(pattern,
 * args), which always logs.
 */
package com.lorvirel.edu.tvplayer.utils;

import android.text.TextUtils;
import android.util.Log;

import java.util.MissingFormatArgumentException;

public class EPLog {
    public static boolean DEBUG = true;
    public static String TAG = "[EduTvPlayer_Log]";

    /**
     * A call like i("x") binds to i(String) below, because Java prefers a non-varargs match, so
     * only calls with format arguments reach this method.
     */
    public static void i(String partten, Object... obj) {
        try {
            if (DEBUG) {
                Log.i(TAG, String.format(partten, obj));
            }
        } catch (MissingFormatArgumentException e) {
            // Only a pattern with more specifiers than arguments is caught here; after the stack
            // trace, the raw pattern is logged unformatted.
            Log.e(TAG, "log", e);
            Log.i(TAG, partten);
        }
    }

    public static void d(String partten, Object... obj) {
        try {
            if (DEBUG) {
                Log.d(TAG, String.format(partten, obj));
            }
        } catch (MissingFormatArgumentException e) {
            Log.e(TAG, "log", e);
            Log.d(TAG, partten);
        }
    }

    public static void e(String partten, Object... obj) {
        try {
            Log.e(TAG, String.format(partten, obj));
        } catch (MissingFormatArgumentException e) {
            Log.e(TAG, "log", e);
            Log.e(TAG, partten);
        }
    }

    // Builds a tag of the form "SimpleClass.method(L:line)" from the caller's stack frame
    private static String generateTag() {
        // Index 2 skips generateTag and the public wrapper that called it, so this must be called
        // directly from a wrapper or the tag names the wrong frame.
        StackTraceElement elm = new Throwable().getStackTrace()[2];
        String callingClass = elm.getClassName();
        callingClass = callingClass.substring(callingClass.lastIndexOf(".") + 1);
        String tag = String.format("%s.%s(L:%d)", callingClass, elm.getMethodName(), elm.getLineNumber());
        if (TextUtils.isEmpty(TAG)) {
            return tag;
        } else {
            return TAG + ":" + tag;
        }
    }

    public static void d(String msg) {
        if (!DEBUG) return;
        Log.d(generateTag(), msg);
    }

    /**
     * Chosen over d(String, Object...) when the second argument is a Throwable, so the stack trace
     * is logged instead of being fed to String.format.
     */
    public static void d(String msg, Throwable tr) {
        if (!DEBUG) return;
        Log.d(generateTag(), msg, tr);
    }

    public static void e(String msg) {
        if (!DEBUG) return;
        Log.e(generateTag(), msg);
    }

    public static void e(String msg, Throwable tr) {
        if (!DEBUG) return;
        Log.e(generateTag(), msg, tr);
    }

    public static void i(String msg) {
        if (!DEBUG) return;
        Log.i(generateTag(), msg);
    }

    public static void i(String msg, Throwable tr) {
        if (!DEBUG) return;
        Log.i(generateTag(), msg, tr);
    }

    public static void v(String msg) {
        if (!DEBUG) return;
        Log.v(generateTag(), msg);
    }

    public static void v(String msg, Throwable tr) {
        if (!DEBUG) return;
        Log.v(generateTag(), msg, tr);
    }

    public static void w(String msg) {
        if (!DEBUG) return;
        Log.w(generateTag(), msg);
    }

    public static void w(String msg, Throwable tr) {
        if (!DEBUG) return;
        Log.w(generateTag(), msg, tr);
    }

    public static void w(Throwable tr) {
        if (!DEBUG) return;
        Log.w(generateTag(), tr);
    }

    public static void wtf(String msg) {
        if (!DEBUG) return;
        Log.wtf(generateTag(), msg);
    }

    public static void wtf(String msg, Throwable tr) {
        if (!DEBUG) return;
        Log.wtf(generateTag(), msg, tr);
    }

    public static void wtf(Throwable tr) {
        if (!DEBUG) return;
        Log.wtf(generateTag(), tr);
    }
}
