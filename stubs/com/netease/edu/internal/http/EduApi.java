// Stand-in for the NetEase edu SDK's internal EduApi, which no registry serves: the NetEase edu
// server it asks for video learn info can't be had here, so every request fails as unreachable.
package com.netease.edu.internal.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

public class EduApi {
    private static String appId;

    public static void setAppId(String id) {
        appId = id;
    }

    public static void requestVideoLearnInfo(long videoId, String referer, String deviceId, HttpCallback callback) {
        callback.onFailure(new IOException("The NetEase edu server is not reachable"));
    }

    public static boolean isSuccess(HttpResponse response) {
        return response != null && response.getCode() >= 200 && response.getCode() < 300;
    }

    /**
     * The field's text in a JSON object, or null.
     */
    public static String extractField(String json, String field) {
        try {
            JSONObject object = JSON.parseObject(json);
            return object == null ? null : object.getString(field);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
