/*
 * Supplies video sources to the player by fetching them for a video id through EduApi on an IO
 * thread. The result is handed to the caller's DataBack on the main thread.
 */
package com.lorvirel.edu.lexue.frontend.view.detail_waterfall

import com.lorvirel.common.newtwork.BaseApiListener
import com.lorvirel.common.newtwork.entity.BaseEntity
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.common.utils.LogUtil
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi
import com.lorvirel.edu.tvplayer.bean.VideoSourceBean

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VideoPathProvider : com.lorvirel.edu.tvplayer.provider.VideoPathProvider {
    override fun requestVideoPath(videoId: String?, dataBack: com.lorvirel.edu.tvplayer.provider.VideoPathProvider.DataBack?) {
        EduApi.getVideoPath(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiSubscriber(object : BaseApiListener<BaseEntity<ArrayList<VideoSourceBean>>> {
                    override fun onApiSuccess(videoTager: BaseEntity<ArrayList<VideoSourceBean>>) {
                        // Success forwards the response's data list; when dataBack is null, the
                        // result is dropped.
                        dataBack?.todo(videoTager.data)
                    }

                    override fun onApiFailed(e: ApiException) {
                        LogUtil.e("getVideoPath", "e $e")
                        // On failure the callback still fires, with null, so callers must treat
                        // null as having no sources.
                        dataBack?.todo(null)
                    }
                }))

    }
}
