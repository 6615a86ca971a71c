/*
 * Routes clicks on detail-page waterfall items according to the clicked model's type. A plate item
 * backed by a RecommendModel opens a detail route built from a formatted string resource. Any
 * other plate item follows its own decoded action, tagged with a scene parameter and a JSON
 * file_path describing the plate, and reports a grid-click event. Media items instead post an
 * OnDetailMediaClickEvent on the default EventBus carrying their position in the component. When
 * the target route is a detail screen, the top activity is finished after navigating, so detail
 * pages replace one another rather than stack.
 */
package com.lorvirel.edu.lexue.frontend.view.detail_waterfall

import android.content.Context
import android.net.Uri
import android.view.View

import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.models.RecommendModel
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel
import com.lorvirel.edu.lexue.frontend.report.MobAnalyze
import com.lorvirel.edu.lexue.frontend.report.bean.GridClickDetail
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import com.lorvirel.edu.lexue.frontend.utils.NavHelper
import com.lorvirel.edu.lexue.frontend.view.detail_waterfall.item_presenter.DetailMediaItemPresenter
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.PlateItemPresenter
import com.lorvirel.edu.tvplayer.ActivityManager

import java.net.URLDecoder

import org.greenrobot.eventbus.EventBus

import solradex.waterfall.ComponentModel
import solradex.waterfall.ItemModel
import solradex.waterfall.SectionModel
import solradex.waterfall.Waterfall

/**
 * The context given here is the one passed to every NavHelper.router call below.
 */
class OnDetailWaterfallItemClickListener(val context: Context, val needFinish: Boolean) : Waterfall.OnItemClickListener {


    override fun onItemClick(v: View?, model: ItemModel?, component: ComponentModel?, section: SectionModel?) {
        LogUtil.d("OnDetailWaterfallItemClickListener onItemClick : model:$model")
        LogUtil.d("OnDetailWaterfallItemClickListener onItemClick : component:$component")
        LogUtil.d("OnDetailWaterfallItemClickListener onItemClick : section:$section")

        when (model) {
            is PlateItemPresenter.Item -> {
                // plateInfo is the PlateDetailModel when rawData is one, and null for any other
                // rawData except RecommendModel, which navigates and returns before the action
                // handling is reached.
                val plateInfo = if (model.rawData is PlateDetailModel) {
                    model.rawData as PlateDetailModel
                } else if (model.rawData is RecommendModel) {
                    val item = model.rawData as RecommendModel
                    LogUtil.d("推荐点击")
                    // The resource string is formatted with the item id, classKeyId, classId, an
                    // empty fourth argument and "true", in that order, so its placeholders must
                    // match these five values.
                    val detailAction = ContextWrapper.getString(R.string.detail_action)
                            .format(item.id, model.classKeyId, model.classId, "", "true")
                    val route = StringBuilder(detailAction)
                    route.append("&from_scene=课程详情页推荐")
                    NavHelper.router(context, Uri.parse(route.toString()))
                    // Finishing comes after router is called, so the new screen is launched before
                    // the current top activity closes.
                    if (route.toString().contains("DETAILS")) {
                        ActivityManager.getInstance().top!!.finish()
                    }
                    return
                } else {
                    null
                }
                LogUtil.d("活动点击")
                val action = model.action
                when {
                    // With no action configured, the click is only logged: nothing is opened and
                    // nothing is reported.
                    action.isNullOrEmpty() -> {
                        try {
                            LogUtil.e("DetailWaterfallItemClick没有配置跳转参数 contentType:  ${model.contentType}")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    else -> {
                        model.action?.let { action ->
                            val route = StringBuilder(URLDecoder.decode(action))
                            LogUtil.d("actionTag ======= $route")
                            route.append(if (route.contains("?")) "&from_scene=课程详情页活动" else "?from_scene=课程详情页活动")
                            // Without a PlateDetailModel, every field falls back to an empty
                            // string and the item id to "0", so the JSON and the report still
                            // carry all their keys.
                            val layoutId = plateInfo?.layoutId ?: ""
                            val layoutName = plateInfo?.layoutName ?: ""
                            val sectionId = plateInfo?.sectionId ?: ""
                            val sectionName = plateInfo?.sectionName ?: ""
                            val id = (plateInfo?.id ?: 0).toString()
                            val posterTitle = plateInfo?.posterTitle ?: ""
                            val filePathJson = "{\"channelCode\": \"\", \"channelName\": \"\", " +
                                    "\"layoutId\": \"$layoutId\", \"layoutName\": \"$layoutName\", " +
                                    "\"sectionId\": \"$sectionId\"," +
                                    " \"sectionName\": \"$sectionName\", \"itemId\": \"$id\", \"itemName\": \"$posterTitle\"}"
                                    .replace("\\", "")
                            // The JSON is appended as it stands, not URL-encoded, after the
                            // from_scene parameter.
                            route.append("&file_path=$filePathJson")
                            NavHelper.router(context, Uri.parse(route.toString()))
                            MobAnalyze.onGridClick(GridClickDetail(
                                    "",
                                    "",
                                    sectionId,
                                    sectionName,
                                    id,
                                    posterTitle,
                                    "课程详情页"
                            ))
                            if (route.toString().contains("com.lorvirel.edu.lexue.frontend.action.DETAILS")) {   //分发的action与自身相同则关闭自身
                                ActivityManager.getInstance().top!!.finish()
                            }
                        }
                    }
                }
            }
            is DetailMediaItemPresenter.Item -> {
                // indexOf gives the model's position among the component's items, or -1 if it is
                // not one of them; listeners of OnDetailMediaClickEvent receive only this index.
                EventBus.getDefault().post(OnDetailMediaClickEvent(component!!.getItems<Any>()!!.indexOf(model)))
            }
        }
    }

}
