/*
 * Plays one NELivePlayer at a time on this SurfaceView, behind the control interface that
 * TclMediaController drives. setVideoPath releases any earlier player, builds a new one wired to
 * the private listener fields and prepares it asynchronously. onPrepared then seeks to the offset,
 * starts if start() was asked for early, and tells the test-watch listener. mIsPrepared gates
 * every control call, and mStartWhenPrepared carries a start request across the time before
 * preparation. The buffering indicator and first-frame listener are read inside setVideoPath
 * itself, so they must be set before it; the other listeners and fields are read only when the
 * callbacks fire.
 */
package com.ralsadex.player.onlineeduplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.netease.neliveplayer.sdk.NELivePlayer;
import com.ralsadex.edu.live.R;
import com.ralsadex.player.utils.PlayerDialog;
import com.ralsadex.player.utils.TimeUtils;
import com.ralsadex.rtmplib.RtmpJNI;

/**
 * Video view of the live app's players ("tcl", "android" and, through NEVideoView, "netease"; a
 * live stream of the first two comes through the local RTMP relay), playing on the NetEase
 * SDK's player. It drives the TclMediaController and reports the first frame, the start of
 * watching, completions and replays to the PlayerActivity, whose listeners take no player.
 */
public class TCLVideoView extends SurfaceView implements TclMediaController.MediaPlayerControl {

    private static final String TAG = "TCLPlayer";

    /**
     * Fixed at construction; isHardware compares it with "tcl" and "android".
     */
    protected final String mPlayerName;
    private NELivePlayer mMediaPlayer;
    private RtmpJNI mRtmpJni;
    /**
     * Gets key events in onKeyDown, but only once the video is prepared.
     */
    private TclMediaController mMediaController;
    private View mBufferingIndicator;
    private ImageView mVideoLogo;
    /**
     * Starts empty rather than null; only the value "livestream" changes how a completion is
     * handled.
     */
    private String mMediaType = "";
    private String mLiveStartTime;
    /**
     * Parsed with the pattern "yy-MM-dd HH:mm:ss" at each completion; a null or unparsable value
     * gives 0, so the live-stream replay check fails and the stream ends normally.
     */
    private String mLiveEndTime;
    private String mPath;
    /**
     * Milliseconds to seek to once prepared; 0 or less plays from the start.
     */
    private long mStartOffset;

    /**
     * Set true only in onPrepared; error, reset, release and setPlayerIsPrepared(false) clear it.
     */
    private boolean mIsPrepared;
    /**
     * A start request made before preparation; a real start or a pause clears it.
     */
    private boolean mStartWhenPrepared;
    /**
     * False from each setVideoPath until the player reports that rendering has started.
     */
    private boolean mFirstFrame;
    /**
     * Latches once the error dialog is shown and is never cleared here, so each view shows at most
     * one error dialog.
     */
    private boolean mShowTips;
    private boolean mManualPause;
    /**
     * Counts every completion, including those that lead to a replay.
     */
    private int mCompletionCount;
    /**
     * Last percent from the buffering callback, returned unchanged by getBufferPercentage.
     */
    private int mBufferPercent;

    private MediaPlayer.OnCompletionListener mOnCompletionListener;
    private MediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener;
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private MediaPlayer.OnInfoListener mOnInfoListener;
    private VideoFirstFrameTimeoutListener mFirstFrameTimeoutListener;
    private LessonTestWatchListener mTestWatchListener;
    private VideoReplayListener mReplayListener;

    public TCLVideoView(Context context, String player) {
        super(context);
        mPlayerName = player;
        // Lets the view take focus so onKeyDown receives remote keys.
        setFocusable(true);
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Attaches a surface that appears after setVideoPath; a surface already valid at
                // that point is attached in setVideoPath instead.
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
    }

    public void setRtmpJni(RtmpJNI rtmpJni) {
        mRtmpJni = rtmpJni;
    }

    public void setMediaController(TclMediaController controller) {
        mMediaController = controller;
        // Links both ways: the controller drives this view through MediaPlayerControl and anchors
        // its bar to it.
        controller.setMediaPlayer(this);
        controller.setAnchorView(this);
    }

    public void setBufferingIndicator(View view) {
        mBufferingIndicator = view;
    }

    public void setVideoLogo(ImageView logo) {
        mVideoLogo = logo;
    }

    public void setMediaType(String mediaType) {
        mMediaType = mediaType;
    }

    public void setLiveStartTime(String time) {
        mLiveStartTime = time;
    }

