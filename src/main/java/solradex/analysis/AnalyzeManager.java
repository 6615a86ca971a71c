/*
 * Entry point that wires up the analysis layer. init stores the configuration, sets the ALog level
 * from isDebug, passes the configuration's Context to each per-area manager and then to the
 * MonitorServiceManager, and finally marks itself initialized. startMonitor and release act only
 * on the monitor service, so they do nothing until init has run. A single instance is shared
 * through getInstance.
 */
package solradex.analysis;

import android.util.Log;

import solradex.analysis.logging.ALog;
import solradex.analysis.monitor.MonitorServiceManager;
import solradex.analysis.utils.Preconditions;

public class AnalyzeManager {

    private static AnalyzeManager instance;


    private static final String TAG = "Analyze:::";
    private AnalyzeConfiguration configuration;

    /**
     * Creates the instance lazily, under the class lock, on the first call.
     */
    public static AnalyzeManager getInstance() {
        synchronized (AnalyzeManager.class) {
            if (instance == null) {
                instance = new AnalyzeManager();
            }
        }
        return instance;
    }

    private AnalyzeManager() {

    }

    private boolean initialization;
    private MonitorServiceManager monitorServiceManager;

    /**
     * Synchronized so that two concurrent init calls cannot interleave. The log level is set first
     * so that the debug line below is judged against the level chosen here.
     */
    public synchronized void init(AnalyzeConfiguration configuration) {
        this.configuration = Preconditions.checkNotNull(configuration);

        //初始化 日志等级
        if (configuration.isDebug) {
            ALog.setMinimumLoggingLevel(Log.VERBOSE);
        } else {
            ALog.setMinimumLoggingLevel(Log.ERROR);
        }

        if (ALog.isLoggable(Log.DEBUG)) {
            ALog.d(TAG, "#----AnalyzeManager---init---->>>>>" + configuration);
        }
        //传入Context
        DeviceAnalyzeManager.getInstance().init(configuration.getContext());
        // Every manager receives the same getContext() result. If the Context has already been
        // collected, that null is passed on unchanged.
        CommonClickAnalyzeManager.getInstance().init(configuration.getContext());
        CPUAnalyzeManager.getInstance().init(configuration.getContext());
        CommonExposureAnalyzeManager.getInstance().init(configuration.getContext());
        FPSAnalyzeManager.getInstance().init(configuration.getContext());
        MemoryAnalyzeManager.getInstance().init(configuration.getContext());
        PageAnalyzeManager.getInstance().init(configuration.getContext());
        PlayerAnalyzeManager.getInstance().init(configuration.getContext());
        TabExposureAnalyzeManager.getInstance().init(configuration.getContext());
        PluginAnalyzeManager.getInstance().init(configuration.getContext());

        //初始化全局监控 start
        monitorServiceManager = MonitorServiceManager.getInstance();
        // The initialized flag is set only after this call returns, so an exception anywhere in
        // init leaves isInitialization() false.
        monitorServiceManager.init(configuration.getContext());
        //初始化全局监控 end
        initialization = true;
    }


    /**
     * Before init the monitor field is null, so the call only logs. It logs through Log.e directly
     * rather than through ALog, so the line appears whatever level ALog is set to. Any Throwable
     * from startService is printed and swallowed, so callers never see a failure.
     */
    public void startMonitor(boolean isStartFPSMonitor, boolean isStartMemoryMonitor) {
        Log.e(TAG, "#----startMonitor---->>>>>" +
                "fpsMonitor:" + isStartFPSMonitor + "------>>>"+
                "memoryMonitor:" + isStartMemoryMonitor);
        try {
            if (monitorServiceManager != null) {
                monitorServiceManager.startService(isStartFPSMonitor, isStartMemoryMonitor);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }


    /**
     * Stops only the monitor service. The stored configuration, the initialized flag and the
     * per-area managers are left as they are, and a call before init does nothing.
     */
    public void release() {
        if (monitorServiceManager != null) {
            monitorServiceManager.stopService();
        }
    }

    /**
     * Becomes true only after init has finished, and release does not reset it.
     */
    public boolean isInitialization() {
        return initialization;
    }
}
