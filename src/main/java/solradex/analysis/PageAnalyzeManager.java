/*
 * Records two page events as JSON-shaped strings written to the debug log. page_entry is recorded
 * when a page opens, together with its source; page_loaded is recorded when loading finishes, with
 * the load time, an AnalyzeStatus and an error code. Each method checks its required strings
 * first. If any of them is null or zero-length, it logs the arguments at error level and drops the
 * event.
 */
package solradex.analysis;

import android.text.TextUtils;
import android.util.Log;

import solradex.analysis.bean.AnalyzeStatus;
import solradex.analysis.logging.ALog;

public class PageAnalyzeManager extends BaseAnalyzeManager {

    private static final String TAG = "Analyze";
    private static final String EVENT_ID_PAGE_START = "page_entry";
    private static final String EVENT_ID_PAGE_LOAD = "page_loaded";
    private static PageAnalyzeManager instance;

    public static PageAnalyzeManager getInstance() {
        synchronized (PageAnalyzeManager.class) {
            if (instance == null) {
                instance = new PageAnalyzeManager();
            }
        }
        return instance;
    }


    private PageAnalyzeManager() {

    }

    public void onPageStartEvent(
            String pageId,
            String pageName,
            String from
    ) {
        // All three strings are required, and the from value is written as page_source.
        if (TextUtils.isEmpty(pageId) ||
                TextUtils.isEmpty(pageName) ||
                TextUtils.isEmpty(from)) {
            ALog.e(TAG, "#----onPageStartEvent---->>>>>" +
                    "\npageId:" + pageId +
                    "\npageName:" + pageName +
                    "\nfrom:" + from);
            return;
        }
        String eventValue =
                "{\"page_id\":\"" + pageId + "\"" +
                        ",\"page_name\":\"" + pageName + "\"" +
                        ",\"page_source\":\"" + from + "\"" +
                        "}";
        if (ALog.isLoggable(Log.DEBUG)) {
            ALog.d(TAG, "#=====>>>" + EVENT_ID_PAGE_START + ":" + eventValue);
        }
    }

    public void onPageLoadEvent(
            String pageId,
            String pageName,
            String loadingTime,
            AnalyzeStatus status,
            String errorCode
    ) {
        // Only the three strings are checked here; status and errorCode may still be null.
        if (TextUtils.isEmpty(pageId) ||
                TextUtils.isEmpty(pageName) ||
                TextUtils.isEmpty(loadingTime)) {
            ALog.e(TAG, "#----onPageLoadEvent---->>>>>" +
                    "\npageId:" + pageId +
                    "\npageName:" + pageName +
                    "\nloadTime:" + loadingTime +
                    "\nstatus:" + status +
                    "\nerrorCode:" + errorCode);
            return;
        }

        // status.ordinal() throws a NullPointerException when status is null. The number also
        // depends on the declaration order of AnalyzeStatus, so reordering its constants changes
        // the logged value. A null errorCode is written as the text null. For example, passing a
        // status whose ordinal is 0 gives "loading_success":"0".
        String eventValue =
                "{\"page_id\":\"" + pageId + "\"" +
                        ",\"page_name\":\"" + pageName + "\"" +
                        ",\"loading_time\":\"" + loadingTime + "\"" +
                        ",\"loading_success\":\"" + status.ordinal() + "\"" +
                        ",\"error_code\":\"" + errorCode + "\"" +
                        "}";
        if (ALog.isLoggable(Log.DEBUG)) {
            ALog.d(TAG, "#=====>>>" + EVENT_ID_PAGE_LOAD + ":" + eventValue);
        }
    }


    @Override
    void release() {

    }
}
