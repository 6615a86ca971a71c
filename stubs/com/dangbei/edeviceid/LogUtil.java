// Stand-in for the DangBei device-id SDK's log helper, which no registry serves: writes to the system log.
package com.dangbei.edeviceid;

import android.util.Log;

public class LogUtil {
    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
