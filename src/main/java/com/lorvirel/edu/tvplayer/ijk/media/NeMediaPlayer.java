/*
 * Adapts the NeteaseEduPlayer engine to ijk's AbstractMediaPlayer contract so ijk-based player
 * code can drive it. Most calls pass straight through to the engine, and several methods return
 * fixed answers or do nothing. The data source is stored as a plain string and is parsed into a
 * video id and a signature only when prepareAsync runs, so a source must be set before that call.
 * Engine events come back through one inner listener holder that is registered for all seven
 * listener types. The holder forwards them to ijk's notify methods and handles looping and a
 * synthetic buffering-end event itself, and release and reset clear the ijk listeners and then
 * register that holder on the engine again.
 */
package com.lorvirel.edu.tvplayer.ijk.media;

import android.content.Context;
import android.media.MediaDataSource;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.netease.edu.EduDefinitionType;
import com.netease.edu.NeteaseEduPlayer;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;

import tv.danmaku.ijk.media.player.AbstractMediaPlayer;
import tv.danmaku.ijk.media.player.MediaInfo;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;
import tv.danmaku.ijk.media.player.pragma.DebugLog;

public class NeMediaPlayer extends AbstractMediaPlayer {
    private static final String TAG = "NeMediaPlayer";
    /**
     * Taken when the engine is created and in setDisplay, where mIsReleased is checked while the
     * lock is held.
     */
    private final Object mInitLock = new Object();
    private String mDataSource;
    private MediaDataSource mMediaDataSource;
    private boolean mIsReleased;
    private boolean isLooping;
    /**
     * -1 means no video-size event has been received yet; getVideoSarNum and getVideoSarDen then
     * report 1, so the sample aspect ratio reads as 1:1.
     */
    private int mVideoSarNum = -1;
    private int mVideoSarDen = -1;
    /**
     * Static, so a single MediaInfo is built on first use and shared by every instance.
     */
    private static  MediaInfo sMediaInfo;
    /**
     * Raw source string from setDataSource or setSources, expected as "<numeric id>_<signature>";
     * prepareAsync parses it and getDataSource returns it unchanged.
     */
    private String dataSource;

    private final NeteaseEduPlayer mInternalMediaPlayer;
    private final NeMediaPlayerListenerHolder mInternalListenerAdapter;

    public NeMediaPlayer() {
        synchronized (mInitLock) {
                mInternalMediaPlayer = NeteaseEduPlayer.create();
        }
        // The holder must exist before attachInternalListeners registers it on the engine.
        mInternalListenerAdapter = new NeMediaPlayerListenerHolder(this);
        attachInternalListeners();
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        synchronized (mInitLock) {
            if (!mIsReleased && sh != null) {
                mInternalMediaPlayer.setDisplay(sh);
            }
        }
    }

    @Override
    public void setSurface(Surface surface) {
        mInternalMediaPlayer.setSurface(surface);
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException,
            IllegalArgumentException, SecurityException, IllegalStateException {
        // Only the URI path is kept: scheme, host and query are dropped, as are the headers in the
        // next overload, so the path itself must be in id_signature form.
        setSources(uri.getPath());
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        setSources(uri.getPath());
    }

    /**
     * File-descriptor sources are ignored, and any previously stored dataSource stays in place.
     */
    @Override
    public void setDataSource(FileDescriptor fd) throws IOException, IllegalArgumentException, IllegalStateException {
    }

    @Override
    public void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        setSources(path);
    }

    public void setSources(String path) {
        dataSource = path;
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        // 数据源格式为 "id_签名"
        String[] split = dataSource.split("_");
        // Example: "12345_abc" gives id 12345 and signature "abc". A signature that contains '_'
        // is cut at that point. A source without '_' makes split[1] throw
        // ArrayIndexOutOfBoundsException, a non-numeric id throws NumberFormatException, and an
        // unset source throws NullPointerException.
        long wyId = Long.parseLong(split[0]);
        String wySignature = split[1];

        // Every prepare through this wrapper requests standard definition.
        mInternalMediaPlayer.prepareAsync(wyId, wySignature, EduDefinitionType.NELP_MEDIA_SD);
    }

