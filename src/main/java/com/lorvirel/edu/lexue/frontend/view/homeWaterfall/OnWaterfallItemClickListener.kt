/*
 * Handles clicks on waterfall items. It reads the clicked Item's action string and the type of its
 * rawData, sends analytics reports, and then navigates to the action URI through NavHelper. Items
 * from IconTextItemPresenter first go through a fixed set of personal-page actions, which post a
 * PersonalBottomClickEvent on EventBus. Other items branch on whether rawData is play history,
 * plate detail, member, order or product data. When the context is a HomePageActivity, its current
 * tab supplies the channel code and name for reports. An optional ClickCallback can take over
 * routing: if its onNeedRoute returns true for a URL, the default navigation is skipped.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.lorvirel.edu.lexue.frontend.event.PersonalBottomClickEvent
import com.lorvirel.edu.lexue.frontend.models.MiniMemberInfo
import com.lorvirel.edu.lexue.frontend.models.OnOrderModel
import com.lorvirel.edu.lexue.frontend.models.PlayHistoryModel
import com.lorvirel.edu.lexue.frontend.models.ProductListModel
import com.lorvirel.edu.lexue.frontend.models.menuContent.MenuModel
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel
import com.lorvirel.edu.lexue.frontend.report.MobAnalyze
import com.lorvirel.edu.lexue.frontend.report.bean.GridClickDetail
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import com.lorvirel.edu.lexue.frontend.utils.NavHelper
import com.lorvirel.edu.lexue.frontend.utils.PortUtil
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.domain.Item
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.IconTextItemPresenter

import java.net.URLDecoder

import org.greenrobot.eventbus.EventBus

import solradex.analysis.CommonClickAnalyzeManager
import solradex.analysis.EventID
import solradex.waterfall.ComponentModel
import solradex.waterfall.ItemModel
import solradex.waterfall.SectionModel
import solradex.waterfall.Waterfall

/**
 * clickScene is added as from_scene to plate-detail URLs and sent with their grid reports.
 * clickCallback may be null, in which case every routable click goes straight to NavHelper.
 */
