/*
 * Reports the free and total bytes of the data directory's file system, building a new StatFs on
 * each call.
 */
package com.ralsadex.userdatacollection.tv;

import android.os.Environment;
import android.os.StatFs;

/**
 * Free and total bytes of the internal storage.
 */
public class GetFlashInfo {
    public static long getAvailableInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Counts only the bytes that apps may use, which can be fewer than the free bytes.
        return stat.getAvailableBytes();
    }

    public static long getTotalInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getTotalBytes();
    }
}
