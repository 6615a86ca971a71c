package solradex.player.producers;

/**
 * Context of an interceptor call: the object that asked.
 */
public class SettableProducerContext {
    private final Object callerContext;

    public SettableProducerContext(Object callerContext) {
        this.callerContext = callerContext;
    }

    public Object getCallerContext() {
        return callerContext;
    }
}
