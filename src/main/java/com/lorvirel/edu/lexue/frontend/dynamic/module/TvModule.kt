/*
 * Exposes native device, user, analytics and navigation functions to the Hippy front end under the
 * module name "TvModule". Getter methods read stored preferences, system properties, device
 * utilities or the UserService singleton and resolve the promise at once with a HippyMap, keyed
 * "result" or "value" depending on the method. The dialog methods resolve their promise later,
 * from a click or dialog callback. The remaining methods return nothing and act through shared
 * singletons: ContextWrapper's top activity and context, EventBus, the analytics managers and the
 * player settings.
 */
package com.lorvirel.edu.lexue.frontend.dynamic.module

import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.alibaba.fastjson.JSON
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.lorvirel.common.utils.GsonUtils
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.User
import com.lorvirel.edu.lexue.frontend.event.PeriodChangeEvent
import com.lorvirel.edu.lexue.frontend.helper.VipEndTimeHelper
import com.lorvirel.edu.lexue.frontend.modelRepository.LogoutRepository
import com.lorvirel.edu.lexue.frontend.report.MobAnalyze
import com.lorvirel.edu.lexue.frontend.report.bean.AssociationRegistration
import com.lorvirel.edu.lexue.frontend.event.PayResultEvent
import com.lorvirel.edu.lexue.frontend.event.UserBuyEvent
import com.lorvirel.edu.lexue.frontend.user.UserService
import com.lorvirel.edu.lexue.frontend.user.message.SignUpMessage
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.DeviceUtil
import com.lorvirel.edu.lexue.frontend.utils.DevicesUtil
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil
import com.lorvirel.edu.lexue.frontend.utils.LoginUtil
import com.lorvirel.edu.lexue.frontend.utils.NavHelper
import com.lorvirel.edu.lexue.frontend.utils.NetworkStateUtil
import com.lorvirel.edu.lexue.frontend.utils.SharedPreferencesUtils
import com.lorvirel.edu.lexue.frontend.utils.getBoolean
import com.lorvirel.edu.lexue.frontend.utils.getInt
import com.lorvirel.edu.lexue.frontend.utils.ShowToastUtil
import com.lorvirel.edu.lexue.frontend.utils.UrlConfig
import com.lorvirel.edu.lexue.frontend.utils.getBoolean
import com.lorvirel.edu.lexue.frontend.utils.getInt
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.HomePageActivity
import com.lorvirel.edu.tvplayer.PlayerSettings
import com.tencent.mtt.hippy.HippyEngineContext
import com.tencent.mtt.hippy.annotation.HippyMethod
import com.tencent.mtt.hippy.annotation.HippyNativeModule
import com.tencent.mtt.hippy.common.HippyMap
import com.tencent.mtt.hippy.modules.Promise
import com.tencent.mtt.hippy.modules.nativemodules.HippyNativeModuleBase
import org.greenrobot.eventbus.EventBus
import solradex.analysis.CommonClickAnalyzeManager
import solradex.analysis.CommonExposureAnalyzeManager
import solradex.analysis.EventID

/**
 * Hippy 原生模块：向前端提供设备、用户、埋点与页面跳转能力
 */
@HippyNativeModule(name = "TvModule")
class TvModule(context: HippyEngineContext) : HippyNativeModuleBase(context) {

    @HippyMethod(name = "getHuanId")
    fun getHuanId(promise: Promise) {
        // The empty-string default means the front end receives "" rather than null when no value
        // is stored under "huan_id".
        val huanId = SharedPreferencesUtils.getString("huan_id", "")
        val hippyMap = HippyMap().apply {
            pushString("result", huanId)
        }
        promise.resolve(hippyMap)
    }

    @HippyMethod(name = "getDNum")
    fun getDNum(promise: Promise) {
        val dNum = SharedPreferencesUtils.getString("device_num", "")
        val hippyMap = HippyMap().apply {
            pushString("result", dNum)
        }
        promise.resolve(hippyMap)
    }

    @HippyMethod(name = "getChannelName")
    fun getChannel(promise: Promise) {
        // This getter, getGmuiVersion and getSystemParams use the key "value", while most other
        // getters use "result", so the front end must read the key that matches each method.
        val channelName = ChannelUtil.getChannelName(ContextWrapper.getContext())
        val hippyMap = HippyMap().apply {
            pushString("value", channelName)
        }
        promise.resolve(hippyMap)
    }

