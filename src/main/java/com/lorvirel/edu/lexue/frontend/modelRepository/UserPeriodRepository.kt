/*
 * Loads the user's period detail on an IO thread and delivers it on the main thread through a
 * success-only callback, where null stands for any missing result.
 */
package com.lorvirel.edu.lexue.frontend.modelRepository

import com.lorvirel.common.newtwork.BaseApiListener
import com.lorvirel.common.newtwork.entity.BaseEntity
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi
import com.lorvirel.edu.lexue.frontend.architecture.repository.Repository
import com.lorvirel.edu.lexue.frontend.callback.RepositoryCallback
import com.lorvirel.edu.lexue.frontend.models.UserPeriodModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UserPeriodRepository: Repository() {
    fun fetchPeriodDetail(callback: RepositoryCallback.OnlySuccessCallback<UserPeriodModel?>) {
        EduApi.getPeriodDetail().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApiSubscriber(object: BaseApiListener<BaseEntity<UserPeriodModel>> {
                // A null entity and null data both resolve to onSuccess(null).
                override fun onApiSuccess(t: BaseEntity<UserPeriodModel>?) {
                    t?.data?.let { callback.onSuccess(it) } ?: let { callback.onSuccess(null) }
                }

                override fun onApiFailed(e: ApiException?) {
                    // Errors are not passed on: the callback has no failure method, so a failed
                    // request also reports null and callers cannot tell it from an empty response.
                    callback.onSuccess(null)
                }
            }))
    }
}
