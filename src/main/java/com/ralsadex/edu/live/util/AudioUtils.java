/*
 * Lazily created singleton that mutes and restores the music stream. volumeDecrement saves the
 * current level only on its first call after a restore, then sets the stream to 0; recoveryVolume
 * writes the saved level back and clears the muted flag. setVolumn while muted only updates the
 * saved level, so it takes effect at the next restore.
 */
package com.ralsadex.edu.live.util;

import android.content.Context;
import android.media.AudioManager;

public class AudioUtils {
    private static final String TAG = "AudioUtils";
    private static AudioUtils mAudioUtils;
    private Context mContext;
    private AudioManager mAudioManager;
    /**
     * True between a volumeDecrement call and the following recoveryVolume.
     */
    private boolean mIsDecrement;
    private int mCurrentVolume;
    private static final int VOLUME_WAKE_UP = 0;

    private AudioUtils(Context context) {
        mContext = context;
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        mCurrentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * The first caller's Context is kept for the life of the process; contexts passed later are
     * ignored.
     */
    public static AudioUtils getInstance(Context context) {
        if (mAudioUtils == null) {
            mAudioUtils = new AudioUtils(context);
        }
        return mAudioUtils;
    }

    public void volumeDecrement() {
        if (!mIsDecrement) {
            mCurrentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        TLog.i(TAG, "volumeDecrement() mCurrentVolume = "+ mCurrentVolume);
        // The level is read just before the first muting, so recoveryVolume returns to the level
        // in effect right then.
        if (mCurrentVolume > 0) {
            // Flags of 0 change the level without showing the system volume UI.
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, VOLUME_WAKE_UP, 0);
        }
        mIsDecrement = true;
    }

    public void recoveryVolume() {
        if(mIsDecrement) {
            // Example: level 7 muted to 0, then restored here back to 7.
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mCurrentVolume, 0);
            mIsDecrement = false;
        }
    }

    public void setVolumn(final int volumn) {
        TLog.i(TAG, "current volumn : " + volumn);
        // While muted this only changes what recoveryVolume will restore.
        mCurrentVolume = volumn;
        if (!mIsDecrement) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumn, 0);
        }
    }

    public int getVolumn() {
        // A saved level of 0 is treated as unknown and re-read from the stream, which while muted
        // also returns 0.
        if (mCurrentVolume == 0) {
            mCurrentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        return mCurrentVolume;
    }

    public int getMaxVolumn() {
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

}