    @HippyMethod(name = "getGmuiVersion")
    fun getGmuiVersion(promise: Promise) {
        //ro.xgimi.gmui.version
        val version = DevicesUtil.getSystemParams("ro.xgimi.gmui.version").let {
            if (it.isNullOrEmpty()) "6.1.1" else it
        }
        val hippyMap = HippyMap().apply {
            pushString("value", version)
        }
        promise.resolve(hippyMap)
    }

    @HippyMethod(name = "getSystemParams")
    fun getSystemParams(promise: Promise, name: String, default: String) {
        // The caller supplies both the property name and its fallback; for example, an unset name
        // with default "x" resolves to {value: "x"}.
        val params = DevicesUtil.getSystemParams(name).let { if (it.isNullOrEmpty()) default else it }
        val hippyMap = HippyMap().apply {
            pushString("value", params)
        }
        promise.resolve(hippyMap)
    }

    @HippyMethod(name = "getMac")
    fun getMac(promise: Promise) {
        val mac = DeviceUtil.getMac(ContextWrapper.getContext())
        val map = HippyMap().apply {
            pushString("result", mac)
        }
        promise.resolve(map)
    }

    @HippyMethod(name = "getIpAdress")
    fun getIpAdress(promise: Promise) {
        val ipAdress = DevicesUtil.getLocalIPAddress()
        val map = HippyMap().apply {
            pushString("result", ipAdress)
        }
        promise.resolve(map)
    }

    @HippyMethod(name = "getDeviceClient")
    fun getDeviceClient(promise: Promise) {
        val deviceModel = DevicesUtil.getDeviceModel(ContextWrapper.getContext())
        val map = HippyMap().apply {
            pushString("result", deviceModel)
        }
        promise.resolve(map)
    }

    @HippyMethod(name = "getUserToken")
    fun getUserToken(promise: Promise) {
        // A null token becomes "" so the map always holds a string, whereas getUserInfo below
        // pushes the raw values without this substitution.
        val userToken = UserService.getInstance().userToken ?: ""
        val map = HippyMap().apply {
            pushString("result", userToken)
        }
        promise.resolve(map)
    }

    @HippyMethod(name = "getUserId")
    fun getUserId(promise: Promise) {
        //获取userId
        val userId = UserService.getInstance().userId
        val map = HippyMap().apply {
            pushString("result", userId)
        }
        promise.resolve(map)
    }

    @HippyMethod(name = "getUserInfo")
    fun getUserInfo(promise: Promise) {
        //获取userId
        val userId = UserService.getInstance().userId
        val userToken = UserService.getInstance().userToken
        val userAvatar = UserService.getInstance().avatar
        val userName = UserService.getInstance().nickName
        val map = HippyMap().apply {
            pushString("userId", userId)
            pushString("userToken", userToken)
            pushString("userAvatar", userAvatar)
            pushString("userName", userName)
        }
        promise.resolve(map)
    }


    @HippyMethod(name = "getVersionName")
    fun getVersionName(promise: Promise) {
        val map = HippyMap().apply {
            // Both version values are constants written here, not read from the installed package.
            pushString("result", "6.1.1")
        }
        promise.resolve(map)
    }

    @HippyMethod(name = "getVersionCode")
    fun getVersionCode(promise: Promise) {
        val map = HippyMap().apply {
            pushInt("result", 610714)
        }
        promise.resolve(map)
    }

    @HippyMethod(name = "getNetStatus")
    fun getNetStatus(promise: Promise) {
        // The integer network-state code from NetworkStateUtil is passed through unchanged; the
        // front end must interpret it.
        val netWorkState = NetworkStateUtil.get().getNetWorkState()
        val map = HippyMap().apply {
            pushInt("result", netWorkState)
        }
        promise.resolve(map)
    }

    /**
     * 域名类型
     */
    @HippyMethod(name = "getUrlType")
    fun getUrlType(promise: Promise) {
        val urlType = UrlConfig.URL_TYPE
        val map = HippyMap().apply {
            pushInt("result", urlType)
        }
        promise.resolve(map)
    }

