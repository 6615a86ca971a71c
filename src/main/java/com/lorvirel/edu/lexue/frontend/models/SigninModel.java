/*
 * Holds the fields of a sign-in response; the HttpResponse annotation names Json2ModelParser as
 * the parser that fills an instance from a reply. Each field is public and also has a plain getter
 * and setter, so both access paths read and write the same value.
 */
package com.lorvirel.edu.lexue.frontend.models;

import com.lorvirel.edu.lexue.frontend.http.server.Json2ModelParser;

import org.xutils.http.annotation.HttpResponse;

/**
 * 用于保存signin信息的javabean对象
 */
@HttpResponse(parser = Json2ModelParser.class)
public class SigninModel {

    public String taskId;
    /**
     * A primitive, so it reads false whenever nothing assigns it, while the String fields stay
     * null.
     */
    public boolean signin;
    public String reward;
    public String clientCode;
    public String huanId;
    public String msg;


    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public boolean isSignin() {
        return signin;
    }

    public void setSignin(boolean signin) {
        this.signin = signin;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public String getHuanId() {
        return huanId;
    }

    public void setHuanId(String huanId) {
        this.huanId = huanId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
