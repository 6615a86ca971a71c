/*
 * Runs the CPU and memory monitors inside an Android Service and exposes their readings and
 * start/stop controls through the IMonitorService binder. onCreate initialises both singletons
 * with the service as Context before any start can reach them. Start requests and binder calls
 * begin monitoring, onDestroy ends it, and every start or stop handles CPU first, then memory.
 */
package solradex.analysis.monitor;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import solradex.analysis.logging.ALog;

public class MonitorService extends Service {
    private static final String TAG = "MonitorService";
    private MemoryMonitor memoryMonitor;
    private CPUMonitor cpuMonitor;
    /**
     * Binder methods run on binder threads; getMemoryInfo returns the latest memory sample, which
     * is null until the first timer tick.
     */
    private IMonitorService.Stub stub = new IMonitorService.Stub() {
        @Override
        public MemoryInfo getMemoryInfo() throws RemoteException {
            if (ALog.isLoggable(Log.DEBUG)) {
                ALog.d(TAG, "#--------getMemoryInfo------->>>>>");
            }
            return memoryMonitor.getMemoryInfo();
        }

        @Override
        public CPUInfo getCPUInfo() throws RemoteException {
            if (ALog.isLoggable(Log.DEBUG)) {
                ALog.d(TAG, "#--------getCPUInfo------->>>>>");
            }
            return cpuMonitor.getCpuInfo();
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public FPSInfo getFPSInfo() throws RemoteException {
            if (ALog.isLoggable(Log.DEBUG)) {
                ALog.d(TAG, "#--------getFPSInfo------->>>>>");
            }
            return null;
        }

        @Override
        public void startMonitor() throws RemoteException {
            startAllMonitor();
        }

        @Override
        public void stopMonitor() throws RemoteException {
            stopAllMonitor();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        if (ALog.isLoggable(Log.DEBUG)) {
            ALog.d(TAG, "#--------onCreate------->>>>>");
        }
        init();
    }

    private void init() {
        cpuMonitor = CPUMonitor.getInstance();
        cpuMonitor.init(this);
        memoryMonitor = MemoryMonitor.getInstance();
        memoryMonitor.init(this);
    }

    /**
     * Service.onStartCommand calls onStart by default, so with the super call below each start
     * request reaches startAllMonitor twice, and the second call restarts the memory timer with
     * cleared statistics.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        if (ALog.isLoggable(Log.DEBUG)) {
            ALog.d(TAG, "#--------onStart------->>>>>");
        }
        startAllMonitor();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (ALog.isLoggable(Log.DEBUG)) {
            ALog.d(TAG, "#--------onStartCommand------->>>>>");
        }
        startAllMonitor();
        // The default return value asks the system to recreate the service, sticky, if its process
        // is killed.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        if (ALog.isLoggable(Log.DEBUG)) {
            ALog.d(TAG, "#--------onBind------->>>>>");
        }
        return stub;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ALog.isLoggable(Log.DEBUG)) {
            ALog.d(TAG, "#--------onDestroy------->>>>>");
        }
        stopAllMonitor();
    }


    private void startAllMonitor() {
        // Both starts share one try block, so an exception from the CPU monitor skips the memory
        // monitor and is only printed.
        try {
            cpuMonitor.startMonitor();
            memoryMonitor.startMonitor();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same ordering as starting: a failing CPU stop leaves the memory timer running and skips its
     * report to the analysis manager.
     */
    private void stopAllMonitor() {
        try {
            cpuMonitor.stopMonitor();
            memoryMonitor.stopMonitor();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
