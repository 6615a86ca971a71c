package com.syvovio.tvos.model;

import java.io.Serializable;

/**
 * Size of the video the player shows.
 */
public class VideoInfo implements Serializable {
    public int width;
    public int height;

    public void setVideoInfo(VideoInfo info) {
        width = info.width;
        height = info.height;
    }
}
