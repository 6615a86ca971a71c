/*
 * Describes one ad slot: its id, whether it is supported, the ads it may show, two sets of layout
 * params and its ADPositionType. The nested Builder collects the values. build checks that the id
 * and type are present and fills in missing layout params, and then the constructor copies
 * everything across. All fields but extra are final, so after build only setExtra can change the
 * model.
 */
package solradex.player.model;

import java.util.List;

import solradex.player.ad.ADLayoutParams;
import solradex.player.utils.Preconditions;

public class ADPositionModel implements IADPosition {
    private final String adId;
    private final boolean support;
    /**
     * Holds the same List reference passed to Builder.setADList, so changes made through that list
     * show up here; it stays null when no list was set.
     */
    private final List<IAD> adList;
    private final ADLayoutParams adLayoutParams; //显示逻辑布局
    private final ADLayoutParams adUILayoutParams; //显示 UI 布局
    private final ADPositionType adPositionType;
    /**
     * extra is not final because setExtra lets callers attach data after the slot is built.
     */
    private Object extra;

    public ADPositionModel(Builder builder) {
        this.adId = builder.adId;
        this.support = builder.support;
        this.adList = builder.adList;
        this.adLayoutParams = builder.adLayoutParams;
        this.adUILayoutParams = builder.adUILayoutParams;
        this.adPositionType = builder.adPositionType;
        this.extra = builder.extra;
    }

    @Override
    public String getADPositionId() {
        return this.adId;
    }

    @Override
    public boolean support() {
        return this.support;
    }

    @Override
    public List<IAD> getADList() {
        return this.adList;
    }

    @Override
    public ADPositionType getADPositionType() {
        return this.adPositionType;
    }

    @Override
    public ADLayoutParams getADLayoutParams() {
        return this.adLayoutParams;
    }

    @Override
    public ADLayoutParams getADUILayoutParams() {
        return this.adUILayoutParams;
    }

    @Override
    public Object getExtra() {
        return this.extra;
    }

    @Override
    public void setExtra(Object extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "ADPositionModel{" +
                "adId='" + adId + '\'' +
                ", support=" + support +
                ", adList=" + adList +
                ", adLayoutParams=" + adLayoutParams +
                ", adUILayoutParams=" + adUILayoutParams +
                ", adPositionType=" + adPositionType +
                ", extra=" + extra +
                '}';
    }

    public static class Builder {
        private String adId;
        private boolean support;
        private List<IAD> adList;
        private ADLayoutParams adLayoutParams;
        private ADLayoutParams adUILayoutParams;
        private ADPositionType adPositionType;
        private Object extra;

        public Builder setADId(String adId) {
            // The id is checked here and again in build, because a builder whose setADId was never
            // called still holds a null id.
            this.adId = Preconditions.checkNotNull(adId);
            return this;
        }

        public Builder setSupport(boolean support) {
            this.support = support;
            return this;
        }

        public Builder setADList(List<IAD> adList) {
            this.adList = adList;
            return this;
        }

        public Builder setADLayoutParams(ADLayoutParams adLayoutParams) {
            this.adLayoutParams = adLayoutParams;
            return this;
        }

        public Builder setAdUILayoutParams(ADLayoutParams adUILayoutParams) {
            this.adUILayoutParams = adUILayoutParams;
            return this;
        }

        public Builder setAdPositionType(ADPositionType adPositionType) {
            this.adPositionType = adPositionType;
            return this;
        }


        public Builder setExtra(Object object) {
            this.extra = object;
            return this;
        }

        public ADPositionModel build() {
            // Both required values are checked before any defaults are filled, since the id and
            // the position type have no fallback value.
            Preconditions.checkArgument(this.adId != null);
            Preconditions.checkArgument(this.adPositionType != null);

            // Unset layout params default to new ADLayoutParams(-1, -1), so a model made by build
            // never returns null from getADLayoutParams or getADUILayoutParams.
            if (adLayoutParams == null) {
                adLayoutParams = new ADLayoutParams(-1, -1);
            }

            // The UI params get their own default; setting the logic layout params does not fill
            // these, nor the other way round.
            if (adUILayoutParams == null) {
                adUILayoutParams = new ADLayoutParams(-1, -1);
            }
            return new ADPositionModel(this);
        }
    }
}
