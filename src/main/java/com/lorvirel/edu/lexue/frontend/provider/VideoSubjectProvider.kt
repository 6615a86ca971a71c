/*
 * Fetches the subject linked to a video and turns its QR link into a bitmap for the player. The
 * request runs on the IO scheduler, but the listener runs on the Android main thread, so the QR
 * image is built on the main thread with the app icon as its logo. Each listener path ends in one
 * feedback call: the bitmap, or null when the request fails, the data is missing, or building the
 * code throws.
 */
package com.lorvirel.edu.lexue.frontend.provider

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.lorvirel.common.newtwork.BaseApiListener
import com.lorvirel.common.newtwork.entity.BaseEntity
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.common.utils.LogUtil
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi
import com.lorvirel.edu.lexue.frontend.models.SubjectModel
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.DensityUtil
import com.lorvirel.edu.lexue.frontend.utils.QRCodeUtil
import com.lorvirel.edu.tvplayer.provider.IVideoSubjectProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VideoSubjectProvider : IVideoSubjectProvider {
    override fun requestVideoSubject(videoId: String?, dataBack: IVideoSubjectProvider.DataBack?) {
        EduApi.getSubjectByMedia(videoId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApiSubscriber(object : BaseApiListener<BaseEntity<SubjectModel>> {
                override fun onApiSuccess(subjectModelEntity: BaseEntity<SubjectModel>) {
                    if (subjectModelEntity.data != null) {
                        // Stays null if createLogoCode throws, so a failed render reaches the
                        // callback as null, just like a missing subject.
                        var createQrBitmap: Bitmap? = null
                        try {
                            // The size argument is 200F passed through DensityUtil.dip2px, and the
                            // app icon is decoded from resources again on every call.
                            createQrBitmap =
                                QRCodeUtil.createLogoCode(
                                    subjectModelEntity.data?.qrUrl,
                                    BitmapFactory.decodeResource(
                                        ContextWrapper.getContext().resources,
                                        R.drawable.app_icon
                                    ),
                                    DensityUtil.dip2px(ContextWrapper.getContext(), 200F))
                        } catch (ex: Exception) {
                            LogUtil.e("VideoSubjectProvider", "create qrBitmap error")
                        }
                        dataBack?.feedback(createQrBitmap)
                    } else {
                        dataBack?.feedback(null)
                    }
                }

                // A failure only logs before returning null, so callers cannot tell a network
                // error from a subject without data.
                override fun onApiFailed(e: ApiException) {
                    LogUtil.e("OkHttp getSubjectByMedia", "error ====  $e")
                    dataBack?.feedback(null)
                }
            }))

    }
}
