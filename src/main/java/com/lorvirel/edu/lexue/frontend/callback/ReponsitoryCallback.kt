/*
 * Delivers a repository result as either a typed success value or an ApiException;
 * OnlySuccessCallback ignores failures.
 */
package com.lorvirel.edu.lexue.frontend.callback

import com.lorvirel.common.newtwork.exception.ApiException

interface ReponsitoryCallback<in T>{
        fun onSuccess(data: T)
        fun onFail(e: ApiException)
   interface OnlySuccessCallback<in T> :
           ReponsitoryCallback<T?> {
       override fun onFail(e: ApiException) {}
    }
}
