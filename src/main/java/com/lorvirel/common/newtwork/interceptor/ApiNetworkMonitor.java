/*
 * Implements NetworkMonitor by asking the Android connectivity service on every call, so the
 * answer reflects the network at that moment and nothing is cached between calls.
 */
package com.lorvirel.common.newtwork.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Asks the system whether a network is connected now.
 */
public class ApiNetworkMonitor implements NetworkMonitor {
    private final Context context;

    public ApiNetworkMonitor(Context context) {
        this.context = context;
    }

    @Override
    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the case with no active network both count as
        // disconnected, without throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
