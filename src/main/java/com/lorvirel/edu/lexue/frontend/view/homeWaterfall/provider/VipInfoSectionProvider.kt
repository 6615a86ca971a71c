/*
 * Builds the membership section of the personal page from EduApi.getMiniMember. The request runs
 * on the Rx io scheduler and its result is handled on the Android main thread. There, each
 * membership becomes a VipInfoItemPresenter item in a FlowComponent. While building the items, the
 * code works out whether any membership is active, stores that in EduAppExt.mHasVip, and shows or
 * hides the badge on the login item passed in. Success and failure both end in the shared
 * SectionCallback.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.provider

import android.net.Uri
import android.view.View
import com.lorvirel.common.newtwork.BaseApiListener
import com.lorvirel.common.newtwork.entity.BaseEntity
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.app.EduAppExt
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi
import com.lorvirel.edu.lexue.frontend.models.MiniMemberInfo
import com.lorvirel.edu.lexue.frontend.utils.Constance
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.UrlConfig
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.domain.Item
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.LoginItemPresenter
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.VipInfoItemPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import solradex.blueprint.app.mod.IDataModPresenter
import solradex.waterfall.FlowComponent
import solradex.waterfall.SectionModel

object VipInfoSectionProvider {
    fun getVipInfoSection(userItem: Item?, tag: Any?, feedbackList: IDataModPresenter.ListDataFeedback?, callback: OrderListSectionProvider.SectionCallback?) {
        // Observing on the main thread lets onApiSuccess change the stateIv view directly.
        EduApi.getMiniMember().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ApiSubscriber(object : BaseApiListener<BaseEntity<ArrayList<MiniMemberInfo>>> {
            override fun onApiSuccess(result: BaseEntity<ArrayList<MiniMemberInfo>>) {
                val section = SectionModel(ContextWrapper.getString(R.string.personal_vip_info).toString(), "", 23.0f)

                // A null or empty list reports false with a section that has only its title.
                // mHasVip and the badge then stay as they were.
                var isHaveData = false
                if (!result.data.isNullOrEmpty()) {
                    isHaveData = true
                    section.name = "section_vip_info"
                    section.marginBottom = 40
                    //创建视图块布局
                    val component = FlowComponent()
                    component.name = "comment_vip_info"
                    Constance.configComponent(component)
                    section.add(component)
                    component.marginTop = 29
                    section.marginBottom = 40
                    var i = 0
                    var isVip = false
                    for (info in result.data) {
                        val item = VipInfoItemPresenter.Item("item_vip_info").apply {
                            name = "vip_item$i"
                            vipName = info.entityName
                            //存在会员期限时，判定为会员
                            vipState = info.title.isNotEmpty()
                            vipTerm = info.title
                            // The %26 sequences encode ampersands, so classId, classKeyId,
                            // needNative, pay_source and source stay inside the webUrl value
                            // instead of becoming separate parameters of the outer lexue URI.
                            action = Uri.parse("lexue://huan.tv/com.lorvirel.edu.lexue.frontend.action.ACTIVITY?" +
                                    "webUrl=${UrlConfig.H5_PAY_URL}vip/bridge.html?" +
                                    "classId=${info.classId}%26classKeyId=${info.entityId}%26" +
                                    "needNative=true%26pay_source=应用内%26source=会员中心${info.entityName}").toString()
                        }
                        Constance.configItemWidthSpan(item, 6.0f, 3.6f)
                        item.rawData = info
                        component.add(item)
                        // Unlike vipState, an expired term does not count here: a title containing
                        // 已到期 sets vipState true but leaves isVip unchanged. Example: the titles
                        // "" and one containing 已到期 give isVip false, while any other non-empty
                        // title makes it true for the rest of the loop.
                        isVip = if (info.title.isNotEmpty() && !info.title.contains("已到期")) true else isVip
                        i++
                    }
                    // This global flag is written only when the result is non-empty.
                    EduAppExt.mHasVip = isVip
                    //会员标显示
                    if (userItem is LoginItemPresenter.Item) {
                        userItem.stateIv?.apply {
                            if (EduAppExt.mHasVip) {
                                visibility = View.VISIBLE
                                setImageResource(R.drawable.user_header_vip)
                            } else {
                                // INVISIBLE hides the badge but keeps its layout space.
                                visibility = View.INVISIBLE
                            }
                        }
                    }
                }
                callback?.onSectionBack(isHaveData, section, tag, feedbackList)
            }

            override fun onApiFailed(e: ApiException) {
                // A failed request reports an empty SectionModel with no title, unlike the titled
                // section sent after an empty success.
                callback?.onSectionBack(false, SectionModel(), tag, feedbackList)
            }

        }))
    }
}
