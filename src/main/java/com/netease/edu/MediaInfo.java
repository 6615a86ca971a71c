/*
 * Read-only wrapper over the player SDK's NEMediaInfo that exposes five of its string fields. It
 * is unrelated to the ijk MediaInfo used by NeMediaPlayer. Only code in com.netease.edu can create
 * it, and each getter reads the wrapped field on every call, so wrapping null makes every getter
 * throw NullPointerException.
 */
package com.netease.edu;

import com.netease.neliveplayer.sdk.model.NEMediaInfo;

public class MediaInfo {

    private NEMediaInfo neMediaInfo;

    MediaInfo(NEMediaInfo info) {
        neMediaInfo = info;
    }

    /**
     * 获取播放器名称
     */
    public String getMediaPlayerName(){
        return neMediaInfo.mMediaPlayerName;
    }

    /**
     * 获取视频解码模式
     */
    public String getVideoDecoderMode(){
        return neMediaInfo.mVideoDecoderMode;
    }

    /**
     * 获取视频流类型
     */
    public String getVideoStreamType(){
        return neMediaInfo.mVideoStreamType;
    }

    /**
     * 获取音频解码模式
     */
    public String getAudioDecoderMode(){
        return neMediaInfo.mAudioDecoderMode;
    }

    /**
     * 获取音频流类型
     */
    public String getAudioStreamType(){
        return neMediaInfo.mAudioStreamType;
    }

}
