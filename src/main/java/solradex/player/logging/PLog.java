/*
 * Static gate over android.util.Log for the whole process; one minimum level applies to all tags.
 */
package solradex.player.logging;

import android.util.Log;

/**
 * Player log: messages below the minimum level are dropped.
 */
public class PLog {

    /**
     * Default ERROR drops d and i. Example: with Log.INFO set, d (DEBUG, 3) is dropped and i
     * (INFO, 4) logs.
     */
    private static int minimumLoggingLevel = Log.ERROR;

    public static void setMinimumLoggingLevel(int level) {
        minimumLoggingLevel = level;
    }

    /**
     * Callers test this first to skip building costly messages.
     */
    public static boolean isLoggable(int level) {
        return level >= minimumLoggingLevel;
    }

    public static void d(String tag, String msg) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (isLoggable(Log.INFO)) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, msg);
        }
    }
}
