/*
 * Declares the reporting hooks for video playback events and for the app exiting, with the exit
 * time and exit type.
 */
package com.lorvirel.edu.tvplayer.report

import com.lorvirel.edu.tvplayer.event.UploadPlayEvent

interface IDataReport {

    fun doVideoPlay(type: UploadPlayEvent.UploadPlayEventType,
                    curTimeNode: String,
                    curVideoId: String,
                    curVideoName: String,
                    curVideoUrl: String,
                    videoDuration: String)

    fun doAppExit(exitTime: Long, exitType: String)

}
