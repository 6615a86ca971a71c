package com.lorvirel.common.newtwork.observer;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of an API call that hands its result to a {@link BaseApiListener}; with a lifecycle it
 * is disposed when that lifecycle is destroyed, so no result reaches a finished screen.
 */
public class CommonSubscriber<E> extends DisposableObserver<E> implements DefaultLifecycleObserver {
    protected BaseApiListener mBaseApiListener;

    public CommonSubscriber(BaseApiListener baseApiListener) {
        mBaseApiListener = baseApiListener;
    }

    public CommonSubscriber(Lifecycle lifecycle, BaseApiListener baseApiListener) {
        this(baseApiListener);
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        dispose();
    }

    @Override
    public void onNext(E e) {
        mBaseApiListener.onApiSuccess(e);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            mBaseApiListener.onApiFailed((ApiException) e);
        } else {
            mBaseApiListener.onApiFailed(new ApiException("network_err_other", e.getMessage()));
        }
    }

    @Override
    public void onComplete() {
    }
}
