/*
 * Supplies the pages of a filter-result waterfall screen: for each tab it queries products with a
 * comma-joined tag string and turns the response into PageModel sections. Tabs that carry a filter
 * list get a filter header section, a top grid of up to five products and a grid of the rest,
 * while plain tabs get a single product grid. Previously chosen ids in defaultScreenIds both
 * preselect header tags and extend the query, so generateFilterItem must read them before
 * getDataList consumes them. The header height it computes is kept in topElementHeight and later
 * sizes the empty-result placeholder, and responses for a tab that is no longer current are cached
 * or answered with null instead of being delivered.
 */
package com.lorvirel.edu.lexue.frontend.view.screen.provider

import android.annotation.SuppressLint
import android.app.Activity
import com.lorvirel.common.newtwork.BaseApiListener
import com.lorvirel.common.newtwork.entity.BaseEntity
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi
import com.lorvirel.edu.lexue.frontend.models.ProductListModel
import com.lorvirel.edu.lexue.frontend.models.screen.ScreenFilter
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.getInt
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.PlateItemPresenter
import com.lorvirel.edu.lexue.frontend.view.screen.ScreenContentHelper
import com.lorvirel.edu.lexue.frontend.view.screen.ScreenFilterActivity
import com.lorvirel.edu.lexue.frontend.view.screen.presenter.ScreenClassifyItemPresenter
import com.lorvirel.edu.lexue.frontend.view.screen.presenter.ScreenFilterListItemPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import solradex.blueprint.app.DataTabItem
import solradex.blueprint.app.mod.IDataModPresenter
import solradex.item.utils.DimensUtil
import solradex.waterfall.FlowComponent
import solradex.waterfall.GridDataFactory
import solradex.waterfall.PageModel
import solradex.waterfall.SectionModel
import solradex.waterfall.app.PageTag
import solradex.waterfall.app.WaterfallPagePresenter

/**
 * context is passed to ScreenFilterActivity's static lookups to find the current tab, a tab item
 * and the waterfall presenter, so it is expected to be that screen's activity.
 */
class ScreenResultDataProvider(val context: Activity, val helper: ScreenContentHelper) : WaterfallPagePresenter.WaterfallPageDataProvider {
    //顶部筛选栏高度
    var topElementHeight = 0F
        /**
         * Written only by generateFilterItem and stored unhalved; emptySection halves it and
         * converts it from dp. A tab without filters leaves the previous value in place.
         */
        private set
    //上次选中的筛选条件
    var defaultScreenIds = mutableListOf<String>()

    /**
     * 以逗号分隔的筛选条件追加到上次选中的筛选条件中
     */
    fun setDefaultScreenIds(screesIds: String) {
        // Nothing is cleared or de-duplicated here; getDataList removes entries one at a time as
        // they match filter tags.
        defaultScreenIds.addAll(screesIds.split(","))
    }

