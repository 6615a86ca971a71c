/*
 * Wraps two ad-related calls on EduApi, each subscribed on an IO thread with results delivered on
 * the main thread. One reports that an ad was played and only logs the result. The other asks the
 * server for an ad id for a GetAdIdEntry and passes it to a CenterAdFeedback.
 */
package com.lorvirel.edu.lexue.frontend.modelRepository

import android.text.TextUtils
import com.lorvirel.common.newtwork.BaseApiListener
import com.lorvirel.common.newtwork.entity.BaseEntity
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.common.utils.LogUtil
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi
import com.lorvirel.edu.lexue.frontend.architecture.repository.Repository
import com.lorvirel.edu.tvplayer.CenterAdHelper
import com.lorvirel.edu.tvplayer.entry.GetAdIdEntry
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CenterAdRepository : Repository() {
    /**
     * Fire-and-forget: the caller gets no result, and success and failure are only logged.
     */
    fun uploadAdPlay(adId: String) {
        EduApi.uploadCenterAdPlay(adId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApiSubscriber(object : BaseApiListener<BaseEntity<*>> {
                override fun onApiSuccess(entity: BaseEntity<*>?) {
                    LogUtil.d("uploadAdPlay", "${adId}上传成功")
                }

                override fun onApiFailed(e: ApiException) {
                    LogUtil.e("uploadHistory", e.toString())
                }
            }))
    }

    fun getCenterAdId(entry: GetAdIdEntry, feedback: CenterAdHelper.CenterAdFeedback) {
        LogUtil.d("getCenterAdId", "entry ====== $entry")
        EduApi.getAdvertisement(entry).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApiSubscriber(object : BaseApiListener<BaseEntity<String>> {
                override fun onApiSuccess(entity: BaseEntity<String>?) {
                    // A null entity or blank data is reported as an empty string, the same value
                    // sent on failure, so the feedback receives one call whichever branch runs.
                    if (entity != null && !TextUtils.isEmpty(entity.data)) {
                        val adId = entity.data
                        LogUtil.d("getCenterAdId", "onApiSuccess ====== $adId")
                        feedback.feedback(adId)
                    } else {
                        feedback.feedback("")
                    }
                }

                override fun onApiFailed(e: ApiException) {
                    LogUtil.e("getCenterAdId", e.toString())
                    feedback.feedback("")
                }
            }))
    }
}
