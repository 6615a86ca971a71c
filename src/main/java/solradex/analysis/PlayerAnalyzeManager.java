/*
 * Formats player analytics events (prepare, play start, stall, end of play) into JSON-shaped
 * strings and writes them to the debug log. Each public method first checks its required
 * arguments. If any is null or empty, it logs every argument at error level and returns without
 * building anything. Otherwise it concatenates the values into a quoted key/value string, encoding
 * enum arguments as their ordinal, and passes it to ALog.d only when DEBUG is loggable. The single
 * instance comes from getInstance, and the methods share no state, so they can be called in any
 * order.
 */
package solradex.analysis;

import android.text.TextUtils;
import android.util.Log;

import solradex.analysis.bean.AnalyzeStatus;
import solradex.analysis.bean.VideoSource;
import solradex.analysis.bean.VideoType;
import solradex.analysis.logging.ALog;

public class PlayerAnalyzeManager extends BaseAnalyzeManager {
    /**
     * 播放器打点
     **/
    // 下发播放地址时打点
    private static final String EVENT_ID_PLAYER_PREPARE = "video_prepare";
    // 视频开始播放时打点
    private static final String EVENT_ID_PLAYER_PLAYING = "video_play_success";
    // 播放卡顿时打点
    private static final String EVENT_ID_PLAYER_BUFFER = "video_buffer";
    // 视频结束播放时打点
    private static final String EVENT_ID_PLAYER_COMPLETE = "video_end";

    /**
     * Placeholder written instead of an optional field that is null or empty in
     * onPlayerPlayingCompleteEvent, so every key there carries a non-empty value.
     */
    private static final String LINE = "-";

    private static final String TAG = "Analyze";
    /**
     * Created lazily by getInstance and never cleared in this class.
     */
    private static PlayerAnalyzeManager instance;

    private PlayerAnalyzeManager() {
    }

    public static PlayerAnalyzeManager getInstance() {
        // The class lock is taken on every call, not only the first, so two threads cannot each
        // create their own instance.
        synchronized (PlayerAnalyzeManager.class) {
            if (instance == null)
                instance = new PlayerAnalyzeManager();
        }
        return instance;
    }

    /**
     * The manager has no instance fields, so there is nothing to free here.
     */
    @Override
    void release() {

    }

    /**
     * 下发播放地址时 打点
     *
     * @param videoId    视频ID
     * @param videoName  视频名称
     * @param videoType  视频类型
     */
    public void onPlayerPrepareEvent(String videoId, String videoName, VideoType videoType) {
        // All three arguments are required; a missing one is reported together with all values at
        // error level, and the event is dropped.
        if (TextUtils.isEmpty(videoId) || TextUtils.isEmpty(videoName) || videoType == null) {
            ALog.e(TAG, "#" + "----onPlayerPrepareEvent---->>>>>" + "\nvideoId:" + videoId +
                    "\nvideoName:" + videoName + "\nvideoType:" + videoType);
            return;
        }
        // Enum values go out as their ordinal in quotes: VIDEO_TYPE_LIVE gives
        // "video_classification":"0" and VIDEO_TYPE_DEMAND gives "1", so reordering VideoType
        // changes the logged codes.
        String params = "{" +
                "\"video_id\":" + "\"" + videoId + "\"" + "," +
                "\"video_name\":" + "\"" + videoName + "\"" + "," +
                "\"video_classification\":" + "\"" + videoType.ordinal() + "\"" +
                "}";
        // The string is built regardless; this check only decides whether it reaches the debug
        // log.
        if (ALog.isLoggable(Log.DEBUG))
            ALog.d(TAG, "#=====>>>" + "video_prepare" + ":" + params);
    }

    /**
     * 视频开始播放时 打点
     *
     * @param videoId    视频ID
     * @param videoName  视频名称
     * @param videoPrepareTime    视频准备时长
     * @param analyzeStatus   success, fail
     */
    public void onPlayerPlayingEvent(String videoId, String videoName, String videoPrepareTime, AnalyzeStatus analyzeStatus) {
        // videoPrepareTime is taken as text and never parsed, so any non-empty value passes,
        // including non-numeric ones.
        if (TextUtils.isEmpty(videoId) || TextUtils.isEmpty(videoName) || TextUtils.isEmpty(videoPrepareTime) || analyzeStatus == null) {
            ALog.e(TAG, "#" + "----onPlayerPlayingEvent---->>>>>" + "\nvideoId:" + videoId +
                    "\nvideoName:" + videoName + "\nvideoPrepareTime:" + videoPrepareTime + "\nstatus:" + analyzeStatus);
            return;
        }
        // AnalyzeStatus follows the same ordinal rule: ERROR is sent as "0" and SUCCESS as "1".
        String params = "{" +
                "\"video_id\":" + "\"" + videoId + "\"" + "," +
                "\"video_name\":" + "\"" + videoName + "\"" + "," +
                "\"video_prepare_time\":" + "\"" + videoPrepareTime + "\"" + "," +
                "\"video_play_success\":" + "\"" + analyzeStatus.ordinal() + "\"" +
                "}";
        if (ALog.isLoggable(Log.DEBUG))
            ALog.d(TAG, "#=====>>>" + "video_play_success" + ":" + params);
    }