    @SuppressLint("CheckResult")
    override fun getDataList(init: Boolean, tag: Any?, feedbackList: IDataModPresenter.ListDataFeedback) {
        // These casts are unchecked, so a tag or tab object of another type throws
        // ClassCastException.
        val pageTag = tag as PageTag
        val dataItem = pageTag.obtainDataItem() as DataTabItem
        val item = dataItem.obj as ScreenClassifyItemPresenter.TabItem
        LogUtil.d("${TAG}  getDataList init :: $init   tag :: $tag   item :: $item  item.tagName :: ${item.tagName}  item.filer :: ${item.filer}")

        val screenFilter = item.filer
        val searchPosition = item.position
        if (null != screenFilter) {
            val pageModel = PageModel()
            if (screenFilter.isNotEmpty()) {
                // generateFilterItem reads defaultScreenIds to preselect tags and updates
                // topElementHeight, so it has to run before the loop below removes matched ids.
                pageModel.add(generateFilterItem(screenFilter))
            }
            var entryTags = item.rootTag
            // Reset first, so no stale value survives; it is only overwritten when default ids
            // exist and the joined tags differ from "全部".
            helper.tagMap[searchPosition] = ""
            if (defaultScreenIds.isNotEmpty()) {
                for (filter in screenFilter) {
                    val ids = filter.tags.map { it.id }
                    for (defaultId in defaultScreenIds) {
                        val idPosition = ids.indexOf(defaultId)
                        // Position 0 of a tag list is never matched, so an id found only there
                        // adds nothing; for each filter the first default id in list order that
                        // matches wins.
                        if (idPosition > 0) {
                            entryTags += ("," + filter.tags[idPosition].tagName)
                            // Removing from defaultScreenIds while iterating it only works because
                            // of the break right after. Example: rootTag "R", a filter with tag
                            // ids [t0, t1, t2] and defaultScreenIds ["t2"] give "R,<name of t2>"
                            // and an empty defaultScreenIds.
                            defaultScreenIds.remove(defaultId)
                            break
                        }
                    }
                }
                if ("全部" != entryTags) {
                    helper.tagMap[searchPosition] = entryTags
                }
            }
            // The request is asynchronous, so setScreenPageTopCount(1) below runs before this
            // callback.
            searchProductByTags(entryTags, searchPosition, object : SearchByTagCallBack<ProductListModel> {
                override fun onSearchSuccess(data: ProductListModel?, tagAny: Any?) {
                    var listData: List<SectionModel>? = null
                    if (null == data) {
                        pageModel.add(emptySection(topElementHeight))
                    } else {
                        // generateDontCenterItem removes the products it uses from data.proList,
                        // so ProductMapper(false) on the next step only sees the rest and adds no
                        // empty block when none are left.
                        listData = generateDontCenterItem(data)
                        listData?.run {
                            pageModel.addAll(this)
                        } ?: pageModel.add(emptySection(topElementHeight))
                        pageModel.addAll(ProductMapper(false).apply(data))
                    }
                    // tagAny is the searchPosition echoed back; if the user has moved to another
                    // tab, the page goes into the presenter's cache for this tab instead of being
                    // delivered.
                    if (tagAny != ScreenFilterActivity.getCurTabItemPosition(context)) {
                        val tabItem = ScreenFilterActivity.getTabItem(context, searchPosition)
                        ScreenFilterActivity.getWaterfallPagePresenter(context)?.notifyCache(tabItem, pageModel)
                    } else {
                        feedbackList.invoke(listOf(pageModel), null, tag)
                    }
                }
            })
            helper.setScreenPageTopCount(1)
        } else {
            // Without filters the query is the root tag plus this tab's own tag name.
            val entryTags = "${item.rootTag},${item.tagName}"
            helper.tagMap[searchPosition] = item.tagName
            searchProductByTags(entryTags, searchPosition, object : SearchByTagCallBack<ProductListModel> {
                override fun onSearchSuccess(data: ProductListModel?, tagAny: Any?) {
                    val pageModel = PageModel()
                    if (null == data) {
                        pageModel.addAll(emptyContent())
                    } else {
                        pageModel.addAll(ProductMapper().apply(data))
                    }
                    // For a tab that is no longer current the feedback gets a null list, so no
                    // page is shown for this response.
                    if (tagAny != ScreenFilterActivity.getCurTabItemPosition(context)) {
                        feedbackList.invoke(null, null, tag)
                        return
                    }
                    feedbackList.invoke(listOf(pageModel), null, tag)
                }
            })
        }
    }

    /**
     * Takes at most five leading products off data.proList, mutating it: 12 products give 5 grid
     * items and leave 7. Null entries are removed but skipped, and position = list.size keeps
     * positions contiguous. The grid is built with the original size, not the count taken. Returns
     * null for an empty list; a null proList throws.
     */
    fun generateDontCenterItem(data: ProductListModel): List<SectionModel>? {
        if (data.proList!!.isNotEmpty()) {
            val size = data.proList!!.size
            var count: Int = size
            if (count > 5) {
                count = 5
            }
            val list = ArrayList<GridDataFactory.Item>()
            while (count > 0) {
                count--
                val product = data.proList!![0]
                if (null != product) {
                    val backColor = PlateItemPresenter.Item("99")
                    backColor.rawData = product
                    backColor.showTitle = true
                    backColor.posterUrl = product.vertical
                    backColor.displayTitle = product.name
                    backColor.titleText = product.name
                    backColor.cornerImg = product.cornerImage ?: ""
                    backColor.cornerShow = getInt(product.showCorner, 0)
                    backColor.cornerShowStyle = getInt(product.cornerStyle, 0)
                    backColor.width = 264.0f
                    backColor.height = 428.0f
                    backColor.action = String.format(
                            ContextWrapper.getString(R.string.detail_action),
                            product.id,
                            product.classKeyId,
                            "",
                            "",
                            ""
                    )
                    backColor.position = list.size
                    list.add(backColor)
                }
                // remove drops the first element equal to product, which is the index-0 element
                // just read.
                data.proList!!.remove(product)
            }
            return GridDataFactory.buildOrderedSectionList(list, size,
                    GridBuilderMapper(), false, 0)
        }
        return null
    }

