/*
 * Checks frame-rate statistics and writes them as a JSON-shaped string under the event id
 * "fps_monitoring" to the debug log. Events that fail the check are logged at error level and
 * dropped.
 */
package solradex.analysis;

import android.util.Log;

import solradex.analysis.logging.ALog;

public class FPSAnalyzeManager extends BaseAnalyzeManager {

    private static final String TAG = "Analyze";
    private static final String EVENT_ID_FPS = "fps_monitoring";
    private static FPSAnalyzeManager instance;

    public static FPSAnalyzeManager getInstance() {
        synchronized (FPSAnalyzeManager.class) {
            if (instance == null) {
                instance = new FPSAnalyzeManager();
            }
        }
        return instance;
    }

    private FPSAnalyzeManager() {

    }


    public void onFPSEvent(
            int highFPS,
            int lowFPS,
            int averageFPS) {

        // Only highFPS and averageFPS are checked, and zero passes. lowFPS is never checked, so a
        // negative low value still goes into the string.
        if (highFPS < 0 || averageFPS < 0) {
            ALog.e(TAG, "#----onFPSEvent---->>>>>" +
                    "\nhigh_fps:" + highFPS +
                    "\naverage_fps:" + averageFPS);
            return;
        }
        // For example, onFPSEvent(60, 30, 55) produces
        // {"high_fps":"60","lowFPS":"30","average_fps":"55"}, with each number quoted as text.
        String eventValue =
                "{\"high_fps\":\"" + highFPS + "\"" +
                        ",\"lowFPS\":\"" + lowFPS + "\"" +
                        ",\"average_fps\":\"" + averageFPS + "\"" +
                        "}";
        if (ALog.isLoggable(Log.DEBUG)) {
            ALog.d(TAG, "#=====>>>" + EVENT_ID_FPS + ":" + eventValue);
        }
    }


    @Override
    void release() {

    }
}
