/*
 * Generic result callback that receives either a typed value on success or an integer code with a
 * message on failure.
 */
package com.ju.api.base;

public interface ICallback<T> {
    void onSuccess(T t);

    void onFailure(int code, String error);
}
