// Stand-in for the vendor device information service (com.ralsadex.deviceinfo), which no registry
// serves: the values come from android.os.Build.
package com.ralsadex.deviceinfo;

import android.os.Build;

public class TDeviceInfo {
    private static final TDeviceInfo INSTANCE = new TDeviceInfo();

    public static TDeviceInfo getInstance() {
        return INSTANCE;
    }

    public String getSoftwareVersion() {
        return Build.VERSION.INCREMENTAL;
    }

    public int getProjectID() {
        return 0;
    }

    public String getClientType(int projectId) {
        return Build.MODEL;
    }

    public String getModelName(int projectId) {
        return Build.MODEL;
    }

    public String getDeviceID() {
        return Build.SERIAL;
    }
}
