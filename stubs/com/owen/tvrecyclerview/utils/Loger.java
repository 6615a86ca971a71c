// Stand-in for the TvRecyclerView library's Loger (com.owen:tv-recyclerview), which no registry serves: only the members the project calls.
package com.owen.tvrecyclerview.utils;

import android.util.Log;

public class Loger {
    private static final String TAG = "TvRecyclerView";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
