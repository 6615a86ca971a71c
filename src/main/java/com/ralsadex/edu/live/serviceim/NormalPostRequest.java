/*
 * Volley POST request that sends a string map as form parameters and parses the reply body into a
 * JSONObject handed to a single success listener.
 */
package com.ralsadex.edu.live.serviceim;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.ralsadex.edu.live.util.TLog;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *         <p>
 *         <b>Description</b> : Json格式的Post请求
 *         </p>
 */
public class NormalPostRequest extends Request<JSONObject> {
	private Response.Listener<JSONObject> mListener;
	private Map<String, String> mMap;

	/**
	 * post 请求
	 * 
	 * @param url
	 * @param listener
	 * @param errorListener
	 * @param map
	 */
	public NormalPostRequest(String url, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener, Map<String, String> map) {
		super(Method.POST, url, errorListener);
		// 15-second timeout, zero retries, backoff multiplier 1: a slow server fails once to the
		// error listener instead of being sent again.
		setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 0, 1));
		this.mListener = listener;
		this.mMap = map;

	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		// Volley form-encodes this map as the request body.
		return mMap;
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		try {
			// Decodes with the charset from the Content-Type header; a reply that is not valid
			// JSON becomes a ParseError, which Volley routes to the error listener.
			String jsonString = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			TLog.i("NORMAL POST RESULT", "result :" + jsonString);
			return Response.success(new JSONObject(jsonString),
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JSONException je) {
			return Response.error(new ParseError(je));
		}
	}

	@Override
	protected void deliverResponse(JSONObject response) {
		mListener.onResponse(response);
	}

}