    @HippyMethod(name = "showLogoutDialog")
    fun showLogoutDialog(promise: Promise, pageId: String, pageName: String) {
        //退出登录弹框
        val topActivity = ContextWrapper.getContext().getTopActivity().get()
        if (topActivity == null) {
            promise.resolve(HippyMap().apply { pushBoolean("result", false) })
            return
        }
        topActivity.let {
            val hippyMap = HippyMap()
            // The logout exposure event starts before the dialog appears and is stopped in the
            // click handler, so each shown dialog produces one start/stop pair.
            CommonExposureAnalyzeManager.getInstance().onStartExposureEvent(
                EventID.LOGOUT_EXPOSURE_EVENT_ID.eventId,
                EventID.LOGOUT_EXPOSURE_EVENT_ID.eventName,
                pageId, pageName
            )
            DialogUtil.showCommonDialog(
                it, "",
                ContextWrapper.getString(R.string.is_login_out),
                ContextWrapper.getString(R.string.confirm_login_out),
                ContextWrapper.getString(R.string.cancel_login_out),
                DialogInterface.OnClickListener { dialog, which ->
                    //把用户的选择回传给前端
                    CommonExposureAnalyzeManager.getInstance().onStopExposureEvent()
                    // Only the positive (confirm) button yields true; any other button reports
                    // false to the front end.
                    hippyMap.pushBoolean("result", which == DialogInterface.BUTTON_POSITIVE)
                    promise.resolve(hippyMap)
                    dialog?.dismiss()
                }
            )
        }
    }

    @HippyMethod(name = "showDialog")
    fun showDialog(promise: Promise, params: String) {
        // The argument must be a JSON object with string fields "page" and "params", which are
        // handed to showDynamicDialog.
        val jsonElement = JsonParser().parse(params)
        val jsonObject = jsonElement.asJsonObject
        val page = jsonObject?.get("page")?.asString
        val param = jsonObject?.get("params")?.asString
        val context = ContextWrapper.getContext().getTopActivity().get()
        // The top activity is captured on the calling thread, but the dialog is shown from a post
        // to the main looper because it creates views.
        Handler(Looper.getMainLooper()).post {
            //在主线程弹出前端指定的页面弹框
            if (context == null) {
                // Unlike the other getters, this promise is resolved with a bare Boolean rather
                // than a HippyMap.
                promise.resolve(false)
                return@post
            }
            DialogUtil.showDynamicDialog(context, page, param) { promise.resolve(true) }
        }
    }

    @HippyMethod(name = "finishSelf")
    fun finishSelf() {
        val topActivity = ContextWrapper.getContext().getTopActivity().get()
        // Whatever activity is on top when the call runs is finished; with no top activity this
        // does nothing.
        topActivity?.finish()
    }

    @HippyMethod(name = "showToast")
    fun showToast(message: String?) {
        ShowToastUtil.showToast(ContextWrapper.getContext(), message, 0)
    }

    // 单独上报埋点 需要自己写埋点协议

    @HippyMethod(name = "reportEvent")
    fun reportEvent(eventId: String, params: String) {
        // The params string is forwarded as given, so the front end must build the payload the
        // analytics protocol expects.
        MobAnalyze.onEvent(eventId, params)
    }

    @HippyMethod(name = "clickEventReport")
    fun clickEventReport(eventId: String, eventName: String, pageId: String, pageName: String) {
        CommonClickAnalyzeManager.getInstance().onClickEvent(eventId, eventName, pageId, pageName)
    }

    @HippyMethod(name = "exposureEventReport")
    fun exposureEventReport(eventId: String, eventName: String, pageId: String, pageName: String) {
        // Each start should be followed by a call to stopExposureEventReport to close the exposure
        // event.
        CommonExposureAnalyzeManager.getInstance()
            .onStartExposureEvent(eventId, eventName, pageId, pageName)
    }

    @HippyMethod(name = "stopExposureEventReport")
    fun stopExposureEventReport() {
        CommonExposureAnalyzeManager.getInstance().onStopExposureEvent()
    }

    @HippyMethod(name = "dismissDialog")
    fun dismissDialog() {
        DialogUtil.cancelDialog();
    }

    @HippyMethod(name = "commonMethod")
    fun commonMethod(methodJson: String) {
        val jsonElement = JsonParser().parse(methodJson)

        val methodName = jsonElement.asJsonObject.get("methodName").asString
        // Only "setPeriodSuccess" is handled, posting a PeriodChangeEvent; any other methodName is
        // ignored.
        when (methodName) {
            "setPeriodSuccess" -> {
                EventBus.getDefault().post(PeriodChangeEvent())
            }
        }
    }

