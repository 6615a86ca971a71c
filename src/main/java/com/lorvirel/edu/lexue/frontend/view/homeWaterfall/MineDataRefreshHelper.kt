/*
 * Rebuilds parts of the "mine" waterfall page after flags mark them stale, and runs the parts as
 * one fixed chain: the logout control, the play-history section at position 1, the VIP section at
 * position 2, and the order section at position 3. Each step checks its flag, clears it, does its
 * work and then calls the next step. The history, VIP and order steps fetch their sections from
 * providers, so the chain continues inside those callbacks. All state lives in this singleton, and
 * isUpdating lets only one chain run at a time. Before a section is rebuilt, the name of its
 * focused item is saved so that focus can be restored on the new views.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall

import android.os.Handler
import android.view.View

import com.lorvirel.edu.lexue.frontend.user.UserService
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.domain.Item
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.LogoutItemPresenter
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.StandItemHostView
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.provider.MineHistoryDataProvider
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.provider.OrderListSectionProvider
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.provider.VipInfoSectionProvider
import com.lorvirel.edu.lexue.frontend.widget.hostview.MineItemHostView

import solradex.blueprint.app.mod.IDataModPresenter
import solradex.waterfall.ComponentModel
import solradex.waterfall.FlowComponent
import solradex.waterfall.FlowLayout
import solradex.waterfall.SectionModel
import solradex.waterfall.SpanGridComponent
import solradex.waterfall.Waterfall
import solradex.waterfall.app.BrowserManager

/**
 * Being an object, its flags, page reference and focus name are shared by every caller in the
 * process.
 */
object MineDataRefreshHelper {
    const val TAG = "MineDataRefresh "

    /**
     * Each flag picks one step of the chain. A step clears its flag when it runs, so a flag set
     * after its step has passed stays true until the next refresh.
     */
    var isNeedUpdateUser = false
    var isNeedUpdateHistory = false
    var isNeedUpdateVIP = false
    var isNeedUpdateOrder = false
    /**
     * Held only while a chain runs. updateOrderIfNeed sets it back to null when the chain ends
     * normally.
     */
    private var mPageInterface: Waterfall.IPageInterface? = null
    /**
     * True from startRefreshMine until the order step finishes. It is cleared in
     * updateOrderIfNeed, either directly or inside the order callback.
     */
    private var isUpdating = false
    /**
     * Name such as "vip_item1" of the item that had focus before its section was rebuilt. An empty
     * value means there is nothing to restore, and each delayed restore sets it back to empty.
     */
    var needFocusItemName = ""
    /**
     * Created anew on each refresh with the no-arg Handler constructor, so the delayed focus
     * restores run on the Looper of the thread that called startRefreshMine.
     */
    private var mHandler: Handler? = null

    /**
     * 刷新我的完整数据
     */
    fun startRefreshMine(pageInterface: Waterfall.IPageInterface?) {
        // A call made while a chain is running is dropped, together with its pageInterface. Flags
        // set in the meantime are handled by later steps or by the next refresh.
        if (isUpdating) {
            return
        }

        isUpdating = true
        mPageInterface = pageInterface

        mHandler = Handler()
        LogUtil.d(TAG + " updateUser :: $isNeedUpdateUser   updateHistory :: $isNeedUpdateHistory   updateVIP :: $isNeedUpdateVIP   updateOrder :: $isNeedUpdateOrder")
        // Starts the chain. Steps that are not flagged fall straight through to the next one.
        updateMineDataIfNeed()
    }


    private fun updateMineDataIfNeed() {
        // The user step has no async work, so skipping it or finishing it both lead directly into
        // updatePlayHistory.
        if (!isNeedUpdateUser) {
            updatePlayHistory()
            return
        }
        LogUtil.d(TAG + "updateMineDataIfNeed")
        // Cleared before the work, so a missing page or a missing logout component still consumes
        // the flag.
        isNeedUpdateUser = false

        //1.处理退出登录控件
        mPageInterface?.let { pageInterface ->
            val logoutComponent = pageInterface.findModelByName("comment_logout")
            // The logout item only changes visibility: it is shown when signed up and otherwise
            // made INVISIBLE, which keeps its layout space. Nothing is added or removed.
            if (logoutComponent is FlowComponent) {
                val item = logoutComponent.getItem(0) as Item
                if (item is LogoutItemPresenter.Item) {
                    val logutFocusView = item.focusView
                    if (logutFocusView != null) {
                        val isSingedUp = UserService.getInstance().isSignedUp
                        logutFocusView.visibility = if (isSingedUp) View.VISIBLE else View.INVISIBLE
                    }
                }
            }
        }

        updatePlayHistory()
    }

