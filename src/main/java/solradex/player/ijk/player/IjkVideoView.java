/*
 * Wraps an ijk media player in a view that supplies its drawing surface and tracks playback state.
 * setVideoPath stores the path, and openVideo builds a fresh player that prepares asynchronously.
 * The private listeners update currentState first, then forward to the listeners set from outside.
 * start, pause and seekTo act at once only in a playback state; otherwise they record targetState
 * or seekWhenPrepared, which the prepared listener applies. The render view's surface callbacks
 * and setVolume store their values in fields, so each new player picks them up in openVideo.
 */
package solradex.player.ijk.player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The video view IjkPlayer drives: it owns one IMediaPlayer per video path and keeps its state.
 * A start before the player is prepared is kept as the target state and carried out on prepare.
 */
public class IjkVideoView extends FrameLayout {
    /**
     * currentState follows the player: IDLE with no player, PREPARING after prepareAsync, PREPARED
     * from the listener, then PLAYING, PAUSED or PLAYBACK_COMPLETED, and ERROR after any failure.
     */
    private static final int STATE_ERROR = -1;
    protected static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    protected IMediaPlayer mediaPlayer;
    private String videoPath;
    private int currentState = STATE_IDLE;
    /**
     * The state callers asked for; a start before prepare only sets this to PLAYING, and the
     * prepared listener starts playback when it finds it.
     */
    protected int targetState = STATE_IDLE;
    /**
     * Position in ms to seek to once prepared; 0 means no pending seek, so a request to seek to 0
     * before prepare is not replayed.
     */
    private long seekWhenPrepared;
    private int bufferPercentage;
    /**
     * Kept here so every player made by openVideo gets the same volumes, full volume by default.
     */
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    /**
     * The current render surface, or null while none exists; openVideo hands it to each new
     * player.
     */
    private Surface surface;

    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnInfoListener onInfoListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;
    private IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setBackgroundColor(Color.BLACK);
    }

    public void setUsingTransparentBackground(boolean transparent) {
        setBackgroundColor(transparent ? Color.TRANSPARENT : Color.BLACK);
    }

    /**
     * 1: SurfaceView render, 2: TextureView render.
     */
    public void setRender(int render) {
        removeAllViews();
        // Any value but 2 gives a SurfaceView; removeAllViews above drops the previous render
        // view, so only one is attached.
        View renderView = render == 2 ? new TextureView(getContext()) : new SurfaceView(getContext());
        if (renderView instanceof TextureView) {
            ((TextureView) renderView).setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                private Surface textureSurface;

                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
                    // Wraps the texture in a Surface owned by this listener, which releases it
                    // when the texture goes away.
                    textureSurface = new Surface(st);
                    bindSurface(textureSurface);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                    if (textureSurface != null) {
                        // Unbinds only if the player still draws to this surface, so a surface
                        // bound later is not cleared.
                        if (surface == textureSurface) {
                            bindSurface(null);
                        }
                        textureSurface.release();
                        textureSurface = null;
                    }
                    // Returning true lets the TextureView release the SurfaceTexture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture st) {
                }
            });
        } else {
            ((SurfaceView) renderView).getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    bindSurface(holder.getSurface());
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    // As in the texture path, a destroyed surface is unbound only while it is
                    // still the current one.
                    if (surface == holder.getSurface()) {
                        bindSurface(null);
                    }
                }
            });
        }
        addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Records the surface even without a player, so the next openVideo binds it; null detaches the
     * player from any surface.
     */
    private void bindSurface(Surface s) {
        surface = s;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(s);
        }
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setVideoPath(String path) {
        videoPath = path;
        // A new path drops any seek pending for the previous video.
        seekWhenPrepared = 0;
        openVideo();
    }

    private void openVideo() {
        if (videoPath == null) {
            return;
        }
        // Frees the previous player but keeps targetState, so a start requested earlier carries
        // over to the new video.
        release(false);
        mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnInfoListener(infoListener);
        mediaPlayer.setOnBufferingUpdateListener(bufferingUpdateListener);
        mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
        mediaPlayer.setVolume(leftVolume, rightVolume);
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        bufferPercentage = 0;
        try {
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.prepareAsync();
            // State becomes PREPARING only once setDataSource and prepareAsync both return without
            // throwing.
            currentState = STATE_PREPARING;
        } catch (IOException | IllegalArgumentException e) {
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            // Reports the failure through the same error listener the player would call, so
            // outside listeners see errors by one path; the failed player stays assigned until the
            // next release.
            errorListener.onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private final IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // State is set before the outside listener runs, so that listener, and the seekTo and
            // start below, see a playback state.
            currentState = STATE_PREPARED;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(mp);
            }
            // In a playback state seekTo seeks at once and clears seekWhenPrepared. Example:
            // seekTo(5000) while preparing stores 5000, and here the player seeks to 5000 ms.
            if (seekWhenPrepared != 0) {
                seekTo((int) seekWhenPrepared);
            }
            // The outside prepared listener has already run, so a pause it called set targetState
            // to PAUSED and cancels this start.
            if (targetState == STATE_PLAYING) {
                start();
            }
        }
    };

    private final IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            currentState = STATE_PLAYBACK_COMPLETED;
            // targetState becomes completed too, so a later prepare does not start playback unless
            // start is called again.
            targetState = STATE_PLAYBACK_COMPLETED;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mp);
            }
        }
    };

    private final IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            // True only when an outside listener exists and reports the error handled; with none
            // set, false goes back to the player.
            return onErrorListener != null && onErrorListener.onError(mp, what, extra);
        }
    };

    private final IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            return onInfoListener != null && onInfoListener.onInfo(mp, what, extra);
        }
    };

    private final IMediaPlayer.OnBufferingUpdateListener bufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            bufferPercentage = percent;
            if (onBufferingUpdateListener != null) {
                onBufferingUpdateListener.onBufferingUpdate(mp, percent);
            }
        }
    };

    private final IMediaPlayer.OnSeekCompleteListener seekCompleteListener = new IMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(IMediaPlayer mp) {
            if (onSeekCompleteListener != null) {
                onSeekCompleteListener.onSeekComplete(mp);
            }
        }
    };

    /**
     * True in PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED with a player present; only then is
     * the player started, paused, sought or queried.
     */
    protected boolean isInPlaybackState() {
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE
                && currentState != STATE_PREPARING;
    }

    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
        }
        // Set even when the player is not ready, so the prepared listener starts playback later.
        targetState = STATE_PLAYING;
    }

    public void pause() {
        // Pausing a player that is not playing changes no state but still records PAUSED as the
        // target, which stops a pending start.
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
        }
        targetState = STATE_PAUSED;
    }

    /**
     * Continues a paused video, or opens the last path again after stopPlayback.
     */
    public void resume() {
        if (mediaPlayer == null) {
            openVideo();
        }
        // A reopened player is only preparing, so start just records the target and playback
        // begins on prepare; with no path stored, openVideo returns and start only sets the
        // target.
        start();
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    public boolean isPaused() {
        return currentState == STATE_PAUSED;
    }

    /**
     * Stops, then frees the player and clears both states, so nothing restarts by itself; the path
     * stays for resume.
     */
    public void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            targetState = STATE_IDLE;
        }
    }

    /**
     * Resets, then frees the player; with clearTargetState false a pending start survives, which
     * openVideo relies on.
     */
    public void release(boolean clearTargetState) {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            if (clearTargetState) {
                targetState = STATE_IDLE;
            }
        }
    }

    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            // The seek is issued now, so nothing stays pending; outside a playback state the
            // position is kept for the prepared listener.
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = msec;
        }
    }

    public int getDuration() {
        // -1 means no duration is known yet, and the position reads 0 until prepared; both long
        // values are cast to int.
        return isInPlaybackState() ? (int) mediaPlayer.getDuration() : -1;
    }

    public int getCurrentPosition() {
        return isInPlaybackState() ? (int) mediaPlayer.getCurrentPosition() : 0;
    }

    public int getBufferPercentage() {
        // Last percentage from the buffering callback, reset to 0 by each openVideo.
        return mediaPlayer != null ? bufferPercentage : 0;
    }

    public void setVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }
}
