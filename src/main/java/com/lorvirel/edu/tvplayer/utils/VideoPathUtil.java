/*
 * Keeps one shared VideoPathProvider that other code registers with setVideoPathProvider and reads
 * back with getVideoPathProvider; it stays null until set.
 */
package com.lorvirel.edu.tvplayer.utils;

import com.lorvirel.edu.tvplayer.provider.VideoPathProvider;

public class VideoPathUtil {
    private static VideoPathUtil _instance;
    private VideoPathProvider mProvider;

    /**
     * The instance is created on the first call, and every later call returns that same object.
     */
    public static VideoPathUtil getInstance(){
        if(_instance == null){
            _instance = new VideoPathUtil();
        }
        return _instance;
    }

    public void setVideoPathProvider(VideoPathProvider provider){
        mProvider = provider;
    }

    public VideoPathProvider getVideoPathProvider(){
        return mProvider;
    }

}
