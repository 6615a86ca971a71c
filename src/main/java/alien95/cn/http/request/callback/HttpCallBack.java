package alien95.cn.http.request.callback;

/**
 * Outcome of one request, on the main thread: the response text, or the HTTP status (-1 when no
 * answer came) and a description.
 */
public interface HttpCallBack {
    void success(String info);

    default void failure(int status, String info) {
    }
}
