/*
 * Process-wide singleton that initializes the education SDK and serves video lesson info per video
 * id. init must run first: it records the application context, app id and device id, gives the app
 * id to EduApi and initializes NeteaseEduPlayer with the same Config. Until then the lookup
 * methods throw IllegalStateException. Lookups read an in-memory cache keyed by video id, and on a
 * miss they start an EduApi request whose VideoLearnInfoCallbackAdapter fills the cache on success
 * and reports to an optional caller callback. The maps are accessed under the CourseCenter
 * instance monitor, which the adapter also locks through CourseCenter.this.
 */
package com.netease.edu;

import android.content.Context;
import android.util.LongSparseArray;

import com.netease.edu.internal.http.EduApi;
import com.netease.edu.internal.http.HttpCallback;
import com.netease.edu.internal.http.HttpResponse;
import com.netease.edu.internal.model.VideoInfoDto;
import com.netease.edu.internal.model.VideoLearnInfo;
import com.netease.edu.internal.util.DeviceUtil;

import java.io.IOException;
import java.util.List;

public class CourseCenter {

    private static final String tag = CourseCenter.class.getSimpleName();

    static {
        // Runs when the class is initialized, so the native library is loaded before getInstance
        // or any static method returns; if the library is missing, class initialization fails.
        System.loadLibrary("eduopenapi");
    }

    private static boolean debug = false;
    public static void setDebug(boolean debug) {
        CourseCenter.debug = debug;
    }

    public static boolean isDebug() {
        return CourseCenter.debug;
    }

    /**
     * The holder class is initialized on the first getInstance call, which creates the instance
     * lazily under JVM class-initialization locking.
     */
    private static final class CourseCenterInstanceHolder {
        public static final CourseCenter sCourseCenterInstance = new CourseCenter();
    }

    public static final CourseCenter getInstance() {
        return CourseCenterInstanceHolder.sCourseCenterInstance;
    }

    private volatile boolean initialized = false;
    private String appId;
    private String deviceId;

    private Context appContext;
    /**
     * Keyed by requested video id; the adapter removes its entry when the request ends, whether it
     * succeeds or fails.
     */
    private LongSparseArray<VideoLearnInfoCallbackAdapter> pendingCallbacks = new LongSparseArray<>();
    /**
     * Filled only by successful responses with a non-empty video list; emptied by clearCache.
     */
    private LongSparseArray<VideoLearnInfo> videoLearnInfoCache = new LongSparseArray<>();

    private CourseCenter() {}

    public synchronized void init(Context appContext, Config config) {
        // Later calls are ignored, so the Config from the first call stays in effect.
        if (!initialized) {
            this.appContext = appContext.getApplicationContext();
            this.appId = config.getAppid();

            // Cache device id
            if (null == deviceId) {
                deviceId = DeviceUtil.getDeviceId(this.appContext);
            }

            EduApi.setAppId(this.appId);
            NeteaseEduPlayer.init(appContext,config);
            initialized = true;
        }
    }

    synchronized VideoLearnInfo getCachedVideoLearnInfo(long videoId) {
        return videoLearnInfoCache.get(videoId);
    }

    /**
     * Cache-only lookup: a miss returns null and starts no request.
     */
    public VideoLessonInfo getVideoLessonInfoSync(long videoId) {
        synchronized (this) {
            if (!initialized) {
                throw new IllegalStateException("Uninitialized!!!");
            }
        }

        VideoLearnInfo videoLearnInfo;
        synchronized (this) {
            videoLearnInfo = videoLearnInfoCache.get(videoId);
        }

        return null == videoLearnInfo ? null : videoLearnInfo.getVideoInfoModel().toVideoLessonInfo();
    }

    /**
     * Same cache check, but a miss also starts a background request with no caller callback and
     * still returns null; a later call can find the entry once that request has cached it.
     */
    public VideoLessonInfo getVideoLessonInfoSync(long videoId, String referer) {
        synchronized (this) {
            if (!initialized) {
                throw new IllegalStateException("Uninitialized!!!");
            }
        }

        VideoLearnInfo videoLearnInfo;
        synchronized (this) {
            videoLearnInfo = videoLearnInfoCache.get(videoId);
        }

        // deviceId is read and set here outside the monitor.
        if (null == deviceId) {
            deviceId = DeviceUtil.getDeviceId(this.appContext);
        }

        VideoLessonInfo videoLessonInfo;
        if (null != videoLearnInfo) {
            videoLessonInfo = videoLearnInfo.getVideoInfoModel().toVideoLessonInfo();
        } else {
            videoLessonInfo = null;
            synchronized (this) {
                VideoLearnInfoCallbackAdapter cb = pendingCallbacks.get(videoId);
                if (null == cb) {
                    pendingCallbacks.put(videoId, cb);
                    EduApi.requestVideoLearnInfo(videoId, referer, deviceId, new VideoLearnInfoCallbackAdapter(videoId, null));
                }
            }
        }

        return videoLessonInfo;
    }

