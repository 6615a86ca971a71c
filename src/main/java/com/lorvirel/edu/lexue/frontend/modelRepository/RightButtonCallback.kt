/*
 * Attaches the resource from an API response to an existing ProductDetailModel as its right button
 * and reports the model back. Both paths call onSuccess; on failure the button resource is set to
 * null, so the rest of the detail still loads.
 */
package com.lorvirel.edu.lexue.frontend.modelRepository

import com.lorvirel.common.newtwork.BaseApiListener
import com.lorvirel.common.newtwork.entity.BaseEntity
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.edu.lexue.frontend.callback.RepositoryCallback
import com.lorvirel.edu.lexue.frontend.models.ProductDetailModel
import com.lorvirel.edu.lexue.frontend.models.ResourceModel

class RightButtonCallback(
    private val productDetailModel: ProductDetailModel,
    private val callback: RepositoryCallback<ProductDetailModel>?
) : BaseApiListener<BaseEntity<ResourceModel>> {

    override fun onApiSuccess(result: BaseEntity<ResourceModel>) {
        productDetailModel.rightButtonResource = result.data
        // The callback is nullable; with none given, the model is only updated in place.
        callback?.onSuccess(productDetailModel)
    }

    override fun onApiFailed(e: ApiException) {
        productDetailModel.rightButtonResource = null
        callback?.onSuccess(productDetailModel)
    }
}
