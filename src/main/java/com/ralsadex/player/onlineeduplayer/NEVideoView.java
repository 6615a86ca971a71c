package com.ralsadex.player.onlineeduplayer;

import android.content.Context;
import android.media.MediaPlayer;

import com.netease.neliveplayer.NELivePlayer;

/**
 * Video view of the NetEase live player, the default player: same controls and reports as
 * TCLVideoView, with the NELivePlayer listeners, buffer strategy and log level.
 */
public class NEVideoView extends TCLVideoView implements NELivePlayer {

    private int mBufferStrategy;
    private int mLogLevel;

    public NEVideoView(Context context) {
        super(context, "netease");
    }

    /**
     * 0 is the low-delay strategy of live streams, 2 the smooth one of on-demand videos.
     */
    public void setBufferStrategy(int strategy) {
        mBufferStrategy = strategy;
    }

    public void setLogLevel(int level) {
        mLogLevel = level;
    }

    public String getVersion() {
        return mPlayerName + " buffer " + mBufferStrategy + " log " + mLogLevel;
    }

    public void setOnCompletionListener(final NELivePlayer.OnCompletionListener listener) {
        setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion(NEVideoView.this);
            }
        });
    }

    public void setOnSeekCompleteListener(final NELivePlayer.OnSeekCompleteListener listener) {
        setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                listener.onSeekComplete(NEVideoView.this);
            }
        });
    }
}
