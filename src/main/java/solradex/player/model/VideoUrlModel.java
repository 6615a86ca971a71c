/*
 * Describes one concrete video address: id, URL string, source, duration, definition, watermark,
 * provider parameters and an extra object. It is made through the nested Builder, whose build()
 * supplies a watermark with support off and SD definition when those were not set. Only url and
 * watermark can change after construction, through setUrl and setWatermark.
 */
package solradex.player.model;

import solradex.player.definition.Definition;
import solradex.player.parser.IUrlProviderParams;
import solradex.player.utils.Preconditions;
import solradex.player.watermark.IWatermark;
import solradex.player.watermark.WatermarkModel;

public class VideoUrlModel implements IVideoUrl {

    private final String id;
    /**
     * Not final, so setUrl can replace the address later. It stays null if the builder's
     * setVideoUrl was never called, because build() does not check it.
     */
    private String url;
    private final UrlSource source;
    private final Object extra;
    private final long duration;
    private IWatermark watermark;
    private final IUrlProviderParams parseParams;
    private final Definition definition;


    /**
     * Copies builder values as they are; watermark and definition defaults are applied only in
     * Builder.build().
     */
    public VideoUrlModel(Builder builder) {
        this.id = builder.id;
        this.url = builder.url;
        this.source = builder.source;
        this.extra = builder.extra;
        this.duration = builder.duration;
        this.parseParams = builder.parseParams;
        this.watermark = builder.watermark;
        this.definition = builder.definition;
    }


    @Override
    public String getId() {
        return id;
    }

    @Override
    public IWatermark getWatermark() {
        return watermark;
    }

    @Override
    public void setWatermark(IWatermark watermark) {
        this.watermark = watermark;
    }

    @Override
    public UrlSource getSource() {
        return source;
    }

    @Override
    public Definition getDefinition() {
        return definition;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Object getExtra() {
        return extra;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public IUrlProviderParams getParseParams() {
        return parseParams;
    }

    @Override
    public String toString() {
        return "VideoUrlModel{" +
                "id='" + id + '\'' +
                ", url='" + url + '\'' +
                ", source=" + source +
                ", duration=" + duration +
                ", extra=" + extra +
                ", parseParams=" + parseParams +
                ", watermark=" + watermark +
                ", definition=" + definition +
                '}';
    }

    public static class Builder {
        private String id;
        private String url;
        private UrlSource source;
        private Object extra;
        /**
         * -1 marks a duration that was never set. Any value passed to setDuration, including
         * negatives, is stored unchanged.
         */
        private long duration = -1;
        private IUrlProviderParams parseParams;
        private IWatermark watermark;
        private Definition definition;


        /**
         * id is not validated here, so unlike VideoSeriesModel's id it may be null or empty.
         */
        public Builder setId(String id) {
            this.id = id;
            return this;
        }



        public Builder setVideoUrl(String videoFullUrl) {
            this.url = Preconditions.checkNotNull(videoFullUrl);
            return this;
        }

        public Builder setUrlSource(UrlSource source) {
            this.source = source;
            return this;
        }

        public Builder setExtra(Object extra) {
            this.extra = extra;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setParseParams(IUrlProviderParams parseParams) {
            this.parseParams = parseParams;
            return this;
        }

        public Builder setWatermark(IWatermark watermark) {
            this.watermark = watermark;
            return this;
        }

        public Builder setDefinition(Definition definition) {
            this.definition = definition;
            return this;
        }

        public VideoUrlModel build() {
            // When no watermark was given, one built with setSupport(false) is used, so
            // getWatermark returns a model rather than null.
            if(watermark == null) {
                watermark = new WatermarkModel.Builder().setSupport(false).build();
            }
            // Definition.SD is the fallback quality when none was set.
            if(definition == null) {
                definition =  Definition.SD;
            }
            return new VideoUrlModel(this);
        }
    }
}
