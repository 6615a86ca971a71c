/*
 * Builds the orders section of the personal page from the list that
 * MyCourseRepository.queryOrderList returns. The callback reverses the list and lays out up to
 * three order cards in a FlowComponent through addItem. When there are more than three orders, it
 * also adds a fixed entry that opens all orders. The section goes back to the caller through
 * SectionCallback, which the other section providers reuse.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.provider

import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.modelRepository.MyCourseRepository
import com.lorvirel.edu.lexue.frontend.models.OnOrderModel
import com.lorvirel.edu.lexue.frontend.utils.Constance
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.IconTextItemPresenter
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.PlateItemPresenter
import solradex.blueprint.app.mod.IDataModPresenter
import solradex.waterfall.FlowComponent
import solradex.waterfall.SectionModel

object OrderListSectionProvider {

    fun getOrderListSection(tag: Any?, feedbackList: IDataModPresenter.ListDataFeedback?, callback: SectionCallback?) {
        MyCourseRepository().queryOrderList(object : MyCourseRepository.IQueryOrderCallback {
            override fun onDataBack(orderList: ArrayList<OnOrderModel.Info>?) {
                //创建视图块
                val section = SectionModel(ContextWrapper.getString(R.string.personal_single_order), "", 23.0f)
                // Only a null list reports no data. An empty list still reports true, with an
                // empty component.
                var isHaveData = true
                if (orderList == null) {
                    isHaveData = false
                } else {
                    // Reverses the list in place, so the cards appear in the opposite order to the
                    // repository's list, and the list object handed to this callback is changed
                    // too.
                    orderList.reverse()
                    section.name = "section_single_order"
                    section.marginBottom = 40
                    //创建视图块布局
                    val component = FlowComponent()
                    component.name = "comment_single_order"
                    Constance.configComponent(component)
                    section.add(component)
                    component.marginTop = 29
                    section.marginBottom = 40
                    //当数量超过三个的时候，添加查看全部选项
                    if (orderList.size > 3) {
                        var i = 0
                        for (info in orderList) {
                            if (i == 3) {
                                // The entry is named order_item3, the name a fourth card would
                                // have used.
                                val item = IconTextItemPresenter.Item("icon_text_h").apply {
                                    name = "order_item3"
                                    icon = R.drawable.ic_personal_order
                                    text = ContextWrapper.getString(R.string.personal_all_course)
                                }

                                // Sized with the title-aware variant at 6 by 3.27, unlike order
                                // cards, which addItem sizes at 6 by 4.
                                Constance.configItemWidthSpanWithTitle(item, 6.0f, 3.27f)
                                item.action = "com.lorvirel.edu.lexue.frontend.action.SINGLE_ORDER"
                                component.add(item)
                                break
                            }
                            // The index advances even when addItem skips a null order. A null
                            // entry therefore leaves a gap in the order_item names and still uses
                            // up one of the three card slots.
                            addItem(i, component, info)
                            i++
                        }
                    } else {
                        var i = 0
                        for (info in orderList) {
                            addItem(i, component, info)
                            i++
                        }
                    }
                }
                callback?.onSectionBack(isHaveData, section, tag, feedbackList)
            }
        })
    }

    private fun addItem(index: Int, component: FlowComponent, order: OnOrderModel.Info?) {
        // A null order adds nothing.
        if (order != null) {
            val item = PlateItemPresenter.Item("TwoLineTitle")
            var classID = ""
            var classKeyID = ""
            val classItem = order.classList
            // Without a class entry both IDs stay empty strings, and those empty strings also go
            // into the action.
            if (classItem != null) {
                classID = classItem.classId
                classKeyID = classItem.classKeyId
            }
            item.apply {
                name = "order_item$index"
                showTitle = true
                classId = classID
                classKeyId = classKeyID
                productId = order.buyId
                displayTitle = order.buyName
                posterUrl = order.poster
                // Fills the detail_action string resource with the buy ID, class key ID, class ID
                // and two empty strings, in that order.
                action = String.format(ContextWrapper.getString(R.string.detail_action), order.buyId, classKeyID, classID, "", "")
            }
            Constance.configItemWidthSpan(item, 6, 4)
            item.rawData = order
            item.setType("TwoLineTitle")
            component.add(item)
        }
    }

    /**
     * Result channel shared by the section providers. isHaveData says whether the section has
     * content; tag and feedbackList are passed back unchanged from the request.
     */
    interface SectionCallback {
        fun onSectionBack(isHaveData: Boolean, sectionModel: SectionModel, tag: Any?, feedbackList: IDataModPresenter.ListDataFeedback?)
    }
}
