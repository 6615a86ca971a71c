/*
 * Holds a playback position and a flag saying whether playback should start from it, both
 * changeable after build. Negative positions are clamped only when the builder builds, and
 * playWithPosition reports true only for a positive position with the flag on.
 */
package solradex.player.model;

public class PositionModel implements IPosition {
    private long position;
    private boolean playWithPosition;

    public PositionModel(Builder builder) {
        this.position = builder.position;
        this.playWithPosition = builder.playWithPosition;
    }

    @Override
    public long getPosition() {
        return this.position;
    }

    @Override
    public void setPosition(long position) {
        this.position = position;
    }

    @Override
    public boolean playWithPosition() {
        // Both parts must hold: the flag on with position 0 gives false, and so does the flag off
        // with position 5000.
        return this.playWithPosition && this.position > 0;
    }

    @Override
    public void setPlayWithPosition(boolean playWithPosition) {
        this.playWithPosition = playWithPosition;
    }

    @Override
    public String toString() {
        return "PositionModel{" +
                "position=" + position +
                ", playWithPosition=" + playWithPosition +
                '}';
    }

    public static class Builder {
        private long position;
        /**
         * The flag starts false, so a built model reports false until playWithPosition(true) is
         * called on the builder or setPlayWithPosition later.
         */
        private boolean playWithPosition = false;

        public Builder setPosition(long position) {
            this.position = position;
            return this;
        }

        public Builder playWithPosition(boolean playWithPosition) {
            this.playWithPosition = playWithPosition;
            return this;
        }

        public PositionModel build() {
            // Negative positions are clamped once at build time, so -300 becomes 0 and
            // playWithPosition then reports false; setPosition later applies no such clamp.
            position = position < 0 ? 0 : position;
            return new PositionModel(this);
        }
    }
}
