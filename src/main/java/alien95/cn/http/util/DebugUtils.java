/*
 * Writes messages to the Android debug log under one shared tag, and only while the static switch
 * is on.
 */
package alien95.cn.http.util;

import android.util.Log;

/**
 * Request log, off unless setDebug(true, tag) was called.
 */
public class DebugUtils {
    /**
     * False until setDebug is called, so log drops every message until then.
     */
    private static boolean debug;
    private static String tag = "Http";

    public static void setDebug(boolean isDebug, String debugTag) {
        debug = isDebug;
        tag = debugTag;
    }

    public static void log(String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }
}
