/*
 * Forwards the play history from a successful API response to a success-only callback. Failures
 * are only logged, so the caller gets no call at all when the request fails.
 */
package com.lorvirel.edu.lexue.frontend.modelRepository

import com.lorvirel.common.newtwork.BaseApiListener
import com.lorvirel.common.newtwork.entity.BaseEntity
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.common.utils.LogUtil
import com.lorvirel.edu.lexue.frontend.callback.RepositoryCallback
import com.lorvirel.edu.lexue.frontend.models.ProductDetailModel

class DetailHistoryCallback(
    private val callback: RepositoryCallback.OnlySuccessCallback<ProductDetailModel.PlayHistory>
) : BaseApiListener<BaseEntity<ProductDetailModel.PlayHistory>> {

    override fun onApiSuccess(history: BaseEntity<ProductDetailModel.PlayHistory>) {
        // Unlike ClassPropCallback, data is passed on without a null check.
        callback.onSuccess(history.data)
    }

    override fun onApiFailed(e: ApiException) {
        LogUtil.e("getVideoPath", "e $e")
    }
}
