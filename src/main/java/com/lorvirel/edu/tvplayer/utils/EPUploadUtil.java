/*
 * Reports video playback to a server through one shared instance that holds upload switches, the
 * current UploadBean of request fields and per-video bookkeeping. Callers call init with a Context
 * first, then setUploadBean and the set* switches; setUploadBean also clears the record of what
 * was sent. uploadPlayTime and uploadPlayTimeBy30 both end in uploadPlayHistory, which builds a
 * parameter map from the bean, the huanId from PlayerSettings and the current and next list
 * entries, then posts it with HttpRequest. saveState and restoreState carry the switches, the bean
 * and the two id lists through a Bundle, but not the per-id count map.
 */
package com.lorvirel.edu.tvplayer.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lorvirel.edu.tvplayer.PlayerSettings;
import com.lorvirel.edu.tvplayer.bean.MediaBean;
import com.lorvirel.edu.tvplayer.bean.UploadBean;
import alien95.cn.http.request.HttpRequest;
import alien95.cn.http.request.callback.HttpCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EPUploadUtil {
    /**
     * Created on the first getInstance call and then reused, so every caller shares the switches,
     * bean and lists below.
     */
    private static EPUploadUtil mInstance;
    private static final String TAG = EPUploadUtil.class.getSimpleName() + " %s";
    private Context mContext;
    private boolean mIsUploadCH = false;
    private boolean mIsUploadHistory = false;
    private boolean mIsUploadPlayTime = false;
    private UploadBean mUploadBean;
    private ArrayList<String> mUploadedCHTaskList = new ArrayList<>();//已上传过的CH任务列表
    /**
     * An id stays here while its post is pending or after the server answered "0"; on a failed
     * post it is removed so a later call can retry.
     */
    private ArrayList<String> mUploadedHistoryList = new ArrayList<>();//已上传过history的视频id列表
    private static final int UPLOAD_PLAY_HISTORY_MAX_COUNT = 3;//history上传次数最大值
    /**
     * Not written by saveState, so after a restore every id's count starts again at 0.
     */
    private Map<String, Integer> mUploadPlayHistoryCountMap = new HashMap<>();//记录同一视频id的history上传次数

    private EPUploadUtil() {
    }

    public static EPUploadUtil getInstance() {
        if (mInstance == null) {
            mInstance = new EPUploadUtil();
        }

        return mInstance;
    }

    public EPUploadUtil init(Context context) {
        // Keeping the application context lets the instance outlive an Activity;
        // PlayerSettings.getInstance reads mContext on every upload, so init must run before any
        // upload call.
        mContext = context.getApplicationContext();
        return this;
    }

    /**
     * 保存由播放器控制的少量状态值
     */
    public void saveState(Bundle outState) {
        if (outState == null) {
            return;
        }
        // Each key must match the name read back in restoreState.
        outState.putBoolean("mIsUploadCH", mIsUploadCH);
        outState.putBoolean("mIsUploadHistory", mIsUploadHistory);
        outState.putBoolean("mIsUploadPlayTime", mIsUploadPlayTime);
        outState.putParcelable("mUploadBean", mUploadBean);
        outState.putStringArrayList("mUploadedCHTaskList", mUploadedCHTaskList);
        outState.putStringArrayList("mUploadedHistoryList", mUploadedHistoryList);
    }

    /**
     * 恢复由播放器控制的少量状态值
     */
    public void restoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        mIsUploadCH = savedInstanceState.getBoolean("mIsUploadCH", false);
        mIsUploadHistory = savedInstanceState.getBoolean("mIsUploadHistory", false);
        mIsUploadPlayTime = savedInstanceState.getBoolean("mIsUploadPlayTime", false);
        mUploadBean = savedInstanceState.getParcelable("mUploadBean");
        // When a key is absent, the current list is kept instead of being replaced.
        if (savedInstanceState.containsKey("mUploadedCHTaskList")) {
            mUploadedCHTaskList = savedInstanceState.getStringArrayList("mUploadedCHTaskList");
        }
        if (savedInstanceState.containsKey("mUploadedHistoryList")) {
            mUploadedHistoryList = savedInstanceState.getStringArrayList("mUploadedHistoryList");
        }
    }

    public EPUploadUtil setUploadCH(boolean uploadCH) {
        mIsUploadCH = uploadCH;
        return this;
    }

    public EPUploadUtil setUploadHistory(boolean uploadHistory) {
        mIsUploadHistory = uploadHistory;
        return this;
    }

    public EPUploadUtil setUploadPlayTime(boolean uploadPlayTime) {
        mIsUploadPlayTime = uploadPlayTime;
        return this;
    }

    /**
     * A new bean starts fresh: the lists and counts are emptied, so every video may be reported
     * again up to the cap.
     */
    public EPUploadUtil setUploadBean(UploadBean uploadBean) {
        mUploadBean = uploadBean;
        mUploadedCHTaskList.clear();
        mUploadedHistoryList.clear();
        mUploadPlayHistoryCountMap.clear();
        return this;
    }

    /**
     * The Umeng step runs whatever the switch says; the server post follows only when the
     * play-time switch is on and duration is positive, with no de-duplication or count, and
     * duration is sent as playTime.
     */
    public void uploadPlayTime(Context context, int duration, int currentPosition,
                               int position, List<MediaBean> playList) {
        EPLog.i(TAG, "mCurrentPosition=" + duration + " ,mPosition=" + position);
        //发送umeng统计
        if (playList != null && position >= 0 && position < playList.size()) {
            uploadUmengPlayTime(duration, playList.get(position));
        }

        //观看时长实时上报
        if (!mIsUploadPlayTime || duration <= 0) {
            return;
        }

        uploadPlayHistory(duration, position, playList, new HttpCallBack() {
            @Override
            public void success(String result) {
                EPLog.i(TAG, "uploadPlayTime...result=" + result);
            }

            @Override
            public void failure(int code, String err) {
                EPLog.i(TAG, "uploadPlayTime...status=" + code + ", info=" + err);
            }
        });
    }

    private void uploadUmengPlayTime(int duration, MediaBean bean) {
        if (duration <= 0 || bean == null) {
            return;
        }

        Map<String, String> umEvent = new HashMap<>();
        umEvent.put("name", bean.name);
    }

    /**
     * Posts play history once per video id, only after more than 30 units of play: duration 30
     * returns, 31 goes on. The id list blocks repeats and the count map caps retries.
     */
    public void uploadPlayTimeBy30(int duration, int mPosition, List<MediaBean> mPlayList) {
        if (mPlayList == null || mPosition < 0 || mPosition >= mPlayList.size()) {
            return;
        }
        if (!mIsUploadHistory || duration <= 30 || mUploadedHistoryList.contains(mPlayList.get(mPosition).id)) {
            return;
        }
        // This repeats the guard in uploadPlayHistory, so an id is neither counted nor marked when
        // no post would be sent.
        if (mUploadBean == null || TextUtils.isEmpty(PlayerSettings.getInstance(mContext).getHuanId())
                || TextUtils.isEmpty(mUploadBean.uploadHistoryUrl)) {
            return;
        }

        //记录history上传总次数
        Integer historyUploadCount = mUploadPlayHistoryCountMap.get(mPlayList.get(mPosition).id);
        if (historyUploadCount == null) {
            historyUploadCount = 0;
        }
        // The count is checked before it is incremented, so counts 0 to 2 pass and one video id
        // can be posted up to three times per upload bean.
        if (historyUploadCount >= UPLOAD_PLAY_HISTORY_MAX_COUNT) {   //超出最大次数时停止上传播放历史
            return;
        }
        // The count rises before the result is known, so failed posts also use up attempts: the
        // first call stores 1 and the third stores 3.
        mUploadPlayHistoryCountMap.put(mPlayList.get(mPosition).id, ++historyUploadCount);

        //避免多次上传
        mUploadedHistoryList.add(mPlayList.get(mPosition).id);

        uploadPlayHistory(duration, mPosition, mPlayList, new HttpCallBack() {
            @Override
            public void success(String result) {
                EPLog.i(TAG, "uploadPlayTimeBy30...result=" + result);

                //不为0时，上传失败,去除避免多次上传状态
                if (!"0".equals(result)) {
                    mUploadedHistoryList.remove(mPlayList.get(mPosition).id);
                }
            }

            @Override
            public void failure(int code, String err) {
                EPLog.i(TAG, "uploadPlayTimeBy30...status=" + code + ", info=" + err);
                // A transport failure releases the id the same way as a non-"0" reply.
                mUploadedHistoryList.remove(mPlayList.get(mPosition).id);
            }
        });
    }

    /**
     * 播放历史上报
     * @param postionTime
     * @param position
     * @param playList
     * @param listener
     */
    private void uploadPlayHistory(int postionTime, int position, List<MediaBean> playList, HttpCallBack listener) {
        if (playList == null || position < 0 || position >= playList.size()) {
            return;
        }

        // When this returns early the listener is never called; uploadPlayTimeBy30 checks the
        // same before it marks an id.
        if (mUploadBean == null || TextUtils.isEmpty(PlayerSettings.getInstance(mContext).getHuanId())
                || TextUtils.isEmpty(mUploadBean.uploadHistoryUrl)) {
            return;
        }

        // Logging only; the request itself is the parameter map posted below.
        EPLog.i(TAG, " uploadPlayHistory url==" + mUploadBean.uploadHistoryUrl + "?classId=" + mUploadBean.classId + "&className=" + mUploadBean.className
                + "&classKeyId=" + mUploadBean.classKeyId + "&parentKeyId=" + mUploadBean.parentKeyId + "&clientCode=" + mUploadBean.clientCode
                + "&huanId=" + PlayerSettings.getInstance(mContext).getHuanId() + "&pid=" + mUploadBean.pid + "&pname=" + mUploadBean.pname + "&musicVideoId=" + playList.get(position).id
                + "&musicVideoName=" + playList.get(position).name + "&playTime=" + postionTime + "&keyId=" + mUploadBean.keyId + "&subKeyId=" + mUploadBean.subKeyId);

        Map<String, String> params = new HashMap<>();
        // The four class fields are added only when non-empty; the fields after them are put even
        // when empty or null.
        if (!TextUtils.isEmpty(mUploadBean.classId)) {
            params.put("classId", mUploadBean.classId);
        }
        if (!TextUtils.isEmpty(mUploadBean.className)) {
            params.put("classNamess", mUploadBean.className);
        }
        if (!TextUtils.isEmpty(mUploadBean.classKeyId)) {
            params.put("classKeyId", mUploadBean.classKeyId);
        }
        if (!TextUtils.isEmpty(mUploadBean.parentKeyId)) {
            params.put("parentKeyId", mUploadBean.parentKeyId);
        }
        params.put("clientCode", mUploadBean.clientCode);
        params.put("huanId", PlayerSettings.getInstance(mContext).getHuanId());
        params.put("pid", mUploadBean.pid);
        params.put("pname", mUploadBean.pname);

        params.put("musicVideoId", playList.get(position).id);
        params.put("musicVideoName", playList.get(position).name);
        // The int is sent as text, for example 45 becomes "45".
        params.put("playTime", postionTime + "");
        params.put("keyId", mUploadBean.keyId);
        params.put("subKeyId", mUploadBean.subKeyId);
        //若有下一个视频，则传以下参数
        if (position < playList.size() - 1) {
            params.put("nextMusicVideoId", playList.get(position + 1).id);
            params.put("nextMusicVideoName", playList.get(position + 1).name);
        }
        // The listener receives the server's reply or failure code; uploadPlayTimeBy30 relies on
        // it to release the id.
        HttpRequest.getInstance().post(mUploadBean.uploadHistoryUrl, params, listener);
    }
}
