/*
 * Samples this app's memory use once a minute on a background Timer and keeps a running peak,
 * minimum and average over the samples of one run. init must come first, since sampling needs the
 * ActivityManager it stores and stopMonitor reports to the MemoryAnalyzeManager it fetches.
 * startMonitor records device RAM and starts the timer; each tick builds a MemoryInfo from
 * ActivityManager and Debug figures, stores it as the latest sample, appends it to the list and
 * updates the statistics under the instance lock. stopMonitor cancels the timer, clears the list
 * and passes the peak and minimum totals, the average and device RAM to the analysis manager.
 */
package solradex.analysis.monitor;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import solradex.analysis.MemoryAnalyzeManager;
import solradex.analysis.utils.DeviceUtils;

public class MemoryMonitor implements IMonitor {

    private static final String TAG = "MemoryMonitor";
    /**
     * Lazily created by getInstance and shared by every caller in the process.
     */
    private static MemoryMonitor instance;
    private Context context;

    private ActivityManager activityManager;
    private long totalMemory;
    /**
     * Integer mean of total over memoryInfoList; startMemoryTimer does not reset it, so it keeps
     * the previous run's value until the new run's first tick.
     */
    private int averageMemory;
    private long availableMemory;
    private MemoryInfo maxMemoryInfo;
    private MemoryInfo minMemoryInfo;
    /**
     * Samples of the current run only; emptied on every stop, and on every start because starting
     * stops first.
     */
    private List<MemoryInfo> memoryInfoList = new ArrayList<>();

    private MemoryInfo memoryInfo;
    private Timer memoryTimer;
    /**
     * Timer period in milliseconds: 60 000, one sample per minute.
     */
    private static final long DEFAULT_MEMORY_TIMEOUT = 60 * 1000L;

    private MemoryMonitor() {
    }

    private MemoryAnalyzeManager memoryAnalyzeManager;

