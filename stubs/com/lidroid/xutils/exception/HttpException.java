// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: a failed request, with its HTTP code (0 if none).
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    private final int exceptionCode;

    public HttpException(int exceptionCode, String message, Throwable cause) {
        super(message, cause);
        this.exceptionCode = exceptionCode;
    }

    public HttpException(int exceptionCode, String message) {
        this(exceptionCode, message, null);
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
