package alien95.cn.http.request;

import alien95.cn.http.request.callback.HttpCallBack;
import alien95.cn.http.util.DebugUtils;
import alien95.cn.http.util.Utils;

import android.content.Context;

import java.util.Map;

/**
 * Base for request front ends. The static setup applies to the whole process, not to one instance.
 * Subclasses supply only GET and POST.
 */
public abstract class Http {

    /**
     * 初始化函数
     *
     * @param context
     */
    public static void initialize(Context context) {
        // Hands the context to Utils; what it keeps is decided there.
        Utils.init(context);
    }

    /**
     * 设置是否需要log，以及log的TAG
     * @param isDebug
     * @param debugTag
     */
    public static void setDebug(boolean isDebug, String debugTag) {
        DebugUtils.setDebug(isDebug, debugTag);
    }

    /**
     * 发起POST请求
     *
     * @param url
     * @param params
     * @param callBack
     */
    public abstract void post(String url, Map<String, String> params, HttpCallBack callBack);

    /**
     * 发起GET请求
     *
     * @param url
     * @param callBack
     */
    public abstract void get(String url, HttpCallBack callBack);
}
