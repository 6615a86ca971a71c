/*
 * Serializable window rectangle of position x, y and size width, height; setVideoWindowInfo copies
 * all four fields from another instance.
 */
package com.syvovio.tvos.model;

import java.io.Serializable;

public class VideoWindowInfo implements Serializable {
    public int x;
    public int y;
    public int width;
    public int height;

    public VideoWindowInfo() {
    }

    public VideoWindowInfo(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Throws NullPointerException when info is null; nothing is copied then.
     */
    public void setVideoWindowInfo(VideoWindowInfo info) {
        x = info.x;
        y = info.y;
        width = info.width;
        height = info.height;
    }
}
