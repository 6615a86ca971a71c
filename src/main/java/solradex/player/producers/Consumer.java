package solradex.player.producers;

/**
 * Receives the outcome of an interceptor.
 */
public interface Consumer<T> {

    void onNewResult(T newResult, int flags);

    void onFailure(Throwable t);

    void onCancellation();
}