    @Override
    public void start() throws IllegalStateException {
        mInternalMediaPlayer.start();
    }

    @Override
    public void stop() throws IllegalStateException {
        mInternalMediaPlayer.stop();
    }

    @Override
    public void pause() throws IllegalStateException {
        mInternalMediaPlayer.pause();
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        // The screen-on flag is passed to the engine's autoplay setting.
        mInternalMediaPlayer.setShouldAutoplay(screenOn);
    }

    @Override
    public int getVideoWidth() {
        return mInternalMediaPlayer.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return mInternalMediaPlayer.getVideoHeight();
    }

    @Override
    public boolean isPlaying() {
        // An IllegalStateException from the engine is logged and reported as not playing;
        // getCurrentPosition and getDuration use the same pattern and report 0.
        try {
            return mInternalMediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            DebugLog.printStackTrace(e);
        }
        return false;
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {
        mInternalMediaPlayer.seekTo(msec);
    }

    @Override
    public long getCurrentPosition() {
        try {
            return mInternalMediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            DebugLog.printStackTrace(e);
        }
        return 0;
    }

    @Override
    public long getDuration() {
        try {
            return mInternalMediaPlayer.getDuration();
        } catch (IllegalStateException e) {
            DebugLog.printStackTrace(e);
        }
        return 0;
    }

    @Override
    public void release() {
        // The flag is set before the engine is released, so later setDisplay calls leave the
        // engine alone.
        mIsReleased = true;
        mInternalMediaPlayer.release();
        // resetListeners clears the ijk-side listeners; the internal holder is then registered
        // again so the engine keeps reporting to this wrapper.
        resetListeners();
        attachInternalListeners();
    }

    @Override
    public void reset() {
        try {
            mInternalMediaPlayer.reset();
        } catch (IllegalStateException e) {
            DebugLog.printStackTrace(e);
        }
        resetListeners();
        attachInternalListeners();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // Only leftVolume reaches the engine, which takes a single level; rightVolume is ignored.
        mInternalMediaPlayer.setVolume(leftVolume);
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public MediaInfo getMediaInfo() {
        // The decoder labels are fixed values and are not read from the engine.
        if (sMediaInfo == null) {
            MediaInfo mediaInfo = new MediaInfo();

            mediaInfo.mVideoDecoder = "android";
            mediaInfo.mVideoDecoderImpl = "HW";
            mediaInfo.mAudioDecoder = "android";
            mediaInfo.mAudioDecoderImpl = "HW";
            sMediaInfo = mediaInfo;
        }
        return sMediaInfo;
    }

    @Override
    public void setLogEnabled(boolean enable) {
    }

    @Override
    public boolean isPlayable() {
        return true;
    }

    @Override
    public void setAudioStreamType(int streamtype) {
    }

    @Override
    public void setKeepInBackground(boolean keepInBackground) {

    }

    @Override
    public int getVideoSarNum() {
        return mVideoSarNum == -1 ? 1 : mVideoSarNum;
    }

    @Override
    public int getVideoSarDen() {
        return mVideoSarDen == -1 ? 1 : mVideoSarDen;
    }

    @Override
    public void setWakeMode(Context context, int mode) {
    }

    @Override
    public void setLooping(boolean looping) {
        isLooping = looping;
        // The flag is read at completion, where looping seeks to the start and plays again.
    }

    @Override
    public boolean isLooping() {
        return isLooping;
    }

    @Override
    public ITrackInfo[] getTrackInfo() {
        // An empty array is returned, so callers see no selectable tracks.
        return new ITrackInfo[0];
    }

    /**
     * Called from the constructor, release and reset; it points every engine event type at the
     * same holder instance.
     */
    private void attachInternalListeners() {
        mInternalMediaPlayer.setOnPreparedListener(mInternalListenerAdapter);
        mInternalMediaPlayer.setOnBufferingUpdateListener(mInternalListenerAdapter);
        mInternalMediaPlayer.setOnCompletionListener(mInternalListenerAdapter);
        mInternalMediaPlayer.setOnSeekCompleteListener(mInternalListenerAdapter);
        mInternalMediaPlayer.setOnVideoSizeChangedListener(mInternalListenerAdapter);
        mInternalMediaPlayer.setOnErrorListener(mInternalListenerAdapter);
        mInternalMediaPlayer.setOnInfoListener(mInternalListenerAdapter);
    }

    private class NeMediaPlayerListenerHolder implements
            NeteaseEduPlayer.OnBufferingUpdateListener,
            NeteaseEduPlayer.OnCompletionListener,
            NeteaseEduPlayer.OnErrorListener,
            NeteaseEduPlayer.OnInfoListener,
            NeteaseEduPlayer.OnPreparedListener,
            NeteaseEduPlayer.OnSeekCompleteListener,
            NeteaseEduPlayer.OnVideoSizeChangedListener {
        /**
         * Each callback resolves this reference and drops the event once it is cleared, returning
         * false where a boolean result is expected.
         */
        public final WeakReference<NeMediaPlayer> mWeakMediaPlayer;

        public NeMediaPlayerListenerHolder(NeMediaPlayer mp) {
            mWeakMediaPlayer = new WeakReference<>(mp);
        }

        @Override
        public void onPrepared(NeteaseEduPlayer mp) {
            NeMediaPlayer mediaPlayer = mWeakMediaPlayer.get();
            if (mediaPlayer == null) {
                return;
            }
            mediaPlayer.notifyOnPrepared();
        }

        @Override
        public boolean onInfo(NeteaseEduPlayer mp, int what, int extra) {
            NeMediaPlayer mediaPlayer = mWeakMediaPlayer.get();
            if (mediaPlayer == null) {
                return false;
            }
            return mediaPlayer.notifyOnInfo(what, extra);
        }

        @Override
        public void onSeekComplete(NeteaseEduPlayer mp) {
            NeMediaPlayer mediaPlayer = mWeakMediaPlayer.get();
            if (mediaPlayer == null) {
                return;
            }
            mediaPlayer.notifyOnSeekComplete();
        }

        @Override
        public void onVideoSizeChanged(NeteaseEduPlayer mp, int width, int height, int sarNum, int sarDen) {
            // The SAR values are written to the enclosing player before the null check, so the SAR
            // getters see them even when forwarding is skipped.
            mVideoSarNum = sarNum;
            mVideoSarDen = sarDen;
            NeMediaPlayer mediaPlayer = mWeakMediaPlayer.get();
            if (mediaPlayer == null) {
                return;
            }
            mediaPlayer.notifyOnVideoSizeChanged(width, height, sarNum, sarDen);
        }

        @Override
        public void onBufferingUpdate(NeteaseEduPlayer mp, int percent) {
            NeMediaPlayer mediaPlayer = mWeakMediaPlayer.get();
            // The synthetic event fires only when percent is exactly 100. It goes through onInfo,
            // so info listeners receive it before the buffering percentage is forwarded.
            if (!isPlaying()) {
                if (percent == 100) {
                    //未在播放且缓冲已满时，自行注入MEDIA_INFO_BUFFERING_END
                    onInfo(mp, MEDIA_INFO_BUFFERING_END, 0);
                }
            }
            if (mediaPlayer == null) {
                return;
            }
            mediaPlayer.notifyOnBufferingUpdate(percent);
        }

        @Override
        public void onCompletion(NeteaseEduPlayer mp) {
            NeMediaPlayer mediaPlayer = mWeakMediaPlayer.get();
            if (mediaPlayer == null) {
                return;
            }
            // Looping restarts the engine from position 0 and consumes the completion event, so
            // completion listeners do not fire while isLooping is true.
            if (mediaPlayer.isLooping) {
                mp.seekTo(0);
                mp.start();
                return;
            }
            mediaPlayer.notifyOnCompletion();
        }

        @Override
        public boolean onError(NeteaseEduPlayer neteaseEduPlayer, int what, String extra) {
            NeMediaPlayer mediaPlayer = mWeakMediaPlayer.get();
            // The engine's String extra is only logged; ijk error listeners always receive 0 as
            // extra.
            Log.d(TAG, "onError what："+what+"  "+extra);
            if (mediaPlayer == null) {
                return false;
            }
            return mediaPlayer.notifyOnError(what, 0);
        }
    }
}
