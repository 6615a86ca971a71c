/*
 * Tracks connectivity for one activity: registerReceiver stores the activity as the context and
 * subscribes to CONNECTIVITY_ACTION, and each broadcast refreshes an optional LiveData with a
 * status code and may show a toast and post a NetEvent. The status code is 1 for Wi-Fi, 2 for any
 * other connected type and 3 when nothing usable is connected. A disconnect is announced once per
 * outage; a reconnect is announced only after a disconnect has been seen, or on a later change of
 * network type. The LiveData gets values only once both registerReceiver and call have run, since
 * updateStatus needs the context and the field.
 */
package com.lorvirel.edu.lexue.frontend.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.MutableLiveData;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.event.NetEvent;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * 网络不可用
     */
    public final static int NETWORK_DOWN = 3;
    /**
     * 有线网络已连接
     */
    public static final int NETWORK_CABLE_CONNECTED = 2;
    /**
     * WIFI网络已连接
     */
    public static final int NETWORK_WIFI_ENABLED = 1;
    private boolean isRegisterReceiver = false;
    private Context context;
    private MutableLiveData<Integer> observableField;

    /**
     * 获取网络状态
     */
    public int getNetworkStatus() {


        // Defaults to NETWORK_DOWN, and any exception, such as a null context before
        // registerReceiver, falls back to this value.
        int netType = NetworkChangeReceiver.NETWORK_DOWN;

        try {
            ConnectivityManager connManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeInfo = connManager.getActiveNetworkInfo();
            if (activeInfo != null && activeInfo.isAvailable() && activeInfo.isConnected()) {
                int type = activeInfo.getType();
                if (type == ConnectivityManager.TYPE_WIFI) {
                    netType = NetworkChangeReceiver.NETWORK_WIFI_ENABLED;
                } else {
                    // Every connected type other than Wi-Fi, such as Ethernet or mobile, is
                    // reported as NETWORK_CABLE_CONNECTED.
                    netType = NetworkChangeReceiver.NETWORK_CABLE_CONNECTED;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return netType;
    }

    // -2：尚未记录，-1：网络已断开
    private int lastType = -2;

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            // The LiveData is refreshed on every connectivity broadcast, before and apart from the
            // toast and event logic below.
            updateStatus();
            // 获取手机的连接服务管理器，这里是连接管理器类
            LogUtil.d("网络状态改变");
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // Enters when a network is available or when the last state is already disconnected
            // (-1), so with no network the else branch runs only while lastType is not -1, giving
            // one disconnect notice per outage.
            if ((info != null && info.isAvailable()) || lastType == -1) {
                if (info != null) {
                    try {
                        int type = info.getType();
                        // lastType is only updated inside this block, so starting from -2 it stays
                        // -2 until a disconnect sets -1. Example: Wi-Fi up at start posts nothing;
                        // losing it sets -1; Wi-Fi back differs from -1, so it posts connected and
                        // stores the Wi-Fi type.
                        if (type != lastType && lastType != -2) {
                            if (info.isConnected()) {
                                LogUtil.d("您的网络已连接");
                                GlobalMethod.showToast(EduApp.getInstance(), R.string.network_connect);

                                NetEvent netEvent = new NetEvent();
                                netEvent.setConnected(true);
                                EventBus.getDefault().post(netEvent);
                            }
                            // Stored even when the network is not yet connected, so a later
                            // connected broadcast with the same type posts no event.
                            lastType = type;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                LogUtil.d("您的网络连接已中断");
                GlobalMethod.showToast(EduApp.getInstance(), R.string.network_disconnect);

                NetEvent netEvent = new NetEvent();
                netEvent.setConnected(false);
                EventBus.getDefault().post(netEvent);
                lastType = -1;
            }
        }
    }

    public void call(MutableLiveData<Integer> observableInt) {
        observableField = observableInt;
        updateStatus();
    }

    /**
     * 通知状态
     */
    public void updateStatus() {
        if (context != null && observableField != null) {
            // setValue needs the main thread; onReceive of a receiver registered this way without
            // a handler runs there.
            observableField.setValue(getNetworkStatus());
        }
    }

    /**
     * 注册广播
     */
    public void registerReceiver(Activity context) {
        // The flag blocks double registration, and the activity kept here is the context
        // getNetworkStatus uses.
        if (!isRegisterReceiver && context != null) {
            this.context = context;
            isRegisterReceiver = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(this, filter);
            LogUtil.i("注册网络广播接收者...");
        }
    }


    /**
     * 注销广播
     */
    public void unregisterReceiver(Activity context) {
        // The flag clears even when the activity is null, in which case nothing is unregistered.
        if (isRegisterReceiver) {
            isRegisterReceiver = false;
            if (context != null) {
                LogUtil.i("注销网络广播接收者...");
                context.unregisterReceiver(this);
            }
        }
    }


}
