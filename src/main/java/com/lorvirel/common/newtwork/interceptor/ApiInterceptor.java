/*
 * Rejects calls when the network monitor reports no connection, can point a request at another
 * scheme, host and port chosen by its "header" request header, and then throws on any response
 * that is not HTTP 200 or has an empty body. The target host comes from
 * HttpClient.getRequestBaseUrls(), keyed by the header value. checkResponse runs after
 * chain.proceed and buffers the body before the response is returned.
 */
package com.lorvirel.common.newtwork.interceptor;

import android.text.TextUtils;

import com.lorvirel.common.CommonLibrary;
import com.lorvirel.common.newtwork.HttpClient;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.common.utils.LogUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

public class ApiInterceptor implements Interceptor {
    private final static String TAG = "ApiInterceptor";
    private final static Charset UTF8 = Charset.forName("UTF-8");
    private final NetworkMonitor networkMonitor;

    public ApiInterceptor() {
        networkMonitor = new ApiNetworkMonitor(CommonLibrary.getApplicationContext());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Checked before the chain proceeds, so an offline call fails with an ApiException and
        // sends nothing.
        if (!networkMonitor.isConnected()) {
            throw new ApiException("net_not_connected", "网络连接失败,请检查网络");
        }
        // 获取Request对象
        Request request = chain.request();
        Response response;
        Request.Builder requestBuilder = request.newBuilder();
        List<String> headers = request.headers("header");
        if (headers != null && headers.size() > 0) {
            requestBuilder.removeHeader("header");
            HttpUrl httpUrl = request.url();
            // Only the first "header" value is used, and path and query are kept: a request for
            // path /v1/x with a mapped base of scheme http, host B, port 8080 goes to B:8080 over
            // http with path /v1/x.
            String headerName = headers.get(0);
            String baseUrl = HttpClient.getRequestBaseUrls().get(headerName);
            HttpUrl newBaseUrl = HttpUrl.parse(baseUrl);
            HttpUrl.Builder finaUrl = httpUrl.newBuilder()
                    .scheme(newBaseUrl.scheme())
                    .host(newBaseUrl.host())
                    .port(newBaseUrl.port());
            HttpUrl newUrl = finaUrl.build();
            request = requestBuilder.url(newUrl).build();
            response = chain.proceed(request);
        } else {
            response = chain.proceed(request);
        }
        // The builder no longer holds the "header" header, so the URL logged or put into errors is
        // the rewritten one when a header was present.
        return checkResponse(response, requestBuilder.build());
    }

    private Response checkResponse(Response response, Request request) {
        int httpCode = response.code();
        // Any code other than 200, including other 2xx codes, closes the body and throws.
        if (httpCode != 200) {
            response.close();
            throw new ApiException(request.url().toString(),
                    String.valueOf(response.code()),
                    response.message());
        }
        try {
            BufferedSource source = response.body().source();
            // Buffers the whole body; reading a clone of the buffer leaves the bytes for whoever
            // reads the returned response.
            source.request(Long.MAX_VALUE); // 解析全部内容.
            Buffer buffer = source.buffer();
            String result = buffer.clone().readString(UTF8); // 真正接口返回值
            LogUtil.d(TAG, String.format("url=%s, response=>%s", request.url(), result));
            if (TextUtils.isEmpty(result)) {
                throw new ApiException("response_empty", "返回数据为空\n错误码1001");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }
}
