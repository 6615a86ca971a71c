package tv.huan.port_library.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okio.Okio;

/**
 * One HTTP exchange off the main thread: onRequest turns the request body into the text to send,
 * onResponse parses the answer on the worker thread, and onPost2Ui gets the result, on the main
 * thread when setRunOnUI(true) was called.
 *
 * @param <Req>  what the request is built from
 * @param <Resp> what the response is parsed into
 */
public abstract class HttpTask<Req, Resp> {
    private static final String TAG = "HttpTask";
    private static final int TIMEOUT = 15000;
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    protected final Context mContext;
    private boolean runOnUI;
    private boolean outputEnabled;
    private String requestMethod = "GET";
    private String address;
    private Req requestBody;
    private String contentType;
    private volatile int retnCode = -1;

    public HttpTask(Context context) {
        mContext = context;
    }

    protected abstract String onRequest(Req req);

    protected abstract Resp onResponse(String response);

    protected void onPost2Ui(int code, Resp result) {
    }

    public void setRunOnUI(boolean runOnUI) {
        this.runOnUI = runOnUI;
    }

    /**
     * Lets the task write its request body; without it only the address is requested.
     */
    public void setEnable() {
        outputEnabled = true;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setRequestBody(Req requestBody) {
        this.requestBody = requestBody;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * HTTP status of the answer; -1 until one arrives or when the exchange failed.
     */
    public int getRetnCode() {
        return retnCode;
    }

    public void start() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Resp result = onResponse(execute());
                if (runOnUI) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            onPost2Ui(retnCode, result);
                        }
                    });
                } else {
                    onPost2Ui(retnCode, result);
                }
            }
        });
    }

    private String execute() {
        HttpURLConnection connection = null;
        try {
            String body = onRequest(requestBody);
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod(requestMethod);
            if (contentType != null) {
                connection.setRequestProperty("Content-Type", contentType);
            }
            if (outputEnabled && body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes("UTF-8"));
                }
            }
            retnCode = connection.getResponseCode();
            InputStream in = retnCode < 400 ? connection.getInputStream() : connection.getErrorStream();
            return in == null ? null : Okio.buffer(Okio.source(in)).readUtf8();
        } catch (IOException e) {
            Log.e(TAG, address + " failed: " + e);
            retnCode = -1;
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
