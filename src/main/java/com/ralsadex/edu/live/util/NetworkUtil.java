/*
 * Connectivity checks through ConnectivityManager and a jump to the no-network screen. getNetState
 * counts only an Ethernet or Wi-Fi connection as online; other network types are not considered.
 */
package com.ralsadex.edu.live.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralsadex.edu.live.ui.NoNetworkActivity;

public class NetworkUtil {
    public static final String TAG = "NetworkUtil";

    public static boolean isWifiConnect(Context context) {
        boolean bRet = false;   
        // getNetworkInfo can return null when the device has no Wi-Fi interface, hence the check.
        NetworkInfo mWifi = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (mWifi != null) {   
            bRet = mWifi.isConnected();   
        }      
        return bRet;   
    }

    public static boolean getNetState(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo ethNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // Either interface being connected is enough; a missing interface counts as not connected.
        boolean isConnected = (ethNetInfo!=null&&ethNetInfo.isConnected())||(wifiNetInfo!=null&&wifiNetInfo.isConnected());

        TLog.i(TAG, "get net state :" + isConnected);

        return isConnected;
    }

    public static void toBlackActivity(Context application) {
        Intent intent = new Intent();
        // The class is resolved inside the given context's package.
        intent.setClassName(application, NoNetworkActivity.class.getName());
        application.startActivity(intent);
    }
}
