// Stand-in for the vendor's report library (com.ju.lib.datareport), which no registry serves.
package com.ju.lib.datareport;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** One reporter for each report app id, all sending for this device and app version. */
public class ReportManager {
    private static ReportManager instance;
    private final String deviceId;
    private final String versionCode;
    private final Map<String, Reporter> reporters = new HashMap<>();

    private ReportManager(String deviceId, String versionCode) {
        this.deviceId = deviceId;
        this.versionCode = versionCode;
    }

    public static synchronized ReportManager getInstance(Context context, String deviceId, String versionCode) {
        if (instance == null) {
            instance = new ReportManager(deviceId, versionCode);
        }
        return instance;
    }

    public synchronized Reporter getReporter(String appId) {
        Reporter reporter = reporters.get(appId);
        if (reporter == null) {
            reporter = new Reporter(appId, deviceId, versionCode);
            reporters.put(appId, reporter);
        }
        return reporter;
    }
}
