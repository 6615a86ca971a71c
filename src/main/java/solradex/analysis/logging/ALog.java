package solradex.analysis.logging;

import android.util.Log;

/**
 * Log of the analysis events: writes to the system log at or above the minimum level.
 */
public class ALog {
    private static volatile int minimumLoggingLevel = Log.ERROR;

    public static void setMinimumLoggingLevel(int level) {
        minimumLoggingLevel = level;
    }

    public static boolean isLoggable(int level) {
        return level >= minimumLoggingLevel;
    }

    public static void d(String tag, String msg) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, msg);
        }
    }
}
