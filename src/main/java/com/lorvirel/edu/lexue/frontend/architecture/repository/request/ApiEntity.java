/*
 * Holds a response envelope: a numeric code, a reason text exposed through getMessage and
 * setMessage, a typed payload read from the JSON key "info", and a response time. ApiSubscriber
 * treats code 200 as success.
 */
package com.lorvirel.edu.lexue.frontend.architecture.repository.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiEntity<E> implements Serializable {
    private int code; //服务返回码
    private String reason;//错误信息
    @SerializedName("info")//使用@Serializedname注解实现类中字段和将要转化文件中名称不一致情形下将json字段返回给该字段的技巧
    private E data;
    private int responseTime;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the reason field; there is no separate message field.
     */
    public String getMessage() {
        return reason;
    }

    public void setMessage(String message) {
        this.reason = message;
    }

    public int getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(int responseTime) {
        this.responseTime = responseTime;
    }


    public void setData(E data) {
        this.data = data;
    }

    public E getData() {
        return data;
    }

}
