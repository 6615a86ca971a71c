package com.ralsadex.edu.live.util;

import android.util.Log;

import java.util.Map;

/**
 * Debug log of the live module.
 */
public class TLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void printMaps(Map<String, String> map) {
        if (map == null) {
            return;
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            Log.i("Request", entry.getKey() + " = " + entry.getValue());
        }
    }
}
