package com.ralsadex.userdatacollection;

import android.content.Context;

import com.ralsadex.userdatacollection.tv.TVDeviceInfoManager;
import com.ralsadex.userdatacollection.utils.DebugUtils;
import com.ralsadex.userdatacollection.utils.HttpUtils;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Entry of the usage data collection: the app reports its screens, events and sign-in here; the
 * records go to the data file and are uploaded by AppStateManager.
 */
public class UserDataCollection {

    public static final String CONFIG_URL = System.getProperty("lexue.server", "http://upload.example").replaceAll("/+$", "") + "/v1/appconfig";

    public static String data_path = "";
    /** ms between two timed uploads */
    public static long upload_interval_time = 10 * 60 * 1000;
    /** records that start an upload at once */
    public static int upload_records_num = 100;

    /**
     * Reads the device identity for the uploads and starts the upload timer.
     */
    public static void init(Context context) {
        TVDeviceInfoManager.getInstance().init(context.getApplicationContext());
        AppStateManager.getInstance().startTimerTask();
    }

    /**
     * true records an uncaught exception as an event of the app before the default handler runs.
     */
    public static void setCatchUncaughtExceptions(final Context context, boolean catchExceptions) {
        if (!catchExceptions) {
            return;
        }
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("exception", String.valueOf(e));
                onEventWithParameters(context, "uncaught_exception", map);
                if (previous != null) {
                    previous.uncaughtException(thread, e);
                }
            }
        });
    }

    public static void onResume(Context context) {
        AppStateManager.getInstance().onActivityVisible(context);
    }

    public static void onPause(Context context) {
        AppStateManager.getInstance().onActivityNotVisible(context);
    }

    public static void onEvent(Context context, String id) {
        AppStateManager.getInstance().onEvent(context, id);
    }

    @SuppressWarnings("rawtypes")
    public static void onEventWithParameters(Context context, String id, HashMap map) {
        AppStateManager.getInstance().onEventWithParameters(context, id, map);
    }

    public static void onAccountSignIn(String userID) {
        AccountManager.getInstance().onAccountSignIn(null, userID);
    }

    /**
     * Takes the upload interval and record count from the collection server, off the main thread;
     * the defaults stay when it does not answer.
     */
    public static void getConfigFormServer(Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String config = HttpUtils.httpURLConnectionGet(CONFIG_URL);
                try {
                    JSONObject configJson = new JSONObject(config);
                    upload_interval_time = configJson.optLong("upload_interval_time", upload_interval_time);
                    upload_records_num = configJson.optInt("upload_records_num", upload_records_num);
                } catch (Exception e) {
                    DebugUtils.debug("config: " + e);
                }
            }
        }).start();
    }
}
