/*
 * Relays the system's once-a-minute time tick to a single callback. A caller creates an instance,
 * registers it with setReceiver, and later calls unregisterReceiver with a Context, which stops
 * the broadcast and drops the callback.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 每分钟更新时间给调用者
 */
public class TimeBroadcastUtil {
    private static final String TAG = "TimeBroadcastUtil";
    private Receiver receiver;

    private TimeBroadcastUtil() {
    }

    /**
     * Returns a fresh instance on every call, so no state is shared between callers.
     */
    public static TimeBroadcastUtil getInstance() {
        return new TimeBroadcastUtil();
    }

    /**
     * Each call registers the same receiver object with the given Context and replaces the
     * callback.
     */
    public void setReceiver(Context context, Receiver receiver) {
        this.receiver = receiver;
        IntentFilter timeFilter = new IntentFilter();
        timeFilter.addAction(Intent.ACTION_TIME_TICK);
        context.registerReceiver(timeBroadcastReceiver, timeFilter);
    }

    private BroadcastReceiver timeBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.v(TAG + "timeBroadcastReceiver onReceive:" + intent.getAction());
            // Other actions are ignored, and a tick that arrives after the callback was cleared
            // does nothing.
            if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                if (receiver != null) {
                    receiver.onReceive();
                }
            }
        }
    };

    /**
     * Android throws IllegalArgumentException when unregistering a receiver that was not
     * registered with that Context, so call this only after setReceiver.
     */
    public void unregisterReceiver(Context context) {
        if (timeBroadcastReceiver != null) {
            context.unregisterReceiver(timeBroadcastReceiver);
        }
        receiver = null;
    }

    public interface Receiver {
        void onReceive();
    }
}
