/*
 * Sends GET and POST requests through xUtils and keeps a handle to each one so it can be cancelled
 * by group code. sendGet and sendPost call onStart, add six common client parameters, build
 * RequestParams and pass them to request. request reports failure through onError at once when the
 * device is offline; otherwise it starts the call and stores a weak reference under the group
 * code. The map is a plain HashMap with no locking.
 */
package com.lorvirel.edu.lexue.frontend.http.server;

import android.os.Build;
import android.text.TextUtils;

import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class XUtils3HttpHandler implements HttpHandler {

    /**
     * Used for both the connect and read timeouts, in milliseconds: 15 * 1000 = 15000 ms.
     */
    private final int CONNECT_TIMEOUT = 15 * 1000;
    /**
     * Maps a group code to its request handles. Weak references let finished requests be
     * collected, and an entry stays until cancel(int) or cancelAll removes it.
     */
    private final Map<Integer, List<WeakReference<Callback.Cancelable>>> REQUESTS = new HashMap<Integer, List<WeakReference<Callback.Cancelable>>>();// 请求集合


    /**
     * 取消指定的网络请求
     *
     * @param cancels 请求集合
     */
    private void cancel(List<WeakReference<Callback.Cancelable>> cancels) {
        // Skips references that are already cleared or cancelled, then empties the list so the
        // same handles are not cancelled twice.
        if (cancels != null && !cancels.isEmpty()) {
            for (WeakReference<Callback.Cancelable> wf : cancels) {
                Callback.Cancelable cancelable = wf.get();
                if (cancelable != null && !cancelable.isCancelled()) {
                    cancelable.cancel();
                }
            }
            cancels.clear();
        }

    }

    //    取消指定hashCode下的请求
    @Override
    public void cancel(int hashCode) {
        // Cancels the group and then drops it; an unknown code does nothing.
        if (REQUESTS.containsKey(hashCode)) {
            List<WeakReference<Callback.Cancelable>> cancels = REQUESTS.get(hashCode);
            cancel(cancels);
            REQUESTS.remove(hashCode);
        }
    }

    //    取消所有请求
    public void cancelAll() {
        // Cancels every group before clearing, so no handle is dropped while its request is still
        // running.
        Collection<List<WeakReference<Callback.Cancelable>>> cancels = REQUESTS.values();
        for (List<WeakReference<Callback.Cancelable>> cancelList : cancels) {
            cancel(cancelList);
        }
        REQUESTS.clear();
    }

    //    请求
    private void request(int hashCode, HttpMethod method, RequestParams params, HttpCallBack callBack) {
        // This string form of the params is what HttpCallBack logs on failure.
        String url = params.toString();
        LogUtil.i("URL4 =【" + url + "】");
        if (null != callBack) {
            callBack.setUri(url);
        }
        Callback.Cancelable cancelable;

        // When offline, the callback gets onError directly with isOnCallback false, and nothing is
        // sent or stored, so xUtils never calls onFinished on this path.
        if (!GlobalMethod.isNetworkAvailable(EduApp.getInstance())) {
            if (null != callBack) {
                callBack.onError(new Throwable("网络无连接"), false);
            }
        } else {
            //    设置连接超时
            params.setConnectTimeout(CONNECT_TIMEOUT);
            params.setReadTimeout(CONNECT_TIMEOUT);
            //    发起请求
            cancelable = x.http().request(method, params, callBack);
            // The first request for a code creates its list and later ones append to it, so one
            // code can hold many requests.
            List<WeakReference<Callback.Cancelable>> cancelables = REQUESTS.get(hashCode);
            if (null == cancelables) {
                cancelables = new ArrayList<>();
                REQUESTS.put(hashCode, cancelables);
            }

            cancelables.add(new WeakReference<Callback.Cancelable>(cancelable));
        }
    }

    /**
     * Adds six client fields to the list passed in, or to a new list when it is null. The caller's
     * own list grows, so reusing one list across calls repeats the fields.
     */
    private List<KeyValue> appendCommonParams(List<KeyValue> params) {
        if (null == params) {
            params = new ArrayList<>();
        }
        params.add(KeyValue.get("versionName", GlobalMethod.getVersionName(EduApp.getInstance())));
        params.add(KeyValue.get("versionCode", "" + GlobalMethod.getVersionCode(EduApp.getInstance())));
        params.add(KeyValue.get("channel", ChannelUtil.getChannelName(EduApp.getInstance())));
        params.add(KeyValue.get("clientCode", "standard"));
        // Spaces are removed, so a model of "Pixel 4" becomes "Pixel4"; an empty model is sent as
        // an empty string.
        params.add(KeyValue.get("androidModel", TextUtils.isEmpty(Build.MODEL) ? "" : Build.MODEL.replaceAll(" ", "")));
        params.add(KeyValue.get("androidSdk", "" + Build.VERSION.SDK_INT));
        return params;
    }

    // TYPE_POST 请求
    public void sendPost(int hashCode, String url, List<KeyValue> keyValues, HttpCallBack callBack) {
        // onStart runs before the network check, so it also fires when the device turns out to be
        // offline.
        if (null != callBack) {
            callBack.onStart();
        }
        //    添加公共参数
        keyValues = appendCommonParams(keyValues);
        RequestParams param = new RequestParams(url);
        // Every pair goes into the body, empty values included, unlike sendGet.
        for (KeyValue kv : keyValues) {
            param.addBodyParameter(kv.key, kv.value);
        }
        //    请求
        request(hashCode, HttpMethod.POST, param, callBack);
    }

    //     GET请求
    public void sendGet(int hashCode, String url, List<KeyValue> keyValues, HttpCallBack callBack) {

        if (null != callBack) {
            callBack.onStart();
        }
        //    添加公共参数
        keyValues = appendCommonParams(keyValues);
        RequestParams params = new RequestParams(url);
        for (KeyValue kv : keyValues) {
            // Empty or null values are left out of the query, so an empty androidModel is never
            // sent on GET.
            if (TextUtils.isEmpty(kv.value)) {
                continue;
            }
            params.addQueryStringParameter(kv.key, kv.value);
        }
        request(hashCode, HttpMethod.GET, params, callBack);
    }

    public void sendGet(String url, List<KeyValue> keyValues, HttpCallBack callBack) {
        // Uses the shared default group, so cancel(DEFAULT_HASHCODE) also stops this call.
        sendGet(DEFAULT_HASHCODE, url, keyValues, callBack);
    }

    public void sendPost(String url, List<KeyValue> keyValues, HttpCallBack callBack) {
        sendPost(DEFAULT_HASHCODE, url, keyValues, callBack);
    }

}
