// Stand-in for the vendor's utility library (com.ju.lib.utils), which no registry serves.
package com.ju.lib.utils.log;

import android.util.Log;

public class Logger {
    public static void debug(String tag, Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) text.append(part);
        Log.d(tag, text.toString());
    }
}
