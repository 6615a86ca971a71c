package solradex.player.interceptor;

import solradex.player.model.IVideoSeries;
import solradex.player.producers.Consumer;
import solradex.player.producers.SettableProducerContext;

/**
 * Hooks around a series: before it plays, while it plays, when it pauses and after it ends. A
 * hook that returns true has taken over and reports back through the consumer.
 */
public interface PlaySeriesInterceptor {

    boolean preIntercept(IVideoSeries videoSeries, SettableProducerContext context, Consumer<IVideoSeries> consumer);

    void intercept(IVideoSeries videoSeries, SettableProducerContext context, Consumer<IVideoSeries> consumer);

    boolean pausedIntercept(IVideoSeries videoSeries, SettableProducerContext context, Consumer<IVideoSeries> consumer);

    boolean postIntercept(IVideoSeries videoSeries, SettableProducerContext context, Consumer<IVideoSeries> consumer);
}
