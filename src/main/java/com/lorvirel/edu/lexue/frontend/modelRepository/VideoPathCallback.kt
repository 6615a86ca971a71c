package com.lorvirel.edu.lexue.frontend.modelRepository

import com.lorvirel.common.newtwork.BaseApiListener
import com.lorvirel.common.newtwork.entity.BaseEntity
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.common.utils.LogUtil
import com.lorvirel.edu.tvplayer.bean.VideoSourceBean
import com.lorvirel.edu.tvplayer.provider.VideoPathProvider

import java.util.ArrayList

class VideoPathCallback(
    private val dataBack: VideoPathProvider.DataBack
) : BaseApiListener<BaseEntity<ArrayList<VideoSourceBean>>> {

    override fun onApiSuccess(videoTager: BaseEntity<ArrayList<VideoSourceBean>>) {
        dataBack.todo(videoTager.data)
    }

    override fun onApiFailed(e: ApiException) {
        LogUtil.e("getVideoPath", "e $e")
        dataBack.todo(null)
    }
}
