// Stand-in for the vendor's report library (com.ju.lib.datareport), which no registry serves.
package com.ju.lib.datareport;

import com.ju.lib.datacommunication.network.http.HttpManager;
import com.ju.lib.datacommunication.network.http.core.signature.JsonSignature;

import org.json.JSONObject;

import java.util.Map;

/**
 * Posts each event as JSON to the report server at once, on the caller's thread (the callers are
 * worker threads).
 */
public class Reporter {
    private final String appId;
    private final String deviceId;
    private final String versionCode;

    Reporter(String appId, String deviceId, String versionCode) {
        this.appId = appId;
        this.deviceId = deviceId;
        this.versionCode = versionCode;
    }

    public void report(Map<String, String> event) {
        send(event, "report");
    }

    /** Usage time, reported at a steady rate. */
    public void constantlyReport(Map<String, String> event) {
        send(event, "constant");
    }

    /** The stand-in's one strategy is to send each event at once: there is nothing to fetch. */
    public void updateStrategy() {
    }

    private void send(Map<String, String> event, String kind) {
        try {
            JSONObject body = new JSONObject(event);
            body.put("reportAppId", appId).put("reportDeviceId", deviceId).put("reportVersionCode", versionCode);
            HttpManager.getHttpApi().postString().url("https://report.api.example/datareport/" + kind)
                    .contentType("application/json").content(body.toString())
                    .signature(JsonSignature.createJsonSignature()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