    @HippyMethod(name = "route")
    fun route(params: String) { //类似路由转发
        // The expected shape is {"action": ..., "params": [{"key": ..., "value": ...}, ...]}; a
        // missing or empty action returns without starting anything.
        val jsonObject = JsonParser().parse(params).asJsonObject
        val action = jsonObject?.get("action")?.asString
        if (action.isNullOrEmpty()) { //判断action是否为空
            return
        }
        // The action string becomes an implicit intent action, so the target is resolved by
        // intent-filter matching.
        val intent = Intent(action)
        val array = jsonObject.getAsJsonArray("params")
        // map is used only for its side effect of adding one extra per array element.
        array?.map {
            val asJsonObject = it.asJsonObject
            // Primitive values go in as their string form; for an object or array, asString throws
            // and the value is serialized with GsonUtils.toJson. For example,
            // {"key":"cfg","value":{"a":1}} becomes the extra cfg carrying that JSON text, while
            // {"key":"id","value":5} becomes id = "5".
            val value = try {
                asJsonObject.get("value").asString
            } catch (e: Exception) {
                GsonUtils.toJson(asJsonObject.get("value"))
            }
            intent.putExtra(asJsonObject?.get("key")?.asString, value)
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a non-Activity
        // context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        ContextWrapper.getContext().startActivity(intent)
    }

    @HippyMethod(name = "routeAction")
    fun routeAction(action: String) { //路由
        NavHelper.router(ContextWrapper.getContext(), action)
    }

    @HippyMethod(name = "toHome")
    fun toHome() {
        val intent = Intent()
        intent.setClass(ContextWrapper.getContext(), HomePageActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // CLEAR_TASK together with NEW_TASK empties the target task, so HomePageActivity starts as
        // its only activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        ContextWrapper.getContext().startActivity(intent)
        // After the home intent is sent, whatever activity is then on top is finished as well.
        finishSelf()
    }

    @HippyMethod(name = "paySuccess")
    fun paySuccess() {
        //购买成功
        Handler(Looper.getMainLooper()).post {
            // Both purchase events are posted from the main looper in this order: UserBuyEvent(2)
            // first, then a successful PayResultEvent tagged "web".
            EventBus.getDefault().post(
                UserBuyEvent(
                    2
                )
            )
            EventBus.getDefault().post(PayResultEvent(true, "web", null))
        }

        // 请求 会员数据
        VipEndTimeHelper().getVipEndTime()

    }

    @HippyMethod(name = "loginSuccess")
    fun loginSuccess(userJson: String) {
        val type = object : TypeToken<User>() {}.type
        // The JSON is mapped to User and stored through modifyUser before login5 runs, so the
        // listener below and the analytics call can read the new user.
        val user = GsonUtils.json2Bean<User>(userJson, type)
        UserService.getInstance().modifyUser(user)
        LoginUtil.login5(object : LoginUtil.UserTransferListener {
            override fun onListener(success: Boolean) {
                Handler(Looper.getMainLooper()).post {
                    // The login message is posted to the main looper so that subscribers run on
                    // the UI thread.
                    EventBus.getDefault().post(
                        SignUpMessage(SignUpMessage.LOGIN_SUCCESS)
                    )
                }

                // The analytics login record is built from the parsed User's id, nickname and head
                // image, with the fixed string "shafa".
                MobAnalyze.onLogin(
                    AssociationRegistration(
                        user.userId,
                        user.nickname,
                        user.headImage,
                        "shafa"
                    )
                )
                SharedPreferencesUtils.putInt("boot_window_show_count_key", 100)

            }
        })

    }

    @HippyMethod(name = "onLogout")
    fun onLogout() {
        // Local logout runs in this order: the repository logout, then the login event bus
        // notification with false, then the analytics logout with "0".
        LogoutRepository().logout();
        ContextWrapper.getLoginEventBus().logout(false)
        MobAnalyze.onLogout("0");
    }

    @HippyMethod(name = "getRequestHeader")
    fun getRequestHeader(promise: Promise) {
        val eduApi = EduApi()
        val actionType = eduApi.buildActionType()
        val urlType = UrlConfig.URL_TYPE
        val map = HippyMap().apply {
            // The action type is serialized to a JSON string with fastjson and returned together
            // with the current URL type and the fixed pay channel "gitv".
            pushString("result", JSON.toJSONString(actionType))
            pushInt("urlType", urlType)
            pushString("payChannel", "gitv")
        }
        promise.resolve(map)
    }

    @HippyMethod(name = "changePlayerType")
    fun changePlayerType(playerType: String?, useHardwareDecoder: String?) {
        // Type 1 is chosen only when the string is non-null and getInt(1) on it yields 1; null or
        // any other result selects type 2. For example, "1" gives 1, and "2" or null gives 2.
        val type = if (playerType != null && playerType.getInt(1) == 1) {
            1
        }
        else {
            2
        }
        val settings = PlayerSettings.getInstance(ContextWrapper.getContext())
            .setPlayerType(type)
        // A null argument turns the hardware decoder off; otherwise the string's getBoolean result
        // decides.
        val hardwareDecoder = useHardwareDecoder!= null && useHardwareDecoder.getBoolean()
        settings.setUsingHardwareDecoder(hardwareDecoder)
    }
}
