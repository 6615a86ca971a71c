/*
 * Keeps a condition filter view and a quick filter view mutually exclusive on a screen page, and
 * reloads the page's results whenever either one is clicked. Each click clears the other filter,
 * logs a click event, and calls searchNewDataByTags with the tags now selected. That method asks
 * the page data provider for products. It then replaces every section after the first
 * mScreenPageTopCount with either an empty-state section or the new items, and caches a snapshot
 * of all sections with the waterfall presenter. The page, provider, tab and presenter are all
 * looked up through ScreenFilterActivity using context.
 */
package com.lorvirel.edu.lexue.frontend.view.screen

import android.content.Context
import android.view.View
import com.lorvirel.edu.lexue.frontend.models.ProductListModel
import com.lorvirel.edu.lexue.frontend.models.screen.ScreenFilter
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import com.lorvirel.edu.lexue.frontend.view.screen.all_filter.IAllFilterView
import com.lorvirel.edu.lexue.frontend.view.screen.horizontal_filter.IHorizontalFilterView
import com.lorvirel.edu.lexue.frontend.view.screen.provider.ScreenResultDataProvider
import solradex.analysis.CommonClickAnalyzeManager
import solradex.analysis.EventID
import solradex.blueprint.app.mod.IDataModPresenter
import solradex.waterfall.PageModel

class ScreenContentHelper(context: Context) {

    companion object {
        val TAG = "ScreenContentHelper"
    }

    /**
     * The ScreenFilterActivity lookups for the current page, tab position, data provider and
     * presenter all depend on this context.
     */
    var context: Context = context

    // 顶部固定的页面数量
    var mScreenPageTopCount = 0

    /**
     * Holds the tags of the most recent request; it is written before the response arrives, so it
     * stays set even when that request fails or is dropped.
     */
    var curFilterTags: String = ""
        get() = field
        private set(value) {
            field = value
        }

    /**
     * 筛选左边的
     */
    private var mAllFilterView: IAllFilterView? = null

    /**
     * 右边的
     */
    private var mFastFilterView: IHorizontalFilterView? = null

    /**
     * 一级标签
     */
    var rootTag : String = ""

    /**
     * 所有筛选的tag
     */
    val tagMap = HashMap<Int, String>()

    /**
     * 设置固定在顶部的页面数量
     */
    fun setScreenPageTopCount(count: Int) {
        // On reload, sections at indices below this count are kept and all later ones are
        // replaced.
        this.mScreenPageTopCount = count
    }

    /**
     * Only stores the view and registers no click callback, because the rows wired in
     * putScreenHorizontalView read their selection from it.
     */
    fun setAllFilterView(allFilterView: IAllFilterView) {

        mAllFilterView = allFilterView

    }

    /**
     *  绑定年级,科目,难度,页面
     */
    fun putScreenHorizontalView(
        filter: ScreenFilter.Filter,
        filterHorizontalView: IHorizontalFilterView
    ) {
        // A click in any one row sends the combined selection of all rows from mAllFilterView, not
        // just this row's tag.
        filterHorizontalView.setItemClickCallback(object :
            IHorizontalFilterView.OnItemClickCallback {
            override fun onItemClick(childView: View, childPosition: Int) {
                LogUtil.d(
                    TAG +
                            " childView :: " + childView + " ====== childPosition :: " + childPosition + "======== viewType :: " + filterHorizontalView.getViewType() + "====="
                )
                // 重置快筛
                resetFastFilter()
                // The click event is logged only for FilterItemHostView children, since only they
                // provide the label text.
                if (childView is FilterItemHostView) {
                    val text = childView.getText()
                    CommonClickAnalyzeManager.getInstance().onClickEvent(
                        EventID.SCREEN_TAG_CLICK_EVENT_ID.eventId,
                        EventID.SCREEN_TAG_CLICK_EVENT_ID.eventName + "-" + text,
                        "screen",
                        "筛选页"
                    )
                }

                // Turns the list's string form into a comma-joined tag string, for example [1, 5]
                // becomes "1,5".
                val tags = mAllFilterView?.getAllSelectTags().toString()
                    .replace("[", "")
                    .replace("]", "")
                    .replace(" ", "")

                // The tab position is captured at click time so the response can detect a tab
                // switch that happened meanwhile.
                searchNewDataByTags(tags, ScreenFilterActivity.getCurTabItemPosition(context))
            }

        })
    }

    /**
     * 绑定快速
     */
    fun setFastFilterView(fastFilterView: IHorizontalFilterView) {
        mFastFilterView = fastFilterView
        fastFilterView.setItemClickCallback(object :
            IHorizontalFilterView.OnItemClickCallback {
            override fun onItemClick(childView: View, childPosition: Int) {
                LogUtil.d(
                    TAG +
                            " childView :: " + childView + " ====== childPosition :: " + childPosition + "======== viewType :: " + fastFilterView.getViewType() + "====="
                )
                // Clearing the condition filter leaves the quick tag as the only criterion sent.
                resetAllFilter()
                // A single tag, or an empty string when nothing is selected.
                val tags = mFastFilterView?.getSelectTag() ?: ""

                CommonClickAnalyzeManager.getInstance().onClickEvent(
                    EventID.SCREEN_FAST_CLICK_EVENT_ID.eventId,
                    EventID.SCREEN_FAST_CLICK_EVENT_ID.eventName + "-" + tags,
                    "screen",
                    "筛选页"
                )

                searchNewDataByTags(tags, ScreenFilterActivity.getCurTabItemPosition(context))
            }

        })
    }

