/*
 * A success and failure callback for repository results. OnlySuccessCallback makes onFail a no-op,
 * so callers need only implement onSuccess.
 */
package com.lorvirel.edu.lexue.frontend.callback

import com.lorvirel.common.newtwork.exception.ApiException

interface RepositoryCallback<T> {

    fun onFail(e: ApiException)

    fun onSuccess(data: T)

    interface OnlySuccessCallback<T> : RepositoryCallback<T> {
        override fun onFail(e: ApiException) {
        }
    }
}