    /**
     * 筛选成功之后根据Tags拉取数据
     */
    private fun searchProductByTags(entryTags: String, searchPosition: Int, callback: SearchByTagCallBack<ProductListModel>) {
        // Always fetches the first page (start 0, PAGE_DATA_SIZE 20). A failure is passed on as
        // null data so callers build the empty state, and searchPosition is returned as tagAny.
        EduApi.searchByTags(entryTags, 0, PAGE_DATA_SIZE).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiSubscriber(object : BaseApiListener<BaseEntity<ProductListModel>> {
                    override fun onApiSuccess(screenFilter: BaseEntity<ProductListModel>) {
                        callback.onSearchSuccess(screenFilter.data, searchPosition)
                    }

                    override fun onApiFailed(e: ApiException) {
                        callback.onSearchSuccess(null, searchPosition)
                    }
                }))
    }

    /**
     * Paging overload: "a,b" becomes "<rootTag>,a,b" and an empty string becomes the root tag
     * alone; results go to SearchProductByTagsCallback together with feedbackList and tag.
     */
    fun searchProductByTags(entryTags: String, start: Int, feedbackList: IDataModPresenter.ListDataFeedback,
                            tag: Any) {
        var tags = entryTags
        if (tags.isNotEmpty()) {
            tags = "${helper.rootTag},$tags"
        } else {
            tags = helper.rootTag
        }
        EduApi.searchByTags(tags, start, PAGE_DATA_SIZE).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiSubscriber(SearchProductByTagsCallback(feedbackList, tag)))
    }

    interface SearchByTagCallBack<T> {
        fun onSearchSuccess(data: T?, tagAny: Any?)
    }

    /**
     * 生成筛选布局数据
     */
    private fun generateFilterItem(filer: List<ScreenFilter.Filter>): SectionModel {
        // Copying keeps fast-filter removal off the caller's list, but the Filter objects are
        // shared, so tag changes made here are seen by getDataList's matching loop.
        val options = mutableListOf<ScreenFilter.Filter>().apply {
            addAll(filer)
        }
        //过滤模块，一行铺满
        val fastFilters = mutableListOf<ScreenFilter.Filter>()
        //根据最后一次选中的过滤条件，对当前过滤条件选中项进行还原显示
        val delPositions = mutableListOf<Int>()
        options.forEachIndexed { index, filter ->
            if ("0" != filter.groupType) {
                //添加过滤模块
                fastFilters.add(filter)
                //标记刪除Item位置
                delPositions.add(index)
                return@forEachIndexed
            }
            // Tags are replaced before selection, and getDataList later indexes these replaced
            // tags.
            filter.tags = filter.generateNewTags(filter.tags)

            var selectedTagPosition = 0
            val ids = filter.tags.map { it.id }
            // Ids are only read here, not removed; if none matches at a position above 0, the tag
            // at position 0 is selected.
            for (tagId in defaultScreenIds) {
                val position = ids.indexOf(tagId)
                if (position > 0) {
                    selectedTagPosition = position
                    break
                }
            }
            // Assumes the regenerated tag list is not empty, since index 0 is used as the
            // fallback.
            filter.tags[selectedTagPosition].selected = true
        }
        //对集合数据进行过滤，过滤后剩余过滤条件分别填充在sectionModel中
        for (index in delPositions.asReversed()) {
            // Removing from the highest index down keeps the lower recorded indexes valid.
            options.removeAt(index)
        }
        // Each remaining group adds 68, capped at 330, plus 31 when any remain: 3 groups give 204
        // + 31 = 235, while 6 give 408, capped to 330, then 361.
        val visibleFilterHeight = options.size * 68f
        val filterHeight = if (visibleFilterHeight > 330) {
            330f
        } else visibleFilterHeight
        var elementHeight = if (filterHeight > 0) {
            filterHeight + 31F
        } else {
            filterHeight
        }
        val filterSectionModel = ScreenFilterListItemPresenter.ScreenFilterListComponentModel(
                ScreenFilterListItemPresenter.ITEM_TYPE).apply {
            width = 1440F
            allFilterHeight = DimensUtil.dp2Px(filterHeight / 2).toFloat()
            filters = options
        }
        // Only the first fast filter is shown; any others are dropped.
        if (fastFilters.size > 0) {
            fastFilters[0].tags.forEach {
                it.defaultBg = R.drawable.shape_white_10_radius
            }
            // The placeholder tag is inserted after the backgrounds are set, so it keeps its own.
            // The check prevents a second insertion when the same Filter objects are processed
            // again, since tags are mutated in place.
            if ("还可以选" != fastFilters[0].tags.firstOrNull()?.tagName) fastFilters[0].tags.add(0,
                    ScreenFilter.EntryTag().apply {
                        tagName = "还可以选"
                        //去除默认无条件焦点事件
                        hasFocus = false
                    })
            filterSectionModel.fastFilter = fastFilters[0]
            // With a fast filter the header grows by 96, e.g. 3 groups: 235 + 96 = 331.
            elementHeight += 96F
        }
        // Heights here are halved before dp conversion, matching allFilterHeight above.
        filterSectionModel.height = DimensUtil.dp2Px(elementHeight / 2).toFloat()
        // Replaces any height from earlier calls. emptySection subtracts this value from the screen
        // height.
        topElementHeight = elementHeight
        return SectionModel(filterSectionModel)
    }

    /**
     * Gives every flow component built by GridDataFactory 28 of horizontal spacing and top margin;
     * the section hook does nothing.
     */
    class GridBuilderMapper : GridDataFactory.OnBuildMapper {
        override fun onCreateFlowComponent(sectionModel: SectionModel, component: FlowComponent) {
            component.horizontalSpacing = 28
            component.marginTop = 28
        }

        override fun onCreateSection(section: SectionModel, index: Int) {
        }

    }

    /**
     * Maps every product in order with positions 0, 1, 2 and so on, and builds rows with 5 as the
     * grid argument. It implements RxJava's Function, so it can also serve as a map step. With
     * needEmpty false, an empty list yields no sections at all.
     */
    class ProductMapper(private val needEmpty: Boolean = true) : Function<ProductListModel, List<SectionModel>> {
        override fun apply(t: ProductListModel): List<SectionModel> {
            val mutableList = mutableListOf<SectionModel>()
            if (t.proList!!.isNotEmpty()) {
                var index = 0
                val list = t.proList!!.map {
                    val backColor = PlateItemPresenter.Item("0")
                    backColor.rawData = it
                    backColor.showTitle = true
                    backColor.posterUrl = it.vertical
                    backColor.displayTitle = it.name
                    backColor.cornerImg = it.cornerImage ?: ""
                    backColor.cornerShow = getInt(it.showCorner, 0)
                    backColor.cornerShowStyle = getInt(it.cornerStyle, 0)
                    backColor.width = 264.0f
                    backColor.height = 428.0f
                    backColor.action = String.format(
                            ContextWrapper.getString(R.string.detail_action),
                            it.id,
                            it.classKeyId,
                            "",
                            "",
                            ""
                    )
                    backColor.position = index
                    index++
                    return@map backColor
                }
                LogUtil.d("${TAG}  buildOrderedSectionList")
                val buildOrderedSectionList = GridDataFactory.buildOrderedSectionList(list,
                        5, GridBuilderMapper(), false, 0)
                mutableList.addAll(buildOrderedSectionList)
            } else {
                if (needEmpty)
                    mutableList.addAll(emptyContent())
            }
            return mutableList
        }
    }

    companion object {
        const val TAG = "ScreenResultDataProvider"
        const val PAGE_DATA_SIZE = 20

        /**
         * 筛选无结构返回
         */
        fun emptyContent(): List<SectionModel> {
            // The placeholder uses a fixed height, unlike emptySection, which depends on the
            // header height.
            val emptyContent = FlowComponent()
            val emptyDetailModel = PlateItemPresenter.Item("ScreenFilterEmpty")
            emptyDetailModel.width = 1440.0f
            emptyDetailModel.height = DimensUtil.dp2Px(470.0f).toFloat()
            emptyContent.add(emptyDetailModel)
            emptyContent.horizontalSpacing = 0
            return listOf(SectionModel(emptyContent))
        }

        /**
         * 筛选无结果返第二页后续数据
         */
        fun emptySection(topElementHeight: Float): SectionModel {
            val emptyContent = FlowComponent()
            val emptySection = PlateItemPresenter.Item("ScreenFilterEmpty")
            emptySection.width = 1440.0f
            // Fills what the header leaves: topElementHeight 235 gives (1080 − 235 − 140) / 2 =
            // 352.5 before dp2Px, and the largest header, 457, gives 241.5. With no header built
            // yet, 0 gives 470, the same as emptyContent.
            emptySection.height = DimensUtil.dp2Px((1080 - topElementHeight - 140) / 2).toFloat()
            emptyContent.add(emptySection)
            emptyContent.horizontalSpacing = 0
            return SectionModel(emptyContent)
        }
    }
}
