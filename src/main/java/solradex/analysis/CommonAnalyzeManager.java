/*
 * Checks a generic event id/value pair. When both are present and debug logging is enabled, it
 * writes "eventId:eventValue" to the ALog debug log; nothing else is done with the event.
 */
package solradex.analysis;

import android.text.TextUtils;
import android.util.Log;

import solradex.analysis.logging.ALog;

public class CommonAnalyzeManager extends BaseAnalyzeManager {

    private static final String TAG = "Analyze";
    private static CommonAnalyzeManager instance;

    public static CommonAnalyzeManager getInstance() {
        synchronized (CommonAnalyzeManager.class) {
            if (instance == null) {
                instance = new CommonAnalyzeManager();
            }
        }
        return instance;
    }

    private CommonAnalyzeManager() {

    }

    public void onCommonEvent(String eventId, String eventValue) {
        // Rejects the event when either argument is null or zero-length. In that case both values
        // are logged at error level and the call returns.
        if (TextUtils.isEmpty(eventId) ||
                TextUtils.isEmpty(eventValue)) {
            ALog.e(TAG, "#----onCommonEvent---->>>>>" +
                    "\neventId:" + eventId +
                    "\neventValue:" + eventValue);
            return;
        }
        if (ALog.isLoggable(Log.DEBUG)) {
            ALog.d(TAG, "#=====>>>" + eventId + ":" + eventValue);
        }
    }

    @Override
    void release() {

    }
}