    public void setLiveEndTime(String time) {
        mLiveEndTime = time;
    }

    public void setFirstVideoFrameTimeout(VideoFirstFrameTimeoutListener listener) {
        mFirstFrameTimeoutListener = listener;
    }

    public void setTestWatchListener(LessonTestWatchListener listener) {
        mTestWatchListener = listener;
    }

    public void setVideoReplayListener(VideoReplayListener listener) {
        mReplayListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    /**
     * false keeps start() from resuming, e.g. once the trial time is over.
     */
    public void setPlayerIsPrepared(boolean prepared) {
        mIsPrepared = prepared;
    }

    public boolean getFirstFrame() {
        return mFirstFrame;
    }

    public boolean isPlayerShowTips() {
        return mShowTips;
    }

    public int getCompletionCount() {
        return mCompletionCount;
    }

    public void setVideoPath(String path) {
        setVideoPath(path, 0);
    }

    /**
     * Opens the source; playback begins at offset ms once prepared. The activity's first-frame
     * check starts here.
     */
    public void setVideoPath(String path, long offset) {
        mPath = path;
        mStartOffset = offset;
        mFirstFrame = false;
        // Releasing first keeps one player per view and clears mIsPrepared, so control calls do
        // nothing until the new source is prepared.
        releasePlayer();
        if (mBufferingIndicator != null) {
            // Stays visible until onPrepared hides it.
            mBufferingIndicator.setVisibility(View.VISIBLE);
        }
        if (mFirstFrameTimeoutListener != null) {
            mFirstFrameTimeoutListener.onFirstFrameTimeout();
        }
        try {
            // Each callback goes through this view's private listeners, which update its state
            // before anything is passed on.
            mMediaPlayer = NELivePlayer.create();
            mMediaPlayer.setOnPreparedListener(mPreparedListener);
            mMediaPlayer.setOnCompletionListener(mCompletionListener);
            mMediaPlayer.setOnSeekCompleteListener(mSeekCompleteListener);
            mMediaPlayer.setOnInfoListener(mInfoListener);
            mMediaPlayer.setOnErrorListener(mErrorListener);
            mMediaPlayer.setOnBufferingUpdateListener(new NELivePlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(NELivePlayer mp, int percent) {
                    mBufferPercent = percent;
                }
            });
            // Attaches the surface only if it is already valid; otherwise surfaceCreated attaches
            // it later.
            if (getHolder().getSurface() != null && getHolder().getSurface().isValid()) {
                mMediaPlayer.setDisplay(getHolder());
            }
            mMediaPlayer.setDataSource(path);
            // Returns at once and mPreparedListener fires later, so a start() in between only sets
            // mStartWhenPrepared.
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.d(TAG, "open " + path + ": " + e);
            // A failure while creating, configuring or opening the player takes the same path as a
            // playback error, with MEDIA_ERROR_UNKNOWN as the code.
            mErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private final NELivePlayer.OnPreparedListener mPreparedListener = new NELivePlayer.OnPreparedListener() {
        @Override
        public void onPrepared(NELivePlayer mp) {
            // Set first so the start() below passes its prepared check instead of only setting the
            // flag again.
            mIsPrepared = true;
            if (mBufferingIndicator != null) {
                mBufferingIndicator.setVisibility(View.GONE);
            }
            if (mVideoLogo != null) {
                mVideoLogo.setVisibility(View.VISIBLE);
            }
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(null);
            }
            // Seeks before starting so playback begins at the offset; for example,
            // setVideoPath(url, 30000) begins 30 s in.
            if (mStartOffset > 0) {
                mp.seekTo(mStartOffset);
            }
            // Carries out a start() made during preparation; start() then clears the flag.
            if (mStartWhenPrepared) {
                start();
            }
            if (mTestWatchListener != null) {
                mTestWatchListener.onStartTestWatch();
            }
        }
    };

    /**
     * A live stream that stops before its scheduled end asks to be replayed; anything else ends.
     */
    private final NELivePlayer.OnCompletionListener mCompletionListener = new NELivePlayer.OnCompletionListener() {
        @Override
        public void onCompletion(NELivePlayer mp) {
            // Counted before the branch, so replays also raise getCompletionCount.
            mCompletionCount++;
            // Example: if the end time is 20 minutes ahead of the clock, a live stream that
            // completes is replayed. Once the end time has passed, or when it is null or
            // unparsable (0 ms), the outer completion listener runs instead.
            if ("livestream".equals(mMediaType) && mReplayListener != null
                    && TimeUtils.getSystemTimeMs() < TimeUtils.getTimeMsFromString(mLiveEndTime, "yy-MM-dd HH:mm:ss")) {
                mReplayListener.replayVideo();
            } else if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(null);
            }
        }
    };

