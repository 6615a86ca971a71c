// Stand-in for the NetEase NELivePlayer SDK's NEMediaInfo, which no registry serves.
package com.netease.neliveplayer.sdk.model;

public class NEMediaInfo {
    public String mMediaPlayerName;
    public String mVideoDecoderMode;
    public String mVideoStreamType;
    public String mAudioDecoderMode;
    public String mAudioStreamType;
}
