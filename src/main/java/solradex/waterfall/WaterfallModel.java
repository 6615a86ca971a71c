package solradex.waterfall;

/**
 * Public shapes of the waterfall models.
 */
public final class WaterfallModel {
    /**
     * A model with a design size; MATCH_PARENT (-1) and WRAP_CONTENT (-2) keep their layout
     * meaning.
     */
    public interface VariableItem {
        float getWidth();

        float getHeight();
    }
}
