/*
 * Checks memory statistics and writes them as a JSON-shaped string under the event id
 * "memory_monitoring" to the debug log. Events that fail the check are logged at error level, with
 * all four arguments, and dropped.
 */
package solradex.analysis;

import android.util.Log;

import solradex.analysis.logging.ALog;

public class MemoryAnalyzeManager extends BaseAnalyzeManager {

    private static final String TAG = "Analyze";
    private static final String EVENT_ID_MEMORY = "memory_monitoring";
    private static MemoryAnalyzeManager instance;

    public static MemoryAnalyzeManager getInstance() {
        synchronized (MemoryAnalyzeManager.class) {
            if (instance == null) {
                instance = new MemoryAnalyzeManager();
            }
        }
        return instance;
    }

    private MemoryAnalyzeManager() {

    }

    public void onMemoryEvent(
            int maxMemory,
            int lowMemory,
            int meanMemory,
            long totalMemory) {

        // Rejects a negative max, mean or total value. Zero is accepted, and lowMemory is not
        // checked at all.
        if (maxMemory < 0 || meanMemory < 0 || totalMemory < 0) {
            ALog.e(TAG, "#----onMemoryEvent---->>>>>" +
                    "\nmaxMemory:" + maxMemory +
                    "\nlowMemory:" + lowMemory +
                    "\nmeanMemory:" + meanMemory +
                    "\ntotalMemory:" + totalMemory);
            return;
        }
        // lowMemory appears only in the error log above, not in this string. For example,
        // onMemoryEvent(512, 100, 300, 2048L) produces
        // {"max_mem":"512","mean_mem":"300","total_mem":"2048"}.
        String eventValue =
                "{\"max_mem\":\"" + maxMemory + "\"" +
                        ",\"mean_mem\":\"" + meanMemory + "\"" +
                        ",\"total_mem\":\"" + totalMemory + "\"" +
                        "}";
        if (ALog.isLoggable(Log.DEBUG)) {
            ALog.d(TAG, "#=====>>>" + EVENT_ID_MEMORY + ":" + eventValue);
        }

    }

    @Override
    void release() {

    }
}
