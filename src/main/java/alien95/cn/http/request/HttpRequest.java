/*
 * Lazily created singleton that turns GET and POST calls into Runnables queued on the HttpQueue
 * singleton, each later run through the static HttpConnection. That connection is assigned only
 * inside getInstance, so getInstance must run before setHttpHeader, get or post are used.
 */
package alien95.cn.http.request;

import alien95.cn.http.request.callback.HttpCallBack;

import java.util.Map;

public class HttpRequest extends Http {

    private static HttpRequest instance = null;
    private static HttpConnection httpConnection;

    private HttpRequest() {
    }

    public static HttpRequest getInstance() {

        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (HttpRequest.class) {
                if (instance == null) {
                    instance = new HttpRequest();
                }
            }
        }
        // This is reassigned on every call, outside the lock, not only when the instance is first
        // created.
        httpConnection=HttpConnection.getInstance();
        return instance;
    }

    /**
     * 设置请求头信息，key-value键值对的形式供调用者使用
     * 调用者设置的请求头将作用于同一Request实例的所有请求
     * @param header
     */
    public void setHttpHeader(Map<String, String> header){
        HttpRequest.httpConnection.setHttpHeader(header);
    }

    @Override
    public void get(final String url, final HttpCallBack callBack) {
        // The request runs later, from the queue, so the url, params and callback are captured as
        // final values for the Runnable.
        HttpQueue.getInstance().addQuest(new Runnable() {
            @Override
            public void run() {
                // GET sends no body, so params is passed as null.
                HttpRequest.httpConnection.quest(url, HttpConnection.RequestType.GET, null, callBack);
            }
        });
    }

    @Override
    public void post(final String url, final Map<String, String> params, final HttpCallBack callBack) {
        HttpQueue.getInstance().addQuest(new Runnable() {
            @Override
            public void run() {
                HttpRequest.httpConnection.quest(url, HttpConnection.RequestType.POST, params, callBack);
            }
        });
    }

}
