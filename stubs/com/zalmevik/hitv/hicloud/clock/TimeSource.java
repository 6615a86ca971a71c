// Stand-in for the TV maker's cloud library (com.zalmevik.hitv.hicloud), which no registry serves.
package com.zalmevik.hitv.hicloud.clock;

import android.content.Context;

/** The time the reports carry; with no time server to sync with, the device's clock. */
public class TimeSource {
    public static TimeSource create(Context context, String deviceId) {
        return new TimeSource();
    }

    public long currentTime() {
        return System.currentTimeMillis();
    }
}
