/*
 * Holds the candidate play addresses for a series together with the index of the one in use;
 * setUrlIndex lets callers move to another address later.
 */
package solradex.player.model;

import java.util.List;

import solradex.player.utils.Preconditions;

public class PlayUrlModel implements IPlayUrl {
    private final List<IVideoUrl> urls; //播放地址
    private int index; //当前播放的地址

    public PlayUrlModel(Builder builder) {
        this.urls = builder.urls;
        this.index = builder.index;
    }

    @Override
    public int getUrlIndex() {
        return this.index;
    }

    @Override
    public void setUrlIndex(int index) {
        // Stores any int without checking it against urls.size(), so callers must keep it in range
        // before indexing the list.
        this.index = index;
    }

    @Override
    public List<IVideoUrl> getUrlList() {
        return this.urls;
    }

    @Override
    public String toString() {
        return "PlayUrlModel{" +
                "urls=" + urls +
                ", index=" + index +
                '}';
    }

    public static class Builder {
        private List<IVideoUrl> urls;
        private int index;

        /**
         * The list is checked here, while an index that is never set stays 0 and points at the
         * first address.
         */
        public Builder setVideoUrl(List<IVideoUrl> urls) {
            this.urls = Preconditions.checkNotNull(urls);
            return this;
        }

        public Builder setUrlIndex(int index) {
            this.index = index;
            return this;
        }

        public PlayUrlModel build() {
            return new PlayUrlModel(this);
        }

    }
}
