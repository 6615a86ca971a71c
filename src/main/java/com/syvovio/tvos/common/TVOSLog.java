package com.syvovio.tvos.common;

import android.os.RemoteException;
import android.util.Log;

import com.syvovio.tvos.service.ITVService;

/**
 * Log of the TV OS: debug lines are written while the debug level (the service's) is above 0.
 */
public class TVOSLog {
    private static int sDebugLevel = 1;

    public static void setTvService(ITVService service) {
        try {
            sDebugLevel = service.getDebugLevel();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static void setDebugLevel(int level) {
        sDebugLevel = level;
    }

    public static void d(String tag, String msg) {
        if (sDebugLevel > 0) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
