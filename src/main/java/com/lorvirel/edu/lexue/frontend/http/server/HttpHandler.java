/*
 * Declares how screens send GET and POST requests and cancel them by an integer group code, plus a
 * base callback that turns xUtils results into two hooks. On success the callback passes the
 * parsed result to onSuccessed. On error it first offers the failure to onFailured and shows a
 * toast only when that returns false. setUri should be called before a failure, or the error log
 * shows null for the URL.
 */
package com.lorvirel.edu.lexue.frontend.http.server;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;

import java.net.SocketTimeoutException;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

public interface HttpHandler {

    /**
     * Group code that the handler in this package gives to the overloads without a code, so
     * cancelling with this value stops all of those requests at once.
     */
    int DEFAULT_HASHCODE = 0;

    /**
     * Subclasses supply onSuccessed and onFailured; onStart is called by the sender before the
     * request goes out, not by xUtils.
     */
    abstract class HttpCallBack<T> implements Callback.CommonCallback<T> {

        /**
         * Used only in the error log; the handler in this package sets it to the string form of
         * the request parameters.
         */
        private String uri;//业务请求的url

        public void setUri(String uri) {
            this.uri = uri;

        }

        public void onStart() {

        }

        public void onLoading(long total, long current) {

        }

        /**
         * 网络请求成功  代码逻辑处理
         *
         * @param result
         */
        @Override
        public void onSuccess(T result) {
            onSuccessed(result);
        }

        /**
         * 网络请求成功  代码逻辑处理
         *
         * @param result
         */
        public abstract void onSuccessed(T result);

        /**
         * 网络请求失败  代码逻辑处理
         *
         * @param ex  异常
         * @param msg 异常信息
         * @return 是否已自行处理，返回false时弹出默认提示
         */
        public abstract boolean onFailured(final Exception ex, final String msg);

        /**
         * 网络请求失败  代码逻辑处理
         *
         * @param ex
         * @param isOnCallback
         */
        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            LogUtil.e("URL =【" + uri + "】");
            // The throwable is wrapped so onFailured always gets an Exception; the message passed
            // with it is null when the throwable carries none.
            if (!onFailured(new Exception(ex), ex.getMessage())) {
                String toastStr;
                // Toast text is picked in this order: a socket timeout wins even when the network
                // is also down, then a lost connection, then the generic is_empty string for
                // anything else.
                if (ex instanceof SocketTimeoutException) {
                    toastStr = x.app().getString(R.string.network_socket_timeout);
                } else if (!GlobalMethod.isNetworkAvailable(EduApp.getInstance())) {
                    toastStr = x.app().getString(R.string.network_not_available);
                } else {
                    toastStr = x.app().getString(R.string.is_empty);
                }
                GlobalMethod.showToast(EduApp.getInstance(), toastStr);
                LogUtil.e("HTTP ERROR :: " + toastStr);
            } else {
                // The subclass handled the failure, so only the stack trace is logged and no toast
                // appears.
                LogUtil.e("HTTP ERROR :: ", ex);
            }
        }

        /**
         * 网络请求cancel后的处理 代码逻辑处理
         *
         * @param cex
         */
        @Override
        public void onCancelled(Callback.CancelledException cex) {
        }

        /**
         * 网络请求结束后最后处理  代码逻辑处理
         */
        @Override
        public void onFinished() {
        }
    }

    /**
     * Cancels every live request sent under this group code.
     */
    void cancel(int CODE);

    void cancelAll();

    void sendPost(int CODE, String url, List<KeyValue> keyValues, HttpCallBack callBack);

    void sendGet(int CODE, String url, List<KeyValue> keyValues, HttpCallBack callBack);

    void sendPost(String url, List<KeyValue> keyValues, HttpCallBack callBack);

    void sendGet(String url, List<KeyValue> keyValues, HttpCallBack callBack);

}
