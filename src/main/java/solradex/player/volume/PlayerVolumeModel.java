/*
 * Holds a left and a right channel volume. The values are fixed by a Builder at creation and can
 * be changed afterwards through the IPlayerVolume setters. Values are stored exactly as given,
 * with no range check in either the builder or the setters.
 */
package solradex.player.volume;

public class PlayerVolumeModel implements IPlayerVolume {
    private float leftVolume;
    private float rightVolume;

    /**
     * Copies the builder's values at construction, so later changes to the builder do not affect
     * this model.
     */
    public PlayerVolumeModel(Builder builder) {
        this.leftVolume = builder.leftVolume;
        this.rightVolume = builder.rightVolume;
    }

    @Override
    public void setLeftVolume(float volume) {
        this.leftVolume = volume;
    }

    @Override
    public void setRightVolume(float volume) {
        this.rightVolume = volume;
    }

    @Override
    public float getLeftVolume() {
        return leftVolume;
    }

    @Override
    public float getRightVolume() {
        return rightVolume;
    }

    @Override
    public String toString() {
        return "PlayerVolumeModel{leftVolume=" + leftVolume + ", rightVolume=" + rightVolume + '}';
    }

    public static class Builder {
        /**
         * Full volume on both channels unless set.
         */
        private float leftVolume = 1f;
        private float rightVolume = 1f;

        public Builder setLeftVolume(float leftVolume) {
            this.leftVolume = leftVolume;
            return this;
        }

        public Builder setRightVolume(float rightVolume) {
            this.rightVolume = rightVolume;
            return this;
        }

        /**
         * Each call creates a new model, so one builder can produce several models with the same
         * values.
         */
        public PlayerVolumeModel build() {
            return new PlayerVolumeModel(this);
        }
    }
}
