/*
 * Binds a clock TextView and a network-status ImageView to system updates. Each set method first
 * shows the current value at once, then registers a callback with TimeBroadcastUtil or
 * NetworkStateUtil that refreshes the view on every update. The matching unregister method stops
 * the updates and clears the helper field, so a second unregister call does nothing.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.event.UserBuyEvent;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 获取网络和时间
 */
public class TimeAndNetWorkUtil {
    private static final String TAG = "TimeAndNetWorkUtil";
    private TimeBroadcastUtil timeBroadcastUtil;
    private NetworkStateUtil networkStateUtil;

    public void setTimeReceiver(final Context context, final TextView mTvTime) {
        // The clock uses 24-hour HH:mm format, e.g. 09:05 or 23:59.
        mTvTime.setText((new SimpleDateFormat("HH:mm")).format(new Date()));
        timeBroadcastUtil = TimeBroadcastUtil.getInstance();
        timeBroadcastUtil.setReceiver(context, new TimeBroadcastUtil.Receiver() {
            @Override
            public void onReceive() {
                LogUtil.v(TAG + "  activity time onReceive!");
                if (mTvTime != null) {
                    Date date = new Date();
                    mTvTime.setText((new SimpleDateFormat("HH:mm")).format(date));
                    // Ticks arrive once a minute, so this check matches at the 00:10 local tick
                    // and posts UserBuyEvent(2) on the default EventBus about once a day while
                    // registered.
                    if(date.getHours() == 0 && date.getMinutes() == 10){
                        EventBus.getDefault().post(new UserBuyEvent(2));
                    }
                }
            }
        });
    }

    public void setNetworkStatusReceiver(Context context, final ImageView mIvNetworkStatus) {
        networkStateUtil = NetworkStateUtil.get();
        // The icon is set from the current state right away, instead of waiting for the first
        // broadcast.
        setTvNetworkStatus(mIvNetworkStatus, networkStateUtil.getNetworkStatus(context));
        networkStateUtil.setReceiver(context, new NetworkStateUtil.Receiver() {
            @Override
            public void onReceive(int netWorkState) {
                LogUtil.v(TAG + "activity network onReceive!");
                if (mIvNetworkStatus != null) {
                    setTvNetworkStatus(mIvNetworkStatus, netWorkState);
                }
            }
        });
    }

    // 1 = wifi, 2 = cable, 3 = no network
    private void setTvNetworkStatus(ImageView mIvNetworkStatus, int netWorkState) {
        switch (netWorkState) {
            case NetworkStateUtil.NETWORK_CABLE_CONNECTED:
                mIvNetworkStatus.setImageResource(R.drawable.status_cabled);
                break;
            case NetworkStateUtil.NETWORK_WIFI_ENABLED:
                mIvNetworkStatus.setImageResource(R.drawable.status_wifi);
                break;
            case NetworkStateUtil.NETWORK_DOWN:
                mIvNetworkStatus.setImageResource(R.drawable.status_disconnected);
                break;
            default:
                break;
        }
    }

    /**
     * Acts only on the helper created by the latest setTimeReceiver call; the field is cleared
     * either way.
     */
    public void unregisterTimeServer(Context context) {
        if (timeBroadcastUtil != null) {
            timeBroadcastUtil.unregisterReceiver(context);
        }
        timeBroadcastUtil = null;
    }

    public void unregisterNetWorkServer(Context context) {
        if (networkStateUtil != null) {
            networkStateUtil.unregisterReceiver(context);
        }
        networkStateUtil = null;
    }
}
