/*
 * Runs one shared WebSocket session that waits for a User record from the server and hands it to a
 * Callback. connect checks the device identity stored in preferences, then opens the socket on a
 * new thread. The socket callbacks post messages to MyHandler, which calls the Callback or feeds
 * the outgoing text back into send. send repeats every 1.5 seconds until a reply arrives or the
 * socket closes. The flags isClosed and hasReceived are shared by the socket thread, the handler
 * and send, and they control when this loop stops.
 */
package com.lorvirel.edu.lexue.frontend.user.util;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvirel.common.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.MossEntity;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.User;
import com.lorvirel.edu.lexue.frontend.utils.AppConfig;
import com.lorvirel.edu.lexue.frontend.utils.SharedPreferencesUtils;

import java.lang.reflect.Type;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class WebSocketUtil {

    private static final String TAG = "WebSocketUtil";
    /**
     * Created lazily on first getInstance call; the socket callbacks and MyHandler reach the
     * session through this field rather than through an outer reference.
     */
    private static WebSocketUtil instance;
    private WebSocketClient mSocketClient;
    private Handler handler;
    /**
     * Set by onClose; together with a null client it tells connect to build a fresh socket and
     * tells send to stop.
     */
    private boolean isClosed = false;

    private static final int WEBSOCKET_ERROR = 0;
    private static final int WEBSOCKET_MESSAGE = 1;
    private static final int WEBSOCKET_CLOSE = 2;
    private static final int WEBSOCKET_ON_OPEN = 3;

    private Callback mCallBack;
    /**
     * Reset to false for each new socket and set true on a valid user, on close or on error; once
     * true, send stops the resend loop.
     */
    private boolean hasReceived = false;

    public static WebSocketUtil getInstance() {
        if (instance == null) {
            instance = new WebSocketUtil();
        }
        return instance;
    }

    /**
     * Each call replaces the stored callback and handler, so only the most recent caller is
     * notified.
     */
    public WebSocketUtil connect(final String fromMsg, Callback<User> mCallBack) {
        this.mCallBack = mCallBack;
        // The Handler is created on the calling thread with no explicit Looper, so that thread
        // must have a Looper, and every Callback method runs on it.
        this.handler = new MyHandler(mCallBack);
        String deviceNum = SharedPreferencesUtils.getString(AppConfig.DEVICE_NUM, "");
        // Goes ahead only if the stored device number is exactly nine digits or a non-empty MAC is
        // stored; otherwise it returns without connecting or notifying the callback.
        if ((!TextUtils.isEmpty(deviceNum) && checkDnum(deviceNum)) || !TextUtils.isEmpty(SharedPreferencesUtils.getString(AppConfig.MAC, ""))) {
        } else {
            return this;
        }
        LogUtil.d(TAG, "WebSocketUtil->connect->uri:");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //初始化操作
                    if (mSocketClient == null || isClosed) {
                        isClosed = false;
                        hasReceived = false;
                        mSocketClient = new WebSocketClient(new URI(""), new Draft_6455()) {
                            @Override
                            public void onOpen(ServerHandshake handshakedata) {
                                LogUtil.d(TAG, "onOpen:" + handshakedata.getHttpStatus() + "|message:" + handshakedata.getHttpStatusMessage());
                                // The text passed to connect becomes the first outgoing payload,
                                // and send then starts the timed resend loop.
                                handler.obtainMessage(WEBSOCKET_ON_OPEN, fromMsg).sendToTarget();
                            }

                            @Override
                            public void onMessage(String message) {
                                LogUtil.d(TAG, "onMessage:" + message);
                                Type type2 = new TypeToken<MossEntity<User>>() {
                                }.getType();
                                // A reply that Gson parses as null is ignored; anything whose code
                                // is not 0 or whose data is null also leaves the loop running.
                                MossEntity<User> userMossEntity = new Gson().fromJson(message, type2);
                                if (userMossEntity != null) {
                                    int userMossEntityCode = userMossEntity.getCode();
                                    LogUtil.d(TAG, "onMessage code:" + userMossEntityCode);
                                    if (userMossEntityCode == 0) {
                                        User user = userMossEntity.getData();
                                        if (user != null) {
                                            // The socket is closed before the user is delivered,
                                            // which sets the client to null, so any resend already
                                            // queued is dropped by send's guard.
                                            instance.close();
                                            LogUtil.d(TAG, "onMessage user not null");
                                            hasReceived = true;
                                            Message msg = handler.obtainMessage(WEBSOCKET_MESSAGE);
                                            msg.obj = user;
                                            msg.sendToTarget();
                                        }
                                    }
                                }

                            }

                            @Override
                            public void onClose(int code, String reason, boolean remote) {
                                LogUtil.d(TAG, "onClose|code:" + code + "|reason:" + reason + "|remote:" + remote);
                                // Closing also counts as "received", so a close stops the resend
                                // loop as well as notifying the callback.
                                isClosed = true;
                                hasReceived = true;
                                handler.obtainMessage(WEBSOCKET_CLOSE, reason).sendToTarget();
                            }

                            @Override
                            public void onError(Exception ex) {
                                LogUtil.d(TAG, "onError:" + ex.getMessage());
                                handler.obtainMessage(WEBSOCKET_ERROR, ex.getMessage()).sendToTarget();
                                hasReceived = true;
                            }
                        };

                        mSocketClient.connect();
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return instance;
    }

    /**
     * @msg 校验打入的设备编号是否合法(校验规则 :9位数字)
     */
    private boolean checkDnum(String dnum) {
        try {
            // matches() tests the whole string, so "123456789" passes while "1234567890" or
            // "12345678a" fail.
            Pattern p = Pattern.compile("\\d{9}");
            Matcher m = p.matcher(dnum);
            return m.matches();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    private void send(String jsonStr) {
        try {
            LogUtil.d(TAG, "hasReceived:" + hasReceived);
            // This guard is what ends the resend loop: a null client, a closed socket or a
            // received reply stops any further sends.
            if (mSocketClient == null || isClosed || hasReceived) {
                return;
            }
            if (mSocketClient != null) {
                mSocketClient.send(jsonStr);
                LogUtil.d(TAG, jsonStr + "has been sent!");
                // Requeuing the same text as WEBSOCKET_ON_OPEN after 1500 ms brings it back to
                // send through MyHandler, so the request repeats about every 1.5 s until the guard
                // above stops it.
                Message message = handler.obtainMessage(WEBSOCKET_ON_OPEN);
                message.obj = jsonStr;
                handler.sendMessageDelayed(message, 1500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Setting the client to null after closing lets the next connect build a new client and makes
     * pending sends return early.
     */
    public void close() {
        if (mSocketClient != null) {
            mSocketClient.close();
            mSocketClient = null;
        }
    }

    /**
     * Static so that it holds no outer reference; it reaches the session only through the shared
     * instance.
     */
    private static class MyHandler extends Handler {

        private WebSocketUtil.Callback mCallBack;

        private MyHandler(WebSocketUtil.Callback mCallBack) {
            this.mCallBack = mCallBack;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case WEBSOCKET_ERROR:
                    String resultError = (String) msg.obj;
                    if (mCallBack != null) {
                        // Socket errors always reach the callback with code 0 and the exception's
                        // message, which may be null.
                        mCallBack.onError(0, resultError);
                    }
                    break;
                case WEBSOCKET_MESSAGE:
                    if (mCallBack != null) {
                        mCallBack.onCompleted(msg.obj);
                    }
                    break;
                case WEBSOCKET_CLOSE:
                    String result = (String) msg.obj;
                    if (mCallBack != null) {
                        mCallBack.onClose(result);
                    }
                    break;
                case WEBSOCKET_ON_OPEN:
                    String jsonStr = (String) msg.obj;
                    LogUtil.d(TAG, "WEBSOCKET_ON_OPEN:" + jsonStr);
                    // This case is both the first send after opening and each delayed resend; both
                    // pass through the same guard.
                    instance.send(jsonStr);
                    break;
            }
        }
    }


    /**
     * All three methods are called on the Looper thread that called connect; onCompleted receives
     * the User from a reply with code 0.
     */
    public interface Callback<T> {
        void onError(int errMsgCode, String errorMsg);

        void onClose(String errorMsg);

        void onCompleted(T t);
    }
}
