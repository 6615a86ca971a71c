/*
 * Builds Volley success and error listeners that translate replies into the app's two callback
 * interfaces. Errors of any kind, including timeouts and the ParseError from NormalPostRequest,
 * become ERROR_SERVICE. The string listener forwards the JSON unchanged as text, while the upgrade
 * listener checks the server's error_code and parses the data into a VersionInfo only on 1000.
 */
package com.ralsadex.edu.live.serviceim;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.ralsadex.edu.live.bean.GeneralResponse;
import com.ralsadex.edu.live.bean.VersionInfo;
import com.ralsadex.edu.live.util.JsonParser;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * 监听的工厂类 自动实现onResponse 和errorListener方法
 *
 */
public class VolleyListenerFactory {

    private static final String TAG = "VolleyListenerFactory";

    public static Response.ErrorListener loadingErrorListener(final VolleyInterface volleyInterface) {
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The VolleyError is passed along as the exception, so callers can still read its
                // details.
                volleyInterface.onFailure(VolleyInterface.ERROR_SERVICE, error);
            }
        };
        return errorListener;
    }

    public static Response.Listener<JSONObject> loadingListener(final StringInterface stringInterface) {
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // No error_code check here: a reply carrying a failure code still reaches
                // onSuccess, so callers must inspect the text.
                stringInterface.onSuccess(jsonObject.toString());
            }
        };
        return listener;
    }

    public static Response.ErrorListener loadingErrorListener(final StringInterface stringInterfacee) {
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                stringInterfacee.onFailure(StringInterface.ERROR_SERVICE, error);
            }
        };
        return errorListener;
    }

    public static Response.Listener<JSONObject> loadingUpgradeListener(final VolleyInterface itface) {
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG, "onResponse: 升级返回信息：" + jsonObject.toString());
                Object data = null;
                try {
                    int code = jsonObject.getInt("error_code");
                    // 1000 表示请求成功
                    if (1000 == code) {
                        Type type = new TypeToken<GeneralResponse<VersionInfo>>() {}.getType();
                        GeneralResponse<VersionInfo> response = (GeneralResponse) JsonParser.getInstance().parseJson(jsonObject.toString(), type);
                        data = response.getData();
                    } else {
                        // Server codes other than 1000 go to onFailure unchanged, so 1002 arrives
                        // as NO_REGISTER and 1003 as NO_RIGHT.
                        itface.onFailure(code, null);
                        return;
                    }
                } catch (Exception e) {
                    // A missing or non-integer error_code, or any exception while parsing the
                    // data, ends here as ERROR_DATA.
                    itface.onFailure(VolleyInterface.ERROR_DATA, e);
                    return;
                }
                // Called outside the try, so an exception thrown by the callback is not reported
                // as ERROR_DATA.
                itface.onSuccess(data);
            }
        };
        return listener;
    }

} // VolleyListenerFactory
