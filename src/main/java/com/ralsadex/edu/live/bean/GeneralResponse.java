package com.ralsadex.edu.live.bean;

/**
 * Envelope of every live-edu answer: code 1000 means success and data holds the payload.
 */
public class GeneralResponse<T> {
    public static final int CODE_SUCCESS = 1000;

    private int code;
    private T data;

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
