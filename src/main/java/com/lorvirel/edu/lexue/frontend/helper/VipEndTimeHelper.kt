/*
 * Fetches the current user's mini-member list on an IO thread and, back on the main thread, turns
 * its first entry into a VipEndTime holding the entry's name and end time. That entry counts only
 * when its title is non-empty and lacks the expiry marker. One variant hands the outcome to a
 * RepositoryCallback. The other stores it in the local user_vip table and then calls notifyChange
 * on the provider URI so that observers re-read. Both variants treat an empty list and an inactive
 * first entry the same way.
 */
package com.lorvirel.edu.lexue.frontend.helper

import android.content.ContentValues
import android.net.Uri
import com.lorvirel.common.newtwork.BaseApiListener
import com.lorvirel.common.newtwork.entity.BaseEntity
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi
import com.lorvirel.edu.lexue.frontend.architecture.repository.Repository
import com.lorvirel.edu.lexue.frontend.callback.RepositoryCallback
import com.lorvirel.edu.lexue.frontend.models.MiniMemberInfo
import com.lorvirel.edu.lexue.frontend.models.Personal.VipEndTime
import com.lorvirel.edu.lexue.frontend.user.UserService
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.getInt
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VipEndTimeHelper : Repository() {
    /**
     * Reports through the callback: success only for an active first entry, while an empty list,
     * an inactive entry and a network error all end in onFail.
     */
    fun getVipEndTime(callback: RepositoryCallback<VipEndTime>) {
        EduApi.getMiniMember().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApiSubscriber(object : BaseApiListener<BaseEntity<ArrayList<MiniMemberInfo>>> {
                override fun onApiSuccess(o: BaseEntity<ArrayList<MiniMemberInfo>>) {
                    if (o.data.size > 0) {
                        val mMemberInfo = o.data.getOrNull(0)

                        // An empty title or one marked as expired means there is no active VIP
                        if (mMemberInfo == null || mMemberInfo.title.isEmpty() || mMemberInfo.title.contains(
                                "已到期"
                            )
                        ) {
                            // Uses the same code and message as the empty-list branch below, so
                            // callers cannot tell the two cases apart.
                            callback.onFail(ApiException("-102", "no vip"))
                        } else {
                            callback.onSuccess(
                                VipEndTime(
                                    mMemberInfo.entityName,
                                    mMemberInfo.endTime
                                )
                            )
                        }
                    } else {
                        callback.onFail(ApiException("-102", "no vip"))
                    }

                }

                override fun onApiFailed(e: ApiException) {
                    callback.onFail(e)
                }
            }))
    }

    /**
     * Takes no callback: every outcome, including an API error, goes through notifyVipEndTime, so
     * readers of the provider see the result instead of a caller.
     */
    fun getVipEndTime() {
        EduApi.getMiniMember().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApiSubscriber(object : BaseApiListener<BaseEntity<ArrayList<MiniMemberInfo>>> {
                override fun onApiSuccess(o: BaseEntity<ArrayList<MiniMemberInfo>>) {
                    if (o.data.size > 0) {
                        val mMemberInfo = o.data.getOrNull(0)

                        if (mMemberInfo == null || mMemberInfo.title.isEmpty() || mMemberInfo.title.contains(
                                "已到期"
                            )
                        ) {
                            notifyVipEndTime(null)
                        } else {
                            notifyVipEndTime(
                                VipEndTime(
                                    mMemberInfo.entityName,
                                    mMemberInfo.endTime
                                )
                            )
                        }
                    } else {
                        notifyVipEndTime(null)
                    }

                }

                override fun onApiFailed(e: ApiException) {
                    // A failed request also clears the stored record, so a network error makes the
                    // user look non-VIP to anyone reading the provider.
                    notifyVipEndTime(null)
                }
            }))
    }

    // Replaces the stored VIP record and notifies observers of the provider
    private fun notifyVipEndTime(vipEndTime: VipEndTime?) {
        val uri =
            Uri.parse("content://com.lorvirel.edu.lexue.frontend.provider.VipEndTimeProvider")

        if (vipEndTime != null) {
            val dbHelper = VIPDBHelper(ContextWrapper.getContext())
            val sqLiteDatabase =
                dbHelper.writableDatabase
            // Deleting before the insert keeps the table at a single row, the latest result.
            sqLiteDatabase.execSQL("delete from user_vip")
            val cv = ContentValues()
            // The row id is taken from the current user id through getInt; a null userId leaves
            // _id null.
            cv.put("_id", UserService.getInstance().userId?.getInt(1))
            cv.put("vipName", vipEndTime.vipName)
            cv.put("endTime", vipEndTime.endTime)
            sqLiteDatabase.insert("user_vip", null, cv)
            // The helper is closed right after the write, and each call opens a fresh one.
            dbHelper.close()
        } else {
            val dbHelper = VIPDBHelper(ContextWrapper.getContext())
            val sqLiteDatabase =
                dbHelper.writableDatabase
            sqLiteDatabase.execSQL("delete from user_vip")
            dbHelper.close()
        }

        // Observers are notified after the write in both branches; when no context is available,
        // the notification is skipped without error.
        ContextWrapper.getContext()?.contentResolver?.notifyChange(uri, null)
    }
}
