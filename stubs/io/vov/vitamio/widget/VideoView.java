// Stand-in for Vitamio's VideoView, which no registry serves: it renders nothing and hands the
// playback to the ijkplayer stand-in decoder (duration, clock, prepared and completion events).
package io.vov.vitamio.widget;

import android.content.Context;
import android.view.View;

import io.vov.vitamio.MediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoView extends View {
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private IjkMediaPlayer player;
    private boolean prepared;
    private MediaPlayer.OnPreparedListener onPrepared;
    private MediaPlayer.OnCompletionListener onCompletion;
    private MediaPlayer.OnErrorListener onError;
    private MediaPlayer.OnInfoListener onInfo;
    private MediaPlayer.OnBufferingUpdateListener onBufferingUpdate;
    private MediaPlayer.OnSeekCompleteListener onSeekComplete;

    public VideoView(Context context) {
        super(context);
    }

    public void setVideoPath(String path) {
        if (player != null) {
            player.release();
        }
        prepared = false;
        player = new IjkMediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (onBufferingUpdate != null) {
                onBufferingUpdate.onBufferingUpdate(mediaPlayer, 100);
            }
            if (onPrepared != null) {
                onPrepared.onPrepared(mediaPlayer);
            }
        });
        player.setOnCompletionListener(mp -> {
            if (onCompletion != null) {
                onCompletion.onCompletion(mediaPlayer);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> onError != null && onError.onError(mediaPlayer, what, extra));
        player.setOnInfoListener((mp, what, extra) -> onInfo != null && onInfo.onInfo(mediaPlayer, what, extra));
        player.setOnSeekCompleteListener(mp -> {
            if (onSeekComplete != null) {
                onSeekComplete.onSeekComplete(mediaPlayer);
            }
        });
        player.setDataSource(path);
        player.prepareAsync();
    }

    public void start() {
        if (isValid()) {
            player.start();
        }
    }

    public void pause() {
        if (isValid()) {
            player.pause();
        }
    }

    public void seekTo(long msec) {
        if (isValid()) {
            player.seekTo(msec);
        }
    }

    public boolean isPlaying() {
        return isValid() && player.isPlaying();
    }

    public boolean isValid() {
        return player != null && prepared;
    }

    /**
     * Always false in this stub, unlike Vitamio's VideoView, which reports whether its player is
     * buffering.
     */
    public boolean isBuffering() {
        return false;
    }

    public long getDuration() {
        return isValid() ? player.getDuration() : -1;
    }

    public long getCurrentPosition() {
        return isValid() ? player.getCurrentPosition() : 0;
    }

    /**
     * Jumps straight to 100 once prepared in this stub, where Vitamio's value follows the player's
     * buffering updates.
     */
    public int getBufferPercentage() {
        return isValid() ? 100 : 0;
    }

    /**
     * These five setters ignore their arguments in this stub, while Vitamio's VideoView passes
     * them on to its player or layout.
     */
    public void setBufferSize(int bufSize) {
    }

    public void setHardwareDecoder(boolean hardware) {
    }

    public void setVideoChroma(int chroma) {
    }

    public void setVideoQuality(int quality) {
    }

    public void setVideoLayout(int layout, float aspectRatio) {
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        onPrepared = l;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        onCompletion = l;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        onError = l;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener l) {
        onInfo = l;
    }

    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener l) {
        onBufferingUpdate = l;
    }

    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener l) {
        onSeekComplete = l;
    }
}
