package com.lorvirel.common.newtwork.exception;

/**
 * Failure of an API call: a code (business code, HTTP status or a local reason) and a message.
 */
public class ApiException extends RuntimeException {
    private final String url;
    private final String code;

    public ApiException(String code, String msg) {
        this(null, code, msg);
    }

    public ApiException(String url, String code, String msg) {
        super(msg);
        this.url = url;
        this.code = code;
    }

    public String getErrCode() {
        return code;
    }

    public String getErrMessage() {
        return getMessage();
    }

    @Override
    public String toString() {
        return "ApiException{url=" + url + ", code=" + code + ", message=" + getMessage() + "}";
    }
}
