/*
 * Holds one playable entry of a series: id, video type, display name, play URL, start, stop and
 * history positions, plus the parser, interception and auth objects that go with it. Instances
 * come from the nested Builder, whose build() checks that id and video type are present and fills
 * missing positions, interception and auth with defaults before calling the constructor. After
 * construction only the play URL and the enabled flag can change; every other field is final.
 * Equality and hash code rest on id alone.
 */
package solradex.player.model;

import solradex.player.auth.AuthModel;
import solradex.player.auth.IAuth;
import solradex.player.parser.IUrlParser;
import solradex.player.utils.Preconditions;

public class VideoSeriesModel implements IVideoSeries {

    private final String id;
    private final VideoTypeModel videoType;
    private final String seriesName;
    /**
     * Not final, so setPlayUrl can attach or replace the URL after building; it stays null if the
     * builder never set it.
     */
    private IPlayUrl playUrl;
    private final Object extra;
    private final IPosition startPosition;
    private final IPosition stopPosition;
    private final IPosition historyPosition;
    private final int index;
    private final IUrlParser urlParser;
    private final ISeriesIntercepted intercepted;
    private final IAuth auth;
    /**
     * Mutable like playUrl; it starts from the builder's value, which is true unless
     * setEnabled(false) was called.
     */
    private boolean enabled;

    /**
     * Copies builder fields as they are, without filling anything in. Defaults for positions,
     * interception and auth come only from Builder.build(), so calling this constructor directly
     * with a bare Builder leaves them null.
     */
    public VideoSeriesModel(Builder builder) {
        this.id = builder.id;
        this.seriesName  = builder.videoSeriesName;
        this.videoType = builder.videoType;
        this.playUrl = builder.playUrl;
        this.startPosition = builder.startPosition;
        this.stopPosition = builder.stopPosition;
        this.historyPosition = builder.historyPosition;
        this.extra = builder.extra;
        this.index = builder.index;
        this.intercepted = builder.intercepted;
        this.urlParser = builder.urlParser;
        this.auth = builder.auth;
        this.enabled = builder.enabled;
    }



    public int getIndex() {
        return index;
    }

    public String getId() {
        return id;
    }

    public IPlayUrl getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(IPlayUrl playUrl) {
        this.playUrl  = playUrl;
    }

    public IPosition getStartPosition() {
        return startPosition;
    }

    public IPosition getStopPosition() {
        return stopPosition;
    }

    public IPosition getHistoryPosition() {
        return historyPosition;
    }

    public Object getExtra() {
        return extra;
    }

    public VideoTypeModel getVideoType() {
        return videoType;
    }

    public String getSeriesName() {
        return seriesName;
    }

    @Override
    public ISeriesIntercepted getIntercepted() {
        return intercepted;
    }

    @Override
    public IUrlParser getUrlParser() {
        return urlParser;
    }

    @Override
    public IAuth getAuth() {
        return auth;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Compares classes first, so a subclass instance never equals a VideoSeriesModel. After that
     * only id is compared; index, URL and positions are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        VideoSeriesModel model = (VideoSeriesModel) o;

        // For example, two series with id "ep1" but index 0 and 3 are equal, which matters when
        // they sit in a Set or serve as map keys.
        return id != null ? id.equals(model.id) : model.id == null;
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, keeping the two consistent; a null id hashes to 0.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "VideoSeriesModel{" +
                "index=" + index +
                ", id='" + id + '\'' +
                ", seriesName='" + seriesName + '\'' +
                ", videoType=" + videoType +
                ", historyPosition=" + historyPosition +
                ", startPosition=" + startPosition +
                ", stopPosition=" + stopPosition +
                ", intercepted=" + intercepted +
                ", extra=" + extra +
                ", urlParser=" + urlParser +
                ", auth=" + auth +
                ", playUrl=" + playUrl +
                ", enabled=" + enabled +
                '}';
    }

    /**
     * Collects fields through chained setters, each returning this. Only id and videoType are
     * required.
     */
    public static class Builder {

        private String id;
        private String videoSeriesName;
        private VideoTypeModel videoType;
        private Object extra;
        private IPlayUrl playUrl;
        private IPosition startPosition;
        private IPosition stopPosition;
        private IPosition historyPosition;
        private int index;
        private IUrlParser urlParser;
        private IAuth auth;
        /**
         * Defaults to true, so a built series is enabled unless told otherwise. index, being a
         * plain int, defaults to 0.
         */
        private boolean enabled = true;
        private ISeriesIntercepted intercepted;

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setId(String id) {
            // Validated when set. Optional fields such as seriesName, extra, playUrl and urlParser
            // get no default in build() and stay null if unset.
            this.id = Preconditions.checkNotEmptyString(id);
            return this;
        }

        public Builder setVideoType(VideoTypeModel videoType) {
            this.videoType = Preconditions.checkNotNull(videoType);
            return this;
        }

        public Builder setVideoSeriesName(String videoSeriesName) {
            this.videoSeriesName = videoSeriesName;
            return this;
        }

        public Builder setStartPosition(IPosition startPosition) {
            this.startPosition = startPosition;
            return this;
        }

        public Builder setStopPosition(IPosition stopPosition) {
            this.stopPosition = stopPosition;
            return this;
        }

        public Builder setHistoryPosition(IPosition historyPosition) {
            this.historyPosition = historyPosition;
            return this;
        }

        public Builder setPlayUrl(IPlayUrl playUrl) {
            this.playUrl = playUrl;
            return this;
        }

        public Builder setExtra(Object extra) {
            this.extra = extra;
            return this;
        }

        public Builder setUrlParser(IUrlParser urlParser) {
            this.urlParser = urlParser;
            return this;
        }


        public Builder setAuth(IAuth auth) {
            this.auth = auth;
            return this;
        }


        public Builder setIntercepted(ISeriesIntercepted intercepted) {
            this.intercepted = intercepted;
            return this;
        }


        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public VideoSeriesModel build() {
            // Checks id and videoType again because their setters may never have been called, in
            // which case both are still null.
            Preconditions.checkArgument(id != null && videoType != null);
            // Each missing position becomes a PositionModel at 0 with playWithPosition false, so
            // start, stop and history are filled even when not supplied.
            if(startPosition == null) {
                startPosition = new PositionModel.Builder()
                        .playWithPosition(false)
                        .setPosition(0L)
                        .build();
            }
            if(stopPosition == null) {
                stopPosition = new PositionModel.Builder()
                        .playWithPosition(false)
                        .setPosition(0L)
                        .build();
            }

            if(historyPosition == null) {
                historyPosition = new PositionModel.Builder()
                        .playWithPosition(false)
                        .setPosition(0L)
                        .build();
            }

            // Missing interception and auth get default models built with no options set.
            if(intercepted  == null) {
                intercepted = new SeriesInterceptedModel.Builder()
                        .build();
            }

            if(auth == null) {
                auth = new AuthModel.Builder().build();
            }

            return new VideoSeriesModel(this);
        }
    }
}
