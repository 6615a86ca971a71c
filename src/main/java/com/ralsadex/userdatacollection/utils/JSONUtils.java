/*
 * Builds the usage records as one JSON string each and puts them together into the upload body.
 * Every create method starts from the shared base that record builds, adds its own fields and
 * returns the object as a string. createUploadString reverses this: it splits the data text at the
 * platform line separator, parses each line back into an object, and wraps the records with the
 * device fields read from TVDeviceInfoManager. A JSONException is logged and never thrown, so
 * every method still returns a result, which may be partial.
 */
package com.ralsadex.userdatacollection.utils;

import com.ralsadex.userdatacollection.tv.TVDeviceInfoManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * One JSON line per record of the data file, and the upload body: the device identity and the
 * records of the file.
 */
public class JSONUtils {

    /**
     * Base of every record: kind names the record type and time is in ms. flag holds each type's
     * own code: the account type, the session flag, the event counter or the list value.
     */
    private static JSONObject record(String kind, long time, int flag) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("record", kind);
            obj.put("time", time);
            obj.put("flag", flag);
        } catch (JSONException e) {
            DebugUtils.debug("record: " + e);
        }
        return obj;
    }

    /** type 1 is sign-in, 2 sign-off */
    public static String createAccountInfo(String userType, String userID, int type) {
        // Stamped with the current clock rather than a time passed in.
        JSONObject obj = record("account", System.currentTimeMillis(), type);
        try {
            // putOpt skips a null value, so a missing user type or ID leaves the key out instead
            // of storing null.
            obj.putOpt("user_type", userType);
            obj.putOpt("user_id", userID);
        } catch (JSONException e) {
            DebugUtils.debug("account: " + e);
        }
        return obj.toString();
    }

    /** flag 1 is the start of a session, 2 its end; state 1 in foreground, 2 not */
    public static String createAppInfo(long time, int flag, int state) {
        JSONObject obj = record("app", time, flag);
        try {
            obj.put("state", state);
        } catch (JSONException e) {
            DebugUtils.debug("app: " + e);
        }
        return obj.toString();
    }

    public static String createActivityInfo(String name, long time, int flag) {
        return named("activity", name, time, flag);
    }

    public static String createPageInfo(String name, long time, int flag) {
        return named("page", name, time, flag);
    }

    /**
     * Activity and page records share this shape and differ only in the kind string.
     */
    private static String named(String kind, String name, long time, int flag) {
        JSONObject obj = record(kind, time, flag);
        try {
            obj.put("name", name);
        } catch (JSONException e) {
            DebugUtils.debug(kind + ": " + e);
        }
        return obj.toString();
    }

    @SuppressWarnings("rawtypes")
    public static String createEventInfo(String activity, String id, Map map, int counter) {
        // The event counter is stored in the flag field.
        JSONObject obj = record("event", System.currentTimeMillis(), counter);
        try {
            obj.put("activity", activity);
            obj.put("id", id);
            // The parameters go in as a nested object; a null map leaves out the parameters key.
            if (map != null) {
                obj.put("parameters", new JSONObject(map));
            }
        } catch (JSONException e) {
            DebugUtils.debug("event: " + e);
        }
        return obj.toString();
    }

    public static String createListEventInfo(String activity, List<String> keyPath, int value, String label) {
        // The integer value is stored in the flag field; a null label is left out by putOpt.
        JSONObject obj = record("list_event", System.currentTimeMillis(), value);
        try {
            obj.put("activity", activity);
            obj.put("key_path", new JSONArray(keyPath));
            obj.putOpt("label", label);
        } catch (JSONException e) {
            DebugUtils.debug("list event: " + e);
        }
        return obj.toString();
    }

    /**
     * Lines of the data file that are no JSON object are left out.
     */
    public static JSONObject createUploadString(String data) {
        TVDeviceInfoManager device = TVDeviceInfoManager.getInstance();
        JSONObject upload = new JSONObject();
        JSONArray records = new JSONArray();
        // Empty data splits into one empty line, which fails to parse and is only logged, so the
        // records array stays empty; blank or trailing lines are skipped the same way.
        for (String line : data.split(System.getProperty("line.separator"))) {
            try {
                records.put(new JSONObject(line));
            } catch (JSONException e) {
                DebugUtils.debug("skip record: " + line);
            }
        }
        try {
            // Device fields are read when the upload body is built, not when each record was made.
            upload.put("device_id", device.getDeviceID());
            upload.put("client_type", device.getClientType());
            upload.put("model_name", device.getModelName());
            upload.put("software_version", device.getSoftwareVersion());
            upload.put("dnum", device.getDnum());
            upload.put("huan_id", device.getHuanId());
            upload.put("mac_line", device.getMacAddressLine());
            upload.put("mac_wifi", device.getMacAddressWifi());
            upload.put("user_id", device.getUserId());
            upload.put("records", records);
        } catch (JSONException e) {
            DebugUtils.debug("upload: " + e);
        }
        return upload;
    }
}
