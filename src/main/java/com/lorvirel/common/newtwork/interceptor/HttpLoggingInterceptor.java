/*
 * OkHttp interceptor that writes one debug line as a request goes down the chain and one when its
 * response comes back. The level decides whether either line is written, and setLevel can change
 * it at any time.
 */
package com.lorvirel.common.newtwork.interceptor;

import com.lorvirel.common.utils.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request line and its response status through {@link LogUtil}, unless the level is NONE.
 */
public class HttpLoggingInterceptor implements Interceptor {
    private static final String TAG = "HttpLoggingInterceptor";

    public enum Level {
        NONE,
        BASIC
    }

    /**
     * Volatile so that a level set on one thread is seen by requests running on OkHttp's other
     * threads. It starts at NONE, so nothing is logged until setLevel is called.
     */
    private volatile Level level = Level.NONE;

    public HttpLoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        LogUtil.d(TAG, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // Uses the URL of the response's own request, which can differ from the outgoing one when
        // redirects are followed further down the chain.
        LogUtil.d(TAG, "<-- " + response.code() + " " + response.request().url());
        return response;
    }
}