    /**
     *  重新请求数据
     */
    private fun searchNewDataByTags(tags: String, position: Int) {
        curFilterTags = tags
        // Key 0 is the only key this class writes.
        tagMap[0] = tags
        val curPage = ScreenFilterActivity.findCurPage(context)
        val pageRecyclerView = curPage?.pageRecyclerView
        if (pageRecyclerView is ScreenWaterfallPageView) {
            // Blocks downward focus search while results reload. Every result path below turns it
            // back off, including a response dropped after a tab change.
            pageRecyclerView.blockDownFocusSearch = true
        }

        val provider = ScreenFilterActivity.findPageDataProvider(context)
        // The page is first-page offset 0; if the provider is null, no request is made.
        provider?.searchProductByTags(tags, 0, object : IDataModPresenter.ListDataFeedback {
            override fun invoke(boundList: List<Any>?, error: IDataModPresenter.Error?, tag: Any?) {
                // A response for a tab the user has left is ignored so it cannot overwrite the
                // newly shown tab's sections.
                if (ScreenFilterActivity.getCurTabItemPosition(context) != position) {
                    if (pageRecyclerView is ScreenWaterfallPageView) {
                        pageRecyclerView.blockDownFocusSearch = false
                    }
                    return
                }

                // An empty-tag search such as searchDataByEmptyTag also clears whatever the filter
                // views still show as selected.
                if (tags.isEmpty()) {
                    resetFilterCondition()
                }

                // An error, a null list or an empty list all lead to the empty-state section.
                if (null != error || (boundList?.size ?: 0) <= 0) {
                    // 直接添加无数据提示
                    curPage?.removeAt(mScreenPageTopCount, curPage.sectionCount - mScreenPageTopCount)
                    // For example, with 2 top sections and 7 in total, the removeAt above drops 5
                    // sections starting at index 2, and this adds a single empty section in their
                    // place.
                    curPage?.addData(
                        listOf(ScreenResultDataProvider.emptySection(provider.topElementHeight))
                    )
                    curPage?.removeLoadingAtEndIfNeed()
                    if (pageRecyclerView is ScreenWaterfallPageView) {
                        pageRecyclerView.blockDownFocusSearch = false
                    }
                    return
                }
                val productListModel = ProductListModel()
                // Only mutable lists are copied into the model; otherwise proList keeps its
                // default and only the non-centred items are added.
                if (boundList is MutableList<*>) {
                    productListModel.setProList(boundList as ArrayList<*>)
                }

                val addData = ArrayList<Any?>()
                // 先填充不居中的布局
                val itemAll = provider.generateDontCenterItem(productListModel)
                // A null result from the provider just contributes no items.
                if (null != itemAll) addData.addAll(itemAll)
                if (productListModel.proList.isNotEmpty()) {
                    addData.addAll(ScreenResultDataProvider.ProductMapper().apply(productListModel))
                }

                // 移除之前的数据
                curPage?.removeAt(mScreenPageTopCount, curPage.sectionCount - mScreenPageTopCount)
                // 情况历史缓存
                if (pageRecyclerView is ScreenWaterfallPageView) {
                    // The list is being replaced, so the paging state is reset and loading more is
                    // turned back on for the new results.
                    pageRecyclerView.resetLoadMore()
                    pageRecyclerView.setLoadingEnable(true)
                }

                curPage?.addData(addData)
                // 强制缓存
                val pageModel = PageModel()
                // The snapshot includes the fixed top sections as well as the new results.
                for (i in 0 until (curPage?.sectionCount ?: 0)) {
                    pageModel.add(curPage?.getSection(i))
                }
                ScreenFilterActivity.getWaterfallPagePresenter(context)
                    ?.notifyCache(ScreenFilterActivity.getTabItem(context), pageModel)
                if (pageRecyclerView is ScreenWaterfallPageView) {
                    pageRecyclerView.blockDownFocusSearch = false
                }
            }

        }, 0)
    }

    /**
     * 搜索重置二次筛选
     */
    fun resetFilterCondition() {
        // 条件筛选
        val allSelectTags = mAllFilterView?.getAllSelectTags()

        // 快速筛选
        val tags = mFastFilterView?.getSelectTag() ?: ""

        // The condition filter is checked first, and at most one of the two filters is reset.
        if (allSelectTags != null && allSelectTags.size > 0) {
            resetAllFilter()
        } else if (tags.isNotEmpty()) {
            resetFastFilter()
        }
    }

    /**
     * 如果二次筛选有内容,搜索一次空Tag的数据
     */
    fun searchDataByEmptyTag() {
        // 条件筛选
        val allSelectTags = mAllFilterView?.getAllSelectTags()

        // 快速筛选
        val tags = mFastFilterView?.getSelectTag() ?: ""

        // Because && binds tighter than ||, this fires when either filter has a selection.
        if (allSelectTags != null && allSelectTags.isNotEmpty() || tags.isNotEmpty()) {
            searchNewDataByTags("", ScreenFilterActivity.getCurTabItemPosition(context))
        }
    }

    /**
     * 重置条件筛选,
     */
    private fun resetAllFilter() {
        mAllFilterView?.resetFilter()
    }


    /**
     * 重置快筛,
     */
    private fun resetFastFilter() {
        mFastFilterView?.resetViewOrData()
    }

}
