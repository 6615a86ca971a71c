/*
 * Serves two home-header requests, each run on an IO thread with results handed back on the main
 * thread through a RepositoryCallback. The VIP button request turns missing data or a missing
 * exception into onFail with a blank ApiException. The VIP end-time request passes on only an
 * active first member entry and otherwise stays silent.
 */
package com.lorvirel.edu.lexue.frontend.modelRepository

import com.lorvirel.common.newtwork.BaseApiListener
import com.lorvirel.common.newtwork.entity.BaseEntity
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi
import com.lorvirel.edu.lexue.frontend.architecture.repository.Repository
import com.lorvirel.edu.lexue.frontend.callback.RepositoryCallback
import com.lorvirel.edu.lexue.frontend.models.MiniMemberInfo
import com.lorvirel.edu.lexue.frontend.models.MiniVipInfo
import com.lorvirel.edu.lexue.frontend.models.Personal.VipEndTime
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomeHeaderRepository: Repository() {
    fun getVipButton(callback: RepositoryCallback<MiniVipInfo>) {
        EduApi.getVipButton().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApiSubscriber(object : BaseApiListener<BaseEntity<MiniVipInfo>> {
                override fun onApiSuccess(t: BaseEntity<MiniVipInfo>) {
                    // Null data becomes onFail with an empty code and message, so the callback
                    // still hears back when the body carries nothing.
                    t.data?.let { callback.onSuccess(it) } ?: let { callback.onFail(ApiException("","")) }
                }

                override fun onApiFailed(e: ApiException?) {
                    // A null exception gets the same blank ApiException, so onFail never receives
                    // null.
                    e?.let {callback.onFail(it) } ?: let { callback.onFail(ApiException("",""))}
                }
            }))
    }

    fun getVipEndTime(callback: RepositoryCallback<VipEndTime>) {
        EduApi.getMiniMember().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApiSubscriber(object : BaseApiListener<BaseEntity<ArrayList<MiniMemberInfo>>> {
                override fun onApiSuccess(o: BaseEntity<ArrayList<MiniMemberInfo>>) {
                    if (!o.data.isNullOrEmpty()) {
                        // Only the first entry is inspected, and later entries are ignored.
                        val mMemberInfo = o.data.getOrNull(0)

                        if (mMemberInfo == null || mMemberInfo.title.isEmpty() || mMemberInfo.title.contains(
                                "已到期"
                            )
                        ) {
                            // Unlike the failure path, an expired, untitled or missing entry
                            // returns without any callback, so the caller is never told.
                            return
                        } else {
                            callback.onSuccess(VipEndTime(mMemberInfo.entityName, mMemberInfo.endTime))
                        }
                    } else {
                        return
                    }

                }

                override fun onApiFailed(e: ApiException) {
                    callback.onFail(e)
                }
            }))
    }
}