    /**
     * Locking on the class object makes concurrent first calls create a single instance.
     */
    public static MemoryMonitor getInstance() {
        synchronized (MemoryMonitor.class) {
            if (instance == null) {
                instance = new MemoryMonitor();
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        memoryAnalyzeManager = MemoryAnalyzeManager.getInstance();

    }

    @Override
    public void startMonitor() {
        totalMemory = DeviceUtils.getTotalRamMB();
        startMemoryTimer();
    }

    @Override
    public void stopMonitor() {
        stopMemoryTimer();
        // If no tick has finished yet, both samples are null and 0 is reported for peak and
        // minimum.
        int max = 0;
        int min = 0;
        if (maxMemoryInfo != null) {
            max = maxMemoryInfo.total;
        }
        if (minMemoryInfo != null) {
            min = minMemoryInfo.total;
        }
        if (memoryAnalyzeManager != null) {
            memoryAnalyzeManager.onMemoryEvent(max, min, averageMemory, totalMemory);
        }
    }

    public MemoryInfo getMemoryInfo() {
        return memoryInfo;
    }

    /**
     * Combines system-wide figures from ActivityManager with this process's figures from Debug
     * into one MemoryInfo.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private MemoryInfo getAppMemoryInfo() {
        //主要涉及到内存消耗情况
        ActivityManager.MemoryInfo information = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(information);

        long availMem = information.availMem;//系统可用内存
        boolean lowMemory = information.lowMemory;//此处是指系统中是否处于低内存运作
        long threshold = information.threshold;//内存阀值
        //先获得其基本数据
        Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(memoryInfo);

        int totalPrivateClean = memoryInfo.getTotalPrivateClean();
        int totalPrivateDirty = memoryInfo.getTotalPrivateDirty();
        int totalPss = memoryInfo.getTotalPss();
        int totalSharedClean = memoryInfo.getTotalSharedClean();
        int totalSharedDirty = memoryInfo.getTotalSharedDirty();
        int totalSwappablePss = memoryInfo.getTotalSwappablePss();
        // Plain sum of six Debug totals, each in kB; for example 1000 + 2000 + 5000 + 500 + 300 +
        // 200 gives 9000, and calculate compares and averages samples by this sum.
        int total = totalPrivateClean + totalPrivateDirty + totalPss + totalSharedClean + totalSharedDirty + totalSwappablePss;
        int loadedClassCount = Debug.getLoadedClassCount();
        int dalvikPss = memoryInfo.dalvikPss;
        int nativePss = memoryInfo.nativePss;
        int otherPss = memoryInfo.otherPss;
        MemoryInfo info = new MemoryInfo();
        info.dalvikPss = dalvikPss;
        info.nativePss = nativePss;
        info.otherPss = otherPss;
        info.totalPrivateClean = totalPrivateClean;
        info.totalPrivateDirty = totalPrivateDirty;
        info.totalSharedClean = totalSharedClean;
        info.totalSharedDirty = totalSharedDirty;
        info.totalSwappablePss = totalSwappablePss;
        info.totalPss = totalPss;
        info.total = total;
        // availMem is in bytes and describes the whole device, not this process.
        info.available = availMem;
        Log.e(TAG, "-------------------------------->>>" +
                "\ntotalMemory:" + totalMemory +
                "\navailMem:" + availMem +
                "\nlowMemory:" + lowMemory +
                "\nthreshold:" + threshold +
                "\n-------------------------------->>>" +
                "\ntotalPrivateClean:" + totalPrivateClean +
                "\ntotalPrivateDirty:" + totalPrivateDirty +
                "\ntotalPss:" + totalPss +
                "\ntotalSharedClean:" + totalSharedClean +
                "\ntotalSharedDirty:" + totalSharedDirty +
                "\ntotalSwappablePss:" + totalSwappablePss +
                "\ntotal:" + total +
                "\n-------------------------------->>>" +
                "\nloadedClassCount:" + loadedClassCount +
                "\ndalvikPss:" + dalvikPss +
                "\nnativePss:" + nativePss +
                "\notherPss:" + otherPss);

        return info;
    }

    /**
     * Runs inside the timer's synchronized block, after info has been appended, so the average
     * already includes it.
     */
    private void calculate(MemoryInfo info) {
        if (info == null) return;
        //计算峰值
        if (maxMemoryInfo == null || maxMemoryInfo.total <= info.total) {
            maxMemoryInfo = info;
        }
        //计算最小值
        if (minMemoryInfo == null || minMemoryInfo.total >= info.total) {
            minMemoryInfo = info;
        }
        //计算平均值
        if (memoryInfoList != null && memoryInfoList.size() > 0) {
            int sum = 0;
            for (MemoryInfo memory : memoryInfoList) {
                sum = sum + memory.total;
            }
            // Integer division drops the remainder: 9000 + 9500 + 9000 = 27500, divided by 3 gives
            // 9166.
            averageMemory = sum / memoryInfoList.size();
        }
        //计算可用内存
        availableMemory = info.available;

    }

    private void startMemoryTimer() {
        // Cancels any running timer and empties the list, so a repeated start begins a fresh run
        // instead of adding a second schedule.
        stopMemoryTimer();
        synchronized (this) {
            maxMemoryInfo = null;
            minMemoryInfo = null;
        }
        if (memoryTimer == null) {
            memoryTimer = new Timer();
        }
        // Delay 0 takes the first sample at once, then one every period on the Timer's own thread.
        memoryTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Sampling happens outside the lock, so the Debug query does not hold up
                // stopMemoryTimer's clear.
                MemoryInfo sample = getAppMemoryInfo();
                synchronized (MemoryMonitor.this) {
                    memoryInfo = sample;
                    if (memoryInfoList != null && memoryInfo != null) {
                        memoryInfoList.add(memoryInfo);
                    }
                    calculate(memoryInfo);
                }
            }
        }, 0, DEFAULT_MEMORY_TIMEOUT);

    }

    private void stopMemoryTimer() {
        if (memoryTimer != null) {
            // A cancelled Timer cannot schedule again, so it is dropped and startMemoryTimer
            // builds a new one.
            memoryTimer.cancel();
            memoryTimer = null;
        }
        synchronized (this) {
            if (memoryInfoList != null) {
                memoryInfoList.clear();
            }
        }
    }
}
