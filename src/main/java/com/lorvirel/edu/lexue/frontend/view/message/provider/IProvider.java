/*
 * Declares a provider that takes params and an opaque msg object and reports back asynchronously
 * through Callback, either a result or a Throwable, each with a msg object alongside.
 */
package com.lorvirel.edu.lexue.frontend.view.message.provider;

import androidx.annotation.NonNull;

public interface IProvider<P, R> {
    @NonNull
    ProviderType getProviderType();

    void provide(P params, Object msg, Callback<R> callback);

    interface Callback<T> {
        void onSuccess(T arg, Object msg);
        void onFailure(Throwable error, Object msg);
    }
}
