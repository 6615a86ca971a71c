/*
 * Adapts an xUtils string callback to a typed one: start and failure pass straight through to the
 * wrapped callback, while on success onParseJson turns the response text into T, which is handed
 * on in a new ResponseInfo.
 */
package com.lorvirel.edu.lexue.frontend.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

public abstract class ApiCallBack<T> extends RequestCallBack<String>{

	private RequestCallBack callBack;
	
	public <T> ApiCallBack(RequestCallBack<T> callBack) {
		this.callBack = callBack;
	}
	
	@Override
	public void onStart() {
		if(callBack != null) {
			callBack.onStart();
		}
	}
	
	@Override
	public void onFailure(HttpException e, String msg) {
		if(callBack != null) {
			callBack.onFailure(e, msg);
		}
	}

	public abstract T onParseJson(String json);
	
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		T result = onParseJson(responseInfo.result);
		// Built without an HTTP response, so the wrapped callback sees only the parsed result, not
		// status or headers; parsing runs even when no callback is set.
		ResponseInfo<T> info = new ResponseInfo<T>(null, result, false);
		if(callBack != null) {
			callBack.onSuccess(info);
		}
	}

}
