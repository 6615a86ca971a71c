package tv.huan.ad.net;

import android.os.Build;

import com.google.gson.Gson;

import java.util.HashMap;

import tv.huan.ad.net.executorservice.ErrorReportRunnable;
import tv.huan.ad.net.executorservice.ExecuteManager;
import tv.huan.ad.net.executorservice.RequestErrorCode;

/**
 * Sends each failure of the ad SDK to the error report URL as one JSON object, stamped with the
 * time and the device brand.
 */
public class ErrorReportManager {
    private static ErrorReportManager instance;

    public static synchronized ErrorReportManager getInstance() {
        if (instance == null) {
            instance = new ErrorReportManager();
        }
        return instance;
    }

    public void addReportTask(HashMap<String, String> report) {
        report.put(RequestErrorCode.TIMESTAMP, String.valueOf(System.currentTimeMillis()));
        report.put(RequestErrorCode.BRAND, Build.BRAND);
        ExecuteManager.getInstance().addTask(new ErrorReportRunnable(new Gson().toJson(report)));
    }
}
