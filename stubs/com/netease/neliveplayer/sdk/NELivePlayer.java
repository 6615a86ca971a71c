// Stand-in for the NetEase NELivePlayer SDK, which no registry serves (nor its native decoder): it
// decodes and renders nothing, and hands the state machine (prepare, start, pause, seek,
// completion, error) to the ijkplayer stand-in.
package com.netease.neliveplayer.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.netease.neliveplayer.sdk.model.NEDataSourceConfig;
import com.netease.neliveplayer.sdk.model.NEMediaInfo;
import com.netease.neliveplayer.sdk.model.NESDKConfig;

import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class NELivePlayer {
    private final IjkMediaPlayer player = new IjkMediaPlayer();
    private boolean muted;
    private float volume = 1f;

    /**
     * Does nothing, so the config's log and upload listeners are never called; the SDK sets up its
     * native library here.
     */
    public static void init(Context context, NESDKConfig config) {
    }

    public static NELivePlayer create() {
        return new NELivePlayer();
    }

    /**
     * The decoder choice is ignored; nothing is decoded in this stub.
     */
    public void setHardwareDecoder(boolean hardware) {
    }

    /**
     * The autoplay flag is dropped; when it is set, the SDK starts playing by itself once
     * prepared.
     */
    public void setShouldAutoplay(boolean autoplay) {
    }

    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    public void setBufferSize(int bufferSize) {
    }

    public void setPlaybackTimeout(long timeoutSecs) {
    }

    public void setDataSource(String url) throws IOException {
        player.setDataSource(url);
    }

    public void setDataSource(String url, NEDataSourceConfig config) throws IOException {
        // The config, and any decryption key in it, is dropped, where the SDK uses it to play
        // encrypted streams.
        player.setDataSource(url);
    }

    /**
     * Opens another URL in place of the current one.
     */
    public void switchContentUrl(String url) {
        player.reset();
        player.setDataSource(url);
        player.prepareAsync();
    }

    public void switchContentUrl(String url, NEDataSourceConfig config) {
        switchContentUrl(url);
    }

    public void prepareAsync() {
        player.prepareAsync();
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public void stop() {
        player.stop();
    }

    public void reset() {
        player.reset();
    }

    public void release() {
        player.release();
    }

    public void seekTo(long msec) {
        player.seekTo(msec);
    }

    public void setMute(boolean mute) {
        muted = mute;
        player.setVolume(mute ? 0 : volume, mute ? 0 : volume);
    }

    public void setVolume(float volume) {
        this.volume = volume;
        setMute(muted);
    }

    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    /**
     * Nothing is rendered, so there is no frame to copy.
     */
    public boolean getSnapshot(Bitmap bitmap) {
        return false;
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public long getPlayableDuration() {
        // Gives the whole duration, where the SDK gives how far playback has buffered.
        return player.getDuration();
    }

    /**
     * The speed is ignored, where the SDK changes the playback rate.
     */
    public void setPlaybackSpeed(float speed) {
    }

    public NEMediaInfo getMediaInfo() {
        NEMediaInfo info = new NEMediaInfo();
        // Only the player name is filled; the decoder modes and stream types, which the SDK
        // reports, stay null.
        info.mMediaPlayerName = player.getMediaInfo().mMediaPlayerName;
        return info;
    }

    public void setOnPreparedListener(final OnPreparedListener listener) {
        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                listener.onPrepared(NELivePlayer.this);
            }
        });
    }

    public void setOnCompletionListener(final OnCompletionListener listener) {
        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                listener.onCompletion(NELivePlayer.this);
            }
        });
    }

    public void setOnErrorListener(final OnErrorListener listener) {
        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                return listener.onError(NELivePlayer.this, what, extra);
            }
        });
    }

    public void setOnInfoListener(final OnInfoListener listener) {
        player.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                return listener.onInfo(NELivePlayer.this, what, extra);
            }
        });
    }

    public void setOnSeekCompleteListener(final OnSeekCompleteListener listener) {
        player.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(IMediaPlayer mp) {
                listener.onSeekComplete(NELivePlayer.this);
            }
        });
    }

    public void setOnBufferingUpdateListener(final OnBufferingUpdateListener listener) {
        player.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                listener.onBufferingUpdate(NELivePlayer.this, percent);
            }
        });
    }

    public void setOnVideoSizeChangedListener(final OnVideoSizeChangedListener listener) {
        player.setOnVideoSizeChangedListener(new IMediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
                listener.onVideoSizeChanged(NELivePlayer.this, width, height, sarNum, sarDen);
            }
        });
    }

    public interface OnPreparedListener {
        void onPrepared(NELivePlayer player);
    }

    public interface OnCompletionListener {
        void onCompletion(NELivePlayer player);
    }

    public interface OnErrorListener {
        boolean onError(NELivePlayer player, int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(NELivePlayer player, int what, int extra);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(NELivePlayer player);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(NELivePlayer player, int percent);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(NELivePlayer player, int width, int height, int sarNum, int sarDen);
    }

    public interface OnDataUploadListener {
        boolean onDataUpload(String dataType, String json);

        boolean onDocumentUpload(String url, Map<String, String> params, Map<String, String> files);
    }

    public interface OnLogListener {
        void onLog(int level, String tag, String log);
    }

    public interface OnDecryptionListener {
        void onDecryption(int errorCode);
    }
}
