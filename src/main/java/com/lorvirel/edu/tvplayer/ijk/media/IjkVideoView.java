package com.lorvirel.edu.tvplayer.ijk.media;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.MediaController;


import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The player's video view: one IMediaPlayer per path, a render surface sized by the aspect
 * ratio, and the player's state. A start or seek before prepare is kept and done on prepare.
 */
public class IjkVideoView extends FrameLayout implements MediaController.MediaPlayerControl {
    public static final int AR_ASPECT_FIT_PARENT = 0;
    public static final int AR_ASPECT_FILL_PARENT = 1;
    public static final int AR_16_9_FIT_PARENT = 4;
    public static final int AR_4_3_FIT_PARENT = 5;

    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    private IMediaPlayer mMediaPlayer;
    private String mPath;
    private int mCurrentState = STATE_IDLE;
    private int mTargetState = STATE_IDLE;
    private int mSeekWhenPrepared;
    private boolean mLooping;
    private float mSpeed = 1f;
    private int mAspectRatio = AR_ASPECT_FIT_PARENT;
    private final SurfaceView mRenderView;

    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;
    private IMediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener;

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
        mRenderView = new SurfaceView(context);
        addView(mRenderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        mOnInfoListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener l) {
        mOnBufferingUpdateListener = l;
    }

    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener l) {
        mOnSeekCompleteListener = l;
    }

    public void setVideoPath(String path) {
        mPath = path;
        mSeekWhenPrepared = 0;
        openVideo();
    }

    /**
     * Plays an ad source in place of the video; the caller sets the video path again afterwards.
     */
    public void playAd(String url) {
        setVideoPath(url);
    }

    private void openVideo() {
        release(false);
        if (mPath == null || mPath.isEmpty()) {
            return;
        }
        IjkMediaPlayer player = new IjkMediaPlayer();
        mMediaPlayer = player;
        player.setLooping(mLooping);
        player.setOnPreparedListener(mp -> {
            mCurrentState = STATE_PREPARED;
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mp);
            }
            if (mSeekWhenPrepared != 0) {
                seekTo(mSeekWhenPrepared);
            }
            if (mTargetState == STATE_PLAYING) {
                start();
            }
        });
        player.setOnCompletionListener(mp -> {
            mCurrentState = STATE_PLAYBACK_COMPLETED;
            mTargetState = STATE_PLAYBACK_COMPLETED;
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mp);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            return mOnErrorListener != null && mOnErrorListener.onError(mp, what, extra);
        });
        player.setOnInfoListener((mp, what, extra) -> mOnInfoListener != null && mOnInfoListener.onInfo(mp, what, extra));
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (mOnBufferingUpdateListener != null) {
                mOnBufferingUpdateListener.onBufferingUpdate(mp, percent);
            }
        });
        player.setOnSeekCompleteListener(mp -> {
            if (mOnSeekCompleteListener != null) {
                mOnSeekCompleteListener.onSeekComplete(mp);
            }
        });
        try {
            player.setDataSource(mPath);
            player.prepareAsync();
            mCurrentState = STATE_PREPARING;
        } catch (IllegalArgumentException e) {
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(player, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    private boolean isInPlaybackState() {
        return mMediaPlayer != null && mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE
                && mCurrentState != STATE_PREPARING;
    }

    @Override
    public void start() {
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }
        mTargetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
        mTargetState = STATE_PAUSED;
    }

    @Override
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    @Override
    public int getDuration() {
        return isInPlaybackState() ? (int) mMediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? (int) mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return isInPlaybackState() ? 100 : 0;
    }

    @Override
    public boolean canPause() {
        return isInPlaybackState();
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return mMediaPlayer != null ? mMediaPlayer.getAudioSessionId() : 0;
    }

    public void stopPlayback() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            mTargetState = STATE_IDLE;
        }
    }

    /**
     * Drops the current source; the player is set up again by the next setVideoPath.
     */
    public void reset() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mCurrentState = STATE_IDLE;
        }
    }

    public void release(boolean clearTargetState) {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            if (clearTargetState) {
                mTargetState = STATE_IDLE;
            }
        }
    }

    /**
     * One of the AR_ constants: the render surface keeps that shape inside this view.
     */
    public void setAspectRatio(int aspectRatio) {
        mAspectRatio = aspectRatio;
        requestLayout();
    }

    public int getAspectRatio() {
        return mAspectRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        float shape = mAspectRatio == AR_16_9_FIT_PARENT ? 16f / 9f : mAspectRatio == AR_4_3_FIT_PARENT ? 4f / 3f : 0f;
        if (shape > 0 && width > 0 && height > 0) {
            if (width > height * shape) {
                width = (int) (height * shape);
            } else {
                height = (int) (width / shape);
            }
        }
        mRenderView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(looping);
        }
    }

    public boolean isLooping() {
        return mLooping;
    }

    /**
     * Background play is off in this player, so leaving the screen stops the video.
     */
    public boolean isBackgroundPlayEnabled() {
        return false;
    }

    public void enterBackground() {
        pause();
    }

    public void stopBackgroundPlay() {
        mTargetState = STATE_IDLE;
    }

    /**
     * This view shows no ad image of its own.
     */
    public void removeAdImageView() {
    }
}