    /**
     * On a cache hit, onResponse runs synchronously on the caller's thread; on a miss the adapter
     * calls back when the request completes. The cache check goes through getVideoLessonInfoSync,
     * so an uninitialized center throws before any callback.
     */
    public void getVideoLessonInfo(long videoId, String referer, VideoLessonInfoCallback callback) {
        VideoLessonInfo videoLessonInfo = getVideoLessonInfoSync(videoId);
        if (null != videoLessonInfo) {
            callback.onResponse(videoLessonInfo);
        } else {
            if (null == deviceId) {
                deviceId = DeviceUtil.getDeviceId(this.appContext);
            }

            synchronized (this) {
                VideoLearnInfoCallbackAdapter cb = pendingCallbacks.get(videoId);
                if (null == cb) {
                    pendingCallbacks.put(videoId, cb);
                    EduApi.requestVideoLearnInfo(videoId, referer, deviceId, new VideoLearnInfoCallbackAdapter(videoId, callback));
                }
            }
        }
    }

    /**
     * Pending requests are left as they are, and responses that arrive afterwards refill the
     * cache.
     */
    public void clearCache() {
        synchronized (this) {
            videoLearnInfoCache.clear();
        }
    }

    public static interface VideoLessonInfoCallback {
        /**
         * Passed to onFailure: 1 when the request itself fails, 2 when the response is
         * unsuccessful or has no usable video data.
         */
        int ERR_NETWORK_ACCESS_FAILED = 1;
        int ERR_REPONSE_PARSE_FAILED = 2;

        void onFailure(int code, String desc);
        void onResponse(VideoLessonInfo videoLessonInfo);
    }

    /**
     * Handles one request. callback may be null for background fetches, in which case only the
     * cache and the pending map change.
     */
    private class VideoLearnInfoCallbackAdapter implements HttpCallback {

        private final long videoId;
        private final VideoLessonInfoCallback callback;
        public VideoLearnInfoCallbackAdapter(long videoId, VideoLessonInfoCallback callback) {
            this.videoId = videoId;
            this.callback = callback;
        }

        @Override
        public void onFailure(IOException exception) {
            if (null != callback) {
                // Example: an IOException with message "timeout" gives "Network error: timeout"; a
                // null exception leaves just "Network error".
                String desc = "Network error";
                if (null != exception) {
                    desc += ": " + exception.getMessage();
                    exception.printStackTrace();
                }
                callback.onFailure(VideoLessonInfoCallback.ERR_NETWORK_ACCESS_FAILED, desc);
            }

            synchronized (CourseCenter.this) {
                pendingCallbacks.remove(videoId);
            }
        }

        private VideoLearnInfo parseVideoLearnInfo(String response) {
            // Returns null when the response has no videoInfo field, and onResponse treats that as
            // a parse failure.
            String videInfo = EduApi.extractField(response, "videoInfo");
            return null != videInfo ? VideoLearnInfo.create(videInfo) : null;
        }

        @Override
        public void onResponse(HttpResponse response) {
            if (EduApi.isSuccess(response)) {
                VideoLearnInfo videoLearnInfo = parseVideoLearnInfo(response.getBody().asString());
                if (null != videoLearnInfo) {
                    // The cache key is the id inside the response, while the pending entry is
                    // removed using the id this adapter was created with.
                    long videoId = videoLearnInfo.getVideoId();
                    VideoInfoDto videoInfoDto = videoLearnInfo.getVideoInfoModel();
                    List<VideoInfoDto.VideoItem> videoItemList = videoInfoDto.getVideos();

                    // A response with no video items is not cached and is reported as a parse
                    // failure.
                    if (null != videoItemList && !videoItemList.isEmpty()) {
                        synchronized (CourseCenter.this) {
                            videoLearnInfoCache.put(videoId, videoLearnInfo);
                        }

                        // The caller's callback runs outside the monitor.
                        if (null != callback) {
                            VideoLessonInfo videoLessonInfo = videoInfoDto.toVideoLessonInfo();
                            callback.onResponse(videoLessonInfo);
                        }

                        synchronized (CourseCenter.this) {
                            pendingCallbacks.remove(this.videoId);
                        }
                        return;
                    }
                }
            }

            // Reached for an unsuccessful status, a missing videoInfo field, a null parse result
            // or an empty video list.
            if (null != callback) {
                callback.onFailure(VideoLessonInfoCallback.ERR_REPONSE_PARSE_FAILED, "Parse video learn info failed.");
            }

            synchronized (CourseCenter.this) {
                pendingCallbacks.remove(videoId);
            }
        }
    }
}