class OnWaterfallItemClickListener(val context: Context,
                                   private val clickScene: String,
                                   private var clickCallback: ClickCallback? = null) : Waterfall.OnItemClickListener {

    override fun onItemClick(v: View?, model: ItemModel?, component: ComponentModel?, section: SectionModel?) {
        // Models that are not Item produce no report and no navigation; only the trailing debug
        // logs run for them.
        if (model is Item) {
            Log.d("===wk===", "onItemClick: =====点击===" + model)
            val rawData = model.rawData
            LogUtil.d("WaterfallItemClick  model.rawData ==== $rawData")

            var tabInfo: MenuModel? = null
            // Outside HomePageActivity no tab is known, so channelCode and channelName below fall
            // back to empty strings.
            if (context is HomePageActivity) {
                tabInfo = context.getCurrentTab()
            }
            val action = model.action
            if ("ISLOGIN"==action){//个人TAB登录事件埋点
                CommonClickAnalyzeManager.getInstance()
                        .onClickEvent(EventID.MINE_USER_CLICK_EVENT_ID.eventId, EventID.MINE_USER_CLICK_EVENT_ID.eventName,
                                "home", "首页-我的TAB")
                return
            }

            val channelCode = tabInfo?.code ?: ""
            val channelName = tabInfo?.name ?: ""
            if (model is IconTextItemPresenter.Item) {
                if (TextUtils.isEmpty(action)) return
                // The decoded form is used for routing and the PAID check, while the when block
                // below matches the undecoded action.
                val actionTag = URLDecoder.decode(action)
                //个人信息页面底部埋点数据上报
                when (action) {
                    "USER_LOGOUT" -> {
                        EventBus.getDefault().post(PersonalBottomClickEvent("PERSONAL_BOTTOM_LOGOUT"))
                        return
                    }
                    "PERSONAL_LOG_UPLOAD" -> {
                        EventBus.getDefault().post(PersonalBottomClickEvent("PERSONAL_BOTTOM_LOG_UPLOAD"))
                        //日志上报
                        reportMineGridClick(channelCode, channelName, "日志上报")
                        return
                    }
                    "PERSONAL_HELP" -> {
                        EventBus.getDefault().post(PersonalBottomClickEvent("HELP_CENTER"))
                        reportMineGridClick(channelCode, channelName, "帮助中心")
                        return
                    }
                    "PERSONAL_CONTACT_US" -> {
                        EventBus.getDefault().post(PersonalBottomClickEvent("CONTACT_US"))
                        reportMineGridClick(channelCode, channelName, "联系我们")
                        return
                    }
                    "PERSONAL_USER_PRI_AGREEMENT" -> {
                        EventBus.getDefault().post(PersonalBottomClickEvent("USER_PRI_AGREEMENT"))
                        reportMineGridClick(channelCode, channelName, "用户隐私")
                        return
                    }
                    "PERSONAL_USER_AGREEMENT_NEW" -> {
                        EventBus.getDefault().post(PersonalBottomClickEvent("PRIVACY_AGREEMENT_NEW"))
                        reportMineGridClick(channelCode, channelName, "用户协议")
                        return
                    }
                }
                // The PAID action gets this extra "我的课程" report in addition to the report made
                // before routing below.
                if (actionTag == "com.lorvirel.edu.lexue.frontend.action.PAID") {
                    reportMineGridClick(channelCode, channelName, "我的课程")
                }
                // Routing happens unless a callback claims the URL. The grid report uses the
                // item's text, so a claimed click sends no report here.
                if ((clickCallback == null || !clickCallback!!.onNeedRoute(actionTag))) {
                    reportMineGridClick(channelCode, channelName, model.text.toString())
                    NavHelper.router(this.context, Uri.parse(actionTag))
                }
            } else if (model.action != null && !model.action!!.isEmpty() && action != null) {
                var actionTag = URLDecoder.decode(action)
                LogUtil.d("WaterfallItemClick  actionTag ======= $actionTag")
                if (rawData is PlayHistoryModel) {
                    actionTag += if (actionTag.contains("?")) {
                        "&from_scene=播放历史"
                    } else {
                        "?from_scene=播放历史"
                    }
                    if (clickCallback == null || !clickCallback!!.onNeedRoute(actionTag)) {
                        CommonClickAnalyzeManager.getInstance()
                                .onClickEvent(EventID.MINE_HISTORY_CLICK_EVENT_ID.eventId, EventID.MINE_HISTORY_CLICK_EVENT_ID.eventName+"_"+rawData.packagename,
                                        "home", "首页-我的TAB")
                        NavHelper.router(this.context, Uri.parse(actionTag))
                    }
                } else if (rawData is PlateDetailModel) {
                    val layoutId = rawData.layoutId ?: ""
                    val layoutName = rawData.layoutName ?: ""
                    val sectionId = rawData.sectionId ?: ""
                    val sectionName = rawData.sectionName ?: ""
                    val gridId = rawData.id
                    val posterTitle = rawData.posterTitle ?: ""
                    // Source path of the click, passed on to the target page; topic placeholders are filled in by the callback
                    val fromPath = "{\"channel_code\": \"$channelCode\", \"channel_name\": \"$channelName\", \"layout_id\": \"$layoutId\", \"layout_name\": \"$layoutName\", \"plate_id\": \"$sectionId\", \"plate_name\": \"$sectionName\", \"grid_id\": \"$gridId\", \"grid_name\": \"$posterTitle\", \"special_id\": \"_TOPIC_CODE_\", \"special_name\": \"_TOPIC_NAME_\"}"
                    actionTag += if (actionTag.contains("?")) {
                        "&from_path=${Uri.encode(fromPath)}"
                    } else {
                        "?from_path=${Uri.encode(fromPath)}"
                    }
                    // A "&" is always correct here, because the from_path step above has already
                    // put a "?" in the URL.
                    actionTag += "&from_scene=$clickScene"
                    val uri = Uri.parse(actionTag)
                    // This is a substring test on the whole URL. If no cid query parameter
                    // actually exists, getQueryParameter returns null and an empty id is reported.
                    if (actionTag.contains("cid")) {
                        PortUtil.portPlateDetailClick(uri.getQueryParameter("cid") ?: "")
                    }
                    MobAnalyze.onGridClick(GridClickDetail(channelCode, channelName, sectionId, sectionName,
                            gridId.toString(), posterTitle, clickScene))
                    // The callback sees the URL with the topic placeholders still in it. The
                    // default route strips them to empty values.
                    if (clickCallback == null || !clickCallback!!.onNeedRoute(actionTag)) {
                        NavHelper.router(this.context, Uri.parse(actionTag.replace("_TOPIC_CODE_", "")
                                .replace("_TOPIC_NAME_", "")))
                    }
                } else if (rawData is MiniMemberInfo){
                    // The member, order and product branches route the undecoded action and do not
                    // consult clickCallback.
                    CommonClickAnalyzeManager.getInstance()
                            .onClickEvent(EventID.MINE_VIP_CLICK_EVENT_ID.eventId, EventID.MINE_VIP_CLICK_EVENT_ID.eventName+"_"+rawData.entityName,
                                    "home", "首页-我的TAB")
                    NavHelper.router(this.context, Uri.parse(action))
                }
                else if (rawData is OnOrderModel.Info){
                    CommonClickAnalyzeManager.getInstance()
                            .onClickEvent(EventID.MINE_ORDER_CLICK_EVENT_ID.eventId, EventID.MINE_ORDER_CLICK_EVENT_ID.eventName+"_"+rawData.buyName,
                                    "home", "首页-我的TAB")
                    NavHelper.router(this.context, Uri.parse(action))
                }
                else if (rawData is ProductListModel.Product){
                    CommonClickAnalyzeManager.getInstance()
                            .onClickEvent(EventID.SCREEN_CONTENT_CLICK_EVENT_ID.eventId+ "_"+rawData.id, EventID.SCREEN_CONTENT_CLICK_EVENT_ID.eventName+"_"+rawData.name,
                                    "screen", "筛选页")
                    NavHelper.router(this.context, Uri.parse(action))
                }
                else {
                    // The callback is asked about the decoded actionTag, but the router receives
                    // the original, undecoded action.
                    if (clickCallback == null || !clickCallback!!.onNeedRoute(actionTag)) {
                        NavHelper.router(this.context, Uri.parse(action))
                    }
                }
            }
        }
        // These logs are reached only when no branch above returned early, including for non-Item
        // models.
        LogUtil.d("WaterfallItemClick onItemClick : model:$model")
        LogUtil.d("WaterfallItemClick onItemClick : component:$component")
        LogUtil.d("WaterfallItemClick onItemClick : section:$section")
        if ("shafa" == "pt") {
            (context as Activity).finish()
        }
    }

    /**
     * 首页我的tab数据上报
     */
    private fun reportMineGridClick(tabCode: String, codeName: String, gridName: String) {
        // Section, plate and grid ids are sent empty. The scene is fixed to "首页" whatever
        // clickScene holds.
        MobAnalyze.onGridClick(GridClickDetail(
                tabCode, codeName, "", "", "",
                gridName, "首页"))
    }

    /**
     * onNeedRoute returns true when the implementer has handled the URL itself, which suppresses
     * NavHelper routing for that click.
     */
    interface ClickCallback {
        fun onNeedRoute(actionUrl: String): Boolean
    }
}
