/*
 * Holds one ad's settings as an IAD value object, filled through the nested Builder and copied
 * field by field in the constructor. Every field is fixed once built except the url, which
 * setADUrl can replace later. Each Builder setter returns the builder so calls chain. build hands
 * the builder straight to the constructor, so values never set keep Java defaults: null, 0 or
 * false.
 */
package solradex.player.model;

import android.view.View;

import solradex.player.ad.ADTypeModel;
import solradex.player.utils.Preconditions;

public class ADModel implements IAD {
    private final String id;
    private final int position;
    private final int duration;
    /**
     * url is the only non-final field, so it is the one value that can change after the model is
     * built.
     */
    private String url;
    private final boolean adCanClosed;
    private final int canClosedTime;
    private final ADTypeModel type;
    private final View adView;
    private final Object extra;

    /**
     * The constructor reads the builder's fields directly and does no checks of its own; the only
     * validation happens in Builder.setADId.
     */
    public ADModel(Builder builder) {
        this.id = builder.adId;
        this.position = builder.adPosition;
        this.duration = builder.adDuration;
        this.url = builder.adUrl;
        this.adCanClosed = builder.adCanClose;
        this.canClosedTime = builder.canClosedTime;
        this.type = builder.adType;
        this.adView = builder.adView;
        this.extra = builder.extra;
    }

    @Override
    public String getADId() {
        return this.id;
    }

    @Override
    public int getADPosition() {
        return this.position;
    }

    @Override
    public int getADDuration() {
        return this.duration;
    }

    @Override
    public String getADUrl() {
        return this.url;
    }

    @Override
    public boolean canClosed() {
        return adCanClosed;
    }

    @Override
    public int canClosedTime() {
        return canClosedTime;
    }

    @Override
    public ADTypeModel getADType() {
        return type;
    }

    @Override
    public View getADView() {
        return this.adView;
    }

    @Override
    public Object getExtra() {
        return this.extra;
    }

    @Override
    public void setADUrl(String adUrl) {
        this.url = adUrl;
    }

    @Override
    public String toString() {
        // The string lists every field except adView.
        return "ADModel{" +
                "id='" + id + '\'' +
                ", position=" + position +
                ", duration=" + duration +
                ", url='" + url + '\'' +
                ", adCanClosed=" + adCanClosed +
                ", canClosedTime=" + canClosedTime +
                ", type=" + type +
                ", extra=" + extra +
                '}';
    }

    /**
     * build may be called with no setters at all, giving a model with null id, url, type, view and
     * extra, zero position, duration and close time, and adCanClose false.
     */
    public static class Builder {
        private String adId;
        private int adPosition;
        private int adDuration;
        private String adUrl;
        private ADTypeModel adType;
        private boolean adCanClose;
        private int canClosedTime;
        private View adView;
        private Object extra;
        private final static int DEFAULT_IMAGE_DURATION = 10;

        public Builder setADId(String adId) {
            // Only the id passes through Preconditions.checkNotNull; every other setter stores its
            // argument as given, null included.
            this.adId = Preconditions.checkNotNull(adId);
            return this;
        }

        public Builder setADPosition(int adPosition) {
            this.adPosition = adPosition;
            return this;
        }

        public Builder setADDuration(int adDuration) {
            this.adDuration = adDuration;
            return this;
        }

        public Builder setADUrl(String adUrl) {
            this.adUrl = adUrl;
            return this;
        }

        public Builder setADCanClose(boolean adCanClose) {
            this.adCanClose = adCanClose;
            return this;
        }

        public Builder setADCanCloseTime(int canClosedTime) {
            this.canClosedTime = canClosedTime;
            return this;
        }

        public Builder setADType(ADTypeModel adType) {
            this.adType = adType;
            return this;
        }

        public Builder setADView(View adView) {
            this.adView = adView;
            return this;
        }

        public Builder setExtra(Object extra) {
            this.extra = extra;
            return this;
        }

        public ADModel build() {
            return new ADModel(this);
        }
    }
}
