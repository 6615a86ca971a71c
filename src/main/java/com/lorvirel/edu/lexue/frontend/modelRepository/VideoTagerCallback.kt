/*
 * Relays the list of VideoTagerBean items from an API response to a
 * VideoTagerUtils.RequestListener. It calls onSuccess with the unwrapped data or, after logging
 * the exception, onFail without arguments, so the listener never sees the error details.
 */
package com.lorvirel.edu.lexue.frontend.modelRepository

import com.lorvirel.common.newtwork.BaseApiListener
import com.lorvirel.common.newtwork.entity.BaseEntity
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.common.utils.LogUtil
import com.lorvirel.edu.tvplayer.bean.VideoTagerBean
import com.lorvirel.edu.tvplayer.utils.VideoTagerUtils

import java.util.ArrayList

class VideoTagerCallback(
    private val requestListener: VideoTagerUtils.RequestListener
) : BaseApiListener<BaseEntity<ArrayList<VideoTagerBean>>> {

    override fun onApiSuccess(videoTager: BaseEntity<ArrayList<VideoTagerBean>>) {
        requestListener.onSuccess(videoTager.data)
    }

    override fun onApiFailed(e: ApiException) {
        LogUtil.e("videoTarge", "e $e")
        requestListener.onFail()
    }
}
