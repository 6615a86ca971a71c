/*
 * Holds the account-settings screen's state: the logged-in user, read from UserService, and
 * whether a Huawei account is linked to it. getBindState looks up the link by user id and keeps
 * the first linked user in huaweiUser. bind and unBind(Activity) send that user's token together
 * with the login user's token, so their inputs come from fields that getBindState and getUserLogin
 * fill. Each request runs on the io scheduler and reports on the main thread, where results are
 * written into the LiveData fields as a linked flag and an HTML label.
 */
package com.lorvirel.edu.lexue.frontend.viewModel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorvirel.common.newtwork.BaseApiListener
import com.lorvirel.common.newtwork.entity.BaseEntity
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.User
import com.lorvirel.edu.lexue.frontend.user.UserService
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil
import com.lorvirel.edu.lexue.frontend.utils.ShowToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AccountSettingViewModel : ViewModel() {

    /**
     * Filled only by getUserLogin; bind and unBind read its token.
     */
    var loginUser = MutableLiveData<User>()
    /**
     * First linked account found by getBindState; null until a lookup returns one.
     */
    var huaweiUser: User? = null
    /**
     * HTML label for the link state, set by isBind and the private unBind; the color markup only
     * shows if the observer renders HTML.
     */
    var bindThirdAccount = MutableLiveData<String>()
    var isBindAccount = MutableLiveData<Boolean>()

    /**
     * Copies id, token, nickname and avatar from the UserService singleton into a new User and
     * publishes it.
     */
    fun getUserLogin() {
        val user = User()
        user.userId = UserService.getInstance().userId
        user.userToken = UserService.getInstance().userToken
        user.nickname = UserService.getInstance().nickName
        user.headImage = UserService.getInstance().avatar
        loginUser.value = user
    }

    fun getBindState(userId: String) {
        EduApi.getBindBySysUserId(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(ApiSubscriber(
                object : BaseApiListener<BaseEntity<MutableList<User>>> {
                    override fun onApiSuccess(t: BaseEntity<MutableList<User>>?) {
                        // Any non-empty list counts as linked, and only its first entry is kept.
                        // An empty or missing list is treated the same as a failed call and marks
                        // the account unlinked.
                        if(t != null && t.data != null && t.data?.size!! > 0) {
                            this@AccountSettingViewModel.huaweiUser = t.data?.get(0)
                            isBind(huaweiUser?.nickname?:"未知账号")
                        } else {
                            unBind()
                        }
                    }

                    override fun onApiFailed(e: ApiException?) {
                        unBind()
                    }
                }
            ))
    }

    fun bind() {
        EduApi.bindUser(huaweiUser?.userToken, loginUser.value?.userToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(ApiSubscriber(
                object : BaseApiListener<BaseEntity<Any>> {
                    override fun onApiSuccess(t: BaseEntity<Any>?) {
                        // The progress dialog is closed on both outcomes.
                        DialogUtil.cancelProgressDialog()
                        // A missing response or code counts as 0, which means success. Any other
                        // code shows the server's message in the toast instead.
                        if (t?.code?:0 == 0) {
                            ShowToastUtil.showToast(ContextWrapper.getContext(), "关联成功", 0)
                            isBind(huaweiUser?.nickname?:"未知账号")
                        } else {
                            ShowToastUtil.showToast(ContextWrapper.getContext(), t?.message.toString(), 0)
                        }
                    }
                    override fun onApiFailed(e: ApiException?) {
                        DialogUtil.cancelProgressDialog()
                        ShowToastUtil.showToast(ContextWrapper.getContext(), "关联失败", 0)
                    }
                }
            ))
    }

    fun unBind(activity:Activity) {
        EduApi.unBindUser(huaweiUser?.userToken, loginUser.value?.userToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(ApiSubscriber(
                object : BaseApiListener<BaseEntity<Any>> {
                    override fun onApiSuccess(t: BaseEntity<Any>?) {
                        // Success also revokes the third-party authorization with the given
                        // activity before the local state switches to unlinked. A failure leaves
                        // the state unchanged.
                        ContextWrapper.getThirdLogin()?.cancelAuth(activity)
                        ShowToastUtil.showToast(ContextWrapper.getContext(), "解除关联成功", 0)
                        unBind()
                    }

                    override fun onApiFailed(e: ApiException?) {
                        ShowToastUtil.showToast(ContextWrapper.getContext(), "解除关联失败", 0)
                    }
                }
            ))
    }

    /**
     * Parameterless private overload that only resets the LiveData. The public unBind(Activity)
     * calls it after a successful request.
     */
    private fun unBind() {
        isBindAccount.value = false
        bindThirdAccount.value = "华为关联账号：<font color='#FA6400'>未绑定</font>"
    }

    /**
     * A null name is written into the label as it is, inside the colored span.
     */
    private fun isBind(userName: String?) {
        isBindAccount.value = true
        bindThirdAccount.value = "华为关联账号：<font color='#FA6400'>$userName</font>"
    }
}
