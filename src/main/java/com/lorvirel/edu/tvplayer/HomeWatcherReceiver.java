/*
 * Ends the whole app when the system closes its dialogs because the Home key was pressed; any
 * other reason, or none, is ignored.
 */
package com.lorvirel.edu.tvplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvirel.edu.tvplayer.utils.EPUtils;

/**
 * Registered for ACTION_CLOSE_SYSTEM_DIALOGS: the Home key ends the app.
 */
public class HomeWatcherReceiver extends BroadcastReceiver {
    private static final String REASON_HOME_KEY = "homekey";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                && REASON_HOME_KEY.equals(intent.getStringExtra("reason"))) {
            // No activity is passed and the exit is not counted as the user's own, so it is
            // reported with type "0".
            EPUtils.exitApp(null, true, false, false);
        }
    }
}