    private fun updatePlayHistory() {
        if (!isNeedUpdateHistory) {
            updateVipInfoIfNeed()
            return
        }

        LogUtil.d(TAG + "updatePlayHistory")
        isNeedUpdateHistory = false
        // With no page the flag is still consumed, and the chain moves on to the VIP step.
        if (mPageInterface == null) {
            updateVipInfoIfNeed()
            return
        }

        mPageInterface?.let { pageInterface ->
            val oldHistorySectionModel = pageInterface.findModelByName("history")
            LogUtil.d(TAG + "updatePlayHistory before section count :: ${pageInterface.sectionCount}")
            val oldHistoryComponentView = pageInterface.findComponentViewByName("comment_history")
            // Scans the old history items by name and records the focused one. For example, if
            // "history_item2" has focus, needFocusItemName becomes "history_item2".
            if (oldHistoryComponentView is FlowLayout) {
                val count = oldHistoryComponentView.childCount
                for (index in 0..count) {
                    val findViewByName = pageInterface.findViewByName("history_item$index")
                    if (findViewByName != null && findViewByName.hasFocus()) {
                        needFocusItemName = "history_item$index"
                    }
                }
            }
            // Asynchronous step: the rest of the chain, including the VIP and order steps, runs
            // from this callback.
            MineHistoryDataProvider.getHistorySection(null, null, object : OrderListSectionProvider.SectionCallback {
                override fun onSectionBack(isHaveData: Boolean, sectionModel: SectionModel, tag: Any?, feedbackList: IDataModPresenter.ListDataFeedback?) {
                    if (oldHistorySectionModel is SectionModel) {
                        // Read before replaceSection, because the old component view is part of
                        // the section being removed.
                        val oldHistoryHasFocus = oldHistoryComponentView?.hasFocus() ?: false
                        // The history section always goes at position 1. A failed request
                        // (isHaveData false) keeps the section already shown.
                        if (isHaveData) pageInterface.replaceSection(oldHistorySectionModel, sectionModel, 1)
                        // The restore is posted 200 ms later on mHandler rather than run right
                        // away. It only acts if the old history component had focus.
                        if (needFocusItemName.isNotEmpty()) {
                            if (mHandler != null) {
                                mHandler?.postDelayed(object : Runnable {
                                    override fun run() {
                                        if (oldHistoryHasFocus) {
                                            val findViewByName = pageInterface.findViewByName(needFocusItemName)
                                            if (findViewByName != null) {
                                                findViewByName.requestFocus()
                                            }
                                            // If the saved item no longer exists, for example
                                            // because the new history has fewer entries, focus
                                            // falls back to the first history item.
                                            if (findViewByName == null){
                                                val firstHistoryItem = pageInterface.findViewByName("history_item0")
                                                if (firstHistoryItem != null){
                                                    firstHistoryItem.requestFocus()
                                                }
                                            }
                                        }
                                        needFocusItemName = ""
                                    }
                                }, 200L)
                            }
                        }
                    } else {
                        // When the page has no history section yet, the new one is added at
                        // position 1 even if isHaveData is false.
                        pageInterface.addSection(sectionModel, 1)
                    }

                    LogUtil.d(TAG + "updatePlayHistory after section count :: ${pageInterface.sectionCount}")
                    // The chain continues whether or not data arrived and whether or not the
                    // section changed.
                    updateVipInfoIfNeed()
                }

            })
        }
    }

