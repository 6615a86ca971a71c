/*
 * Reacts to the home-ready broadcast by starting this app's data service, which then loads its
 * items and delivers them. The service intent is aimed at the package named after the current
 * process.
 */
package com.syvovio.minihomedataclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HomeNotificationReceiver extends BroadcastReceiver {
    public HomeNotificationReceiver() {
    }

    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            ChLogger.print(true, " HomeNotificationReceiver , intent.action =  " + action);
            // The action is compared as an exact string; other actions and a null intent do
            // nothing.
            if (action != null && action.equals("com.syvovio.dataInterface.HomeReady")) {
                Intent serviceIntent = new Intent("com.syvovio.minihomedataclient.DataManage");
                String curProcessName = DataManageService.getCurProcessName(context);
                serviceIntent.setPackage(curProcessName);
                ChLogger.print(true, " HomeNotificationReceiver ,context =  " + context + " ,pkg_name = " + curProcessName);
                context.startService(serviceIntent);
            }
        }

    }
}
