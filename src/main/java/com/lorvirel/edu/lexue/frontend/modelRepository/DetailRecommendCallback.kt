/*
 * Fills the recommendation part of a shared DetailActivitiesAndRecommendModel from an API response
 * and hands the whole model on. Both outcomes end in onSuccess, so a failed recommendation request
 * still yields a usable model, with detailRecommendModel cleared and other fields such as
 * menuContentModel kept.
 */
package com.lorvirel.edu.lexue.frontend.modelRepository

import com.lorvirel.common.newtwork.BaseApiListener
import com.lorvirel.common.newtwork.entity.BaseEntity
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.common.utils.LogUtil
import com.lorvirel.edu.lexue.frontend.callback.RepositoryCallback
import com.lorvirel.edu.lexue.frontend.models.DetailActivitiesAndRecommendModel
import com.lorvirel.edu.lexue.frontend.models.DetailRecommendModel

class DetailRecommendCallback(
    private val detailActivitiesAndRecommendModel: DetailActivitiesAndRecommendModel,
    private val callback: RepositoryCallback<DetailActivitiesAndRecommendModel>
) : BaseApiListener<BaseEntity<DetailRecommendModel>> {

    /**
     * The response itself may be null; then the field becomes null as well.
     */
    override fun onApiSuccess(productDetailModel: BaseEntity<DetailRecommendModel>?) {
        detailActivitiesAndRecommendModel.detailRecommendModel = productDetailModel?.data
        callback.onSuccess(detailActivitiesAndRecommendModel)
    }

    override fun onApiFailed(e: ApiException) {
        LogUtil.e("detailRecommend", "e $e")
        // Clearing the field means a value left on this model from an earlier call does not
        // survive a failure.
        detailActivitiesAndRecommendModel.detailRecommendModel = null
        callback.onSuccess(detailActivitiesAndRecommendModel)
    }
}
