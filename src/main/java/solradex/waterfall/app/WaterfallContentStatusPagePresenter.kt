/*
 * Presents pages where each page is a waterfall list wrapped in a status view that switches
 * between loading, error and success layouts. onCreateViewHolder inflates the generator's layout,
 * wraps it in that status view and has the generator build the waterfall on it, so
 * waterfallGenerator must be set before any holder is created. onBindViewHolder shows a list
 * already cached in the tab item's obj if there is one. Otherwise it shows loading and asks the
 * list data provider for data, then caches the returned list on the item for later binds. The
 * optional callback hears about holder creation, attach, cache hits, load start, success and
 * failure.
 */
package solradex.waterfall.app

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap
import solradex.blueprint.app.ContentStatusView
import solradex.blueprint.app.DataTabItem
import solradex.blueprint.app.mod.IDataModPresenter
import solradex.leanback.Presenter
import solradex.waterfall.Waterfall
import solradex.waterfall.WaterfallPresenterSelector

open class WaterfallContentStatusPagePresenter(dataProvider: IDataModPresenter.ListDataProvider?) : BasePagePresenter() {
    interface Callback {
        fun onHolderCreated(holder: Holder) {}
        fun onViewAttachedToWindow(holder: Presenter.ViewHolder) {}
        fun onDataLoadCache(holder: Holder, item: Any?) {}
        fun onLoadData(holder: Holder, item: Any?) {}
        fun onDataLoadSuccess(holder: Holder, item: Any?) {}
        fun onDataLoadFailed(holder: Holder, item: Any?) {}
    }

    interface WaterfallGenerator {
        var layoutResourceID: Int
        fun generateWaterfall(pageView: Waterfall.IPageRecyclerView): Waterfall.IPageInterface
    }

    open class DefaultGenerator(
        var waterfallPresenterSelector: WaterfallPresenterSelector,
        var onItemClickListener: Waterfall.OnItemClickListener? = null
    ) : WaterfallGenerator {
        override var layoutResourceID = R.layout.waterfall_page_fragment

        override fun generateWaterfall(pageView: Waterfall.IPageRecyclerView): Waterfall.IPageInterface {
            return Waterfall.Builder().setDevScreenSize(WaterfallApp.DEV_WIDTH, WaterfallApp.DEV_HEIGHT)
                    .setRecyclerView(pageView).setOnItemClickListener(onItemClickListener)
                    .setWaterfallPresenterSelector(waterfallPresenterSelector).setDebug(false).build()
        }
    }

    open class Holder(val waterfall: Waterfall.IPageInterface, val content: ContentStatusView) : ViewHolder(content as View)

    var callback: Callback? = null
    /**
     * Records the last tab item bound to each holder, so the failure feedback can ignore a result
     * for a holder that has since been rebound to another item; weak keys don't keep dropped
     * holders alive.
     */
    private val boundItems = WeakHashMap<Holder, DataTabItem>()
    open var listDataProvider: IDataModPresenter.ListDataProvider? = null
    /**
     * Supplies the page layout and builds the waterfall on it; reading it before assignment
     * throws, so set it before the first onCreateViewHolder.
     */
    lateinit var waterfallGenerator: WaterfallGenerator

    init {
        listDataProvider = dataProvider
    }

    open fun onBuildWaterfall(context: Context, waterfallView: Waterfall.IPageRecyclerView): Waterfall.IPageInterface {
        //视图获取
        return waterfallGenerator.generateWaterfall(waterfallView)
    }

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val waterfallView = View.inflate(parent?.context, waterfallGenerator.layoutResourceID, null)

        // The inflated waterfall view becomes the content of the status view, which also gets the
        // loading and error layouts; parent must be non-null here.
        val statusView = ContentStatusView.Impl(parent!!.context, R.layout.content_status_loading_page, R.layout.content_status_error_page, waterfallView)
        statusView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // The inflated layout's root is cast to the page recycler view, so the generator's layout
        // must have such a view as its root.
        val page = onBuildWaterfall(parent.context, waterfallView as Waterfall.IPageRecyclerView)
        val holder = Holder(page, statusView as ContentStatusView)
        callback?.onHolderCreated(holder)
        return holder
    }

    /**
     * Dropping the list cached in obj makes the next bind of this item load from the provider
     * again; values that are not DataTabItem are ignored.
     */
    open fun clearCache(item: Any?) {
        if (item is DataTabItem) {
            item.obj = null
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        var tabItem = item as DataTabItem
        var holder = viewHolder as Holder
        var data = findCacheDataFormItem(tabItem)
        // Recorded before loading starts so the feedback can check whether this holder still shows
        // tabItem.
        boundItems[holder] = tabItem
        // Empties the page first so a recycled holder never shows the previous item's data.
        holder.waterfall.clearPage()
        if (data != null) {
            holder.waterfall.addData(data)
            holder.content.setPageStatus(ContentStatusView.Status.Success)
            callback?.onDataLoadCache(holder, item)
        } else {
            holder.content.setPageStatus(ContentStatusView.Status.Loading)
            callback?.onLoadData(holder, item)
            // The feedback can arrive after the holder has been rebound, so it must not trust the
            // holder's current item.
            listDataProvider?.getDataList(true, item, object : IDataModPresenter.ListDataFeedback { override fun invoke(boundList: List<Any>?, error: IDataModPresenter.Error?, tag: Any?) {
                // A null or empty list counts as a failure just like an error, and the error
                // status is shown only while the holder is still bound to this tabItem.
                if (error != null || boundList == null || boundList.isEmpty()) {
                    if (boundItems[holder] === tabItem) {
                        holder.content.setPageStatus(ContentStatusView.Status.Error)
                        callback?.onDataLoadFailed(holder, item)
                    }
                } else {
                    // the tag is the tab item this data was requested for
                    val loadedItem = tag as DataTabItem
                    // Data is shown only when the tag equals the item captured at bind time.
                    if (loadedItem == tabItem) {
                        callback?.onDataLoadSuccess(holder, loadedItem)
                        holder.waterfall.addData(boundList as MutableList<Any>)
                        holder.content.setPageStatus(ContentStatusView.Status.Success)
                    }
                    // The list is cached on the tagged item even when it didn't match, so a later
                    // bind of that item takes the cache path and skips loading.
                    loadedItem.obj = boundList
                }
            }})
        }
    }

    /**
     * Returns obj only when it is a List; a null item or any other obj means there is no cache.
     */
    open fun findCacheDataFormItem(item: DataTabItem?): List<*>? {
        return if (item == null || item.obj !is List<*>) null else item.obj as List<*>
    }

    /**
     * The page is emptied on unbind, but the holder keeps its entry in boundItems until it is
     * rebound or collected.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        (viewHolder as Holder).waterfall.clearPage()
    }

    override fun onViewAttachedToWindow(viewHolder: ViewHolder?) {
        super.onViewAttachedToWindow(viewHolder)
        callback?.onViewAttachedToWindow(viewHolder as Holder)
    }


    override fun onViewDetachedFromWindow(viewHolder: ViewHolder?) {
        super.onViewDetachedFromWindow(viewHolder)
    }

}
