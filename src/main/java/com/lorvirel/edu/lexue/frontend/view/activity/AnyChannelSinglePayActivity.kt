/*
 * Runs a single-purchase payment screen that shows a QR code for the course described by a
 * PayBaseInfoEntry taken from the intent. The view model fetches the pay URL. A signed-in user
 * gets a direct pay code while the activity polls pay status; a signed-out user gets a
 * login-then-pay code while LoginEventBus polls login state. A Handler message rebuilds the code
 * with a fresh token and timestamp. When payment opens, events are posted and the screen closes,
 * and onDestroy stops both loops and any pending rebuild.
 */
package com.lorvirel.edu.lexue.frontend.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.User
import com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding
import com.lorvirel.edu.lexue.frontend.databinding.ActivityThirdSinglePayLayoutBinding
import com.lorvirel.edu.lexue.frontend.event.PayResultEvent
import com.lorvirel.edu.lexue.frontend.event.UserBuyEvent
import com.lorvirel.edu.lexue.frontend.models.PayBaseInfoEntry
import com.lorvirel.edu.lexue.frontend.models.PayQRCodeModel
import com.lorvirel.edu.lexue.frontend.models.PayStatusLoopModel
import com.lorvirel.edu.lexue.frontend.user.UserService
import com.lorvirel.edu.lexue.frontend.user.util.LoginEventBus
import com.lorvirel.edu.lexue.frontend.user.util.PayStatusLoopUtil
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.DevicesUtil
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import com.lorvirel.edu.lexue.frontend.utils.StringUtil
import com.lorvirel.edu.lexue.frontend.utils.UrlConfig
import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity
import com.lorvirel.edu.lexue.frontend.viewModel.PayStandardViewModel
import com.lorvirel.edu.lexue.frontend.viewModel.ThirdSinglePayViewModel
import org.greenrobot.eventbus.EventBus

 class AnyChannelSinglePayActivity : BaseActivity() {
    companion object {

        @JvmStatic
        fun newIntent(context: Context?, info: PayBaseInfoEntry?): Intent {
            val intent = Intent(context, AnyChannelSinglePayActivity::class.java)
            intent.putExtra("payBaseInfo", info)
            return intent
        }

        @JvmStatic
        fun newIntent(context: Context?, pid: String, classId: String, classKeyId:String, verticalPoster: String): Intent {
            val intent = Intent(context, AnyChannelSinglePayActivity::class.java)
            intent.putExtra("pid", pid)
            intent.putExtra("classId", classId)
            intent.putExtra("keyId", classKeyId)
            intent.putExtra("verticalPoster", verticalPoster)
            return intent
        }

    }

    override fun getContentId(): Int {
        return R.layout.activity_third_single_pay_layout
    }

    var binding: ActivityThirdSinglePayLayoutBinding? = null
    var viewModel: ThirdSinglePayViewModel?= null

    val loginEventBus: LoginEventBus = ContextWrapper.getLoginEventBus()
    private var payStatusLoopUtil: PayStatusLoopUtil? = PayStatusLoopUtil()
    var mPayBaseInfoEntry: PayBaseInfoEntry? = null
    // 生成uid用于登录链接
    private val uidTime = loginEventBus.generateUid()
    private val CHANGE_CODE = 120302
    /**
     * On CHANGE_CODE it rebuilds the code for the current sign-in state; each rebuild schedules
     * the next message, so it repeats every 180000 ms (3 minutes) until the message is removed.
     * Returning true marks every message as handled.
     */
    private var mHandler: Handler? = Handler(Handler.Callback { msg ->
        when {
            msg.what == CHANGE_CODE -> {
                binding?.run {
                    payCode?.let {
                        if (UserService.getInstance().isSignedUp) {
                            changeCode2Pay(it)
                        } else {
                            changeCode2LoginPay(it)
                        }
                    }
                }
            }
        }
        true
    })

    override fun getPageName(): String? {
        return "shafa${"单点支付页"}".toUpperCase()
    }

    /**
     * getParam must run before the null check, and the binding and view model must exist before
     * getInfo, which writes to both.
     */
    override fun initView(savedInstanceState: Bundle?) {
        getParam()
        if (mPayBaseInfoEntry == null) {
            GlobalMethod.showToast(this, "参数错误")
            finish()
            return
        }
        binding = getDataBinding<ActivityThirdSinglePayLayoutBinding>()
        viewModel = ViewModelProviders.of(this).get(ThirdSinglePayViewModel::class.java)
        viewModel?.apply {
            singlePayModel?.value = PayQRCodeModel.ThirdSinglePayQrCodeModel()
            realPayInfo?.value = PayStandardViewModel.PriceTextInfo()
            scanPayInfo?.value = PayStandardViewModel.PriceTextInfo()
        }
        binding?.viewModel = viewModel
        getInfo()
        viewModel?.payInfo?.value = mPayBaseInfoEntry

        viewModel?.apply {
            // The returned LiveData is acted on only when it emits true. Signed in: the raw payUrl
            // is shown, status polling starts and the pay hint shows. Signed out: a login-pay code
            // is built, which also schedules its own refresh.
            getPayCode(this@AnyChannelSinglePayActivity.lifecycle, this@AnyChannelSinglePayActivity, mPayBaseInfoEntry?.pid)
                    ?.observe(owner, Observer {
                        if (it == true) {
                            binding?.run {
                                payCode?.let {
                                    if (UserService.getInstance().isSignedUp) {
                                        // A null payUrl is drawn as an empty string.
                                        PlateBinding.displayQrCode(it, payUrl?:"", 360)
                                        queryPayStatus()
                                        setScanHint(1)
                                    } else {
                                        changeCode2LoginPay(it)
                                        setScanHint(0)
                                    }
                                }
                            }
                        }

                    })
        }
        viewModel?.queryAgreement(this.lifecycle, mPayBaseInfoEntry?.classId, mPayBaseInfoEntry?.keyId)

        setLoginInfo()
    }

    /**
     * 0 shows the signed-out hint and 1 shows the pay hint; any other value changes nothing, and
     * INVISIBLE keeps each hint's layout space.
     */
    fun setScanHint(type: Int) {
        when (type) {
            0 -> {
                findViewById<LinearLayout>(R.id.not_login_scan_hint).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.pay_scan_hint).visibility = View.INVISIBLE
            }
            1 -> {
                findViewById<LinearLayout>(R.id.not_login_scan_hint).visibility = View.INVISIBLE
                findViewById<LinearLayout>(R.id.pay_scan_hint).visibility = View.VISIBLE
            }
        }

    }

    /**
     * 切换登陆扫码地址
     */
    private fun changeCode2LoginPay(codeImageView: ImageView) {
        // Removing first keeps at most one refresh pending, however often this is called.
        mHandler?.removeMessages(CHANGE_CODE)
        mHandler?.sendEmptyMessageDelayed(CHANGE_CODE, 180000)
        // Only the part after the first "?" is used; with no "?" nothing is drawn but the refresh
        // is still scheduled. Example: "h/p?a=1&pctk=old&time=5" gives the param
        // "a=1&pctk=<current token>&time=<now>".
        val split = viewModel?.payUrl?.split("?")
        if (split != null && split.size > 1) {
            var param = split[1]
            param = StringUtil.replaceUrlParamReg(param, "pctk", UserService.getInstance().userToken)
            param = StringUtil.replaceUrlParamReg(param, "time", System.currentTimeMillis().toString())
            // 给参数加上uid
            param += "&uid=" + uidTime
            // For this channel the "did" value becomes the system property, or "6.1.1" when the
            // property is empty.
            if (ChannelUtil.isXGimiChannel(this)) {
                var systemParams: String? = DevicesUtil.getSystemParams("ro.xgimi.gmui.version")
                if (TextUtils.isEmpty(systemParams)) {
                    systemParams = "6.1.1"
                }
                param = StringUtil.replaceUrlParamReg(param, "did", systemParams)
            }
            // The original base URL is dropped; the params go onto H5_LOGIN_PAY_URL behind
            // "login=1&".
            val url = UrlConfig.H5_LOGIN_PAY_URL + "?login=1&" + param
            PlateBinding.displayQrCode(codeImageView, url, 360)
            // The token is masked before the URL is logged.
            LogUtil.d("changeCode  ======== changeCode2LoginPay ==== url :: ${StringUtil.replaceUrlParamReg(url, "pctk", "***")} =====>>>>>>")
        }
    }

    /**
     * 切换二维码地址
     */
    fun changeCode2Pay(codeImageView: ImageView) {
        mHandler?.removeMessages(CHANGE_CODE)
        mHandler?.sendEmptyMessageDelayed(CHANGE_CODE, 180000)
        val split = viewModel?.payUrl?.split("?")
        if (split != null && split.size > 1) {
            var param = split[1]
            param = StringUtil.replaceUrlParamReg(param, "pctk", UserService.getInstance().userToken)
            param = StringUtil.replaceUrlParamReg(param, "time", System.currentTimeMillis().toString())
            if (ChannelUtil.isXGimiChannel(this)) {
                var systemParams: String? = DevicesUtil.getSystemParams("ro.xgimi.gmui.version")
                if (TextUtils.isEmpty(systemParams)) {
                    systemParams = "6.1.1"
                }
                param = StringUtil.replaceUrlParamReg(param, "did", systemParams)
            }
            val url = split[0] + "?" + param
            PlateBinding.displayQrCode(codeImageView, split[0] + "?" + param, 360)
            LogUtil.d("changeCode  ======== changeCode2Pay ==== url :: ${StringUtil.replaceUrlParamReg(url, "pctk", "***")} =====>>>>>>")
        }
    }

    /**
     * 设置登录信息
     */
    private fun setLoginInfo() {
        // Login polling runs only when signed out. A successful login is reported to
        // AnyChannelSinglePayLoginListener.
        if (!UserService.getInstance().isSignedUp) {
            loginEventBus.setOnLoginSuccess(AnyChannelSinglePayLoginListener(this))
            // resetLoop is called before loopLoginState each time polling is set up.
            loginEventBus.resetLoop()
            loginEventBus.loopLoginState()
        }
    }

    private fun getParam() {
        // A missing extra casts to null, so the entry is then built from the string extras; any
        // missing string leaves its field null.
        mPayBaseInfoEntry = intent.getSerializableExtra("payBaseInfo") as PayBaseInfoEntry?
        if (mPayBaseInfoEntry == null) {
            mPayBaseInfoEntry = PayBaseInfoEntry()
            mPayBaseInfoEntry?.run {
                pid = intent.getStringExtra("pid")
                classId = intent.getStringExtra("classId")
                keyId = intent.getStringExtra("keyId")
                verticalPoster = intent.getStringExtra("verticalPoster")
            }
        }
    }


    /**
     * Registers the callback and then starts polling. Once stopQueryPayStatus has nulled the util,
     * this does nothing. Statuses other than "open" and "close" are ignored.
     */
    fun queryPayStatus() {
        payStatusLoopUtil?.
                setOnStatusCallback(object : PayStatusLoopUtil.IOnStatusCallback {
            override fun callback(status: String, loopModel: PayStatusLoopModel?) {
                when (status) {
                    "open" -> {
                        // Posts both events before finishing, so subscribers hear of the purchase
                        // even though the screen closes right away.
                        EventBus.getDefault().post(UserBuyEvent(2))
                        EventBus.getDefault().post(PayResultEvent(true, "", null))
                        stopQueryPayStatus()
                        finish()
                    }
                    "close" -> {
                        binding?.payCode?.let {
                            // "close" redraws the pay code with a new token and time, and that
                            // redraw also schedules the next refresh.
                            changeCode2Pay(it)
                        }
                    }
                }
            }
        }

        )?.startQuery()
    }

    private fun stopQueryPayStatus() {
        payStatusLoopUtil?.stopQuery()
        // Nulling makes later start or stop calls no-ops through the safe calls, including the
        // second stop from onDestroy after "open".
        payStatusLoopUtil = null
    }

    private fun getInfo() {
        // 未登录时隐藏用户信息，已登录时填充用户信息
        if (!UserService.getInstance().isSignedUp) {
            // INVISIBLE hides the user info but keeps its space in the layout.
            binding?.userInfo?.visibility = View.INVISIBLE
        } else {
            val user = User()
            user.headImage = UserService.getInstance().avatar
            user.nickname = UserService.getInstance().nickName
            user.phone = UserService.getInstance().userPhone
            viewModel?.user?.value = user
        }
    }

    /**
     * Back and Escape close the screen on key-down only; every other key goes to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK,KeyEvent.KEYCODE_ESCAPE -> {
                    finish()
                    return true
                }
            }

        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stopping the login loop, the pay polling and the pending rebuild keeps none of them
        // acting on this activity after it is destroyed.
        loginEventBus.stopLoop()
        stopQueryPayStatus()
        mHandler?.removeMessages(CHANGE_CODE)
    }
}
