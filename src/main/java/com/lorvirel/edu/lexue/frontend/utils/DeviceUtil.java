package com.lorvirel.edu.lexue.frontend.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.List;

/**
 * Device facts the app reads at start: RAM, model, brand, MAC and whether it runs in front.
 */
public class DeviceUtil {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * Total RAM in MB, 0 before init.
     */
    public static long getTotalRamMB() {
        return sContext == null ? 0 : DevicesUtil.getTotalRamMB(sContext);
    }

    /**
     * Free RAM in MB.
     */
    public static long getCanUseRam(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.availMem / (1024 * 1024);
    }

    /**
     * More than 1 GB of RAM.
     */
    public static boolean isLargeRAMDevice() {
        return getTotalRamMB() > 1000;
    }

    public static boolean isLenovoS9i() {
        return "S9i".equalsIgnoreCase(Build.MODEL) && "lenovo".equalsIgnoreCase(Build.BRAND);
    }

    /** The TCL AM6C box, on which the home slide show doesn't scale its focused poster. */
    public static boolean isTclAM6C() {
        return "AM6C".equalsIgnoreCase(Build.MODEL) && "tcl".equalsIgnoreCase(Build.BRAND);
    }

    /**
     * Client types whose boxes can't play a small window beside the grid: the 1 GB models.
     */
    public static boolean clientTypeNotSupportSmallPlay() {
        return getTotalRamMB() > 0 && getTotalRamMB() <= 1000;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel(Context context) {
        return DevicesUtil.getDeviceModel(context);
    }

    public static String getMac(Context context) {
        return SharedPreferencesUtils.getString("Mac", "");
    }

    /**
     * Whether this process is the foreground one.
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
