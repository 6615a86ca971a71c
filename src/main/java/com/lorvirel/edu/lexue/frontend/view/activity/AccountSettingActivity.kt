/*
 * Shows whether the signed-in account is linked to a third-party login and lets the user link or
 * unlink it. initView connects the view model to the data binding and loads the login user and
 * bind state for the current user token. The option button either unbinds or starts a third-party
 * login, and a successful login passes the User to the view model to bind.
 */
package com.lorvirel.edu.lexue.frontend.view.activity

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.databinding.ActivityAccountSettingLayoutBinding
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.User
import com.lorvirel.edu.lexue.frontend.user.UserService
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.ILogin
import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity
import com.lorvirel.edu.lexue.frontend.viewModel.AccountSettingViewModel

/**
 * 账号关联界面
 */
class AccountSettingActivity : BaseActivity() {

    private var mBinding: ActivityAccountSettingLayoutBinding? = null
    var viewModel: AccountSettingViewModel? = null
    /**
     * This may be null, and every use is null-safe, so without it the bind branch only shows
     * loading.
     */
    private val login: ILogin? = ContextWrapper.getThirdLogin()

    override fun initView(savedInstanceState: Bundle?) {
        setupToolbar("账号关联",false)
        viewModel = ViewModelProviders.of(this).get(AccountSettingViewModel::class.java)
        mBinding = getDataBinding() as ActivityAccountSettingLayoutBinding
        mBinding?.viewModel = viewModel
        viewModel?.getUserLogin()
        viewModel?.getBindState(UserService.getInstance().userToken)
        //选项按钮（解绑/绑定）点击事件
        mBinding?.bindOptionBtn?.setOnClickListener {
            // Comparing with true treats a null bind state as unbound, so the bind branch runs.
            if (viewModel?.isBindAccount?.value == true) {
                viewModel?.unBind(this)
            } else {
                showLoading()
                login?.login(this)
                login?.setLoginCallback(object : ILogin.IThirdLoginCallback<Any> {
                    override fun onThirdLoginSuccess(isBindUser: Boolean, userData: Any?) {
                        // Any result that is not a User is ignored, and no bind follows.
                        if (userData is User) {
                            viewModel?.huaweiUser = userData
                            viewModel?.bind()
                        }
                    }

                })
            }
        }
    }


    override fun getContentId() = R.layout.activity_account_setting_layout

    override fun getPageName() = "账号关联"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The third-party flow reports back through activity results, so they are forwarded to the
        // same login object.
        login?.onActivityResult(requestCode, resultCode, data)
    }
}
