/*
 * Holds the ad setup for the player: a context, a debug flag, a data provider and four ad
 * positions for start, middle, pause and end. Values are set on the nested Builder and copied into
 * final fields by build(). Before copying, build() turns any ad id string into a position model
 * when no position object was given for that slot. The support methods then answer, for each
 * position, whether an ad may be shown.
 */
package solradex.player.manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import solradex.player.ad.ADDataProvider;
import solradex.player.ad.ADLayoutParams;
import solradex.player.model.ADPositionModel;
import solradex.player.model.ADPositionType;
import solradex.player.model.IADPosition;
import solradex.player.utils.Preconditions;
import solradex.player.utils.ScreenUtils;

public class PlayerADConfiguration {

    private final Context context;
    private final boolean isDebug;
    private final IADPosition frontAD;
    private final IADPosition middleAD;
    private final IADPosition pausedAD;
    /**
     * Receives the builder's completeAD position object.
     */
    private final IADPosition completeADId;
    private final ADDataProvider dataProvider;

    /**
     * Copies the builder's fields as they stand; build() creates positions from ids before calling
     * this, so calling it directly with a builder skips that step and leaves id-only positions
     * null.
     */
    public PlayerADConfiguration(Builder builder) {
        this.context = builder.context;
        this.isDebug = builder.isDebug;
        this.frontAD = builder.frontAD;
        this.middleAD = builder.middleAD;
        this.pausedAD = builder.pausedAD;
        this.completeADId = builder.completeAD;
        this.dataProvider = builder.dataProvider;
    }

    public Context getContext() {
        return context;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public IADPosition getFrontAD() {
        return frontAD;
    }

    public IADPosition getMiddleAD() {
        return middleAD;
    }

    public IADPosition getPausedAD() {
        return pausedAD;
    }

    public IADPosition getCompleteADId() {
        return completeADId;
    }

    /**
     * True only when a position is set and its own support() agrees; a position made from
     * setFrontADId has support true, so this returns true, while a missing position returns false
     * without calling support().
     */
    public boolean supportFrontAD() {
        return frontAD != null && frontAD.support();
    }

    public boolean supportMiddleAD() {
        return middleAD != null && middleAD.support();
    }

    public boolean supportPausedAD() {
        return pausedAD != null && pausedAD.support();
    }

    public boolean supportCompleteAD() {
        return completeADId != null && completeADId.support();
    }

    public ADDataProvider getDataProvider() {
        return dataProvider;
    }

    public static class Builder {

        /**
         * Default paused-ad box size in dp, turned into pixels for the given context in build().
         */
        public static final int DEFAULT_PAUSED_AD_WIDTH = 449;
        public static final int DEFAULT_PAUSED_AD_HEIGHT = 253;
        private final Context context;
        /**
         * Debug stays on unless setDebug(false) is called.
         */
        private boolean isDebug = true;
        private IADPosition frontAD;
        private IADPosition middleAD;
        private IADPosition pausedAD;
        private IADPosition completeAD;
        private ADDataProvider dataProvider;


        /**
         * Plain ids, read by build() only for positions that have no object set.
         */
        private String frontADId, middleADId, pausedADId, completeADId;


        public Builder(Context context) {
            // The context is required, since build() needs it to size the paused ad.
            this.context = Preconditions.checkNotNull(context);
        }

        public Builder setDebug(boolean debug) {
            isDebug = debug;
            return this;
        }

        public Builder setFrontAD(IADPosition frontAD) {
            this.frontAD = frontAD;
            return this;
        }

        public Builder setMiddleAD(IADPosition middleAD) {
            this.middleAD = middleAD;
            return this;
        }

        public Builder setPausedAD(IADPosition pausedAD) {
            this.pausedAD = pausedAD;
            return this;
        }

        public Builder setCompleteAD(IADPosition completeAD) {
            this.completeAD = completeAD;
            return this;
        }

        public Builder setADDataProvider(ADDataProvider adDataProvider) {
            dataProvider = adDataProvider;
            return this;
        }


        public Builder setFrontADId(String frontADId) {
            this.frontADId = frontADId;
            return this;
        }


        public Builder setMiddleADId(String middleADId) {
            this.middleADId = middleADId;
            return this;
        }

        public Builder setPausedADId(String pausedADId) {
            this.pausedADId = pausedADId;
            return this;
        }


        public Builder setCompleteADId(String completeADId) {
            this.completeADId = completeADId;
            return this;
        }

        public PlayerADConfiguration build() {

            // An explicit position takes precedence: the id is read only when frontAD is null, and
            // TextUtils.isEmpty skips null or empty ids.
            if (frontAD == null && !TextUtils.isEmpty(frontADId)) {
                frontAD = new ADPositionModel.Builder()
                        .setADId(frontADId)
                        .setSupport(true)
                        .setAdPositionType(ADPositionType.AD_POSITION_TYPE_START)
                        .build();
            }

            if (middleAD == null && !TextUtils.isEmpty(middleADId)) {
                middleAD = new ADPositionModel.Builder()
                        .setADId(middleADId)
                        .setSupport(true)
                        .setAdPositionType(ADPositionType.AD_POSITION_TYPE_MIDDLE)
                        .build();
            }

            if (pausedAD == null && !TextUtils.isEmpty(pausedADId)) {

                // The paused ad gets two boxes; this one is for the ad video, 449 by 253 dp,
                // pinned top-center and 118 dp down.
                ADLayoutParams videoADLayoutParams = new ADLayoutParams(ScreenUtils.dp2px(context,
                        DEFAULT_PAUSED_AD_WIDTH), ScreenUtils.dp2px(context, DEFAULT_PAUSED_AD_HEIGHT));
                videoADLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                videoADLayoutParams.topMargin = ScreenUtils.dp2px(context, 118);


                // The ad UI box has the same width and top margin but is 288 dp tall, 35 dp taller
                // than the video box, so it extends below it.
                ADLayoutParams adUILayoutParams = new ADLayoutParams(ScreenUtils.dp2px(context, DEFAULT_PAUSED_AD_WIDTH),
                        ScreenUtils.dp2px(context, 288)
                );
                adUILayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                adUILayoutParams.topMargin = ScreenUtils.dp2px(context, 118);
                pausedAD = new ADPositionModel.Builder()
                        .setADId(pausedADId)
                        .setSupport(true)
                        .setADLayoutParams(videoADLayoutParams)
                        .setAdUILayoutParams(adUILayoutParams)
                        .setAdPositionType(ADPositionType.AD_POSITION_TYPE_PAUSED)
                        .build();
            }

            // Same rule as the start and middle positions: only an id with no position object
            // creates one, and ids produce layout params only for the paused position.
            if (completeAD == null && !TextUtils.isEmpty(completeADId)) {
                completeAD = new ADPositionModel.Builder()
                        .setADId(completeADId)
                        .setSupport(true)
                        .setAdPositionType(ADPositionType.AD_POSITION_TYPE_END)
                        .build();
            }

            // Passing this builder copies every field, including the positions just created.
            return new PlayerADConfiguration(this);
        }


    }
}
