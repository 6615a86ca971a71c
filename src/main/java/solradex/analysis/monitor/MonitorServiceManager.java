/*
 * Client-side singleton that starts and binds MonitorService within this app's package and drives
 * an in-process FPSMonitor. The call order is init to create the ServiceConnection, then
 * startService to start and bind the service and optionally FPS monitoring, then startMonitor or
 * stopMonitor, which reach the service only after onServiceConnected has stored the binder proxy.
 * stopService unbinds and stops the service; monitorService is never cleared.
 */
package solradex.analysis.monitor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import solradex.analysis.logging.ALog;

public class MonitorServiceManager {
    private static final String TAG = "MonitorServiceManager";
    /**
     * Paired with setPackage on each Intent, so only a component in this app's own package can
     * match the action.
     */
    public static final String SERVICE_ACTION = "solradex.analysis.monitor.MonitorService";
    private IMonitorService monitorService;
    private static MonitorServiceManager instance;
    private Context context;
    /**
     * True when bindService accepted the request; the connection may not exist yet, so callers
     * also check monitorService.
     */
    private boolean isBind;
    private ServiceConnection serviceConnection;
    private FPSMonitor fpsMonitor;

    private MonitorServiceManager() {
    }

    public static MonitorServiceManager getInstance() {
        synchronized (MonitorServiceManager.class) {
            if (instance == null) {
                instance = new MonitorServiceManager();
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        // Both callbacks arrive on the main thread; a disconnect only logs and keeps the old proxy
        // in monitorService.
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                if (ALog.isLoggable(Log.DEBUG)) {
                    ALog.d(TAG, "#----onServiceDisconnected---->>>>>" + "name:" + name);
                }
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                monitorService = IMonitorService.Stub.asInterface(binder);
                if (ALog.isLoggable(Log.DEBUG)) {
                    ALog.d(TAG, "#----onServiceConnected---->>>>>" + "name:" + monitorService);
                }
            }
        };
    }

    /**
     * The service and FPS parts sit in separate try blocks, so a failure starting the service
     * still lets FPS monitoring start.
     */
    public void startService(boolean fpsMonitor, boolean memoryMonitor) {
        if (ALog.isLoggable(Log.DEBUG)) {
            ALog.d(TAG, "#----startService---->>>>>" + "fpsMonitor:" + fpsMonitor + "------>>>" + "memoryMonitor:" + memoryMonitor);
        }
        try {
            if (memoryMonitor) {
                Intent memIntent = new Intent();
                memIntent.setAction(SERVICE_ACTION);
                memIntent.setPackage(context.getPackageName());
                // Starting as well as binding keeps the service alive after unbinding until
                // stopService is called.
                context.startService(memIntent);
                // BIND_AUTO_CREATE creates the service if it is not already running.
                isBind = context.bindService(memIntent, serviceConnection, Context.BIND_AUTO_CREATE);
                if (ALog.isLoggable(Log.DEBUG)) {
                    ALog.d(TAG, "#----startService---->>>>>" + "isBind:" + isBind);
                }
            } else {
                if (ALog.isLoggable(Log.DEBUG)) {
                    ALog.d(TAG, "#----startService---->>>>>" + "memoryMonitor:" + memoryMonitor);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            if (fpsMonitor) {
                initFPSMonitor();
                startFPSMonitor();
            } else {
                if (ALog.isLoggable(Log.DEBUG)) {
                    ALog.d(TAG, "#----startService---->>>>>" + "fpsMonitor:" + fpsMonitor);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing happens until the connection has delivered the proxy, so a call made straight after
     * startService is dropped.
     */
    public void startMonitor() {
        try {
            if (monitorService != null && isBind) {
                monitorService.startMonitor();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void stopMonitor() {
        try {
            if (monitorService != null && isBind) {
                monitorService.stopMonitor();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // FPS monitoring stops locally whether or not the service was reachable.
        stopFPSMonitor();
    }

    private void initFPSMonitor() {
        try {
            // Below Jelly Bean fpsMonitor stays null, so the start and stop methods below do
            // nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                fpsMonitor = FPSMonitor.getInstance();
                fpsMonitor.init(context);
            } else {
                if (ALog.isLoggable(Log.DEBUG)) {
                    ALog.d(TAG, "#--------系统版本低，检测服务不初始化------->>>>>");
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void startFPSMonitor() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (fpsMonitor != null) {
                    fpsMonitor.startMonitor();
                }
            } else {
                if (ALog.isLoggable(Log.DEBUG)) {
                    ALog.d(TAG, "#--------系统版本低，检测服务不初始化------->>>>>");
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void stopFPSMonitor() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (fpsMonitor != null) {
                    fpsMonitor.stopMonitor();
                }
            } else {
                if (ALog.isLoggable(Log.DEBUG)) {
                    ALog.d(TAG, "#--------系统版本低，检测服务不初始化------->>>>>");
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the service's current CPU and memory readings; it dereferences monitorService, so it
     * needs a completed connection.
     */
    public void deviceMonitorAnalyze() {
        try {
            ALog.e(TAG, "#----cpuInfo---->>>>>" + monitorService.getCPUInfo());
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        try {
            ALog.e(TAG, "#----MemoryInfo---->>>>>" + monitorService.getMemoryInfo());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void stopService() {
        try {
            if (ALog.isLoggable(Log.DEBUG)) {
                ALog.d(TAG, "#----stopService---->>>>>");
            }
            Intent memIntent = new Intent();
            memIntent.setAction(SERVICE_ACTION);
            memIntent.setPackage(context.getPackageName());
            // Clearing isBind first means a repeated stopService does not unbind a second time.
            if (isBind) {
                isBind = false;
                context.unbindService(serviceConnection);
            }
            // Stopping after unbinding lets the system destroy the service, whose onDestroy stops
            // both monitors.
            context.stopService(memIntent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
