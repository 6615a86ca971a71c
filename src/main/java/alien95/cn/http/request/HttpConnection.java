/*
 * quest does its network I/O on the caller's thread and posts the outcome to the callback on the
 * main looper. A 200 response posts success with the body read as UTF-8. Any other status posts
 * failure with that status and the response message, and an IOException posts failure with -1 and
 * the exception text. Headers set through setHttpHeader go on every request made by the single
 * shared instance. POST parameters are written form-encoded before the status is read. The
 * connection is disconnected in finally on every path.
 */
package alien95.cn.http.request;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okio.Okio;

import alien95.cn.http.request.callback.HttpCallBack;
import alien95.cn.http.util.DebugUtils;

/**
 * Sends one request on the calling thread and hands the outcome to the callback on the main
 * thread. POST parameters go form-encoded in the body.
 */
public class HttpConnection {
    /**
     * In milliseconds: ten seconds each for connecting and for reading.
     */
    private static final int TIMEOUT = 10000;
    private static HttpConnection instance;
    /**
     * Bound to the main looper, so callbacks run on the UI thread whatever thread called quest.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Replaced whole by setHttpHeader. It may become null, which quest checks for.
     */
    private Map<String, String> header = new HashMap<>();

    public enum RequestType {
        GET,
        POST
    }

    /**
     * Synchronized, so two first calls at once still create only one instance.
     */
    public static synchronized HttpConnection getInstance() {
        if (instance == null) {
            instance = new HttpConnection();
        }
        return instance;
    }

    /**
     * Keeps the caller's map itself, so later changes to that map reach later requests.
     */
    public void setHttpHeader(Map<String, String> header) {
        this.header = header;
    }

    public void quest(String url, RequestType type, Map<String, String> params, final HttpCallBack callBack) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod(type.name());
            if (header != null) {
                for (Map.Entry<String, String> entry : header.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            // setDoOutput has to be set before getOutputStream. Null params give an empty body.
            if (type == RequestType.POST) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(encode(params).getBytes("UTF-8"));
                }
            }
            // This call sends the request if it has not gone yet and blocks until the status line
            // arrives.
            final int status = connection.getResponseCode();
            DebugUtils.log(type + " " + url + " -> " + status);
            // Only 200 counts as success; 201 or 204, for example, go to failure.
            if (status == HttpURLConnection.HTTP_OK) {
                // The whole body is read here, before finally disconnects, so the posted callback
                // gets a finished string.
                final String info = Okio.buffer(Okio.source(connection.getInputStream())).readUtf8();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.success(info);
                    }
                });
            } else {
                deliverFailure(callBack, status, connection.getResponseMessage());
            }
        } catch (IOException e) {
            DebugUtils.log(type + " " + url + " failed: " + e);
            // -1 stands in for the missing HTTP status, with the exception text as the info.
            deliverFailure(callBack, -1, e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void deliverFailure(final HttpCallBack callBack, final int status, final String info) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.failure(status, info);
            }
        });
    }

    /**
     * Joins pairs in the map's iteration order. For example, a="x y" and b=null become "a=x+y&b=",
     * since URLEncoder turns a space into '+' and a null value becomes empty.
     */
    private static String encode(Map<String, String> params) throws IOException {
        StringBuilder body = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        }
        return body.toString();
    }
}
