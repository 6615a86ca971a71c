/*
 * Thin wrappers over android.util.Log that log nothing unless the static debug flag, false by
 * default, has been set to true.
 */
package com.lorvirel.common.utils;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogUtil {
    private static ExecutorService pool = Executors.newSingleThreadExecutor();
    private static final String FOLDER = "log";
    private static final String SUFFIX = ".log";
    private static final String TAG = "LogUtil";
    public static boolean debug = false;

    public static void i(String tag, String content) {
        if(!debug) return;
        // Concatenating with "" passes the text "null" when content is null.
        Log.i(tag, "" + content);
    }

    public static void d(String tag, String content) {
        if(!debug) return;
        if (content == null || content.isEmpty()) {
            return;
        }
        // Null or empty content is skipped, and the tag becomes "LogUtil " plus the given tag, for
        // example "LogUtil json2Bean".
        Log.d(String.format("%s %s", TAG, tag), content);
    }

    public static void e(String tag, String content) {
        if(!debug) return;
        Log.e(tag, "" + content);
    }

    public static void w(String tag, String content) {
        if(!debug) return;
        Log.w(tag, "" + content);
    }

    public static void e(String tag, String content, Throwable throwable) {
        if(!debug) return;
        Log.e(tag, content, throwable);
    }
}
