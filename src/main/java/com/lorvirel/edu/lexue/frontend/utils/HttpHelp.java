/*
 * Sends HTTP requests through a new xUtils HttpUtils per call, adding version name, version code,
 * channel and clientCode to each. Handlers are kept in a static map keyed by URL, so cancel and
 * cancelAll can stop requests in flight. A second map groups URLs by an owner hash code, so a page
 * can cancel all of its own requests at once.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.text.TextUtils;

import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HttpHelp {

	/**
	 * Holds one handler per URL; a newer request to the same URL replaces the older one, which
	 * then can no longer be cancelled here.
	 */
	private static Map<String, HttpHandler> mHttpHandlerMap = new HashMap<String, HttpHandler>();

	public static HttpHandler sendPost(String url, RequestParams params,
			RequestCallBack<String> callBack) {
		// The extra fields are added to the caller's own RequestParams object.
		params.addBodyParameter(Param.Key.versionName,
				GlobalMethod.getVersionName(EduApp.getInstance()));
		params.addBodyParameter(Param.Key.versionCode, ""
				+ GlobalMethod.getVersionCode(EduApp.getInstance()));
		params.addBodyParameter(
				Param.Key.channel,
				""
						+ GlobalMethod.getMetaDataValue(
								EduApp.getInstance(), "UMENG_CHANNEL"));
		params.addBodyParameter(Param.Key.clientCode,
				Param.Value.clientCode_standard);
		return send(HttpRequest.HttpMethod.POST, url, params, callBack);
	}

	public static HttpHandler sendGet(String url, RequestCallBack<String> callBack) {
		String key = url;
		// Example: a.ws becomes a.ws?versionName=..., while a.ws?x=1 becomes
		// a.ws?x=1&versionName=...
		if (!url.contains("?")) {
			url += "?";
		}
		url = new StringBuilder()
				.append(url)
				.append(url.endsWith("?") ? "" : "&")
				.append(Param.Key.versionName)
				.append("=")
				.append(GlobalMethod.getVersionName(EduApp.getInstance()))
				.append("&")
				.append(Param.Key.versionCode)
				.append("=")
				.append(GlobalMethod.getVersionCode(EduApp.getInstance()))
				.append("&")
				.append(Param.Key.channel)
				.append("=")
				.append(
						GlobalMethod.getMetaDataValue(
								EduApp.getInstance(), "UMENG_CHANNEL"))
				.append("&")
				.append(Param.Key.clientCode)
				.append("=")
				.append(Param.Value.clientCode_standard)
				.toString();
		HttpHandler httpHandler = send(HttpRequest.HttpMethod.GET, url, null, callBack);
		// Re-keys the handler from the full URL to the caller's original one, so cancel with the
		// URL the caller passed finds it.
		mHttpHandlerMap.remove(url);
		mHttpHandlerMap.put(key, httpHandler);
		return httpHandler;
	}

	private static HttpHandler send(HttpRequest.HttpMethod method, String url,
			RequestParams params, RequestCallBack callBack) {
		HttpUtils httpUtil = new HttpUtils();
		HttpHandler httpHandler = httpUtil.send(method, url, params, callBack);
		mHttpHandlerMap.put(url, httpHandler);
		return httpHandler;
	}

	// 取消指定网络请求
	public static void cancel(String... urls) {

		// Each non-empty URL is dropped from the map even when its handler is missing or already
		// cancelled.
		for (String url : urls) {
			if (!TextUtils.isEmpty(url)) {
				HttpHandler httpHandler = mHttpHandlerMap.get(url);
				if (httpHandler != null) {
					if (!httpHandler.isCancelled()) {
						httpHandler.cancel();
					}
				}
				mHttpHandlerMap.remove(url);
			}
		}

	}

	// 取消所有的网络请求
	public static void cancelAll() {

		Iterator<String> iterator = mHttpHandlerMap.keySet().iterator();

		while (iterator.hasNext()) {
			String url = iterator.next();

			HttpHandler httpHandler = mHttpHandlerMap.get(url);
			if (httpHandler != null) {
				if (!httpHandler.isCancelled()) {
					httpHandler.cancel();
					System.out.println("HttpHelp cancel url ::: " + url);
				}
			}

			// Removing through the iterator clears the map during the loop without a
			// ConcurrentModificationException; the owner map is left as it is.
			iterator.remove();
		}

	}

	// 按调用者（页面的 hashCode）记下的请求地址，页面退出时一并取消
	private static Map<Integer, List<String>> mOwnerUrlMap = new HashMap<Integer, List<String>>();

	public static HttpHandler sendPost(int hashCode, String url, RequestParams params,
			RequestCallBack<String> callBack) {
		List<String> urls = mOwnerUrlMap.get(hashCode);
		if (urls == null) {
			mOwnerUrlMap.put(hashCode, urls = new ArrayList<String>());
		}
		// A URL may be listed more than once; repeats are harmless because cancel finds nothing
		// after the first removal.
		urls.add(url);
		return sendPost(url, params, callBack);
	}

	// 取消该调用者的指定请求，未指定地址时取消它的全部请求
	public static void cancel(int hashCode, String... urls) {
		// With owner list [a, b], cancel(h) cancels a and b and drops the list, while cancel(h, a)
		// cancels only a and the list still holds both.
		List<String> owned = urls.length > 0 ? null : mOwnerUrlMap.remove(hashCode);
		cancel(owned == null ? urls : owned.toArray(new String[0]));
	}

}
