/*
 * Loads the product detail behind a waterfall plate item and hands its media list to a player
 * provider callback. provide() sends the model's contentParentKeyId, as a string, and its
 * contentId to EduApi.productDetail, then reports either the mediaList or a Throwable to the
 * callback. The caller's tag is passed back unchanged on every outcome, so the receiver can match
 * each result to its request. A null callback means the result is dropped without any other
 * effect.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.cell

import android.content.Context
import android.util.Log
import com.lorvirel.common.newtwork.BaseApiListener
import com.lorvirel.common.newtwork.entity.BaseEntity
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi
import com.lorvirel.edu.lexue.frontend.models.MediaModel
import com.lorvirel.edu.lexue.frontend.models.ProductDetailModel
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import solradex.player.logging.PLog
import solradex.player.provider.IProvider
import solradex.player.provider.ProviderType

class ItemPlayerDataProvider(val context: Context) : IItemPlayerDataProvider {


    override fun provide(
        model: PlateDetailModel,
        tag: Any?,
        callback: IProvider.Callback<List<MediaModel>>?
    ) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d("HomeItemPlayer", "#-----------ItemPlayerDataProvider--provide---$model---->>>>>")
        }
        // The request runs on an IO thread and its result is observed on the Android main thread,
        // so onSuccess and onFailure always reach the callback on the UI thread.
        EduApi.productDetail(model.contentParentKeyId.toString(), model.contentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApiSubscriber(object : BaseApiListener<BaseEntity<ProductDetailModel>> {
                override fun onApiSuccess(baseEntity: BaseEntity<ProductDetailModel>?) {
                    // A null entity or null data is reported through onFailure.
                    if (baseEntity != null && baseEntity.data != null) {
                        val productDetailModel = baseEntity.data

                        if (productDetailModel != null) {
                            // The media list is forwarded exactly as the detail model holds it; an
                            // empty list still counts as success.
                            callback?.onSuccess(productDetailModel.mediaList, tag)

                        } else {
                            callback?.onFailure(Throwable("productDetailModel is null"),tag)
                        }
                    } else {
                        callback?.onFailure(Throwable("productDetailModel is null"),tag)
                    }
                }

                // The ApiException itself is not passed on, so callers only see a fixed message
                // and cannot tell one failure cause from another.
                override fun onApiFailed(e: ApiException) {
                    callback?.onFailure(Throwable("productDetail get failed"),tag)
                }
            }))

    }

    /**
     * The same provider type is returned whatever model was provided.
     */
    override fun getProviderType(): ProviderType {

        return ProviderType.PROVIDER_TYPE_AD_COMMUNITY

    }


}
