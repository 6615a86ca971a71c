/*
 * Reacts to a login event for the single-pay screen by stopping the activity's login polling and
 * then taking one of two branches. While user data is still syncing it only shows a progress
 * dialog. Once login is complete it shows the user, refreshes the pay code, starts polling the pay
 * status and checks the product right. It reads and writes the activity's fields directly, so it
 * must only be used with an activity whose binding and view model are already set up.
 */
package com.lorvirel.edu.lexue.frontend.view.activity

import android.view.View
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.User
import com.lorvirel.edu.lexue.frontend.user.util.LoginEventBus
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil
import com.lorvirel.edu.lexue.frontend.utils.ShowToastUtil

class AnyChannelSinglePayLoginListener(val activity: AnyChannelSinglePayActivity) :
    LoginEventBus.IOnLoginSuccess {

    override fun onSuccess(isSyncing: Boolean, user: User?) {
        // The login loop is stopped first on both branches, so a later sync callback does not
        // restart polling.
        activity.loginEventBus.stopLoop()
        if (isSyncing) {
            // The loading dialog is left open here; it is only cancelled on the non-syncing
            // branch.
            DialogUtil.showProgressDialog(activity, "正在同步用户信息，请稍后...")
        } else {
            activity.cancelLoadingDialog()
            ShowToastUtil.showToast(ContextWrapper.getContext(), "登录成功!", 0)
            activity.binding?.userInfo?.visibility = View.VISIBLE
            activity.viewModel?.user?.value = user
            activity.setScanHint(1)
            // The pay code is only changed, and pay status polling only started, when the binding
            // has a payCode view.
            activity.binding?.payCode?.let { imageView ->
                activity.changeCode2Pay(imageView)
                activity.queryPayStatus()
            }
            // If the view model is null the call chain yields null and no ProRightObserver is
            // attached.
            activity.viewModel?.productAuth(
                activity.lifecycle,
                activity.mPayBaseInfoEntry?.keyId,
                activity.mPayBaseInfoEntry?.pid
            )?.observe(
                activity.owner, ProRightObserver(this)
            )
        }
    }

}
