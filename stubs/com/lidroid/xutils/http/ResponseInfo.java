// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: the answer of a request.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {
    public final int statusCode;
    public final T result;

    public ResponseInfo(int statusCode, T result) {
        this.statusCode = statusCode;
        this.result = result;
    }

    public ResponseInfo(Object response, T result, boolean resultFormCache) {
        this(0, result);
    }
}
