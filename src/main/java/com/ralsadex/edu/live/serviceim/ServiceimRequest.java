/*
 * Sends tagged POST requests through the application-wide Volley queue, replacing any pending
 * request with the same tag. The string path notifies onPrepare first and passes the reply JSON on
 * as text; the upgrade path skips onPrepare and decodes the reply into a VersionInfo through its
 * own listener.
 */
package com.ralsadex.edu.live.serviceim;

import com.android.volley.Request;
import com.android.volley.Response;
import com.ralsadex.edu.live.Aapplication;
import com.ralsadex.edu.live.util.TLog;

import java.util.Map;

import org.json.JSONObject;

/**
 *
 * 服务管理器的通用网络请求工具类 <br/>
 * 同一个tag的旧请求会在发送新请求前被取消。<br/>
 */
public class ServiceimRequest {

	private static final String TAG = "ServiceimRequest";

	/**
	 * @param url
	 *            请求的url
	 * @param map
	 *            请求的参数
	 * @param reqTag
	 *            请求的tag
	 * @param stringInterface
	 *            返回回调
     */
	public static void sendPostRequestString(String url, Map<String, String> map, String reqTag,
			StringInterface stringInterface) {
		// Runs synchronously on the caller's thread before the request is queued.
		stringInterface.onPrepare();
		TLog.i("Request", "Url" + url);
		TLog.printMaps(map);
		// 构造成功和失败的监听器
		Response.Listener<JSONObject> listener = VolleyListenerFactory.loadingListener(stringInterface);
		Response.ErrorListener errorListener = VolleyListenerFactory.loadingErrorListener(stringInterface);
		// Cancel runs before add so the new request, which carries the same tag, is not cancelled
		// itself; earlier requests with this tag then deliver no callbacks.
		Aapplication.getHttpQueue().cancelAll(reqTag);
		Request<JSONObject> request = new NormalPostRequest(url, listener, errorListener, map);
		request.setTag(reqTag);
		Aapplication.getHttpQueue().add(request);
	} // sendPostRequestString

    public static void sendUpgradeRequest(String url, Map<String, String> map, String reqTag,
                                          VolleyInterface volleyInterface) {
        TLog.i("Request", "Url" + url);
        // 构造成功和失败的监听器

        Response.Listener<JSONObject> listener = VolleyListenerFactory.loadingUpgradeListener(volleyInterface);
        Response.ErrorListener errorListener = VolleyListenerFactory.loadingErrorListener(volleyInterface);
        Aapplication.getHttpQueue().cancelAll(reqTag);
        Request<JSONObject> request = new NormalPostRequest(url, listener, errorListener, map);
        request.setTag(reqTag);
        Aapplication.getHttpQueue().add(request);
    }


} // ServiceimRequest
