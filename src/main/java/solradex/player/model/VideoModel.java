/*
 * Identifies a video by its vid and carries a name and extra data; the model is built through the
 * nested Builder and is read-only afterwards. Equality and hashing use vid alone, so two models
 * for the same id behave as one key in a map or set whatever their names.
 */
package solradex.player.model;

import solradex.player.utils.Preconditions;

public class VideoModel implements IVideo {
    private final String vid;
    private final String name;
    private final Object extra;

    public VideoModel(Builder builder) {
        this.vid = builder.vid;
        this.name = builder.name;
        this.extra = builder.extra;
    }

    @Override
    public String getVid() {
        return this.vid;
    }

    @Override
    public String getVideoName() {
        return this.name;
    }

    @Override
    public Object getExtra() {
        return this.extra;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass rather than instanceof means an instance of a subclass never equals a
        // VideoModel, even with the same vid.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        VideoModel video = (VideoModel) obj;

        // Only vid is compared: two models with vid "a" but names "x" and "y" are equal, and two
        // with null vid are equal as well.
        if (vid != null ? !vid.equals(video.vid) : video.vid != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash follows equals: a null vid hashes to 0, and otherwise the vid string's own hash
        // is used.
        return vid != null ? vid.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "VideoModel{" +
                "vid='" + vid + '\'' +
                ", name='" + name + '\'' +
                ", extra=" + extra +
                '}';
    }

    public static class Builder {
        private String vid;
        private String name;
        private Object extra;

        public Builder setVid(String vid) {
            // Only the vid is run through checkNotNull; build does not require setVid, so an unset
            // vid stays null.
            this.vid = Preconditions.checkNotNull(vid);
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setExtra(Object object) {
            this.extra = object;
            return this;
        }

        public VideoModel build() {
            return new VideoModel(this);
        }
    }
}
