/*
 * Turns a click on a page element into a JSON-shaped string under the event id "common_click" and
 * writes it to the debug log. id and pageId are required, while a missing name or pageName is
 * replaced by LINE.
 */
package solradex.analysis;

import android.text.TextUtils;
import android.util.Log;

import solradex.analysis.logging.ALog;

public class CommonClickAnalyzeManager extends BaseAnalyzeManager {

    private static final String TAG = "Analyze";
    private static final String EVENT_ID_CLICK = "common_click";
    private static final String LINE = "";
    private static CommonClickAnalyzeManager instance;

    public static CommonClickAnalyzeManager getInstance() {
        synchronized (CommonClickAnalyzeManager.class) {
            if (instance == null) {
                instance = new CommonClickAnalyzeManager();
            }
        }
        return instance;
    }

    private CommonClickAnalyzeManager() {

    }

    public void onClickEvent(String id,
                             String name,
                             String pageId,
                             String pageName) {
        // If id or pageId is null or zero-length, all four arguments are logged at error level and
        // the event is dropped.
        if (TextUtils.isEmpty(id) ||
                TextUtils.isEmpty(pageId)) {
            ALog.e(TAG, "#----onClickEvent---->>>>>" +
                    "\nid:" + id +
                    "\nname:" + name +
                    "\npageId:" + pageId +
                    "\npageName:" + pageName);

            return;
        }
        // The string is built by plain concatenation, with the values inserted as given. For
        // example, onClickEvent("b1", null, "p9", "Home") produces page_id "p9" and page_name
        // "Home", with LINE in the name field.
        String eventValue =
                "{\"id\":\"" + id + "\"" +
                        ",\"name\":\"" + (TextUtils.isEmpty(name) ? LINE : name) + "\"" +
                        ",\"page_id\":\"" + pageId + "\"" +
                        ",\"page_name\":\"" + (TextUtils.isEmpty(pageName) ? LINE : pageName) + "\"" +
                        "}";
        // The string is built even when the debug check fails; only the log call is skipped.
        if (ALog.isLoggable(Log.DEBUG)) {
            ALog.d(TAG, "#=====>>>" + EVENT_ID_CLICK + ":" + eventValue);
        }
    }

    @Override
    void release() {

    }
}
