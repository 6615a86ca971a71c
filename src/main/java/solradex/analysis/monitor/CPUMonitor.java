/*
 * Lazily created singleton: startMonitor schedules a Timer task at once and then every 60,000 ms
 * (1 × 60 × 1000), and stopMonitor cancels that timer. getCpuInfo returns the cpuInfo field as it
 * stands.
 */
package solradex.analysis.monitor;

import android.content.Context;

import java.util.Timer;
import java.util.TimerTask;

public class CPUMonitor implements IMonitor {
    private CPUInfo cpuInfo;
    private Timer cpuTimer;
    private static final long DEFAULT_CPU_TIMEOUT = 1 * 60 * 1000;

    private static CPUMonitor instance;

    private CPUMonitor() {

    }

    public static CPUMonitor getInstance() {
        // The class-level lock makes concurrent first calls create a single instance.
        synchronized (CPUMonitor.class) {
            if (instance == null) {
                instance = new CPUMonitor();
            }
        }
        return instance;
    }

    public void init(Context context) {
    }

    @Override
    public void startMonitor() {
        startCPUTimer();
    }

    @Override
    public void stopMonitor() {
        stopCPUTimer();
    }

    public CPUInfo getCpuInfo() {
        return cpuInfo;
    }

    private void startCPUTimer() {
        // Stopping first keeps repeated starts down to one schedule; a cancelled Timer can't take
        // new tasks, so a fresh one is created.
        stopCPUTimer();
        if (cpuTimer == null) {
            cpuTimer = new Timer();
        }
        cpuTimer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0, DEFAULT_CPU_TIMEOUT);
    }

    private void stopCPUTimer() {
        if (cpuTimer != null) {
            cpuTimer.cancel();
            cpuTimer = null;
        }
    }
}
