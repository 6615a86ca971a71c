/*
 * Logs a tab exposure event only after a tab has stayed exposed for a delay, 3000 ms by default.
 * Starting an exposure cancels any pending one and schedules a task on a new Timer. Stopping, or
 * release, cancels that Timer, so each start replaces the previous exposure and a stop before the
 * delay means nothing is logged. When the task fires, it builds the tab id/name string and writes
 * it to the debug log from the Timer's own thread.
 */
package solradex.analysis;

import android.text.TextUtils;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

import solradex.analysis.logging.ALog;

public class TabExposureAnalyzeManager extends BaseAnalyzeManager {
    // Tab页面曝光打点
    private static final String EVENT_ID_TAB_EXPOSURE = "tab_exposure";

    private static final long DEFAULT_TIMEOUT = 3000;

    private static final String TAG = "Analyze";
    private static TabExposureAnalyzeManager instance;
    /**
     * Holds the pending exposure; it is null after stopTimer and stays set after its task has run,
     * until the next start or stop.
     */
    private Timer timer;

    private TabExposureAnalyzeManager() {
    }

    public static TabExposureAnalyzeManager getInstance() {
        synchronized (TabExposureAnalyzeManager.class) {
            if (instance == null)
                instance = new TabExposureAnalyzeManager();
        }
        return instance;
    }

    @Override
    void release() {
        stopTimer();
    }

    /**
     * Tab页面曝光打点
     *
     * @param tabId Tab 编码
     * @param tabName Tab 名称
     */
    public void onTabStartExposureEvent(String tabId, String tabName) {
        if (TextUtils.isEmpty(tabId) || TextUtils.isEmpty(tabName)) {
            ALog.e(TAG, "#" + "----onTabExposureEvent---->>>>>" + "\ntabId:" + tabId + "\ntabName:" + tabName);
            return;
        }
        startTimer(tabId, tabName, DEFAULT_TIMEOUT);
    }

    /**
     * Tab页面曝光打点
     *
     * @param tabId Tab 编码
     * @param tabName Tab 名称
     * @param exposureTime 曝光时长（毫秒）
     */
    public void onTabStartExposureEvent(String tabId, String tabName, long exposureTime) {
        if (TextUtils.isEmpty(tabId) || TextUtils.isEmpty(tabName)) {
            ALog.e(TAG, "#" + "----onTabExposureEvent---->>>>>" + "\ntabId:" + tabId + "\ntabName:" + tabName);
            return;
        }
        startTimer(tabId, tabName, exposureTime);
    }

    /**
     * Tab页面取消曝光打点
     */
    public void onTabStopExposureEvent() {
        stopTimer();
    }

    private void startTimer(final String tabId, final String tabName, long exposureTime) {
        // stopTimer leaves the field null, so each start creates a fresh Timer and thread; a
        // negative exposureTime makes schedule throw IllegalArgumentException.
        stopTimer();
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                String params = "{" +
                        "\"tab_id\":" + "\"" + tabId + "\"" + "," +
                        "\"tab_name\":" + "\"" + tabName + "\"" +
                        "}";
                if (ALog.isLoggable(Log.DEBUG))
                    ALog.d(TAG, "#=====>>>" + EVENT_ID_TAB_EXPOSURE + ":" + params);
            }
        }, exposureTime);
    }

    private void stopTimer() {
        if (timer != null) {
            // Cancelling discards the scheduled task if it has not run yet.
            timer.cancel();
            timer = null;
        }
    }
}
