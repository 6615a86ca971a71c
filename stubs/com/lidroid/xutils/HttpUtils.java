// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: sends a form request or downloads a file over
// HttpURLConnection on a background thread and hands the answer to the callback on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public <T> HttpHandler<T> send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                                   final RequestCallBack<T> callBack) {
        return run(callBack, new Call<T>() {
            @Override
            public T call(HttpHandler<T> handler) throws Exception {
                HttpURLConnection conn = open(method, url, params);
                return (T) new String(read(conn, handler, null, callBack), StandardCharsets.UTF_8);
            }
        });
    }

    /**
     * autoResume and autoRename are ignored: the target is always written from its start and keeps
     * the given name, where xUtils can resume a partial file with a range request and rename it
     * after the server's file name.
     */
    public HttpHandler<File> download(final String url, final String target, boolean autoResume, boolean autoRename,
                                      final RequestCallBack<File> callBack) {
        return run(callBack, new Call<File>() {
            @Override
            public File call(HttpHandler<File> handler) throws Exception {
                File file = new File(target);
                HttpURLConnection conn = open(HttpRequest.HttpMethod.GET, url, null);
                try (OutputStream out = new FileOutputStream(file)) {
                    read(conn, handler, out, callBack);
                }
                return file;
            }
        });
    }

    private interface Call<T> {
        T call(HttpHandler<T> handler) throws Exception;
    }

    private <T> HttpHandler<T> run(final RequestCallBack<T> callBack, final Call<T> call) {
        final HttpHandler<T> handler = new HttpHandler<>();
        if (callBack != null) {
            callBack.onStart();
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                T result = null;
                HttpException error = null;
                try {
                    result = call.call(handler);
                } catch (HttpException e) {
                    error = e;
                } catch (Exception e) {
                    error = new HttpException(0, e.toString(), e);
                }
                final T r = result;
                final HttpException err = error;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack == null) {
                            return;
                        }
                        if (handler.isCancelled()) {
                            callBack.onCancelled();
                        } else if (err != null) {
                            callBack.onFailure(err, err.getMessage());
                        } else {
                            // The status code is always 200 here, whatever 2xx code the server
                            // sent, where xUtils passes on the real one.
                            callBack.onSuccess(new ResponseInfo<>(200, r));
                        }
                    }
                });
            }
        });
        return handler;
    }

    private static HttpURLConnection open(HttpRequest.HttpMethod method, String url, RequestParams params) throws Exception {
        String query = params == null ? "" : params.query();
        if (!query.isEmpty()) {
            url += (url.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        conn.setRequestMethod(method.name());
        String body = params == null ? "" : params.body();
        if (method == HttpRequest.HttpMethod.POST) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = conn.getResponseCode();
        if (code >= 300) {
            throw new HttpException(code, conn.getResponseMessage(), null);
        }
        return conn;
    }

    private static <T> byte[] read(HttpURLConnection conn, HttpHandler<T> handler, OutputStream sink,
                                   final RequestCallBack<T> callBack) throws Exception {
        final long total = conn.getContentLengthLong();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        OutputStream out = sink != null ? sink : buffer;
        try (InputStream in = conn.getInputStream()) {
            byte[] b = new byte[8192];
            long current = 0;
            for (int n; (n = in.read(b)) > 0 && !handler.isCancelled(); ) {
                out.write(b, 0, n);
                current += n;
                final long now = current;
                if (callBack != null && sink != null) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onLoading(total, now, false);
                        }
                    });
                }
            }
        }
        return buffer.toByteArray();
    }
}
