/*
 * Shows a payment screen with a QR code that either pays directly, when the user is signed in, or
 * combines login and payment, when they are not. initView fills the URL templates from device, app
 * and order data, draws the code, and then starts one of two polls: a login-state loop that swaps
 * in the pay code once login is seen, or a pay-status loop that closes the screen once the order
 * opens. A Handler redraws the current code with a new timestamp every three minutes. Back and
 * Escape open a retention dialog instead of leaving at once, and onDestroy stops both loops and
 * the timer.
 */
package com.lorvirel.edu.lexue.frontend.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProviders

import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.app.EduAppExt
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.Device
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.User
import com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding
import com.lorvirel.edu.lexue.frontend.databinding.ActivityPayStandardBinding
import com.lorvirel.edu.lexue.frontend.event.PayResultEvent
import com.lorvirel.edu.lexue.frontend.event.UserBuyEvent
import com.lorvirel.edu.lexue.frontend.models.PayBaseInfoEntry
import com.lorvirel.edu.lexue.frontend.models.PayStatusLoopModel
import com.lorvirel.edu.lexue.frontend.report.MobAnalyze
import com.lorvirel.edu.lexue.frontend.report.bean.PaidPayDetail
import com.lorvirel.edu.lexue.frontend.user.UserService
import com.lorvirel.edu.lexue.frontend.user.util.LoginEventBus
import com.lorvirel.edu.lexue.frontend.user.util.PayStatusLoopUtil
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.DevicesUtil
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import com.lorvirel.edu.lexue.frontend.utils.PortUtil
import com.lorvirel.edu.lexue.frontend.utils.StringUtil
import com.lorvirel.edu.lexue.frontend.utils.UrlConfig
import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity
import com.lorvirel.edu.lexue.frontend.viewModel.PayStandardViewModel

import org.greenrobot.eventbus.EventBus

import tv.huan.port_library.entity.params.Comp

/**
 * @Description: 支付页
 */
class PayStandardActivity : BaseActivity() {

    companion object {

        /**
         * Stores the entry under the "payBaseInfo" key that getParam reads back with
         * getSerializableExtra, so the two keys must stay identical.
         */
        @JvmStatic
        fun newIntent(context: Context?, info: PayBaseInfoEntry?): Intent {
            val intent = Intent(context, PayStandardActivity::class.java)
            intent.putExtra("payBaseInfo", info)
            return intent
        }

    }

    private var binding: ActivityPayStandardBinding? = null

    private var viewModel: PayStandardViewModel? = null
    private var mPayBaseInfoEntry: PayBaseInfoEntry? = null
    private val loginEventBus = ContextWrapper.getLoginEventBus()
    private var payStatusLoopUtil: PayStatusLoopUtil? = PayStatusLoopUtil()
    /**
     * Template whose uppercase tokens (TOKEN, VCODE, PRICE and the rest) are replaced once by
     * getQRCode; unlike payUrl it also carries login=1 and later gets a uid suffix.
     */
    private var loginPayUrl = UrlConfig.H5_LOGIN_PAY_URL + "?login=1&pctk=TOKEN&vc=VCODE&&vn=VNAME&mac=MAC&tm=TRM&chc=CHCODE&bt=class&ei=EID&pt=PTYPE&num=1&pr=PRICE&dnum=DNUM&time=TIME&md=MODULE&did=DID"
    private var payUrl = UrlConfig.PHONE_H5_PAY_URL + "?pctk=TOKEN&vc=VCODE&&vn=VNAME&mac=MAC&tm=TRM&chc=CHCODE&bt=class&ei=EID&pt=PTYPE&num=1&pr=PRICE&dnum=DNUM&time=TIME&md=MODULE&did=DID"
    /**
     * Generated once per activity instance, so every regenerated login code carries the same uid.
     */
    private val uidTime: String = loginEventBus.generateUid()

    override fun getContentId(): Int {
        return R.layout.activity_pay_standard
    }

