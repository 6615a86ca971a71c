/*
 * Builds the play-history part of a waterfall page from records that PlayHistoryRepository fetches
 * asynchronously. Both public methods map each PlayHistoryModel to a TwoLineTitle plate item
 * carrying its ids, poster and a detail action, then append one icon-text see-more item.
 * getHistoryComponent hands a finished grid to a Feedback only after a successful fetch.
 * getHistorySection fills an already attached FlowComponent when data arrives and reports success
 * or failure through a SectionCallback.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.provider

import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.callback.RepositoryCallback
import com.lorvirel.edu.lexue.frontend.modelRepository.PlayHistoryRepository
import com.lorvirel.edu.lexue.frontend.models.PlayHistoryModel
import com.lorvirel.edu.lexue.frontend.utils.Constance
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.domain.Item
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.IconTextItemPresenter
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.PlateItemPresenter
import solradex.blueprint.app.mod.IDataModPresenter
import solradex.waterfall.ComponentModel
import solradex.waterfall.FlowComponent
import solradex.waterfall.GridDataFactory
import solradex.waterfall.SectionModel

object MineHistoryDataProvider {

    /**
     * Receives the finished history component; as a fun interface it can be passed as a lambda and
     * called as feedback(component).
     */
    fun interface Feedback {
        operator fun invoke(c: ComponentModel)
    }


    /**
     * Results arrive only through feedback and only on success: a failed fetch ends in onFail
     * without calling it. Each call creates a new repository and a new item list.
     */
    fun getHistoryComponent(feedback: Feedback) {
        val historyModelRepository = PlayHistoryRepository()
        val historyItems = ArrayList<Item>()
        // Built before the request with the default index 0, and appended only after the grid
        // exists, so it ends up as the last item.
        val btnMore = buildSeeMoreItem()
        historyModelRepository.getPlayHistory(object : RepositoryCallback.OnlySuccessCallback<List<PlayHistoryModel>> {
            override fun onFail(e: ApiException) {
                super.onFail(e)
            }

            override fun onSuccess(data: List<PlayHistoryModel>) {
                // Each mapped item is pushed into historyItems inside also, and the grid is built
                // from historyItems, so records keep the repository's order.
                val list = data.map { item ->
                    PlateItemPresenter.Item("TwoLineTitle").apply {
                        this.showTitle = true
                        this.videoId = item.musicvideoid
                        this.classId = item.classid
                        this.classKeyId = item.classkeyid
                        this.parentKeyId = item.parentkeyid
                        this.productId = item.packageid
                        this.displayTitle = item.packagename
                        this.posterUrl = item.poster
                        // The detail_action resource receives five arguments in this order:
                        // package id, class key id, class id and two empty strings.
                        this.action = String.format(
                            ContextWrapper.getString(R.string.detail_action),
                            item.packageid, item.classkeyid, item.classid, "", ""
                        )
                        Constance.configItemWidthSpan(this, 6, 4)
                        this.rawData = item
                    }.also {
                        it.setType("TwoLineTitle")
                        historyItems.add(it)
                    }
                }
                // Runs after every record has been added. With an empty history the grid starts
                // empty and ends up holding only the see-more item.
                val component = GridDataFactory.buildGridFlowComponent(historyItems, 1, 4, 1, false)
                component.marginTop = 29
                component.horizontalSpacing = 28
                component.name = "history"
                // The !! throws a NullPointerException if the component has no item list. Adding
                // here rather than to historyItems keeps see-more after all history items.
                component.getItems<Any>()!!.add(btnMore)
                feedback.invoke(component)
            }
        })
    }

    /**
     * The section and its empty component exist before the request returns. callback fires on
     * success with true, and on failure with false.
     */
    fun getHistorySection(
        tag: Any?,
        feedbackList: IDataModPresenter.ListDataFeedback?,
        callback: OrderListSectionProvider.SectionCallback?,
    ) {
        //历史记录
        val historySection =
            SectionModel(ContextWrapper.getString(R.string.personal_play_history).toString(), "", 23f)
        historySection.name = "history"
        historySection.marginBottom = 40
        val historyComponent = FlowComponent()
        historyComponent.name = "comment_history"
        Constance.configComponent(historyComponent)
        // Attached before the request, so the items added later in onSuccess appear in this same
        // section without re-adding the component.
        historySection.add(historyComponent)
        historyComponent.marginTop = 29
        val historyModelRepository = PlayHistoryRepository()
        historyModelRepository.getPlayHistory(object :
            RepositoryCallback.OnlySuccessCallback<List<PlayHistoryModel>> {
            override fun onFail(e: ApiException) {
                super.onFail(e)
                callback?.onSectionBack(
                    false,
                    historySection,
                    tag,
                    feedbackList
                )
            }

            override fun onSuccess(data: List<PlayHistoryModel>) {
                // i is raised inside apply before name is read, so items are named from
                // history_item0 upward. With 3 records they are history_item0 to history_item2 and
                // see-more gets history_item3. With no records i stays -1 and see-more becomes
                // history_item0.
                var i = -1
                val list = data.map { item ->
                    PlateItemPresenter.Item("TwoLineTitle").apply {
                        i++
                        this.name = "history_item$i"
                        this.showTitle = true
                        this.videoId = item.musicvideoid
                        this.classId = item.classid
                        this.classKeyId = item.classkeyid
                        this.parentKeyId = item.parentkeyid
                        this.productId = item.packageid
                        this.displayTitle = item.packagename
                        this.posterUrl = item.poster
                        this.action = String.format(
                            ContextWrapper.getString(R.string.detail_action),
                            item.packageid, item.classkeyid, item.classid, "", ""
                        )
                        Constance.configItemWidthSpan(this, 6, 4)
                        this.rawData = item
                    }.also {
                        it.setType("TwoLineTitle")
                        historyComponent.add(it)
                    }
                }
                //末尾的查看更多
                historyComponent.add(buildSeeMoreItem(i + 1))
                callback?.onSectionBack(
                    true,
                    historySection,
                    tag,
                    feedbackList
                )
            }
        })

    }


    /**
     * index only feeds the name. getHistoryComponent uses the default 0, while getHistorySection
     * passes the next free index so see-more follows the history item names.
     */
    private fun buildSeeMoreItem(index: Int = 0): Item {
        return IconTextItemPresenter.Item("icon_text_h").apply {
            this.name = "history_item$index"
            icon = R.drawable.ic_personal_history
            text = ContextWrapper.getString(R.string.personal_history)
            Constance.configItemWidthSpanWithTitle(this, 6f, 3.27f)
            action = "com.lorvirel.edu.lexue.frontend.action.HISTORY"
        }
    }

}
