/*
 * Formats plugin request and plugin update events into JSON-shaped strings and writes them to the
 * debug log. Both methods drop the event with an error log when a required argument is null or
 * empty. Otherwise they concatenate the values, encode the update status as its ordinal, and log
 * the result at debug level. The methods share no state, and the instance is created lazily under
 * the class lock.
 */
package solradex.analysis;

import android.text.TextUtils;
import android.util.Log;

import solradex.analysis.bean.PluginUpdateStatus;
import solradex.analysis.logging.ALog;

public class PluginAnalyzeManager extends BaseAnalyzeManager {
    private static final String EVENT_ID_PLUGIN_REQUEST = "plugin_request";
    private static final String EVENT_ID_PLUGIN_UPDATE = "plugin_update_result";

    private static final String TAG = "Analyze:Plugin:";
    private static PluginAnalyzeManager instance;

    private PluginAnalyzeManager() {
    }

    public static PluginAnalyzeManager getInstance() {
        synchronized (PluginAnalyzeManager.class) {
            if (instance == null)
                instance = new PluginAnalyzeManager();
        }
        return instance;
    }

    /**
     * No instance fields exist, so release has nothing to do.
     */
    @Override
    void release() {

    }


    /**
     * 插件请求打点
     *
     * @param requestTime 请求时间
     * @param channel     厂商
     * @param version     apk 版本号
     */
    public void onPluginRequestEvent(String requestTime, String channel, String version) {
        // All three values are required and are logged as given, without parsing requestTime or
        // version.
        if (TextUtils.isEmpty(requestTime) || TextUtils.isEmpty(channel) || TextUtils.isEmpty(version)) {
            ALog.e(TAG, "#" + "----onPluginRequestEvent---->>>>>" + "\nrequestTime:" + requestTime + "\nchannel:" + channel + "\nversion:" + version);
            return;
        }
        String param = "{" +
                "\"request_time\":" + "\"" + requestTime + "\"" + "," +
                "\"channel\":" + "\"" + channel + "\"" + "," +
                "\"version\":" + "\"" + version + "\"" +
                "}";
        if (ALog.isLoggable(Log.DEBUG))
            ALog.d(TAG, "#" + "----onPluginRequestEvent---->>>>>" + param);
    }

    /**
     * 插件更新打点
     *
     * @param channel            渠道
     * @param version            客户端版本号
     * @param targetVersion      插件目标版本号
     * @param pluginUpdateStatus 更新状态 0：根据返回信息调用SDK升级 1：升级失败 2：不需要升级
     * @param throwable          升级失败时的错误信息
     */
    public void onPluginUpdateEvent(String channel, String version, String targetVersion, PluginUpdateStatus pluginUpdateStatus, String throwable) {
        // throwable is not validated, so it may be null or empty, as on success or no-update
        // results.
        if (TextUtils.isEmpty(channel) || TextUtils.isEmpty(version) || TextUtils.isEmpty(targetVersion) || pluginUpdateStatus == null) {
            ALog.e(TAG, "#" + "----onPluginUpdateEvent---->>>>>" + "\nchannel:" + channel + "\nversion:" + version + "\ntargetVersion:" + targetVersion + "\npluginUpdateStatus:" + pluginUpdateStatus + "\nerror:" + throwable);
            return;
        }
        // The ordinal keeps the documented codes: UPDATE_SUCCESS is "0", UPDATE_ERROR "1" and
        // UPDATE_NO_NEED "2". A null throwable is concatenated as the text null, giving
        // "error":"null".
        String param = "{" +
                "\"channel\":" + "\"" + channel + "\"" + "," +
                "\"version\":" + "\"" + version + "\"" + "," +
                "\"targetVersion\":" + "\"" + targetVersion + "\"" + "," +
                "\"result\":" + "\"" + pluginUpdateStatus.ordinal() + "\"" + "," +
                "\"error\":" + "\"" + throwable + "\"" +
                "}";
        if (ALog.isLoggable(Log.DEBUG))
            ALog.d(TAG, "#----onPluginUpdateEvent---->>>>>" + param);
    }

}
