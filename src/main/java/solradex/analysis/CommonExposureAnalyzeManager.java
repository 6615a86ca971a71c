/*
 * Delays an exposure report by three seconds and drops it if the exposure ends sooner. Start
 * builds the event value from the ids and names, cancels any pending report and schedules a new
 * one on a fresh Timer; stop and release cancel it. Only one report is pending at a time, guarded
 * by the instance lock, and the report is written to the debug log through ALog.
 */
package solradex.analysis;

import android.text.TextUtils;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

import solradex.analysis.logging.ALog;

/**
 * Reports a resource (dialog, button, ad) only after it has stayed exposed for the timeout, as
 * {@link TabExposureAnalyzeManager} does for tabs. A stop, or a new start, before then cancels the
 * pending report.
 */
public class CommonExposureAnalyzeManager extends BaseAnalyzeManager {
    private static final String EVENT_ID_EXPOSURE = "common_exposure";
    private static final long DEFAULT_TIMEOUT = 3000;
    private static final String LINE = "";
    private static final String TAG = "Analyze";
    private static CommonExposureAnalyzeManager instance;
    private Timer timer;

    private CommonExposureAnalyzeManager() {
    }

    public static CommonExposureAnalyzeManager getInstance() {
        synchronized (CommonExposureAnalyzeManager.class) {
            if (instance == null)
                instance = new CommonExposureAnalyzeManager();
        }
        return instance;
    }

    @Override
    void release() {
        onStopExposureEvent();
    }

    /**
     * eventId and pageId are required; eventName and pageName are optional.
     */
    public synchronized void onStartExposureEvent(String eventId, String eventName, String pageId, String pageName) {
        // Without both ids nothing is scheduled, and any report already pending is left running.
        if (TextUtils.isEmpty(eventId) || TextUtils.isEmpty(pageId)) {
            ALog.e(TAG, "#----onStartExposureEvent---->>>>>" + "\neventId:" + eventId + "\neventName:" + eventName
                    + "\npageId:" + pageId + "\npageName:" + pageName);
            return;
        }
        final String eventValue =
                "{\"id\":\"" + eventId + "\"" +
                        ",\"name\":\"" + (TextUtils.isEmpty(eventName) ? LINE : eventName) + "\"" +
                        ",\"page_id\":\"" + pageId + "\"" +
                        ",\"page_name\":\"" + (TextUtils.isEmpty(pageName) ? LINE : pageName) + "\"" +
                        "}";
        onStopExposureEvent();
        // A cancelled Timer cannot take new tasks, so each start makes its own.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The debug level is checked when the timer fires, not at start.
                if (ALog.isLoggable(Log.DEBUG))
                    ALog.d(TAG, "#=====>>>" + EVENT_ID_EXPOSURE + ":" + eventValue);
            }
        }, DEFAULT_TIMEOUT);
    }

    public synchronized void onStopExposureEvent() {
        if (timer != null) {
            // cancel discards the scheduled report and ends the timer's thread.
            timer.cancel();
            timer = null;
        }
    }
}
