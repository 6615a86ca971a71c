/*
 * Maps the player's play and exit callbacks onto report events. Play events write into the shared
 * VideoDetail state and then send it through MobAnalyze. A START must come before its STOP,
 * because the STOP's play time is measured from the start_time that the START stored.
 */
package com.lorvirel.edu.lexue.frontend.report

import com.lorvirel.edu.lexue.frontend.report.bean.VideoDetail
import com.lorvirel.edu.lexue.frontend.report.utils.TimeUtils
import com.lorvirel.edu.tvplayer.event.UploadPlayEvent.UploadPlayEventType
import com.lorvirel.edu.tvplayer.report.IDataReport

class DataReportImpl : IDataReport {

    /**
     * Passing a null start time means onAppDetail runs only its once-only exit branch.
     */
    override fun doAppExit(exitTime: Long, exitType: String) {
        MobAnalyze.onAppDetail(null, exitTime, exitType)
    }

    override fun doVideoPlay(
        type: UploadPlayEventType,
        curTimeNode: String,
        curVideoId: String,
        curVideoName: String,
        curVideoUrl: String,
        videoDuration: String
    ) {
        when (type) {
            UploadPlayEventType.START -> {
                VideoDetail.start_time = TimeUtils.getWithMsTime(System.currentTimeMillis())
                VideoDetail.start_time_node = curTimeNode
                // Blank the end fields left by the previous STOP, so the START report does not
                // carry them.
                VideoDetail.end_time = ""
                VideoDetail.end_time_node = ""
                VideoDetail.video_id = curVideoId
                VideoDetail.video_name = curVideoName
                VideoDetail.video_url = curVideoUrl
                VideoDetail.video_duration = videoDuration
            }
            UploadPlayEventType.STOP -> {
                VideoDetail.end_time = TimeUtils.getWithMsTime(System.currentTimeMillis())
                VideoDetail.end_time_node = curTimeNode
                VideoDetail.video_id = curVideoId
                VideoDetail.video_name = curVideoName
                VideoDetail.video_url = curVideoUrl
                VideoDetail.video_duration = videoDuration

                // Both ends are wall-clock strings from getWithMsTime, so the play time is real
                // elapsed time, not the media positions in the time nodes.
                VideoDetail.video_play_time = TimeUtils.getBetweenDuration(
                    VideoDetail.start_time,
                    VideoDetail.end_time
                ).toString()
            }
        }
        MobAnalyze.onVideoDetail()
        // clearEnd runs only after the STOP has been reported, so its values are still in the
        // payload.
        if (type == UploadPlayEventType.STOP) {
            VideoDetail.clearEnd()
        }
    }
}