    private fun updateVipInfoIfNeed() {
        if (!isNeedUpdateVIP) {
            updateOrderIfNeed()
            return
        }
        LogUtil.d(TAG + "updateVipInfoIfNeed")
        isNeedUpdateVIP = false
        // A missing page still consumes the VIP flag before moving on to the order step.
        if (mPageInterface == null) {
            updateOrderIfNeed()
            return
        }


        mPageInterface?.let { pageInterface ->
            val oldVipInfoSectionModel = pageInterface.findModelByName("section_vip_info")
            val oldVipInfoComponentView = pageInterface.findComponentViewByName("comment_vip_info")
            if (oldVipInfoComponentView is FlowLayout) {
                val count = oldVipInfoComponentView.childCount
                // Only children that are MineItemHostView count as focus candidates here.
                for (index in 0..count) {
                    val findViewByName = pageInterface.findViewByName("vip_item$index")
                    if (findViewByName is MineItemHostView) {
                        if (findViewByName.hasFocus()) {
                            needFocusItemName = "vip_item$index"
                        }
                    }
                }
            }
            // The first item of the user component is passed to the VIP provider. It stays null
            // when "comment_user" is not a SpanGridComponent.
            val mineUserComponentModel = pageInterface.findModelByName("comment_user")
            var item: Item? = null
            if (mineUserComponentModel is SpanGridComponent) {
                item = mineUserComponentModel.getItem(0) as Item
            }
            LogUtil.d(TAG + "updateVipInfo before section count :: ${pageInterface.sectionCount}")
            VipInfoSectionProvider.getVipInfoSection(item, null, null, object : OrderListSectionProvider.SectionCallback {
                override fun onSectionBack(isHaveData: Boolean, sectionModel: SectionModel, tag: Any?, feedbackList: IDataModPresenter.ListDataFeedback?) {
                    // Unlike history, a VIP result without data removes the existing section. It
                    // is only removed when the found model's name is exactly "section_vip_info".
                    if (isHaveData) {
                        if (oldVipInfoSectionModel is SectionModel) {
                            val oldVipHasFocus = oldVipInfoComponentView?.hasFocus() ?: false
                            // The VIP section is kept at position 2, after history at position 1.
                            pageInterface.replaceSection(oldVipInfoSectionModel, sectionModel, 2)
                            if (needFocusItemName.isNotEmpty()) {
                                if (mHandler != null) {
                                    mHandler?.postDelayed(object : Runnable {
                                        override fun run() {
                                            if (oldVipHasFocus) {
                                                val findViewByName = pageInterface.findViewByName(needFocusItemName)
                                                if (findViewByName != null) {
                                                    findViewByName.requestFocus()
                                                }
                                            }
                                            needFocusItemName = ""
                                        }
                                    }, 200L)
                                }
                            }
                        } else {
                            pageInterface.addSection(sectionModel, 2)
                        }
                    } else {
                        if (oldVipInfoSectionModel is SectionModel) {
                            if ("section_vip_info" == oldVipInfoSectionModel.name) {
                                pageInterface.removeSection(oldVipInfoSectionModel)
                            }
                        }
                    }


                    LogUtil.d(TAG + "updateVipInfo after section count :: ${pageInterface.sectionCount}")
                    // Like history, the VIP step continues to the order step in every outcome.
                    updateOrderIfNeed()
                }

            })
        }
    }