    override fun initView(savedInstanceState: Bundle?) {
        getParam()
        if (mPayBaseInfoEntry == null) {
            GlobalMethod.showToast(this, "参数错误")
            finish()
            return
        }
        mPayBaseInfoEntry?.let {
            it.verticalPoster = "http://poster.example/img/12/vip/${mPayBaseInfoEntry?.buyId}.png"
        }
        binding = getDataBinding() as ActivityPayStandardBinding?
        viewModel = ViewModelProviders.of(this)[PayStandardViewModel::class.java]
        binding?.viewModel = viewModel
        viewModel?.isKeepPay = mPayBaseInfoEntry?.isKeepPay ?: false
        getInfo()
        getQRCode()
        mPayBaseInfoEntry!!.apply {
            if (isShowAgreement) {
                viewModel?.queryAgreement(lifecycle, classId, keyId)
            }
        }
        viewModel?.realPayInfo?.value = PayStandardViewModel.PriceTextInfo().apply {
            frontText = "实付金额"
            frontColor = "FA6400"
            priceText = mPayBaseInfoEntry?.buyPrice ?: ""
            priceColor = "FA6400"
        }
        viewModel?.scanPayInfo?.value = PayStandardViewModel.PriceTextInfo().apply {
            frontText = "扫码支付"
            frontColor = "000000"
            priceText = mPayBaseInfoEntry?.buyPrice ?: ""
            priceColor = "FA6400"
        }
        // A signed-in user gets the pay code and the status poll at once. Note that this first
        // draw does not schedule the three-minute refresh; the timer starts only when a changeCode
        // method runs. Other users get the login-pay code and the login loop started by
        // setLoginInfo.
        binding?.payCode?.let {
            if (UserService.getInstance().isSignedUp) {
                PlateBinding.displayQrCode(it, payUrl, 360)
                queryPayStatus()
                setScanHint(if (mPayBaseInfoEntry?.isKeepPay == true) 1 else 2)
            } else {
                changeCode2LoginPay(it)
                setScanHint(0)
            }
        }
        setLoginInfo()
        // Type 0 reports the order as created; the success report is sent from queryPayStatus.
        uploadEvent(0)
    }

