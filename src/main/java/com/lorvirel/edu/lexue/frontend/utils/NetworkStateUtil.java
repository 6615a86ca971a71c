/*
 * Reports whether the device is on WiFi, on another connected network, or offline, using the three
 * int constants. get() returns a new instance that reads the status once at construction.
 * setReceiver registers a CONNECTIVITY_ACTION broadcast receiver. Each broadcast refreshes mState
 * and passes it to the registered Receiver. unregisterReceiver undoes the registration and drops
 * the Receiver.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStateUtil {
    private static final String TAG = "NetworkStateUtil";
    /**
     * Holds NETWORK_WIFI_ENABLED, NETWORK_CABLE_CONNECTED or NETWORK_DOWN. It is set once in the
     * constructor and again on each connectivity broadcast.
     */
    private int mState;
    public static final int NETWORK_WIFI_ENABLED = 1;     //WIFI已连接
    public static final int NETWORK_CABLE_CONNECTED = 2;  //其他网络已连接
    public static final int NETWORK_DOWN = 3;             //网络断开

    private Receiver receiver;
    public interface Receiver{
        void onReceive(int mState);
    }


    /**
     * Reads the status through ContextWrapper.getContext(). If that fails, getNetworkStatus falls
     * back to NETWORK_DOWN.
     */
    private NetworkStateUtil() {
        mState = getNetworkStatus(ContextWrapper.getContext());
    }
    public int getNetWorkState (){
        return mState;
    }

    /**
     * Not a singleton: each call builds a new instance with a fresh status. Registering and
     * unregistering must use the same instance.
     */
    public static NetworkStateUtil get(){
        return new NetworkStateUtil();
    }

    /**
     * 设置相关参数
     * @param receiver msg receiver
     */
    public void setReceiver(Context context,Receiver receiver){
        this.receiver = receiver;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The system receiver is registered on the given context. Calling this twice without
        // unregistering registers the same receiver twice.
        context.registerReceiver(networkStateReceiver, intentFilter);
    }

    /**
     * Must be called on the same context that registered. Android throws IllegalArgumentException
     * when unregistering a receiver that is not registered.
     */
    public void unregisterReceiver(Context context){
        if(networkStateReceiver !=null){
            context.unregisterReceiver(networkStateReceiver);
        }
        receiver=null;
    }

    public int getNetworkStatus(Context context){
        int netStatus = NETWORK_DOWN;
        try{
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            // A network counts as up only when one is active, available and connected. Otherwise,
            // or on any exception, the result stays NETWORK_DOWN.
            if (ni != null && ni.isAvailable() && ni.isConnected() ) {
                LogUtil.v(TAG + "  getNetworkStatus connected!");
                // Only TYPE_WIFI maps to NETWORK_WIFI_ENABLED. Every other connected type, such as
                // Ethernet or mobile, maps to NETWORK_CABLE_CONNECTED.
                switch (ni.getType()) {
                    case ConnectivityManager.TYPE_WIFI:
                        netStatus = NETWORK_WIFI_ENABLED;
                        break;
                    default:
                        netStatus = NETWORK_CABLE_CONNECTED;
                        break;
                }
            }else{
                LogUtil.v(TAG + "  getNetworkStatus disconnected!");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        LogUtil.v(TAG + "  status:"+netStatus);
        return netStatus;
    }
    //判断网络是否连接
    public boolean isNetworkConnected(Context context){
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    private BroadcastReceiver networkStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.d(TAG+"  networkState onReceive:"+intent.getAction());
            // The state is recomputed from the live ConnectivityManager rather than from the
            // broadcast extras, so the Receiver always gets the current state.
            mState = getNetworkStatus(context);
            if(receiver!=null)receiver.onReceive(mState);
        }
    };



}