    private fun updateOrderIfNeed() {
        // The order step is the last in the chain. Skipping it ends the refresh here by releasing
        // the page and the in-progress guard.
        if (!isNeedUpdateOrder) {
            mPageInterface = null
            isUpdating = false
            return
        }
        LogUtil.d(TAG + "updateOrderIfNeed")
        isNeedUpdateOrder = false
        if (mPageInterface == null) {
            // Ends the chain without an order update, so isUpdating is reset and later refreshes
            // can start.
            isUpdating = false
            return
        }

        mPageInterface?.let { pageInterface ->
            val oldOrderListSectionModel = pageInterface.findModelByName("section_single_order")
            val oldOrderComponentView = pageInterface.findComponentViewByName("comment_single_order")
            if (oldOrderComponentView is FlowLayout) {
                val count = oldOrderComponentView.childCount
                for (index in 0..count) {
                    val findViewByName = pageInterface.findViewByName("order_item${index}")
                    if (findViewByName != null){
                        // Order items may be either host view type, and both are checked for
                        // focus.
                        if (findViewByName is StandItemHostView ||  findViewByName is MineItemHostView){
                            if (findViewByName.hasFocus()) {
                                needFocusItemName = "order_item$index"
                            }
                        }
                    }
                }
            }
            val pageVipInfoSectionModel = pageInterface.findModelByName("section_vip_info")
            LogUtil.d(TAG + "updateOrder before section count :: ${pageInterface.sectionCount}")
            OrderListSectionProvider.getOrderListSection(null, null, object : OrderListSectionProvider.SectionCallback {
                override fun onSectionBack(isHaveData: Boolean, sectionModel: SectionModel, tag: Any?, feedbackList: IDataModPresenter.ListDataFeedback?) {
                    if (isHaveData) {
                        if (oldOrderListSectionModel is SectionModel) {
                            val oldOrderHasFocus = oldOrderComponentView?.hasFocus() ?: false
                            // The order section is kept at position 3. With no data, the old
                            // section is removed instead, as in the VIP step.
                            pageInterface.replaceSection(oldOrderListSectionModel, sectionModel, 3)
                            if (needFocusItemName.isNotEmpty()) {
                                if (mHandler != null) {
                                    mHandler?.postDelayed(object : Runnable {
                                        override fun run() {
                                            if (oldOrderHasFocus){
                                                val findViewByName = pageInterface.findViewByName(needFocusItemName)
                                                if (findViewByName != null) {
                                                    findViewByName.requestFocus()
                                                }
                                            }
                                            needFocusItemName = ""
                                        }
                                    }, 200L)
                                }
                            }
                        } else {
                            pageInterface.addSection(sectionModel, 3)
                        }
                    } else {
                        if (oldOrderListSectionModel is SectionModel) {
                            if ("section_single_order" == oldOrderListSectionModel.name) {
                                pageInterface.removeSection(oldOrderListSectionModel)
                            }
                        }
                    }

                    // End of the asynchronous chain: only now can a new startRefreshMine call
                    // proceed.
                    mPageInterface = null
                    isUpdating = false
                    LogUtil.d(TAG + "updateOrder after section count :: ${pageInterface.sectionCount}")
                }
            })
        }
    }


    /**
     * 用新 ComponentModel 的 items 替换旧 ComponentModel 的 items
     */
    fun replaceComponent(oldComponentModel: ComponentModel, newComponentModel: ComponentModel?) {
        // A null replacement leaves the old component untouched. Otherwise the old item list is
        // cleared and refilled in place, so the old model object itself is kept.
        if (newComponentModel != null) {
            val items = oldComponentModel.getItems<Any>()
            if (items != null) {
                items.clear()
            }
            // Runs even when getItems returned null, in which case only the add happens.
            oldComponentModel.addAll(newComponentModel.getItems<Any>())
        }
    }

    /**
     * Removes the section from both the page model at index 0 held by BrowserManager for this
     * context and the displayed page, keeping the two in step. If BrowserManager has no model,
     * only the displayed page changes.
     */
    fun Waterfall.IPageInterface.removeSection(section: SectionModel) {
        val pageInterface = this
        val context = pageInterface.pageRecyclerView.context
        val pageModel = BrowserManager.from(context)
        if (pageModel != null) {
            pageModel.getPageModel(0)?.remove(section)
        }
        this.remove(section)
    }

    fun Waterfall.IPageInterface.addSection(section: SectionModel, position: Int) {
        val pageInterface = this
        val context = pageInterface.pageRecyclerView.context
        val pageModel = BrowserManager.from(context)
        if (pageModel != null) {
            pageModel.getPageModel(0)?.addAt(position, section)
        }
        // The displayed page is only changed when the position is at most sectionCount. For
        // example, with 2 sections, position 3 updates only the page model and not the display.
        if (position <= pageInterface.sectionCount) {
            pageInterface.insertData(section, position)
        }
    }

    /**
     * Removal happens first, so position is an index in the list without the old section.
     * Replacing history at 1 removes it and then inserts the new section at 1.
     */
    fun Waterfall.IPageInterface.replaceSection(oldSection: SectionModel, newSection: SectionModel, position: Int) {
        val pageInterface = this
        pageInterface.removeSection(oldSection)
        pageInterface.addSection(newSection, position)
    }
}
