/*
 * Sends a logout request on an IO thread and logs the outcome on the main thread.
 */
package com.lorvirel.edu.lexue.frontend.modelRepository

import com.lorvirel.common.newtwork.BaseApiListener
import com.lorvirel.common.newtwork.entity.BaseEntity
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi
import com.lorvirel.edu.lexue.frontend.architecture.repository.Repository
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LogoutRepository: Repository() {
    /**
     * Fire-and-forget: nothing is returned or called back, so callers cannot wait for or react to
     * the result, and no local session state is changed here.
     */
    fun logout() {
        EduApi.logout().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApiSubscriber(object : BaseApiListener<BaseEntity<*>> {
                override fun onApiSuccess(t: BaseEntity<*>?) {
                    LogUtil.d("登出成功")
                }

                override fun onApiFailed(e: ApiException?) {
                    LogUtil.d("登出失败")
                }
            }))

    }
}
