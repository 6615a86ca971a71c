/*
 * Reports video playback to two places: a task deliverer and an HTTP play-history endpoint. State
 * lives in one shared instance: init must give a Context before setUploadCH(true) builds the
 * deliverer from it, and setUploadBean must supply the request fields before any history upload.
 * Every switch starts off. uploadCHTask reports each media id once for the life of the instance,
 * uploadPlayTime posts on every qualifying call, and uploadPlayTimeBy30 posts an id once, retrying
 * after a failed post, with at most three attempts per id.
 */
package com.lorvirel.edu.tvplayer.util;

import alien95.cn.http.request.HttpRequest;
import alien95.cn.http.request.callback.HttpCallBack;

import android.content.Context;
import android.text.TextUtils;

import com.syvovio.chusercenter.taskmonitor.tool.TasksDataDeliver;
import com.lorvirel.edu.tvplayer.bean.MediaBean;
import com.lorvirel.edu.tvplayer.bean.UploadBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EPUploadUtil {
    private static final String TAG = EPUploadUtil.class.getSimpleName();

    /**
     * Created on the first getInstance call and reused afterwards, so the lists and counts below
     * last as long as the instance.
     */
    private static EPUploadUtil mInstance;
    private Context mContext;
    private TasksDataDeliver mCHTasksDeliver;
    private UploadBean mUploadBean;
    private boolean mIsUploadCH = false;
    private boolean mIsUploadHistory = false;
    private boolean mIsUploadPlayTime = false;
    /**
     * Ids already sent to the deliverer; nothing here clears it, so each id is sent at most once.
     */
    private List<String> mUploadedCHTaskList = new ArrayList<>();
    /**
     * Ids whose history post is in flight or has succeeded; an id is removed when the post fails,
     * so a later call can try again.
     */
    private List<String> mUploadedHistoryList = new ArrayList<>();
    private static final int UPLOAD_PLAY_HISTORY_MAX_COUNT = 3;
    /**
     * Attempts per id, capped at UPLOAD_PLAY_HISTORY_MAX_COUNT; a missing entry counts as zero.
     */
    private Map<String, Integer> mUploadPlayHistoryCountMap = new HashMap<>();

    public static EPUploadUtil getInstance() {
        if (mInstance == null) {
            mInstance = new EPUploadUtil();
        }
        return mInstance;
    }

    private EPUploadUtil() {
    }

    public EPUploadUtil init(Context context) {
        mContext = context;
        return this;
    }

    public EPUploadUtil setUploadCH(boolean isUploadCH) {
        mIsUploadCH = isUploadCH;
        // The deliverer is built from the Context given to init, so init must come first; turning
        // the switch off keeps the deliverer.
        if (mIsUploadCH && mCHTasksDeliver == null) {
            mCHTasksDeliver = new TasksDataDeliver(mContext);
        }
        return this;
    }

    public EPUploadUtil setUploadHistory(boolean isUploadHistory) {
        mIsUploadHistory = isUploadHistory;
        return this;
    }

    public EPUploadUtil setUploadPlayTime(boolean isUploadPlayTime) {
        mIsUploadPlayTime = isUploadPlayTime;
        return this;
    }

    public EPUploadUtil setUploadBean(UploadBean uploadBean) {
        mUploadBean = uploadBean;
        return this;
    }

    public void uploadCHTask(long playTime, MediaBean mediaBean) {

        // The id is marked before delivery, so a repeated call never delivers the same id twice.
        if (mIsUploadCH && playTime > 30 && !mUploadedCHTaskList.contains(mediaBean.id)) {
            if (mCHTasksDeliver != null) {
                mUploadedCHTaskList.add(mediaBean.id);
                Log_TvPlayer.i(TAG, "uploadCHTask...." + mediaBean.id);
                mCHTasksDeliver.deliverTasksSchedule("lxrw0006", 1, mContext.getPackageName(),
                        "Version:" + EPUtil.getVersionName(mContext), "视频播放上报");
            }
        }
    }

    public void uploadPlayTime(long playTime, int mPosition, List<MediaBean> mPlayList) {
        // There is no dedupe and no cap here: each call with a positive playTime posts and only
        // logs the result, and mUploadBean must be set.
        if (mIsUploadPlayTime && playTime > 0) {
            uploadPlayHistory(playTime, mPosition, mPlayList, new HttpCallBack() {
                @Override
                public void success(String info) {
                    Log_TvPlayer.i(TAG, "uploadPlayTime...result=" + info);

                }

                @Override
                public void failure(int status, String info) {
                    Log_TvPlayer.i(TAG, "uploadPlayTime...status=" + status + ", info=" + info);
                }
            });
        }
    }

    public void uploadPlayTimeBy30(long playTime, int mPosition, List<MediaBean> mPlayList) {
        // mPosition must be a valid index into mPlayList here, because the id is read before
        // uploadPlayHistory checks the range; mUploadBean is read only when history upload is on.
        if (mIsUploadHistory && playTime > 30
                && !mUploadedHistoryList.contains(mPlayList.get(mPosition).id)
                && !TextUtils.isEmpty(mUploadBean.huanId)
                && !TextUtils.isEmpty(mUploadBean.uploadHistoryUrl)) {
            Integer uploadPlayHistorCount = mUploadPlayHistoryCountMap.get(mPlayList.get(mPosition).id);
            if (uploadPlayHistorCount == null) {
                uploadPlayHistorCount = 0;
            }
            // Example: a count of 2 passes and becomes 3, and the next attempt is refused.
            if (uploadPlayHistorCount < UPLOAD_PLAY_HISTORY_MAX_COUNT) {
                uploadPlayHistorCount++;
                mUploadPlayHistoryCountMap.put(mPlayList.get(mPosition).id, uploadPlayHistorCount);
                // Marked before the post so that calls made while the request is pending are
                // skipped.
                mUploadedHistoryList.add(mPlayList.get(mPosition).id);
                uploadPlayHistory(playTime, mPosition, mPlayList, new HttpCallBack() {
                    @Override
                    public void success(String info) {
                        Log_TvPlayer.i(TAG, "uploadPlayTimeBy30...result=" + info);
                        // Any reply other than "0" counts as failure: the mark is dropped so a
                        // later call may retry while the cap allows it.
                        if (!"0".equals(info)) {
                            mUploadedHistoryList.remove(mPlayList.get(mPosition).id);
                        }
                    }

                    @Override
                    public void failure(int status, String info) {
                        Log_TvPlayer.i(TAG, "uploadPlayTimeBy30...status=" + status + ", info=" + info);
                        mUploadedHistoryList.remove(mPlayList.get(mPosition).id);
                    }
                });
            }
        }
    }

    private void uploadPlayHistory(long playTime, int mPosition, List<MediaBean> mPlayList, HttpCallBack callBack) {
        // Sends nothing and never calls callBack when the position is out of range or huanId or
        // the URL is empty, so a caller's mark then stays in place.
        if (mPosition >= 0 && mPosition < mPlayList.size()) {
            if (!TextUtils.isEmpty(mUploadBean.huanId)
                    && !TextUtils.isEmpty(mUploadBean.uploadHistoryUrl)) {
                // This log line is for reading only; the request posts the map below, which sends
                // className under the key classNamess.
                Log_TvPlayer.i(TAG, " uploadPlayHistory url==" + mUploadBean.uploadHistoryUrl + "?classId=" + mUploadBean.classId
                        + "&className=" + mUploadBean.className + "&classKeyId=" + mUploadBean.classKeyId
                        + "&parentKeyId=" + mUploadBean.parentKeyId + "&clientCode=" + mUploadBean.clientCode
                        + "&huanId=" + mUploadBean.huanId + "&pid=" + mUploadBean.pid
                        + "&pname=" + mUploadBean.pname + "&musicVideoId=" + mPlayList.get(mPosition).id
                        + "&musicVideoName=" + mPlayList.get(mPosition).name + "&playTime=" + playTime);
                Map<String, String> param = new HashMap<>();
                // These four fields are sent only when non-empty, while the fields after them are
                // always put, even when empty.
                if (!TextUtils.isEmpty(mUploadBean.classId)) {
                    param.put("classId", mUploadBean.classId);
                }
                if (!TextUtils.isEmpty(mUploadBean.className)) {
                    param.put("classNamess", mUploadBean.className);
                }
                if (!TextUtils.isEmpty(mUploadBean.classKeyId)) {
                    param.put("classKeyId", mUploadBean.classKeyId);
                }
                if (!TextUtils.isEmpty(mUploadBean.parentKeyId)) {
                    param.put("parentKeyId", mUploadBean.parentKeyId);
                }
                param.put("clientCode", mUploadBean.clientCode);
                param.put("huanId", mUploadBean.huanId);
                param.put("pid", mUploadBean.pid);
                param.put("pname", mUploadBean.pname);
                param.put("musicVideoId", mPlayList.get(mPosition).id);
                param.put("musicVideoName", mPlayList.get(mPosition).name);
                param.put("playTime", "" + playTime);
                // The next item's fields are sent only if one exists: in a list of 5, position 4
                // gets none.
                if (mPosition < mPlayList.size() - 1) {
                    param.put("nextMusicVideoId", mPlayList.get(mPosition + 1).id);
                    param.put("nextMusicVideoName", mPlayList.get(mPosition + 1).name);
                }
                // The outcome goes to callBack through success or failure, which is where
                // uploadPlayTimeBy30 keeps or drops its mark.
                HttpRequest.getInstance().post(mUploadBean.uploadHistoryUrl, param, callBack);
            }
        }
    }
}
