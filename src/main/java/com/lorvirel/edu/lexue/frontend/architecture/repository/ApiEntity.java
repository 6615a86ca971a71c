/*
 * Holds one API response as Gson deserializes it: an integer code, a reason text, a response time
 * and a payload of caller-chosen type E, each reached through a plain getter and setter.
 */
package com.lorvirel.edu.lexue.frontend.architecture.repository;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiEntity<E> implements Serializable {

    private int code;

    private String reason;

    private int responseTime;

    /**
     * The payload is read from the JSON key info, not data.
     */
    @SerializedName("info")
    private E data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return reason;
    }

    public void setMessage(String reason) {
        this.reason = reason;
    }

    public int getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(int responsetime) {
        this.responseTime = responsetime;
    }

    public void setData(E mData) {
        this.data = mData;
    }

    public E getData() {
        return data;
    }

}