    /**
     * 播放卡顿时 打点
     *
     * @param videoId    视频ID
     * @param videoName  视频名称
     * @param videoPlayTime    视频已播放时长
     */
    public void onPlayerBufferEvent(String videoId, String videoName, String videoPlayTime) {
        // Unlike the prepare and complete events, no video type is required or sent for a stall.
        if (TextUtils.isEmpty(videoId) || TextUtils.isEmpty(videoName) || TextUtils.isEmpty(videoPlayTime)) {
            ALog.e(TAG, "#" + "----onPlayerBufferEvent---->>>>>" + "\nvideoId:" + videoId + "\nvideoName:" + videoName + "\nvideoPlayTime:" + videoPlayTime);
            return;
        }
        String param = "{" +
                "\"video_id\":" + "\"" + videoId + "\"" + "," +
                "\"video_name\":" + "\"" + videoName + "\"" + "," +
                "\"video_play_time\":" + "\"" + videoPlayTime + "\"" +
                "}";
        if (ALog.isLoggable(Log.DEBUG))
            ALog.d(TAG, "#=====>>>" + "video_buffer" + ":" + param);
    }

    /**
     * 视频结束播放时 打点
     *
     * @param videoId    视频ID
     * @param videoName  视频名称
     * @param videoType  视频类型
     * @param videoUrl    视频URL
     * @param videoDuration  视频时长
     * @param videoPlayTime  视频播放时长
     * @param videoSource  视频播放来源
     * @param videoChannelCode  视频播放直播的频道
     * @param videoChannelName  视频播放直播的频道
     * @param videoColumnCode  视频所属栏目
     * @param videoColumnName  视频所属栏目
     * @param videoTabChannelCode  视频所属的TabChannel
     * @param videoTabChannelName  视频所属的tabChannel
     * @param videoPlateId  视频所属的版块ID
     * @param videoPlateName  视频所属的版块Name
     */
    public void onPlayerPlayingCompleteEvent(String videoId, String videoName, VideoType videoType, String videoUrl,
                                             String videoDuration, String videoPlayTime, VideoSource videoSource,
                                             String videoChannelCode, String videoChannelName, String videoColumnCode, String videoColumnName,
                                             String videoTabChannelCode, String videoTabChannelName, String videoPlateId, String videoPlateName) {

        // Only the first seven arguments are required; the eight channel, column, tab-channel and
        // plate arguments are optional and are not checked here.
        if (TextUtils.isEmpty(videoId) || TextUtils.isEmpty(videoName) || videoType == null || TextUtils.isEmpty(videoUrl)
                || TextUtils.isEmpty(videoDuration) || TextUtils.isEmpty(videoPlayTime) || videoSource == null) {
            ALog.e(TAG, "#" + "----onPlayerPlayingCompleteEvent---->>>>>" + "\nvideoId:" + videoId + "\nvideoName:" + videoName +
                    "\nvideoType:" + videoType + "\nvideoUrl:" + videoUrl + "\nvideoDuration:" + videoDuration + "\nvideoPlayTime:" +
                    videoPlayTime + "\nvideoPlaySource:" + videoSource);
            return;
        }

        // Values are inserted verbatim between quotes. For example, videoSource
        // VIDEO_SOURCE_COLUMN with a null videoChannelCode gives "video_play_source":"1" and
        // "video_channel_code":"-".
        String params = "{" +
                "\"video_id\":" + "\"" + videoId + "\"" + "," +
                "\"video_name\":" + "\"" + videoName + "\"" + "," +
                "\"video_classification\":" + "\"" + videoType.ordinal() + "\"" + "," +
                "\"video_url\":" + "\"" + videoUrl + "\"" + "," +
                "\"video_time\":" + "\"" + videoDuration + "\"" + "," +
                "\"video_play_time\":" + "\"" + videoPlayTime + "\"" + "," +
                "\"video_play_source\":" + "\"" + videoSource.ordinal() + "\"" + "," +
                "\"video_channel_code\":" + "\"" + (TextUtils.isEmpty(videoChannelCode) ? LINE : videoChannelCode) + "\"" + "," +
                "\"video_channel_name\":" + "\"" + (TextUtils.isEmpty(videoChannelName) ? LINE : videoChannelName) + "\"" + "," +
                "\"video_column_code\":" + "\"" + (TextUtils.isEmpty(videoColumnCode) ? LINE : videoColumnCode) + "\"" + "," +
                "\"video_column_name\":" + "\"" + (TextUtils.isEmpty(videoColumnName) ? LINE : videoColumnName) + "\"" + "," +
                "\"video_tabchannel_code\":" + "\"" + (TextUtils.isEmpty(videoTabChannelCode) ? LINE : videoTabChannelCode) + "\"" + "," +
                "\"video_tabchannel_name\":" + "\"" + (TextUtils.isEmpty(videoTabChannelName) ? LINE : videoTabChannelName) + "\"" + "," +
                "\"video_plate_id \":" + "\"" + (TextUtils.isEmpty(videoPlateId) ? LINE : videoPlateId) + "\"" + "," +
                "\"vidoe_plate_name\":" + "\"" + (TextUtils.isEmpty(videoPlateName) ? LINE : videoPlateName) + "\"" +
                "}";
        // The debug line here uses the method-name prefix rather than the "#=====>>>" plus
        // event-name form of the other player events.
        if (ALog.isLoggable(Log.DEBUG))
            ALog.d(TAG, "#" + "----onPlayerPlayingCompleteEvent---->>>>>" + params);
    }

}
