package com.lorvirel.edu.tvplayer.ijk.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.MediaController;

/**
 * The player's video view: the player library's ijk video view (one IMediaPlayer per path and
 * its state), with a render surface sized by the aspect ratio, ads played in place of the video,
 * looping and speed.
 */
public class IjkVideoView extends solradex.player.ijk.player.IjkVideoView implements MediaController.MediaPlayerControl {
    public static final int AR_ASPECT_FIT_PARENT = 0;
    public static final int AR_ASPECT_FILL_PARENT = 1;
    public static final int AR_16_9_FIT_PARENT = 4;
    public static final int AR_4_3_FIT_PARENT = 5;

    private boolean mLooping;
    private float mSpeed = 1f;
    private int mAspectRatio = AR_ASPECT_FIT_PARENT;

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
        setRender(1);
    }

    @Override
    public void setVideoPath(String path) {
        super.setVideoPath(path);
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(mLooping);
        }
    }

    /**
     * Plays an ad source in place of the video; the caller sets the video path again afterwards.
     */
    public void playAd(String url) {
        setVideoPath(url);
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
        return mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
    }

    /**
     * Drops the current source; the player is set up again by the next setVideoPath.
     */
    public void reset() {
        release(false);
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
        View renderView = getChildAt(0);
        if (renderView != null) {
            renderView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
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
        targetState = STATE_IDLE;
    }

    /**
     * This view shows no ad image of its own.
     */
    public void removeAdImageView() {
    }
}
