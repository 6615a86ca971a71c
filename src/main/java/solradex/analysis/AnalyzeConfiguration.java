/*
 * Holds the settings for the analysis layer. The nested Builder collects them step by step and
 * then produces the configuration, whose four string fields are final and cannot change
 * afterwards; only isDebug stays writable. The Context is held through a WeakReference, so the
 * configuration does not keep it alive. AnalyzeManager.init reads getContext() and hands the
 * result to each manager.
 */
package solradex.analysis;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class AnalyzeConfiguration {

    public final String appKey;//DataAnalytics中的app_key
    public final String appChannel;//应用标记。常规: 应用市场名称, 代理商标记
    public final String deviceNumber;//应用的安装设备编号。
    public final String distinctId;//事件中的 distinct_id
    /**
     * Read by AnalyzeManager.init to choose the log level: true sets VERBOSE and false sets ERROR.
     */
    public boolean isDebug;

    private WeakReference<Context> mContext;

    public Context getContext() {
        // Returns null once the referenced Context has been garbage collected, so any caller that
        // runs after that point receives null.
        return mContext.get();
    }


    public AnalyzeConfiguration(Builder builder) {
        // Only a weak reference is stored here; the Builder's strong reference goes away when the
        // Builder itself is discarded.
        this.mContext = new WeakReference<>(builder.context);
        this.isDebug = builder.isDebug;
        this.appKey = builder.appKey;
        this.appChannel = builder.appChannel;
        this.deviceNumber = builder.deviceNumber;
        this.distinctId = builder.distinctId;
    }

    /**
     * Each setter returns this so that calls can be chained. Strings that are never set stay null,
     * and isDebug defaults to false.
     */
    public static class Builder {
        private final Context context;
        private boolean isDebug = false;
        private String appKey;
        private String appChannel;
        private String deviceNumber;
        private String distinctId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setAppChannel(String appChannel) {
            this.appChannel = appChannel;
            return this;
        }

        public Builder setDeviceNumber(String deviceNumber) {
            this.deviceNumber = deviceNumber;
            return this;
        }

        public Builder setDistinctId(String distinctId) {
            this.distinctId = distinctId;
            return this;
        }

        /**
         * Each call creates a new configuration from the builder's current values, so later setter
         * calls do not change a configuration that was already built.
         */
        public AnalyzeConfiguration build() {
            return new AnalyzeConfiguration(this);
        }

        @Override
        public String toString() {
            return "Builder{" +
                    "context=" + context +
                    ", isDebug=" + isDebug +
                    ", appKey='" + appKey + '\'' +
                    ", appChannel='" + appChannel + '\'' +
                    ", deviceNumber='" + deviceNumber + '\'' +
                    ", distinctId='" + distinctId + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "AnalyzeConfiguration{" +
                "mContext=" + mContext +
                ", isDebug=" + isDebug +
                ", appKey='" + appKey + '\'' +
                ", appChannel='" + appChannel + '\'' +
                ", deviceNumber='" + deviceNumber + '\'' +
                ", distinctId='" + distinctId + '\'' +
                '}';
    }
}
