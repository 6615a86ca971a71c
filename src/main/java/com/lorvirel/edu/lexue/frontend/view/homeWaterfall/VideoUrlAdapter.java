/*
 * Converts a MediaModel into the player library's URL objects. generateVideoUrl copies the id,
 * play URL and duration into one IVideoUrl, and generateVideoUrlContent wraps that entry in a URL
 * list.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall;

import com.lorvirel.edu.lexue.frontend.models.MediaModel;

import java.util.ArrayList;
import java.util.List;

import solradex.player.model.IVideoUrl;
import solradex.player.model.VideoUrlModel;
import solradex.player.parser.IUrlContent;
import solradex.player.parser.UrlContentModel;

public class VideoUrlAdapter {
    public static IVideoUrl generateVideoUrl(MediaModel mediaModel) {
        // A null media gives a null result, not an empty model.
        if (mediaModel == null){
            return  null;
        }
        // The numeric id is turned into text by joining it with "", so id 42 becomes "42".
        return new VideoUrlModel.Builder()
                .setId(mediaModel.getId() + "")
                .setVideoUrl(mediaModel.getPlayURL())
                .setDuration(mediaModel.getDuration())
                .build();
    }

    /**
     * 根据MediaModel对象创建UrlContent对象
     * @return UrlContent对象
     */
    public static IUrlContent generateVideoUrlContent(MediaModel vm) {
        if (vm == null){
            return null;
        }
        List<IVideoUrl> urlList = new ArrayList<>();
        IVideoUrl videoUrl = generateVideoUrl(vm);
        // generateVideoUrl returns null only for null input, and that case already returned above,
        // so the list ends up with exactly one entry.
        if (videoUrl != null) {
            urlList.add(videoUrl);
        }
        return new UrlContentModel.Builder().setUrlList(urlList).build();
    }
}
