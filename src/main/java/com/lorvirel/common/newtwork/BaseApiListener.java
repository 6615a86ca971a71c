package com.lorvirel.common.newtwork;

import com.lorvirel.common.newtwork.exception.ApiException;

/**
 * 网络请求返回回调
 */
public interface BaseApiListener<T> {
    /**
     * 处理成功的结果
     */
    void onApiSuccess(T result);

    /**
     * 处理失败的结果
     */
    void onApiFailed(ApiException e);
}
