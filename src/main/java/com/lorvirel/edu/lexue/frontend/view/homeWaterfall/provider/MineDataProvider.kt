/*
 * Builds the section list for this waterfall page by chaining asynchronous section providers. Each
 * callback inserts its section at a fixed index and then starts the next request. getDataList
 * seeds the list with the settings and logout sections, then the chain runs user, history, VIP
 * info, order list and finally the promotion plates from PersonalRepository, which are inserted
 * just in front of the two seeded sections. Every step writes into one shared mutable list, so the
 * indices each callback uses hold only if the earlier steps ran in this order. A separate
 * cache-then-network path builds setting plates from a stored JSON copy and appends them at the
 * end.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.provider

import android.app.Activity

import com.google.gson.reflect.TypeToken
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.common.utils.GsonUtils
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding
import com.lorvirel.edu.lexue.frontend.callback.RepositoryCallback.OnlySuccessCallback
import com.lorvirel.edu.lexue.frontend.manager.WaterfallLayoutFlagManager
import com.lorvirel.edu.lexue.frontend.modelRepository.PersonalRepository
import com.lorvirel.edu.lexue.frontend.models.menuContent.MenuContentModel
import com.lorvirel.edu.lexue.frontend.utils.Constance
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import com.lorvirel.edu.lexue.frontend.utils.SharedPreferencesUtils
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.datatransfrom.WaterfallModelTransform
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.domain.Item
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.IconTextItemPresenter
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.provider.OrderListSectionProvider.SectionCallback

import solradex.blueprint.app.mod.IDataModPresenter.ListDataFeedback
import solradex.blueprint.app.mod.IDataModPresenter.ListDataProvider
import solradex.waterfall.FlowComponent
import solradex.waterfall.SectionModel
import solradex.waterfall.SpanGridComponent
import solradex.waterfall.app.WaterfallPagePresenter.WaterfallPageDataProvider

/**
 * Acts both as a ListDataProvider and as a WaterfallPageDataProvider; in the shown code the
 * Activity is used only to resolve the settings section's title string.
 */
