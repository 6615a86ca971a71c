/*
 * Holds four read-only switches for a series, saying whether pre, middle, pause and end ads may be
 * fetched. The nested Builder starts every switch at true, so callers only name the ones to turn
 * off. build copies the four values into final fields, leaving the model unchangeable afterwards.
 */
package solradex.player.model;

public class SeriesInterceptedModel implements ISeriesIntercepted {
    private final boolean canPreIntercepted;
    private final boolean canMiddleIntercepted;
    private final boolean canPauseIntercepted;
    private final boolean canEndIntercepted;

    /**
     * Copies the builder's current values, so changing the builder afterwards does not affect a
     * model already built.
     */
    public SeriesInterceptedModel(Builder builder) {
        this.canPreIntercepted = builder.canPreIntercepted;
        this.canMiddleIntercepted = builder.canMiddleIntercepted;
        this.canPauseIntercepted = builder.canPauseIntercepted;
        this.canEndIntercepted = builder.canEndIntercepted;
    }

    @Override
    public boolean canEndIntercepted() {
        return this.canEndIntercepted;
    }

    @Override
    public boolean canMiddleIntercepted() {
        return this.canMiddleIntercepted;
    }

    @Override
    public boolean canPauseIntercepted() {
        return this.canPauseIntercepted;
    }

    @Override
    public boolean canPreIntercepted() {
        return this.canPreIntercepted;
    }

    @Override
    public String toString() {
        return "SeriesInterceptedModel{" +
                "canPreIntercepted=" + canPreIntercepted +
                ", canMiddleIntercepted=" + canMiddleIntercepted +
                ", canPauseIntercepted=" + canPauseIntercepted +
                ", canEndIntercepted=" + canEndIntercepted +
                '}';
    }

    public static class Builder {
        /**
         * With every default true, new Builder().canPauseIntercepted(false).build() gives pre,
         * middle and end true and pause false.
         */
        private boolean canPreIntercepted = true;
        private boolean canMiddleIntercepted = true;
        private boolean canPauseIntercepted = true;
        private boolean canEndIntercepted = true;

        public Builder canPreIntercepted(boolean canPreIntercepted) {
            this.canPreIntercepted = canPreIntercepted;
            return this;
        }

        public Builder canMiddleIntercepted(boolean canMiddleIntercepted) {
            this.canMiddleIntercepted = canMiddleIntercepted;
            return this;
        }

        public Builder canPauseIntercepted(boolean canPauseIntercepted) {
            this.canPauseIntercepted = canPauseIntercepted;
            return this;
        }

        public Builder canEndIntercepted(boolean canEndIntercepted) {
            this.canEndIntercepted = canEndIntercepted;
            return this;
        }

        public SeriesInterceptedModel build() {
            return new SeriesInterceptedModel(this);
        }
    }

}
