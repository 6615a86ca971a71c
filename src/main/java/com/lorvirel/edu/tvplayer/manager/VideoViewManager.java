/*
 * Keeps one shared reference to the current EduIVideoView, reached through the lazily created
 * getInstance; getVideoView returns null until setVideoView is called.
 */
package com.lorvirel.edu.tvplayer.manager;

import com.lorvirel.edu.tvplayer.widget.EduIVideoView;

public class VideoViewManager {

    private static VideoViewManager _instance;
    private EduIVideoView videoView;

    private VideoViewManager(){

    }

    public static VideoViewManager getInstance() {
        if (_instance == null)
            _instance = new VideoViewManager();
        return _instance;
    }

    public EduIVideoView getVideoView() {
        return videoView;
    }

    public void setVideoView(EduIVideoView videoView) {
        this.videoView = videoView;
    }
}
