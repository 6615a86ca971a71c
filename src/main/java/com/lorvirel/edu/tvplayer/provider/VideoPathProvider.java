/*
 * Lets callers request the video sources for a media id, which arrive through a DataBack callback
 * instead of a return value.
 */
package com.lorvirel.edu.tvplayer.provider;

import com.lorvirel.edu.tvplayer.bean.VideoSourceBean;

import java.util.List;

public interface VideoPathProvider {
    interface DataBack {
        void todo(List<VideoSourceBean> url);
    }

    void requestVideoPath(String mediaId, DataBack dataBack);
}
