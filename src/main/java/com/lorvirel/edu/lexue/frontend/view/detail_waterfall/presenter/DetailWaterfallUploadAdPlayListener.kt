/*
 * Singleton reporter for ad plays: each call builds a new CenterAdRepository and uploads the
 * bean's id. When the bean or its id is null, it uploads an empty string.
 */
package com.lorvirel.edu.lexue.frontend.view.detail_waterfall.presenter

import com.lorvirel.edu.lexue.frontend.modelRepository.CenterAdRepository
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import com.lorvirel.edu.tvplayer.bean.CenterAdBean
import com.lorvirel.edu.tvplayer.utils.VideoUpLoadUtil

object DetailWaterfallUploadAdPlayListener : VideoUpLoadUtil.IOnNeedUploadAdPlay {
    override fun uploadVideo(bean: CenterAdBean?) {
        LogUtil.d("DetailWaterfallPresenter  setUploadAdPlay----------上传 adPercent == $bean")
        val repository = CenterAdRepository()
        repository.uploadAdPlay(bean?.id?:"")
    }
}
