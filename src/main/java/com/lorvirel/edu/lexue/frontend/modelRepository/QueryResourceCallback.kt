/*
 * Passes the ResourceModel from a successful API response to a RepositoryCallback and forwards any
 * ApiException unchanged to onFail.
 */
package com.lorvirel.edu.lexue.frontend.modelRepository

import com.lorvirel.common.newtwork.BaseApiListener
import com.lorvirel.common.newtwork.entity.BaseEntity
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.edu.lexue.frontend.callback.RepositoryCallback
import com.lorvirel.edu.lexue.frontend.models.ResourceModel

class QueryResourceCallback(
    private val callback: RepositoryCallback<ResourceModel>
) : BaseApiListener<BaseEntity<ResourceModel>> {

    override fun onApiSuccess(resourceModelBaseEntity: BaseEntity<ResourceModel>) {
        // No null check here: a response without data reaches onSuccess as is.
        callback.onSuccess(resourceModelBaseEntity.data)
    }

    override fun onApiFailed(e: ApiException) {
        callback.onFail(e)
    }
}