    private final NELivePlayer.OnSeekCompleteListener mSeekCompleteListener = new NELivePlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(NELivePlayer mp) {
            if (mOnSeekCompleteListener != null) {
                mOnSeekCompleteListener.onSeekComplete(null);
            }
        }
    };

    private final NELivePlayer.OnInfoListener mInfoListener = new NELivePlayer.OnInfoListener() {
        @Override
        public boolean onInfo(NELivePlayer mp, int what, int extra) {
            // Marks the first frame for getFirstFrame; every info event is still passed on.
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                mFirstFrame = true;
            }
            // Returns false when no outer listener is set.
            return mOnInfoListener != null && mOnInfoListener.onInfo(null, what, extra);
        }
    };

    /**
     * A playback error shows the tip that closes the player.
     */
    private final NELivePlayer.OnErrorListener mErrorListener = new NELivePlayer.OnErrorListener() {
        @Override
        public boolean onError(NELivePlayer mp, int what, int extra) {
            // Cleared so the controls stop acting on the failed player.
            mIsPrepared = false;
            if (!mShowTips) {
                mShowTips = true;
                // The message adds the error code to the play_error text; the view's context must
                // be an Activity, because the dialog's button finishes it.
                new PlayerDialog(getContext(), getResources().getString(R.string.tips),
                        getResources().getString(R.string.play_error) + " " + what, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Activity) getContext()).finish();
                    }
                }).show();
            }
            return true;
        }
    };

    @Override
    public void start() {
        // Plays only when a player exists and is prepared; otherwise it records the request for
        // onPrepared.
        if (mMediaPlayer != null && mIsPrepared) {
            mMediaPlayer.start();
            mStartWhenPrepared = false;
        } else {
            mStartWhenPrepared = true;
        }
    }

    @Override
    public void pause() {
        // Clears a pending start, so a pause during preparation keeps the video from starting once
        // it is prepared.
        mStartWhenPrepared = false;
        if (mMediaPlayer != null && mIsPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public void reset() {
        // Keeps the player object, unlike releasePlayer, but clearing mIsPrepared makes every
        // control call do nothing until onPrepared fires again.
        mIsPrepared = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        }
    }

    public void release_resource() {
        releasePlayer();
        // Also stops the RTMP relay when one was set, so this is the full teardown; setVideoPath
        // uses releasePlayer alone when it switches sources.
        if (mRtmpJni != null) {
            mRtmpJni.rtmpStop();
        }
    }

    private void releasePlayer() {
        mIsPrepared = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            // Setting the field to null sends later control calls through their null checks.
            mMediaPlayer = null;
        }
    }

    @Override
    public int getDuration() {
        // Returns 0 before preparation; the player's long millisecond value is narrowed to int.
        return mMediaPlayer != null && mIsPrepared ? (int) mMediaPlayer.getDuration() : 0;
    }

    @Override
    public int getCurrentPosition() {
        return mMediaPlayer != null && mIsPrepared ? (int) mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(long position) {
        if (mMediaPlayer != null && mIsPrepared) {
            mMediaPlayer.seekTo(position);
        }
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer != null && mIsPrepared && mMediaPlayer.isPlaying();
    }

    @Override
    public boolean isPaused() {
        // A player that is still preparing is neither playing nor paused.
        return mIsPrepared && !isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return mBufferPercent;
    }

    /**
     * The view fills its parent; the player keeps no scaling mode.
     */
    @Override
    public void setVideoScalingMode(int mode) {
    }

    @Override
    public String getMediaType() {
        return mMediaType;
    }

    @Override
    public boolean isInBackground() {
        // INVISIBLE and GONE both count as in the background.
        return getVisibility() != View.VISIBLE;
    }

    @Override
    public boolean isHardware() {
        // Any other player name gives false.
        return "tcl".equals(mPlayerName) || "android".equals(mPlayerName);
    }

    @Override
    public void manualPause(boolean pause) {
        mManualPause = pause;
    }

    /**
     * Remote keys other than Back go to the control bar once the video is prepared.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is never handled here, so it reaches the activity; other keys fall back to the
        // default handling when the controller does not use them.
        if (keyCode != KeyEvent.KEYCODE_BACK && mIsPrepared && mMediaController != null
                && mMediaController.dispatchKeyEvent(event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
