/*
 * Generic result callback: success delivers a typed response, failure an integer code.
 */
package com.netease.edu;

/**
 * describe: 回掉接口声明
 */
public interface Callback<T> {
    void onSuccess(T response);
    void onFailed(int code);
}
