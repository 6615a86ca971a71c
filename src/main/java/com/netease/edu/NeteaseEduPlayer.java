/*
 * Wraps one NELivePlayer behind its own listener interfaces and adds lesson-based source loading,
 * definition switching and seek retries. The static init must run before create, which otherwise
 * throws. prepareAsync resolves a video id to a VideoLearnInfo, either from CourseCenter's cache
 * or through an asynchronous VideoLessonCallback, then applyLearnInfo applies the timeout and
 * openSource sets the data source, with a decryption key when encrypted, and prepares. Engine
 * callbacks return through the private adapter classes, which read the shared flags
 * mSwitchingDefinition and mSeeking under the instance lock to decide whether a prepare or an
 * error belongs to a definition switch, a seek retry or normal playback.
 */
package com.netease.edu;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.netease.edu.internal.model.ConfidentialDataDto;
import com.netease.edu.internal.model.VideoLearnInfo;
import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.neliveplayer.sdk.model.NEDataSourceConfig;
import com.netease.neliveplayer.sdk.model.NEDecryptionConfig;
import com.netease.neliveplayer.sdk.model.NESDKConfig;

import java.io.IOException;
import java.util.Map;

public class NeteaseEduPlayer {

    // Config

    static synchronized void init(Context context, Config config) {
        // The Config's SDK settings are changed in place before they reach NELivePlayer.init; the
        // flag is set only after that call returns, so if init throws, create keeps refusing.
        NESDKConfig sdkConfig = config.getSdkConfig();
        sdkConfig.dataUploadListener = new DataUploadListener();
        sdkConfig.logListener = new LogListener();
        sdkConfig.isCloseTimeOutProtect = true;
        NELivePlayer.init(context, sdkConfig);
        sSdkInitialized = true;
    }

    public static synchronized NeteaseEduPlayer create() {
        // Guards against building an engine before the SDK is configured.
        if (!sSdkInitialized) {
            throw new IllegalStateException("The SDK has not been initialized!!!");
        }
        return new NeteaseEduPlayer();
    }

    // Listener

    public interface OnErrorListener {
        /**
         * Engine errors are always answered with true by the internal adapter, so this return
         * value never reaches the engine.
         */
        boolean onError(NeteaseEduPlayer player, int errorCode, String message);
    }

    public interface OnPreparedListener {
        void onPrepared(NeteaseEduPlayer player);
    }

    public interface OnCompletionListener {

        /**
         * Called when the end of a media source has been reached during playback.
         *
         * @param player The {@link NeteaseEduPlayer} that reached the end of the media
         */
        void onCompletion(NeteaseEduPlayer player);

    }

    public interface OnVideoSizeChangedListener {

        /**
         * Called to indicate the video size
         *
         * @param player The {@link NeteaseEduPlayer} associated with this listener
         * @param width The width of the video
         * @param height The height of the video
         * @param sarNum The numerator of the SAR
         * @param sarDen The denominator of the SAR
         */
        void onVideoSizeChanged(NeteaseEduPlayer player, int width, int height,
                                int sarNum, int sarDen);

    }

    public interface OnBufferingUpdateListener {

        /**
         * Called to update the buffering status of the media stream.
         *
         * @param player The {@link NeteaseEduPlayer} that the buffering status is about
         * @param bufferHealth The buffering value reported by the underlying player
         */
        void onBufferingUpdate(NeteaseEduPlayer player, int bufferHealth);
    }

    public interface OnInfoListener {

        /**
         * Called to indicate an info or a warning.
         *
         * @param player The {@link NeteaseEduPlayer} the info pertains to.
         * @param what The type of info or warning.
         * @param extra An extra code, specific to the info.
         * @return The value handed back to the underlying player.
         */
        boolean onInfo(NeteaseEduPlayer player, int what, int extra);
    }

    public interface OnSeekCompleteListener {

