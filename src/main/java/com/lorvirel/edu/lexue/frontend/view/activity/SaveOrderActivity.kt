/*
 * Pay page that has no layout logic of its own. It reads a JSON "payInfo" extra and an optional
 * "showAgreement" extra. From these it builds a SaveOrderEntry and a PayBaseInfoEntry and hands
 * both to PayManager. The page closes when any PayResultEvent arrives on the main thread. It
 * registers with EventBus in initView and unregisters in onDestroy. onDestroy also tears down
 * PayManager.
 */
package com.lorvirel.edu.lexue.frontend.view.activity

import android.os.Bundle
import com.google.gson.reflect.TypeToken
import com.lorvirel.common.utils.GsonUtils
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.callback.PayCallBack
import com.lorvirel.edu.lexue.frontend.event.PayResultEvent
import com.lorvirel.edu.lexue.frontend.http.server.SaveOrderEntry
import com.lorvirel.edu.lexue.frontend.models.PayBaseInfoEntry
import com.lorvirel.edu.lexue.frontend.payment.PayManager
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import com.lorvirel.edu.lexue.frontend.utils.ShowToastUtil
import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * <pre>
 *     desc   : 支付页
 * </pre>
 */
class SaveOrderActivity : BaseActivity() {

    override fun getContentId(): Int = R.layout.activity_save_order_layout

    /**
     * 是否需要上传页面路径的标志
     */
    override fun needUploadPage(): Boolean = false

    override fun getPageName(): String? = null

    private val TAG = "SaveOrderActivity"

    override fun initView(savedInstanceState: Bundle?) {
        // Registration happens before the parameter check, and the early finish path still reaches
        // onDestroy's unregister.
        EventBus.getDefault().register(this)
        showLoading()

        val param: String? = getParam("payInfo")
        // If payInfo is missing or not valid JSON, a toast is shown and the page closes before any
        // payment starts.
        if (!GsonUtils.isGoodJson(param)) {
            ShowToastUtil.showToast(ContextWrapper.getContext(), "参数错误", 0)
            finish()
            return
        }

        val payInfo = GsonUtils.json2Bean<PayInfo>(param, object : TypeToken<PayInfo>() {}.type)

        val entityId = payInfo.entityId
        val buyType = payInfo.buyType
        val buyPrice: String? = payInfo.buyPrice
        val paytype = payInfo.payType
        val keeepMonth: String? = payInfo.isKeepMonth
        val keepSeason = payInfo.isKeepSeason
        val classId = payInfo.classId
        val keyId = payInfo.keyId
        val pid = payInfo.pid
        val buyName = payInfo.buyName
        val paymode = payInfo.paymode

        // An absent or non-numeric price becomes 0F: "12.5" gives 12.5f, while "abc" or null gives
        // 0F.
        val price = run {
            try {
                buyPrice?.toFloat() ?: throw NullPointerException()
            } catch (e: Exception) {
                0F
            }
        }

        // A missing extra gives false. String.toBoolean is true only for "true" in any case, so
        // "yes" also gives false.
        val showAgreement = run {
            try {
                getParam("showAgreement")?.toBoolean() ?: throw NullPointerException()
            } catch (e: Exception) {
                false
            }
        }

        // The order entry receives the parsed float price and the device MAC address from
        // GlobalMethod.
        val saveOrderEntry = SaveOrderEntry(
            entityId,
            buyType,
            price,
            paytype,
            keeepMonth,
            keepSeason,
            GlobalMethod.getMacAddress(this)
        )

        // The base info entry keeps the raw price string, not the parsed float. It passes empty
        // strings in two slots and false as the last argument.
        val basePayEntry = PayBaseInfoEntry(
            classId,
            keyId,
            pid,
            buyName,
            buyPrice,
            paytype,
            "",
            paymode,
            "",
            showAgreement,
            false
        )

        // The callback's onFinish does nothing, so closing the page relies only on the
        // PayResultEvent subscriber.
        PayManager.getInstance().pay(
            this,
            saveOrderEntry,
            basePayEntry,
            object : PayCallBack() {
                override fun onFinish(isSucceed: Boolean, payMethod: String?) {
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payResult(payResultEvent: PayResultEvent) {
        finish()
    }

    /**
     * Each extra read is logged with its key and value, and the value may be null.
     */
    private fun getParam(key: String) = intent.getStringExtra(key).also {
        LogUtil.d("$TAG :: $key == $it")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        PayManager.getInstance().destroy()
    }

    /**
     * Gson target for the payInfo JSON. Each field starts as an empty string, which stays in place
     * when the JSON lacks that key.
     */
    class PayInfo {
        val entityId = ""/*商品Id*/
        val buyType = ""/*商品类型*/
        val buyPrice = ""/*价格*/
        val payType = ""/*支付类型*/
        val isKeepMonth = ""/*是否包月*/
        val isKeepSeason = ""/*是否包季*/

        val classId = ""/*班级Id*/
        val keyId = ""
        val pid = ""
        val buyName = ""
        val paymode = ""/*支付方式*/
    }
}