    /**
     * 0 is the not-signed-in hint, 1 the keep-pay hint and 2 the normal pay hint. Exactly one
     * panel is VISIBLE and the other two stay INVISIBLE, so they keep their layout space. Any
     * other value leaves visibility unchanged.
     */
    private fun setScanHint(type: Int) {
        when (type) {
            0 -> {
                (findViewById(R.id.not_login_scan_hint) as LinearLayout).visibility = View.VISIBLE
                (findViewById(R.id.keep_scan_hint) as LinearLayout).visibility = View.INVISIBLE
                (findViewById(R.id.pay_scan_hint) as LinearLayout).visibility = View.INVISIBLE
            }
            1 -> {
                (findViewById(R.id.not_login_scan_hint) as LinearLayout).visibility = View.INVISIBLE
                (findViewById(R.id.keep_scan_hint) as LinearLayout).visibility = View.VISIBLE
                (findViewById(R.id.pay_scan_hint) as LinearLayout).visibility = View.INVISIBLE
            }
            2 -> {
                (findViewById(R.id.not_login_scan_hint) as LinearLayout).visibility = View.INVISIBLE
                (findViewById(R.id.keep_scan_hint) as LinearLayout).visibility = View.INVISIBLE
                (findViewById(R.id.pay_scan_hint) as LinearLayout).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns at once for signed-in users, since their pay code is already showing. Otherwise it
     * registers the callback and restarts the login loop; resetLoop runs before loopLoginState.
     */
    private fun setLoginInfo() {
        if (UserService.getInstance().isSignedUp) {
            return
        }
        loginEventBus.setOnLoginSuccess(object : LoginEventBus.IOnLoginSuccess {
            override fun onSuccess(success: Boolean, user: User?) {
                // A true result only stops the loop. A false result shows the returned user,
                // switches the hint and code to the pay variant and starts the pay-status poll.
                if (success) {
                    loginEventBus.stopLoop()
                } else {
                    // 显示已登录的用户信息
                    binding?.userInfo?.visibility = View.VISIBLE
                    viewModel?.user?.value = user
                    setScanHint(if (mPayBaseInfoEntry?.isKeepPay == true) 1 else 2)
                    binding?.payCode?.let {
                        changeCode2Pay(it)
                        queryPayStatus()
                    }
                }
            }
        })
        loginEventBus.resetLoop()
        loginEventBus.loopLoginState()
    }

    private val CHANGE_CODE = 120401

    /**
     * Runs on the looper of the thread that builds the activity. On each CHANGE_CODE message it
     * redraws the code that matches the current sign-in state, and each redraw schedules the next
     * one.
     */
    private var mHandler: Handler? = Handler(Handler.Callback {
        if (it.what == CHANGE_CODE) {
            binding?.payCode?.let {
                if (UserService.getInstance().isSignedUp) {
                    changeCode2Pay(it)
                } else {
                    changeCode2LoginPay(it)
                }


            }
        }
        true
    })

    /**
     * @param codeImageView 用来展示二维码的 ImageView
     */
    private fun changeCode2LoginPay(codeImageView: ImageView) {
        // Removing any pending message before posting keeps at most one refresh queued; 3 * 60 *
        // 1000L is 180000 ms.
        mHandler?.removeMessages(CHANGE_CODE)
        mHandler?.sendEmptyMessageDelayed(CHANGE_CODE, 3 * 60 * 1000L)
        // Only the time parameter is renewed, then the fixed uid is appended, so two refreshes
        // give URLs that differ only in time.
        val url = StringUtil.replaceUrlParamReg(loginPayUrl, "time", System.currentTimeMillis().toString()) + "&uid=$uidTime"
        PlateBinding.displayQrCode(codeImageView, url, 360)
        // The token value is masked before logging.
        LogUtil.d("changeCode" + "  ======== changeCode2LoginPay ==== url :: ${StringUtil.replaceUrlParamReg(url, "pctk", "***")} =====>>>>>>")
    }

    /**
     * @param codeImageView 用来展示二维码的 ImageView
     */
    private fun changeCode2Pay(codeImageView: ImageView) {
        mHandler?.removeMessages(CHANGE_CODE)
        mHandler?.sendEmptyMessageDelayed(CHANGE_CODE, 3 * 60 * 1000L)
        // Writes the current user token into pctk and a fresh time, because the template was
        // filled before login when the token may have been different.
        val url = StringUtil.replaceUrlParamReg(
            StringUtil.replaceUrlParamReg(payUrl, "pctk", UserService.getInstance().userToken)
            , "time", System.currentTimeMillis().toString()
        )
        PlateBinding.displayQrCode(codeImageView, url, 360)
        LogUtil.d("changeCode" + "  ======== changeCode2Pay ==== url :: ${StringUtil.replaceUrlParamReg(url, "pctk", "***")} =====>>>>>>")
    }

    private fun queryPayStatus() {
        // "open" copies the pricing details from the loop model into the entry, which uploadEvent
        // then reports; it stops polling, posts the pay result and buy events, and closes the
        // page. "close" only redraws the pay code, and any other status is ignored.
        payStatusLoopUtil?.setOnStatusCallback(object : PayStatusLoopUtil.IOnStatusCallback {
            override fun callback(status: String, loopModel: PayStatusLoopModel?) {
                when (status) {
                    "open" -> {
                        loopModel?.apply {
                            mPayBaseInfoEntry?.pricingMethod = "VIP"
                            mPayBaseInfoEntry?.pricingType = channelType
                            mPayBaseInfoEntry?.pricingName = type_ZH
                            mPayBaseInfoEntry?.paymentType = activityType
                        }
                        stopQueryPayStatus()
                        EventBus.getDefault().post(PayResultEvent(true))
                        EventBus.getDefault().post(UserBuyEvent(2))
                        uploadEvent(1)
                        finish()
                    }
                    "close" -> {
                        binding?.payCode?.let {
                            changeCode2Pay(it)
                        }
                    }
                    else -> {
                    }
                }
            }
        })?.startQuery()
    }

    private fun stopQueryPayStatus() {
        // Clearing the field makes every later queryPayStatus or stopQueryPayStatus call do
        // nothing, so calling this again from onDestroy after a successful payment has no effect.
        payStatusLoopUtil?.stopQuery()
        payStatusLoopUtil = null
    }

    /**
     * When the user is not signed in, the user info view is hidden and viewModel.user stays unset
     * until the login callback fills it.
     */
    private fun getInfo() {
        if (mPayBaseInfoEntry != null) {
            viewModel?.payInfo?.value = mPayBaseInfoEntry
        }
        val userService = UserService.getInstance()
        if (!userService.isSignedUp) {
            binding?.userInfo?.visibility = View.INVISIBLE
            return
        }
        val user = User()
        user.headImage = userService.getAvatar()
        user.nickname = userService.getNickName()
        user.phone = userService.getUserPhone()
        viewModel?.user?.value = user
    }

    /**
     * 替换支付链接参数列表中的内容
     */
    private fun getQRCode() {
        // Each key is a placeholder text in both templates. For example, with buyPrice "30" the
        // template's pr=PRICE becomes pr=30. Missing entry fields become empty strings.
        val map = HashMap<String, String>()

        val device = EduApi.getDevice()
        val developer = EduApi.getDeveloper()
        val userService = UserService.getInstance()
        map["TOKEN"] = userService.getUserToken()
        map["VCODE"] = developer.vercode.toString()
        map["VNAME"] = developer.vername
        map["MAC"] = device.mac
        map["TRM"] = device.terminal
        map["CHCODE"] = ChannelUtil.getChannelName(ContextWrapper.getContext())
        map["EID"] = mPayBaseInfoEntry?.buyId ?: "" // vipID
        map["PTYPE"] = mPayBaseInfoEntry?.payType ?: "" // 支付类型
        map["PRICE"] = mPayBaseInfoEntry?.buyPrice ?: "" // 金额
        map["DNUM"] = device.dnum // 硬件信息
        map["TIME"] = System.currentTimeMillis().toString()
        map["MODULE"] = device.model
        map["DID"] = getDid(device)

        loginPayUrl = replaceUrlParams(loginPayUrl, map)
        payUrl = replaceUrlParams(payUrl, map)
    }

    /**
     * On the XGimi channel the did is the GMUI system property, or the constant "6.1.1" when that
     * property is null or empty; on every other channel it is the device dnum.
     */
    private fun getDid(device: Device): String {
        return if (ChannelUtil.isXGimiChannel(this)) {
            val gimiVersion = DevicesUtil.getSystemParams("ro.xgimi.gmui.version")
            if (gimiVersion.isNullOrEmpty()) "6.1.1" else gimiVersion
        } else {
            device.dnum
        }

    }

    /**
     * 替换参数列表
     */
    private fun replaceUrlParams(url: String, params: Map<String, String>): String {
        // This is a plain text replace in HashMap order. Every occurrence of each key anywhere in
        // the URL is replaced, not only the parameter values.
        var url = url
        for ((key, value) in params) {
            url = url.replace("$key", "$value")
        }
        return url
    }

    private fun getParam() {
        mPayBaseInfoEntry = intent.getSerializableExtra("payBaseInfo") as PayBaseInfoEntry?
    }

    /**
     * 上报 PaidPayDetail 信息
     */
    private fun uploadEvent(type: Int) {
        // When the entry is null the static fields keep their earlier values, but the report below
        // is still sent.
        mPayBaseInfoEntry?.apply {
            PaidPayDetail.buy_id = buyId
            PaidPayDetail.buy_name = buyName
            PaidPayDetail.paying_user_identity = userIdentity
            PaidPayDetail.pricing = pricingMethod
            PaidPayDetail.pricing_type = pricingType
            PaidPayDetail.pricing_name = pricingName
            PaidPayDetail.payment_type = paymentType
            PaidPayDetail.pay_amount = buyPrice
            PaidPayDetail.pay_way = ""
            PaidPayDetail.pay_source = EduAppExt.pageFromName
            // Any type other than 0 is reported as a payment success.
            PaidPayDetail.report_type = if (type == 0) "生成订单" else "支付成功"
        }
        MobAnalyze.onPaidPayDetail()
    }

    override fun getPageName(): String? {
        return null
    }

    override fun needUploadPage(): Boolean {
        return false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Key-up events are consumed here, so only key-down reaches the back handling and the
        // superclass.
        if (event.action == KeyEvent.ACTION_UP) {
            return true
        }
        // Escape is handled like back.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
            showDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun showDialog() {
        DialogUtil.showCommonDialog(
            this,
            "",
            ContextWrapper.getString(R.string.pay_detainment),
            ContextWrapper.getString(R.string.pay_detainment_confirm),
            ContextWrapper.getString(R.string.pay_detainment_cancel),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    // A button index of 0 is treated as confirming exit. It reports a failed pay
                    // result and the exit_detention event, then closes the dialog and the page.
                    // Any other button leaves the page open.
                    if (which == 0) {
                        EventBus.getDefault().post(PayResultEvent(false))

                        PortUtil.portOrderModule(Comp().apply {
                            part_code_one = "exit_detention"
                            cid = mPayBaseInfoEntry!!.pid
                            cname = mPayBaseInfoEntry!!.buyName
                            class_id = mPayBaseInfoEntry!!.classId
                        })

                        DialogUtil.cancelDialog()
                        finish()
                    }
                }
            })
    }

    /**
     * Finishes the page instead of saving state, so this screen is never restored from a saved
     * bundle.
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops both loops and drops every queued code refresh, so no callback redraws into a
        // destroyed view.
        viewModel?.viewDestroy = true
        loginEventBus.stopLoop()
        stopQueryPayStatus()
        mHandler?.removeCallbacksAndMessages(null)
    }
}