        /**
         * Called to indicate the completion of a seek operation.
         *
         * @param player The {@link NeteaseEduPlayer} that issued the seek operation.
         */
        void onSeekComplete(NeteaseEduPlayer player);
    }

    // CTOR

    private NeteaseEduPlayer() {
        // Each wrapper owns its own engine; the handler is bound to the main looper so reportError
        // delivers to the client on the UI thread whichever thread raised the error.
        mPlayer = NELivePlayer.create();
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    // Player Setting

    public void setHardwareDecoder(boolean isHardware) {
        mPlayer.setHardwareDecoder(isHardware);
    }

    public void setShouldAutoplay(boolean shouldAutoplay) {
        mPlayer.setShouldAutoplay(shouldAutoplay);
    }

    public void setDisplay(SurfaceHolder surfaceHolder) {
        mPlayer.setDisplay(surfaceHolder);
    }

    public void setSurface(Surface surface) {
        mPlayer.setSurface(surface);
    }

    public void setPlaybackTimeout(long timeoutSecs) {
        // Only stored here: applyLearnInfo passes it to the engine when it is non-zero, so it must
        // be set before prepareAsync, and 0 leaves the engine's default.
        mPlaybackTimeout = timeoutSecs;
    }

    public void setBufferSize(int bufferSize) {
        mPlayer.setBufferSize(bufferSize);
    }

    // Open Content Source


    private boolean setLearnInfo(VideoLearnInfo learnInfo) {
        // Stores the info under the instance lock so openSource and switchSource read a consistent
        // reference.
        synchronized (this) {
            mLearnInfo = learnInfo;
        }
        return true;
    }

    /**
     * The URL comes from mLearnInfo under the lock, while the encryption state and secret come
     * from the argument. A null URL returns with no error report.
     */
    private void openSource(VideoLearnInfo learnInfo) {
        String url = null;
        synchronized (this) {
            url = mLearnInfo.getVideoUrl();
        }

        if(url == null) {return;}

        boolean isEncrypted = false;
        ConfidentialDataDto confdata = null;
        // If isEncrypted throws, the flag stays false and the source opens unencrypted; if
        // getVideoSecret throws, confdata stays null and error -1001 is reported below.
        try {
            isEncrypted = learnInfo.isEncrypted();
            if (isEncrypted) {
                confdata = learnInfo.getVideoSecret();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (isEncrypted) {
                if (confdata != null) {
                    byte[] securityData = confdata.getDecryptionKey();
                    NEDataSourceConfig config = new NEDataSourceConfig();
                    // The whole key array is passed, with its own length as the key length.
                    config.decryptionConfig = new NEDecryptionConfig(securityData, securityData.length);
                    mPlayer.setDataSource(url, config);
                    mPlayer.prepareAsync();
                } else {
                    reportError(-1001, "Failed to get neccess information.");
                }
            } else {
                mPlayer.setDataSource(url);
                mPlayer.prepareAsync();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void applyLearnInfo(VideoLearnInfo learnInfo) {

        // The stored definition is applied before openSource reads the URL from mLearnInfo.
        synchronized (this) {
            mLearnInfo = learnInfo;
            if (mDefinitionType != null) {
                mLearnInfo.useDefinition(mDefinitionType);
            }
        }

        if (setLearnInfo(learnInfo)) {
            // The timeout is handed to the engine before the data source is set and preparation
            // starts.
            if (mPlaybackTimeout != 0) {
                mPlayer.setPlaybackTimeout(mPlaybackTimeout);
            }
            openSource(learnInfo);
        } else {
            reportError(ERRORCODE_OPENVIDEO_INFO_FAIL, "Set resouce failed.");
        }
    }

    // Adapt NELivePlayer

    private final class OnErrorListenerAdapter implements NELivePlayer.OnErrorListener {
        /**
         * Routes each engine error by current state: a pending definition switch fails its
         * callback; a pending seek resets and reopens the source while retries remain, and the new
         * prepare then re-seeks to mSeekTarget; otherwise the error goes to the client. Example:
         * with mSeekRetryCount at 5, five failing errors cause five reopen cycles and the sixth
         * reports -2002 and restores the budget to 5.
         */
        @Override
        public boolean onError(NELivePlayer player, int errorCode, int extra) {
            boolean switchingDefinition = false;
            boolean seeking = false;
            Callback<Void> definitionCallback = null;
            // Clearing the switch flag in the same locked block that reads it means a later
            // prepared callback no longer treats this switch as pending.
            synchronized (NeteaseEduPlayer.this) {
                switchingDefinition = mSwitchingDefinition;
                if (switchingDefinition) {
                    mSwitchingDefinition = false;
                    definitionCallback = mDefinitionCallback;
                }
                seeking = mSeeking;
            }

            Log.w(TAG, "Receive error " + errorCode + ", " + extra);

            if (switchingDefinition) {
                if (definitionCallback != null) {
                    definitionCallback.onFailed(ERRORCODE_SWITCH_DEFINITION_FAIL);
                }
            } else if (seeking) {
                if (mSeekRetryCount > 0) {
                    Log.w(TAG, "Retry to seek " +  mSavedPosition);
                    mPlayer.reset();
                    openSource(mLearnInfo);
                    mSeekRetryCount--;
                }
                else {
                    Log.w(TAG, "Failed to seek " +  mSavedPosition);
                    mSeeking = false;
                    mSeekRetryCount = 5;
                    reportError(-2002, "Failed to seek " +  mSavedPosition);
                }
            }
            else {
                reportError(errorCode, "Player error.");
            }

            return true;
        }
    }

    private final class OnPreparedDispatcher implements NELivePlayer.OnPreparedListener {
        @Override
        public void onPrepared(NELivePlayer player) {
            boolean switchingDefinition = false;
            boolean seeking = false;
            Callback<Void> definitionCallback = null;
            synchronized (NeteaseEduPlayer.this) {
                switchingDefinition = mSwitchingDefinition;
                seeking = mSeeking;
            }

            if (switchingDefinition ) {
                synchronized (NeteaseEduPlayer.this) {
                    mSwitchingDefinition = false;
                    definitionCallback = mDefinitionCallback;
                }
                // seekTo sets mSeeking, so if this restore seek fails, the error adapter handles
                // it as a seek retry rather than as a definition failure.
                seekTo(mSavedPosition);
                if (definitionCallback != null) {
                    definitionCallback.onSuccess(null);
                }
            }
            else if (seeking)
            {
                seekTo(mSeekTarget);
            }
            else
            {
                if (mPreparedListener != null) {
                    mPreparedListener.onPrepared(NeteaseEduPlayer.this);
                }
            }
        }
    }

    private interface VideoLearnInfoHandler {
        void handleVideoLearnInfo(VideoLearnInfo learnInfo);
    }

    /**
     * Remembers the lesson id it was created for; a response is dropped when mVideoId has moved on
     * to another id, so only the latest request applies.
     */
    private class VideoLessonCallback implements CourseCenter.VideoLessonInfoCallback {
        public VideoLessonCallback(long lessonId,
                VideoLearnInfoHandler learnInfoHandler) {
            mLessonId = lessonId;
            mLearnInfoHandler = learnInfoHandler;
        }

        @Override
        public void onFailure(int errorCode, String detail) {
            // Clearing the pending request lets a later prepareAsync for the same id send a new
            // request.
            mLessonInfoCallback = null;
            if (mLessonId != mVideoId) {
                Log.i(TAG, "Video id has been changed from " + mLessonId + " to " + mVideoId);
                return;
            }

            reportError(ERRORCODE_OPENVIDEO_INFO_FAIL, detail);
        }

        @Override
        public void onResponse(VideoLessonInfo lessonInfo) {
            mLessonInfoCallback = null;
            if (mLessonId != mVideoId) {
                Log.i(TAG, "Video id has been changed from " + mLessonId + " to " + mVideoId);
                return;
            }

            // The response payload is not used; the learn info is read again from CourseCenter's
            // cache, and a cache miss is reported as a preparation failure.
            VideoLearnInfo learnInfo = CourseCenter.getInstance().getCachedVideoLearnInfo(mLessonId);
            if (learnInfo != null) {
                if (mLearnInfoHandler != null) {
                    mLearnInfoHandler.handleVideoLearnInfo(learnInfo);
                }
            } else {
                reportError(ERRORCODE_OPENVIDEO_PREP_FAIL, "Cannot get video info.");
            }
        }

        private final long mLessonId;
        private final VideoLearnInfoHandler mLearnInfoHandler;

    }

    // Internal behavior

    private void reportError(final int errorCode, final String errorMsg) {
        // Nothing is posted when no error listener is set at call time; otherwise the call returns
        // before the listener runs on the main thread.
        if (mErrorListener != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Log.w(TAG, "Report error " + errorCode + ", " + errorMsg);
                    mErrorListener.onError(NeteaseEduPlayer.this, errorCode, errorMsg);
                }
            });
        }
    }

    /**
     * Runs on every prepareAsync, replacing the previous adapters with fresh ones; the completion,
     * size, buffering and info adapters are installed by the client setters instead.
     */
    private void attachPlayerListeners() {
        mPlayer.setOnErrorListener(new OnErrorListenerAdapter());
        mPlayer.setOnPreparedListener(new OnPreparedDispatcher());
        mPlayer.setOnSeekCompleteListener(new OnSeekCompleteListenerAdapter());
    }

    /**
     * The definition is stored first so applyLearnInfo can apply it. A cache hit opens the source
     * at once on the caller's thread; a miss sends a request only if the id changed or nothing is
     * loaded and no request is pending. Example: calling prepareAsync(7) twice before any response
     * sends one request, because the second call finds id 7 current, mLearnInfo null and a pending
     * callback.
     */
    public void prepareAsync(final long videoId, final String courseKey, EduDefinitionType definitionType) {
        attachPlayerListeners();

        mDefinitionType = definitionType;

        VideoLearnInfo learnInfo = CourseCenter.getInstance().getCachedVideoLearnInfo(videoId);
        if (learnInfo == null) {
            synchronized (this) {
                if (videoId != mVideoId || (mLearnInfo == null && mLessonInfoCallback == null)) {

                    mLessonInfoCallback = new VideoLessonCallback(videoId, new VideoLearnInfoHandler() {
                        @Override
                        public void handleVideoLearnInfo(VideoLearnInfo learnInfo) {
                            applyLearnInfo(learnInfo);
                        }
                    });

                    CourseCenter.getInstance().getVideoLessonInfo(videoId, courseKey, mLessonInfoCallback);
                }

                // The id is recorded in the same locked block as the request, and the callback
                // compares against it to discard stale responses.
                mVideoId = videoId;
                mCourseKey = courseKey;
            }
        } else {
            synchronized (this) {
                mVideoId = videoId;
                mCourseKey = courseKey;
            }
            applyLearnInfo(learnInfo);
        }
    }

    public void start() {
        mPlayer.start();
    }

    public void pause() {
        mPlayer.pause();
    }

    public void stop() {
        mPlayer.stop();
    }

    public void reset() {
        mPlayer.reset();
    }

    public void release() {
        mPlayer.release();
    }

    public void setMute(boolean mute) {
        mPlayer.setMute(mute);
    }

    /**
     * The flag is raised before the engine call so any error or prepare this seek causes takes the
     * seek paths; mSeekTarget keeps the position for retries, and OnSeekCompleteListenerAdapter
     * clears the flag.
     */
    public void seekTo(long time) {
        synchronized (this) {
            mSeeking = true;
        }
        Log.i(TAG, "Try to seek " + time);
        mSeekTarget = time;
        mPlayer.seekTo(time);
    }

    /**
     * 设置音量。
     */
    public void setVolume(float volume) {
        mPlayer.setVolume(volume);
    }

    public int getVideoWidth() {
        return mPlayer.getVideoWidth();
    }

    public int getVideoHeight() {
        return mPlayer.getVideoHeight();
    }

    public boolean getSnapshot(Bitmap bitmap) {
        return mPlayer.getSnapshot(bitmap);
    }

    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    public long getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    public long getDuration() {
        return mPlayer.getDuration();
    }

    public long getPlayableDuration() {
        return mPlayer.getPlayableDuration();
    }

    public void setPlaySpeed(float speed) {
        mPlayer.setPlaybackSpeed(speed);
    }

    public MediaInfo getMediaInfo() {
        // Builds a new MediaInfo from the engine's data on every call.
        return new MediaInfo(mPlayer.getMediaInfo());
    }

    /**
     * Changes the stream on the running engine with switchContentUrl rather than resetting and
     * preparing again. The learn info and secret are read under the lock; with no learn info
     * nothing happens, and an encrypted source without a secret reports -1001 and stops.
     */
    private void switchSource() {

        VideoLearnInfo learnInfo;
        ConfidentialDataDto confdata = null;
        boolean isEncrypted = false;
        synchronized (this) {
            learnInfo = mLearnInfo;
            try {
                if (learnInfo != null) {
                    isEncrypted = learnInfo.isEncrypted();
                }

                if (isEncrypted) {
                    confdata = learnInfo.getVideoSecret();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (learnInfo != null) {
            if (isEncrypted) {
                if (confdata == null) {
                    reportError(-1001, "Failed to get neccess information.");
                    return;
                }
                byte[] securityData = confdata.getDecryptionKey();
                NEDataSourceConfig config = new NEDataSourceConfig();
                config.decryptionConfig = new NEDecryptionConfig(securityData, securityData.length);
                mPlayer.switchContentUrl(learnInfo.getVideoUrl(), config);
            } else {
                mPlayer.switchContentUrl(learnInfo.getVideoUrl());
            }
        }
    }

    /**
     * The definition is applied before switchSource reads the URL from mLearnInfo.
     */
    private void switchLearnInfo(VideoLearnInfo learnInfo) {

        synchronized (this) {
            mLearnInfo = learnInfo;
            if (mDefinitionType != null) {
                mLearnInfo.useDefinition(mDefinitionType);
            }
        }

        switchSource();
    }

    /**
     * On a cache hit, switching to the id already loaded returns at once (the id counts as 0 when
     * nothing is loaded); otherwise the stored definition is updated and the stream switched. On a
     * miss the lesson is requested and switchLearnInfo runs when it arrives.
     */
    public void switchContentResource(final long videoId, final String courseKey,
                        EduDefinitionType definitionType) {

        VideoLearnInfo learnInfo = CourseCenter.getInstance().getCachedVideoLearnInfo(videoId);

        if (learnInfo != null) {
            synchronized (this) {
                if (videoId == (mLearnInfo != null ? mLearnInfo.getVideoId() : 0)) {
                    return;
                }
                mDefinitionType = definitionType;
            }
            switchLearnInfo(learnInfo);
        } else {

            try {
                mLessonInfoCallback = new VideoLessonCallback(videoId, new VideoLearnInfoHandler() {
                    @Override
                    public void handleVideoLearnInfo(VideoLearnInfo learnInfo) {
                        switchLearnInfo(learnInfo);
                    }
                });

                CourseCenter.getInstance().getVideoLessonInfo(videoId, courseKey, mLessonInfoCallback);

                mVideoId = videoId;
                mCourseKey = courseKey;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A switch starts only when info is loaded, the type differs and useDefinition accepts it; the
     * current position is saved so OnPreparedDispatcher can restore it. Otherwise the callback is
     * answered at once on the caller's thread, success if the type is already current and -10000
     * if not, so it must be non-null. With nothing loaded the current type is null, so any
     * non-null type fails.
     */
    public void switchDefinition(EduDefinitionType type, Callback<Void> callback) {
        boolean startSwitch = false;
        EduDefinitionType curDefinitionType = null;

        synchronized (this) {
            if (mLearnInfo != null) {
                curDefinitionType = mLearnInfo.getCurDefinitionType();
                if (curDefinitionType != type && mLearnInfo.useDefinition(type)) {
                    mSavedPosition = getCurrentPosition();
                    mSwitchingDefinition = true;
                    startSwitch = true;
                    mDefinitionCallback = callback;
                    mDefinitionType = type;
                } else {
                    startSwitch = false;
                }
            }
        }

        if (startSwitch) {
            switchSource();
        } else {
            if (curDefinitionType != type) {
                Log.w(TAG, "Unsupported definition: " + type);
                callback.onFailed(-10000);
            } else {
                callback.onSuccess(null);
            }
        }
    }

    public EduDefinitionType getCurDefinitionType() {
        // NELP_MEDIA_INVALID is returned when no learn info is loaded yet.
        EduDefinitionType curDefinitionType = EduDefinitionType.NELP_MEDIA_INVALID;
        synchronized (this) {
            if (mLearnInfo != null) {
                curDefinitionType = mLearnInfo.getCurDefinitionType();
            }
        }
        return curDefinitionType;
    }

    // Listener

    public void setOnErrorListener(OnErrorListener listener) {
        // The error, prepared and seek-complete listeners are stored rather than passed to the
        // engine, because the internal adapters must see those events first.
        mErrorListener = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        // The other four setters wrap the listener and install it on the engine directly; the
        // adapter forwards without a null check.
        mPlayer.setOnCompletionListener(new OnCompletionListenerAdapter(listener));
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mPlayer.setOnVideoSizeChangedListener(new OnVideoSizeChangedListenerAdapter(listener));
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mPlayer.setOnBufferingUpdateListener(new OnBufferingUpdateListenerAdapter(listener));
    }

    public void setOnInfoListener(OnInfoListener listener) {
        mPlayer.setOnInfoListener(new OnOnInfoListenerAdapter(listener));
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mSeekCompleteListener = listener;
    }

    private final class OnCompletionListenerAdapter implements NELivePlayer.OnCompletionListener {
        public OnCompletionListenerAdapter(OnCompletionListener listener) {
            this.listener = listener;
        }

        @Override
        public void onCompletion(NELivePlayer player) {
            listener.onCompletion(NeteaseEduPlayer.this);
        }

        private OnCompletionListener listener;
    }

    private final class OnVideoSizeChangedListenerAdapter
            implements NELivePlayer.OnVideoSizeChangedListener {
        public OnVideoSizeChangedListenerAdapter(OnVideoSizeChangedListener listener) {
            this.listener = listener;
        }

        @Override
        public void onVideoSizeChanged(NELivePlayer player, int width, int height,
                                       int sarNum, int sarDen) {
            listener.onVideoSizeChanged(NeteaseEduPlayer.this, width, height, sarNum, sarDen);
        }

        private OnVideoSizeChangedListener listener;
    }

    private final class OnBufferingUpdateListenerAdapter
            implements NELivePlayer.OnBufferingUpdateListener {
        public OnBufferingUpdateListenerAdapter(OnBufferingUpdateListener listener) {
            this.listener = listener;
        }

        @Override
        public void onBufferingUpdate(NELivePlayer player, int bufferHealth) {
            listener.onBufferingUpdate(NeteaseEduPlayer.this, bufferHealth);
        }

        private OnBufferingUpdateListener listener;
    }

    private final class OnOnInfoListenerAdapter implements NELivePlayer.OnInfoListener {
        public OnOnInfoListenerAdapter(OnInfoListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean onInfo(NELivePlayer player, int what, int extra) {
            return listener.onInfo(NeteaseEduPlayer.this, what, extra);
        }

        private OnInfoListener listener;
    }

    private final class OnSeekCompleteListenerAdapter
            implements NELivePlayer.OnSeekCompleteListener {
        /**
         * The client listener is notified on every engine seek completion, including the internal
         * restore seek after a definition switch and retried seeks; a pending seek is then cleared
         * and its retry budget restored to 5.
         */
        @Override
        public void onSeekComplete(NELivePlayer player) {
            if (mSeekCompleteListener != null) {
                mSeekCompleteListener.onSeekComplete(NeteaseEduPlayer.this);
            }

            if (mSeeking) {
                Log.i(TAG, "Seek complete: " + mSeekTarget);
                mSeeking = false;
                mSeekRetryCount = 5;
            }
        }
    }

    /**
     * Upload requests from the engine are only logged and acknowledged with true.
     */
    private static final class DataUploadListener implements
            NELivePlayer.OnDataUploadListener {
        @Override
        public boolean onDataUpload(String dataType, String strJson) {
            Log.d(TAG, "onDataUpload url:" + dataType + ", data:" + strJson);
            return true;
        }

        @Override
        public boolean onDocumentUpload(String url, Map<String, String> params,
                                        Map<String, String> files) {
            Log.d(TAG, "onDataUpload url:" + url + ", params:" + params
                    + ",filepaths:" + files);
            return true;
        }
    }

    private static final class LogListener implements NELivePlayer.OnLogListener {
        @Override
        public void onLog(int level, String tag, String log) {
            // Engine log lines are forwarded only while CourseCenter reports debug mode.
            if (CourseCenter.isDebug()) {
                Log.d("NEMediaPlayer", level + "/" + tag + "(EDU): " + log);
            }
        }
    }

    private final class DecryptionListener implements NELivePlayer.OnDecryptionListener {
        @Override
        public void onDecryption(int errorCode) {
            // Codes other than 0 and 1 are reported as an error.
            if (errorCode != 0 && errorCode != 1) {
                player.reportError(ERRORCODE_OPENVIDEO_INFO_FAIL,"Invalid secret information.");
            }
            Log.i(TAG, "onDecryption " + errorCode);
        }

        NeteaseEduPlayer player;
    }

    // Data

    private static final String TAG = "NeteaseEduPlayer";

    private static final int ERRORCODE_OPENVIDEO_INFO_FAIL = -6001;
    private static final int ERRORCODE_OPENVIDEO_PREP_FAIL = -3001;
    private static final int ERRORCODE_SWITCH_DEFINITION_FAIL = -1003;

    private static boolean sSdkInitialized = false;

    /**
     * Volatile because engine callbacks read these flags from other threads; changes that go with
     * other state are made under the instance lock.
     */
    private volatile boolean mSwitchingDefinition = false;
    private volatile boolean mSeeking = false;
    /**
     * Remaining reopen attempts for a failing seek; restored to 5 when a seek completes or the
     * budget runs out.
     */
    private int mSeekRetryCount = 5;
    /**
     * Position captured when a definition switch starts, restored after the new stream prepares.
     */
    private long mSavedPosition;
    /**
     * Target of the latest seek, sought again after each retry reopen.
     */
    private long mSeekTarget = 0;

    private EduDefinitionType mDefinitionType;
    private Callback<Void> mDefinitionCallback;

    /**
     * Id of the most recent request; responses for any other id are ignored.
     */
    private long mVideoId;
    private String mCourseKey;
    private VideoLearnInfo mLearnInfo;

    /**
     * Pending lesson request, null when none is in flight.
     */
    private CourseCenter.VideoLessonInfoCallback mLessonInfoCallback;

    private long mPlaybackTimeout = 0;

    private NELivePlayer mPlayer;
    private Handler mMainHandler;
    private OnErrorListener mErrorListener;
    private OnPreparedListener mPreparedListener;
    private OnSeekCompleteListener mSeekCompleteListener;
}
