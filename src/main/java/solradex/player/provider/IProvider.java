package solradex.player.provider;

import androidx.annotation.NonNull;

/**
 * Every provider reports its type, and answers each provide call through a callback.
 */
public interface IProvider<P, R> {
    @NonNull
    ProviderType getProviderType();

    /**
     * The result or error comes back through callback, with tag passed along each time.
     */
    void provide(P params, Object tag, Callback<R> callback);

    interface Callback<T> {
        void onSuccess(T result, Object tag);

        void onFailure(Throwable error, Object tag);
    }
}
