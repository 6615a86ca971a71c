/*
 * Generic envelope: T is the payload type, so one class wraps the data of any response.
 */
package com.lorvirel.common.newtwork.entity;

/**
 * Common response envelope of the backend: a status code, a message and a payload.
 */
public class BaseEntity<T> {
    /**
     * 0 when the response leaves it out, the same as a sent 0.
     */
    private int code;
    private String message;
    private int responseTime;
    /**
     * Null when the response carries no payload.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(int responseTime) {
        this.responseTime = responseTime;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
