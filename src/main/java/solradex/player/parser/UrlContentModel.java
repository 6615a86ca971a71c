/*
 * Wraps a list of IVideoUrl entries built through a Builder. The list is stored by reference, so
 * later changes to the caller's list show through getUrlList.
 */
package solradex.player.parser;

import java.util.List;

import solradex.player.model.IVideoUrl;
import solradex.player.utils.Preconditions;

public class UrlContentModel implements IUrlContent {

    private final List<IVideoUrl> urlList;

    public UrlContentModel(Builder builder) {
        this.urlList = builder.urlList;
    }

    @Override
    public List<IVideoUrl> getUrlList() {
        return urlList;
    }

    @Override
    public String toString() {
        return "UrlContentModel{" +
                "urlList=" + urlList +
                '}';
    }

    public static class Builder {
        private List<IVideoUrl> urlList;

        public Builder setUrlList(List<IVideoUrl> urlList) {
            // Rejects null here, but build() does not check, so a Builder whose setter was never
            // called leaves urlList null.
            this.urlList = Preconditions.checkNotNull(urlList);
            return this;
        }

        public UrlContentModel build() {
            return new UrlContentModel(this);
        }
    }
}
