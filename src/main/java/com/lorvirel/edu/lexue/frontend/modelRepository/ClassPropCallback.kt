/*
 * Adapts API listener results for a ClassProp request into a RepositoryCallback, so callers get
 * either the unwrapped data or an ApiException.
 */
package com.lorvirel.edu.lexue.frontend.modelRepository

import com.lorvirel.common.newtwork.BaseApiListener
import com.lorvirel.common.newtwork.entity.BaseEntity
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.edu.lexue.frontend.callback.RepositoryCallback
import com.lorvirel.edu.lexue.frontend.models.ClassProp

class ClassPropCallback(
    private val callback: RepositoryCallback<ClassProp>
) :
    BaseApiListener<BaseEntity<ClassProp>> {

    override fun onApiSuccess(result: BaseEntity<ClassProp>) {
        if (result.data != null) {
            callback.onSuccess(result.data)
        } else {
            // A successful response without data is reported as a failure with code "-1", so
            // onSuccess never receives null.
            callback.onFail(ApiException("-1", "null"))
        }
    }

    override fun onApiFailed(e: ApiException) {
        callback.onFail(e)
    }
}