class MineDataProvider(val context: Activity) : ListDataProvider,
    WaterfallPageDataProvider {
    var fristTime = true
    /**
     * Makes no choice of its own and returns the interface's default answer.
     */
    override fun useCache(`object`: Any?): Boolean {
        return super.useCache(`object`)
    }

    /**
     * Nothing is returned here: feedbackList receives the list from the last step of the chain.
     * Settings and logout are added first so that the later inserts by index land in front of
     * them.
     */
    override fun getDataList(
        init: Boolean,
        tag: Any?,
        feedbackList: ListDataFeedback
    ) {
        /**
         * step 0 初始化数据
         */
        val sections: ArrayList<Any> = ArrayList<Any>()
        /**
         * step 1 增加功能总设置
         */
        sections.add(settingSection)
        /**
         * step 1 增加退出
         */
        sections.add(loginOutSection)
        /**
         * step 2增加第一块：用户信息
         */
        getUserSection(sections, tag, feedbackList)
    }

    /**
     * 获取用户信息版块
     *
     * @param sections
     * @param tag
     */
    private fun getUserSection(sections: ArrayList<Any>,tag:Any?, feedback: ListDataFeedback){
        // The user section always goes to index 0, ahead of settings and logout, whatever
        // isNeedShow says.
        val sectionCallback = object : SectionCallback {
            override fun onSectionBack(
                isNeedShow: Boolean,
                sectionModel: SectionModel,
                tag: Any?,
                feedback: ListDataFeedback?
            ) {
                sections.add(0, sectionModel)
                getHistorySection(sections, tag, feedback)
            }
        }
        MineUserSectionProvider().getUserSection(tag, feedback,sectionCallback)
    }

    private fun getHistorySection(sections: ArrayList<Any>,tag:Any?, feedback: ListDataFeedback?){
        val sectionCallback = object : SectionCallback {
            override fun onSectionBack(
                isNeedShow: Boolean,
                sectionModel: SectionModel,
                tag: Any?,
                feedback: ListDataFeedback?
            ) {
                // Index 1 places history right after the user section. Like the user step, it is
                // inserted even when isNeedShow is false.
                sections.add(1, sectionModel)
                getVipInfoSection(sections, tag, feedback)
            }
        }
        MineHistoryDataProvider.getHistorySection(tag, feedback,sectionCallback)
    }

    private fun getVipInfoSection(
        sections: ArrayList<Any>,
        tag: Any?,
        feedback: ListDataFeedback?
    ) {
        // Relies on getUserSection's callback having put the user section at index 0, with a
        // SpanGridComponent as its first component and the user Item first in it. The casts throw
        // if that layout changes.
        val userSectionModel = sections[0] as SectionModel
        val userComponent =
            userSectionModel.getComponents<Any>()[0] as SpanGridComponent
        val userItem = userComponent.getItem(0) as Item
        val vipInfoSectionCallback = object : SectionCallback {
            override fun onSectionBack(
                isNeedShow: Boolean,
                sectionModel: SectionModel,
                tag: Any?,
                feedback: ListDataFeedback?
            ) {
                // The next free slot depends on whether a VIP section was added. For example, with
                // user and history at 0 and 1, a shown VIP section takes index 2 and the order
                // list goes to 3; a hidden one leaves the order list at 2.
                var position = 2
                if (isNeedShow) {
                    sections.add(2, sectionModel)
                    position = 3
                }
                getOrderListSection(
                    position,
                    sections,
                    tag,
                    feedback
                )
            }
        }
        VipInfoSectionProvider.getVipInfoSection(
            userItem,
            tag,
            feedback,
            vipInfoSectionCallback
        )
    }

    private fun getOrderListSection(
        position: Int,
        sections: ArrayList<Any>,
        tag: Any?,
        feedback: ListDataFeedback?
    ) {
        val sectionCallback = object : SectionCallback {
            override fun onSectionBack(
                isNeedShow: Boolean,
                sectionModel: SectionModel,
                tag: Any?,
                feedback: ListDataFeedback?
            ) {
                if (isNeedShow) {
                    // The position computed in the VIP step keeps the order list directly after
                    // the VIP section when there is one, else directly after history.
                    sections.add(position, sectionModel)
                }
                getActivitySection(sections, tag, feedback!!)
            }
        }
        OrderListSectionProvider.getOrderListSection(tag, feedback, sectionCallback)
    }

    /**
     * 获取活动版块
     *
     * @param sections
     * @param tag
     * @param feedback
     */
    private fun getActivitySection(
        sections: ArrayList<Any>,
        tag: Any?,
        feedback: ListDataFeedback
    ) {
        LogUtil.d("HomeMainPresenter  ========   获取活动")
        val tempList: MutableList<SectionModel> = mutableListOf()
        // Fetches the plates configured for the page layout code. Both outcomes end the chain by
        // invoking feedback exactly once.
        PersonalRepository().getPromotionPlates(
            PlateBinding.MY_FRAGMENT_LAYOUT_CODE.toString(),
            object : OnlySuccessCallback<MenuContentModel> {
                override fun onFail(e: ApiException) {
                    super.onFail(e)
                    // On failure the page still receives every section gathered so far, just
                    // without promotion plates.
                    feedback.invoke(sections, null, tag)
                }

                override fun onSuccess(data: MenuContentModel) {
                    // One transform is created per response and shared by all plates and details
                    // in it.
                    val modelTransform = WaterfallModelTransform(WaterfallLayoutFlagManager.isCompatibleOld)
                    val plates = data.plates
                    // A response with null plates adds nothing, and the list is delivered
                    // unchanged.
                    if (plates != null) {
                        for (plateInfo in plates) {
                            // step 1 创建版块
                            val section = SectionModel()
                            // step 2 创建容器
                            val component = FlowComponent()
                            // step 3 配置容器
                            Constance.configComponent(component)
                            //step 4 将容器加入版块
                            section.add(component)
                            // step 5 背板底部增加间距
                            section.setMarginBottom(40)
                            // Only plates flagged with showName 1 get a title, at size 23, plus a
                            // 29 top margin on the component to make room for it. Other plates
                            // stay untitled.
                            if (plateInfo.showName == 1) {
                                section.title = plateInfo.plateName
                                section.titleSize = 23f
                                component.setMarginTop(29)
                            }
                            // Each plate detail becomes one item in the plate's FlowComponent, in
                            // the order given by the response.
                            for (detail in plateInfo.plateDetails) {
                                // step 6 传入容器位置 和版块位置
                                val item = modelTransform.homeArrangePlateDetailToItemModel(
                                    data,
                                    plateInfo, detail, 24, component
                                )
                                // step 7 组装至容器
                                component.add(item)
                            }

                            // step 8 加入版块集合
                            tempList.add(section)
                        }
                    }
                    // Inserting at size - 2 keeps settings and logout as the last two sections.
                    // For example, with user, history, VIP, order, settings and logout (size 6),
                    // the plates go in at index 4.
                    val size = sections.size
                    sections.addAll(size - 2, tempList)
                    feedback.invoke(sections, null, tag)
                }
            }
        )
    }

    /**
     * 获取可测试版块
     *
     * @return
     */
    private val debugSection: SectionModel
        get() {
            // Builds a fixed titled section that needs no request; its items are built locally
            // rather than fetched.
            val section = SectionModel()
            section.title = "测试版块"
            configSection(section)
            val direct = FlowComponent()
            direct.setMarginTop(29)
            // Creates four items numbered 1 to 4, each given a 4 by 4 span through configItem.
            for (i in 1..4) {
                val item = IconTextItemPresenter.Item("icon_text_v")
                item.icon = R.drawable.ic_personal_collection
                item.text = "标签页面$i"
                item.action = "tv.huan.lexue.FILTER?filterId=$i"
                configItem(item, 4, 4)
                direct.add(item)
            }
            section.add(direct)
            return section
        }

    /**
     * 设置item
     *
     * @param i
     * @param w
     * @param h
     */
    private fun configItem(i: Item, w: Int, h: Int) {
        // The spans are written onto the item first, then Constance.configItemWidthSpan derives
        // its sizing from the same w and h.
        i.spanHorizontal = w
        i.spanVertical = h
        Constance.configItemWidthSpan(i, w, h)
    }

    /**
     * 获取用户信息版块
     *
     * @return
     */
    private val userSection: SectionModel
        get() {
            // Builds the user section synchronously from a component, unlike the callback-based
            // getUserSection in the chain.
            val section = SectionModel()
            configSection(section)
            val component = MineUserSectionProvider().getUserSectionComponent()
            section.add(component)
            return section
        }

    /**
     * 获取功能总设置版块
     *
     * @return
     */
    private val settingSection: SectionModel
        get() {
            // Titled from a string resource with size 23f, the same size used for titled plates.
            val section = SectionModel(context.getText(R.string.personal_common).toString(), "",23f)
            configSection(section)
            val component =
                MineSettingSectionComponentProvider.getSettingComponent()
            section.add(component)
            return section
        }

    private val loginOutSection: SectionModel
        get() {
            val section = SectionModel()
            configSection(section)
            val component =
                MineLogoutSectionComponentProvider.getLogoutComponent()
            section.add(component)
            return section
        }

    /**
     * 获取底部其他设置项
     *
     * @param sections
     * @param tag
     * @param feedback
     */
    private fun getSettingSection(
        sections: ArrayList<Any>,
        tag: Any?,
        feedback: ListDataFeedback
    ) {
        LogUtil.d("HomeMainPresenter  ========   获取底部其他设置")
        // Records whether the cached copy was already rendered, so the network result is not
        // rendered a second time.
        var isCache = false
        //开始加载菜单缓存
        val jsonData = SharedPreferencesUtils.getString(
            "MY_SETTINGS_LAYOUT_CODE",
            ""
        )
        // The cached copy is used only when it is well-formed JSON and parses to a non-null model.
        // Otherwise isCache stays false and rendering waits for the network.
        if (GsonUtils.isGoodJson(jsonData)) {
            val contentModel =
                GsonUtils.json2Bean<MenuContentModel>(jsonData, object : TypeToken<MenuContentModel?>() {}.type)
            if (contentModel != null) {
                isCache = true
                // With a usable cache, the feedback is invoked right away from stored data, before
                // the request below is made.
                transformSetting(contentModel, sections, tag, feedback)
            }
        }
        PersonalRepository().getPromotionPlates(
            PlateBinding.MY_SETTINGS_LAYOUT_CODE.toString(),
            object : OnlySuccessCallback<MenuContentModel> {
                // Failure does nothing more here. Without a usable cache, this path then never
                // invokes the feedback.
                override fun onFail(e: ApiException) {
                    super.onFail(e)
                }

                override fun onSuccess(data: MenuContentModel) {
                    // A successful response always refreshes the stored copy, so the next call can
                    // render from it even when this one already used the cache.
                    val jsonString = GsonUtils.toJson(data)
                    if (jsonString != null) {
                        //缓存数据
                        SharedPreferencesUtils.putString(
                            "MY_SETTINGS_LAYOUT_CODE",
                            jsonString
                        )
                    }
                    // When the cache was rendered, fresh data is stored but not shown until the
                    // next load.
                    if (!isCache) {
                        transformSetting(data, sections, tag, feedback)
                    }
                }
            })
    }

    /**
     * 配置design
     *
     * @param data
     * @param sections
     * @param tag
     * @param feedback
     */
    private fun transformSetting(
        data: MenuContentModel,
        sections: ArrayList<Any>,
        tag: Any?,
        feedback: ListDataFeedback
    ) {
        // Builds the same plate-to-section shape as the promotion path. Here, though, the results
        // are appended after every existing section instead of being inserted before the last two.
        val tempSettingList = ArrayList<SectionModel>()
        val modelTransform = WaterfallModelTransform(WaterfallLayoutFlagManager.isCompatibleOld)

        //处理菜单数据
        val plates = data.plates
        if (null != plates) {
            for (plateInfo in plates) {
                // step 1 创建版块
                val section = SectionModel()
                // step 2 创建容器
                val component = FlowComponent()
                // step 3 配置容器
                Constance.configComponent(component)
                //step 4 将容器加入版块
                section.add(component)
                // step 5 背板底部增加间距
                section.setMarginBottom(40)
                if (plateInfo.showName == 1) {
                    section.title = plateInfo.plateName
                    section.titleSize = 23F
                    component.setMarginTop(29)
                }
                for (detail in plateInfo.plateDetails) {
                    // step 6 传入容器位置 和版块位置
                    val item = modelTransform.homeArrangePlateDetailToItemModel(
                        data,
                        plateInfo, detail, 24, component
                    )
                    // step 7 组装至容器
                    component.add(item)
                }

                // step 8 加入版块集合
                tempSettingList.add(section)
            }
        }
        sections.addAll(tempSettingList)
        // Delivers the whole list each time it is called, so the cache and network paths each hand
        // over a complete list rather than a change.
        feedback.invoke(sections, null, tag)
    }

    /**
     * 配置背板
     *
     * @param s
     */
    private fun configSection(s: SectionModel) {
        // Gives locally built sections the same 40 bottom margin that plate sections receive.
        s.setMarginBottom(40)
    }

    companion object
}
