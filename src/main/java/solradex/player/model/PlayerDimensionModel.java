/*
 * Mutable record of a player's windowed (default) and full-screen sizes plus a full-screen flag.
 * Builder reads the screen width and height once, when it is constructed, and uses them as the
 * full size; the windowed size and flag come from its setters, defaulting to 0 and false. The
 * built model copies the builder's values, and every field can then be changed through the
 * setters, with no range checks: zero or negative sizes are stored as given.
 */
package solradex.player.model;

import android.content.Context;

import solradex.player.utils.ScreenUtils;

public class PlayerDimensionModel implements IPlayerDimension {
    private int defaultPlayerWidth;
    private int defaultPlayerHeight;
    private boolean fullScreen;
    private int fullPlayerWidth;
    private int fullPlayerHeight;

    /**
     * Values are copied, so later builder calls do not affect a built model.
     */
    public PlayerDimensionModel(Builder builder) {
        this.defaultPlayerWidth = builder.defaultPlayerWidth;
        this.defaultPlayerHeight = builder.defaultPlayerHeight;
        this.fullScreen = builder.fullScreen;
        this.fullPlayerWidth = builder.fullPlayerWidth;
        this.fullPlayerHeight = builder.fullPlayerHeight;
    }

    @Override
    public int getDefaultPlayerWidth() {
        return defaultPlayerWidth;
    }

    @Override
    public void setDefaultPlayerWidth(int width) {
        this.defaultPlayerWidth = width;
    }

    @Override
    public int getDefaultPlayerHeight() {
        return defaultPlayerHeight;
    }

    @Override
    public void setDefaultPlayerHeight(int height) {
        this.defaultPlayerHeight = height;
    }

    @Override
    public boolean isFullScreen() {
        return fullScreen;
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    @Override
    public int getFullPlayerWidth() {
        return fullPlayerWidth;
    }

    @Override
    public void setFullPlayerWidth(int width) {
        this.fullPlayerWidth = width;
    }

    @Override
    public int getFullPlayerHeight() {
        return fullPlayerHeight;
    }

    @Override
    public void setFullPlayerHeight(int height) {
        this.fullPlayerHeight = height;
    }

    /**
     * Lists all five fields, for logging.
     */
    @Override
    public String toString() {
        return "PlayerDimensionModel{" +
                "defaultPlayerWidth=" + defaultPlayerWidth +
                ", defaultPlayerHeight=" + defaultPlayerHeight +
                ", fullScreen=" + fullScreen +
                ", fullPlayerWidth=" + fullPlayerWidth +
                ", fullPlayerHeight=" + fullPlayerHeight +
                '}';
    }

    public static class Builder {
        private int defaultPlayerWidth;
        private int defaultPlayerHeight;
        private boolean fullScreen;
        /**
         * Final: the builder offers no way to change the full size; only the model's setters can.
         */
        private final int fullPlayerWidth;
        private final int fullPlayerHeight;

        /**
         * The full-screen size is the screen's; the default (windowed) size is 0 until set.
         */
        public Builder(Context context) {
            // Measured when the builder is created, so a screen change before build is not
            // reflected.
            this.fullPlayerWidth = ScreenUtils.getScreenWidth(context);
            this.fullPlayerHeight = ScreenUtils.getScreenHeight(context);
        }

        public Builder setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return this;
        }

        public Builder setDefaultPlayerWidth(int defaultPlayerWidth) {
            this.defaultPlayerWidth = defaultPlayerWidth;
            return this;
        }

        public Builder setDefaultPlayerHeight(int defaultPlayerHeight) {
            this.defaultPlayerHeight = defaultPlayerHeight;
            return this;
        }

        public PlayerDimensionModel build() {
            return new PlayerDimensionModel(this);
        }
    }
}
