/*
 * Presents one page of a paged waterfall. Each Holder owns a waterfall view built by a
 * WaterfallGenerator. Binding an item schedules a delayed BindTask, which either binds a cached
 * PageModel from the DomManager or asks listDataProvider for fresh data. Holder.state tracks load
 * status and which item is loading, while frontItem, set in onStartBringToFront, decides whether
 * loaded, cached, loading, empty or error content is pushed into the visible waterfall.
 * waterfallGenerator, waterfallViewPager and a waterfall context with a DomManager must be set
 * before the first holder is created, and callback and listeners are told about each lifecycle
 * step.
 */
package solradex.waterfall.app

import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import solradex.blueprint.app.DataTabItem
import solradex.blueprint.app.mod.IDataModPresenter
import solradex.leanback.Presenter
import solradex.waterfall.ComponentModel
import solradex.waterfall.PageModel
import solradex.waterfall.SectionModel
import solradex.waterfall.Waterfall
import solradex.waterfall.WaterfallPresenterSelector

/**
 * 生命周期：
 * onCreateViewHolder创建Waterfall
 * onBindViewHolder:暂停image加载,延迟提交加载任务
 * onViewAttachedToWindow
 * onStartBringToFront:
 * 如果缓存命中绑定参数
 * 如果缓存没有命中或已过期,重新请求数据,数据返回后绑定
 * onBringToFront:恢复image加载
 * onViewDetachedFromWindow
 */
open class WaterfallPagePresenter(listDataProvider: IDataModPresenter.ListDataProvider?) : BasePagePresenter() {
    open var listDataProvider: IDataModPresenter.ListDataProvider? = null //数据加载提供者

    init {
        // The provider can be replaced later; only a WaterfallPageDataProvider can let
        // onViewHolderLoadData serve cached data, any other provider always reloads.
        this.listDataProvider = listDataProvider
    }

    /**
     * handler提供给Holder初始化使用
     */
    var handler: Handler = Handler()

    /**
     * 提供ComponentSelector跟Generator使用
     */
    @JvmField
    protected var waterfallViewPager: WaterfallViewPagerMod.Presenter? = null

    fun getWaterfallViewPager() = waterfallViewPager

    fun setWaterfallViewPager(waterfallViewPager: WaterfallViewPagerMod.Presenter?) {
        this.waterfallViewPager = waterfallViewPager
    }

    @JvmField
    protected var waterfallGenerator: WaterfallGenerator? = null

    fun getWaterfallGenerator() = waterfallGenerator

    fun setWaterfallGenerator(waterfallGenerator: WaterfallGenerator?) {
        this.waterfallGenerator = waterfallGenerator
    }

    var callback: Callback? = null

    /**
     * 当前显示在前台的item
     */
    var frontItem: Any? = null

    /**
     * 缓存过期时间
     * ms
     */
    var cacheOutOfDateMS: Int = CACHE_OUT_OF_DATE_TIME_NEVER

    /**
     * 是否开启loading页面，true则使用PRESENTER_TYPE_COMPONENT_LOADING模版
     */
    private var enableLoadingPage: Boolean = false

    fun setEnableLoadingPage(enableLoadingPage: Boolean) {
        this.enableLoadingPage = enableLoadingPage
    }

    /**
     * 显示loading逻辑
     * 延迟加载
     */
    private var loadingTask: Runnable? = null

    /**
     * 是否开启data为空逻辑，true则使用PRESENTER_TYPE_COMPONENT_EMPTY模版
     */
    var enableEmptyPage: Boolean = false
    /**
     * 是否开启data异常逻辑，true则使用PRESENTER_TYPE_COMPONENT_ERROR模版
     */
    var enableErrorPage: Boolean = false

    open fun onBuildWaterfall(context: Context, waterfallView: Waterfall.IPageRecyclerView): Waterfall.IPageInterface {
        // Both waterfallGenerator and waterfallViewPager must be set before any holder is created;
        // either being null throws here.
        return waterfallGenerator!!.generateWaterfall(pageView = waterfallView, waterfallPresenterSelector = waterfallViewPager!!.itemAnComponentPresenterSelector)
    }

    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        // Checked up front because cache lookups, putPageData and clearPageData in the load path
        // all go through this DomManager.
        if (waterfallContext?.domManager() == null) {
            throw RuntimeException("请确保当前瀑布所在Activity实现了WaterfallContext")
        }
        if (WaterfallApp.DEBUG)
            Log.d(TAG, "onCreateViewHolder layoutResourceID:${(waterfallGenerator!!.layoutResourceID)}")
        // Inflated without a parent, so the RecyclerView layout params are set by hand to make the
        // page fill the pager.
        val root: View = View.inflate(parent?.context, waterfallGenerator!!.layoutResourceID, null)
        root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val context = parent!!.context
        // The generator first locates the page RecyclerView inside the inflated root, then builds
        // the waterfall around it; the shared presenter handler runs this holder's delayed bind
        // tasks.
        val h = Holder(handler, root, onBuildWaterfall(context, waterfallView = waterfallGenerator!!.findPageRecyclerView(root)))
        // Callback hears of the holder before listeners do, the same order used by the other hooks
        // that notify both.
        callback?.onHolderCreated(h)
        listeners?.forEach {
            it.onHolderCreated(h)
        }
        return h
    }


    open fun clearCache(item: Any?) {
        if (item != null)
            // Dropping the cached PageModel makes the next findCacheDataFormItem miss, so the next
            // load goes to the provider.
            waterfallContext?.domManager()?.clearPageData(item)
    }


    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        if (WaterfallApp.DEBUG)
            Log.d(TAG, "onBindViewHolder vh :$viewHolder item$item")
        viewHolder as Holder
        // hasBound lets onBringToFront tell a bound page from one brought forward before any
        // binding happened.
        viewHolder.state.hasBound = true
        viewHolder.currentItem = item
        // Image loading stays paused until onBringToFront resumes it, so images do not load for
        // pages that are only being bound.
        pauseImageLoad(viewHolder)

        // Loading is deferred: postBindTask cancels any earlier pending task for this holder and
        // runs onViewHolderLoadData 300 ms later, so quick rebinds while paging load only the last
        // item.
        viewHolder.postBindTask(BindTask(this, viewHolder, item))
        callback?.onBindHolder(viewHolder, item)
        listeners?.forEach {
            it.onBindHolder(viewHolder, item)
        }
    }

    open fun checkCacheDataOutOfDate(pageModel: PageModel?, item: DataTabItem?): Boolean {
        if (pageModel == null) {
            // Having no cache counts as out of date, which makes onStartBringToFront schedule a
            // load.
            return true //oud
        }
        if (cacheOutOfDateMS == CACHE_OUT_OF_DATE_TIME_NEVER)
            return false
        val cacheDataTime = DomManager.getCacheDataTimeStamp(pageModel)
        // Example: cacheOutOfDateMS 60000 and data cached 90000 ms ago gives 90000 > 60000, so it
        // is out of date; at exactly 60000 ms it still counts as fresh.
        return System.currentTimeMillis() - cacheDataTime > cacheOutOfDateMS
    }

    open fun findCacheDataFormItem(item: DataTabItem?): PageModel? {
        val context = waterfallContext
        // Returns null without a context or item; otherwise whatever the DomManager holds, which
        // may be a PageModel with no sections.
        return if (context != null && item != null) {
            context.browserManager.domManager.getPageData(item)
        } else {
            null
        }
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
        if (WaterfallApp.DEBUG)
            Log.d(TAG, "onUnbindViewHolder vh :$viewHolder")
    }

    override fun notifyReloadPage(viewHolder: Presenter.ViewHolder?): Boolean {
        val holder = viewHolder as Holder
        // Loads the holder's current item at once, skipping the 300 ms bind delay; the cache and
        // same-item rules of onViewHolderLoadData still apply.
        onViewHolderLoadData(viewHolder, holder.currentItem)
        return true
    }


    open fun exeBindData(viewHolder: Presenter.ViewHolder?, pageModel: PageModel?) {
        if (viewHolder is Holder) {
            // View holders that are not a Holder are ignored.
            viewHolder.waterfall.setPageData(pageModel)
        }
    }

    /**
     * 用于加载请求
     */
    open fun onViewHolderLoadData(viewHolder: Presenter.ViewHolder?, item: Any?) {
        if (WaterfallApp.DEBUG)
            Log.d(TAG, "onViewHolderLoadData vh :$viewHolder,item:$item")
        val h: Holder = viewHolder as Holder
        // Reached from BindTask or notifyReloadPage; the context must be set, and an item that is
        // not a DataTabItem throws at the cast below.
        val context = waterfallContext!!
        val domManager = context.domManager()
        item as DataTabItem

        val pageModel = findCacheDataFormItem(item)
        // Caching applies only when the provider is a WaterfallPageDataProvider and its useCache
        // returns true for this item.
        val isCacheData = if (listDataProvider is WaterfallPageDataProvider) (listDataProvider as WaterfallPageDataProvider).useCache(item) else false
        val isOutOfDate = checkCacheDataOutOfDate(pageModel, item)

        if (WaterfallApp.DEBUG) Log.e(TAG, "onViewHolderLoadData  cache isOutOfDate $isOutOfDate, item :$item")
        // A cache hit needs all three: a stored PageModel, caching allowed for the item and an
        // unexpired timestamp.
        if (pageModel != null && isCacheData && !isOutOfDate) {
            //pageModel 缓存命中
            if (isFrontItem((item))) {
                if (WaterfallApp.DEBUG)
                    Log.d(TAG, "onViewHolderLoadData from cache  on front exeBindData item:$item")
                exeBindData(h, pageModel)
            } else {
                if (WaterfallApp.DEBUG)
                    Log.e(TAG, "onViewHolderLoadData from cache on not front:item:$item")
            }
            // onDataLoadCache goes to callback only, while onDataLoadSuccess with byCache true
            // goes to both callback and listeners.
            callback?.onDataLoadCache(h, item)
            callback?.onDataLoadSuccess(h, item, true)
            listeners?.forEach {
                it.onDataLoadSuccess(h, item, true)
            }
            if (WaterfallApp.DEBUG)
                Log.e(TAG, "onViewHolderLoadData page data from cache:$item")
        } else {
            val loadItem = h.state.loadingItem
            // If a request for this same item is still running, no second request is sent. This
            // early return also clears bindTask, so hasValidTask becomes false.
            if (h.state.status == Status.LOADING) {
                if (loadItem == item) {
                    Log.e(TAG, "onViewHolderLoadData page data is loading return . item:$item,itemFromHolder:$loadItem")
                    h.bindTask = null
                    return
                } else {
                    Log.e(TAG, "onViewHolderLoadData loading item changed")
                }
            }
            // The loading page waits 100 ms and is a single loadingTask shared by all holders: a
            // new load removes any pending one, and a response within 100 ms removes it too, so
            // fast loads show no loading page.
            if (enableLoadingPage) {
                loadingTask?.let {
                    handler.removeCallbacks(it)
                }
                loadingTask = Runnable {
                    // Checked when the task runs, so a page that left the front during the delay
                    // gets no loading content.
                    if (isFrontItem((item))) {
                        h.waterfall.setPageData(onBuildLoadingContent(viewHolder, item))
                    }
                }
                handler.postDelayed(loadingTask, 100)
            }
            // Status and loadingItem are set before the request so a repeat call for the same item
            // returns early above, and onStartBringToFront binds nothing while it runs.
            h.state.status = Status.LOADING
            callback?.onLoadData(h, item)
            // The tag travels with the request and comes back in the feedback, tying the response
            // to the holder and item it was made for.
            val futureTaskHolder = FutureTaskHolder(h, item)
            if (WaterfallApp.DEBUG)
                Log.e(TAG, "onViewHolderLoadData execute load from listDataProvider")
            h.state.loadingItem = item
            // The boolean passed is true when there is no cached page or the cached page has no
            // sections.
            listDataProvider?.getDataList(pageModel == null || pageModel.getSections<Any>()?.isEmpty() == true, futureTaskHolder, object : IDataModPresenter.ListDataFeedback { override fun invoke(boundList: List<Any>?, error: IDataModPresenter.Error?, tag: Any?) {
                loadingTask?.let {
                    handler.removeCallbacks(it)
                }
                loadingTask = null
                if (WaterfallApp.DEBUG)
                    Log.i(TAG, "getPageData FutureTaskHolder:$tag")
                tag as FutureTaskHolder
                val tagHolder = tag.h
                // Success needs no error and a non-empty list; a null or empty list without an
                // error counts as empty and goes to the failure branch.
                if (error == null && boundList != null && boundList.isNotEmpty()) {
                    val itemFromTag = tag.item as DataTabItem
                    // A response for an item the holder has since been rebound away from is
                    // dropped: nothing is cached, bound or reported.
                    if (itemFromTag == tagHolder.currentItem) {
                        tagHolder.state.status = Status.SUCCESS
                        callback?.onDataLoadSuccess(h, item, false)
                        listeners?.forEach {
                            it.onDataLoadSuccess(h, item, false)
                        }
                        // A PageModel as the first element is used as is and the rest of the list
                        // ignored; otherwise every element is added to a new PageModel titled
                        // after the tab item.
                        val pd: PageModel = if (boundList[0] is PageModel)
                            boundList[0] as PageModel
                        else {
                            PageModel().apply {
                                title = itemFromTag.title
                                addAll(boundList)
                            }
                        }
                        // Cached under the outer item, which the check above makes equal to the
                        // tag's item, so later front moves and cache lookups find it.
                        domManager.putPageData(item, pd)
                        // Data for a background page is cached but not bound; onStartBringToFront
                        // binds it when the page comes forward.
                        if (isFrontItem(tag.item)) {
                            if (WaterfallApp.DEBUG)
                                Log.d(TAG, "onDataLoaded on front exeBindData item:$item")
                            exeBindData(tagHolder, pd)
                        } else {
                            if (WaterfallApp.DEBUG)
                                Log.w(TAG, "onDataLoaded on not front:item:$item")
                        }
                    } else {
                        if (WaterfallApp.DEBUG)
                            Log.w(TAG, "add data to Page,itemFromTag != itemFromHolder return itemFromTag:$itemFromTag,itemFromHolder:${tagHolder.currentItem}")

                    }
                } else {
                    // Failure clears the cache so the next front move or reload fetches again. For
                    // the front item, no error means the empty page and an error means the error
                    // page, each only if enabled.
                    tagHolder.state.status = Status.FAIL
                    domManager.clearPageData(item)
                    if (WaterfallApp.DEBUG)
                        Log.e(TAG, "load data error,clearPageData item:$item")
                    if (isFrontItem(item)) {
                        if (error == null) {
                            if (enableEmptyPage) {
                                h.waterfall.setPageData(onBuildEmptyContent(viewHolder, item))
                            }
                        } else {
                            if (enableErrorPage) {
                                h.waterfall.setPageData(onBuildErrorContent(viewHolder, item))
                            }
                        }
                    }
                    callback?.onDataLoadFailed(h, item)
                    listeners?.forEach {
                        it.onDataLoadFailed(h, item)
                    }
                }
            }})
        }
        // Clearing bindTask marks the pending bind as spent, so hasValidTask turns false and a
        // later onStartBringToFront with expired data may post a new load.
        h.bindTask = null
    }

    /**
     * Each placeholder page holds one section built by the matching companion builder; subclasses
     * can override to supply their own content.
     */
    open fun onBuildEmptyContent(viewHolder: Presenter.ViewHolder?, item: Any?): PageModel {
        val pageModel = PageModel()
        pageModel.addAll(buildEmptySection())
        return pageModel
    }

    open fun onBuildErrorContent(viewHolder: Presenter.ViewHolder?, item: Any?): PageModel {
        val pageModel = PageModel()
        pageModel.addAll(buildErrorSection())
        return pageModel
    }

    open fun onBuildLoadingContent(viewHolder: Presenter.ViewHolder?, item: Any?): PageModel {
        val pageModel = PageModel()
        pageModel.addAll(buildLoadingSection())
        return pageModel
    }

    override fun onViewAttachedToWindow(viewHolder: Presenter.ViewHolder?) {
        if (WaterfallApp.DEBUG)
            Log.d(TAG, "onViewAttachedToWindow vh :$viewHolder")
        super.onViewAttachedToWindow(viewHolder)
        // viewHolder must be a Holder; anything else throws at this cast.
        callback?.onViewAttachedToWindow(viewHolder as Holder)
        val h = viewHolder as Holder
        val item = h.currentItem

        listeners?.forEach {
            it.onViewAttachedToWindow(h)
        }

    }


    override fun onViewDetachedFromWindow(viewHolder: Presenter.ViewHolder?) {
        if (WaterfallApp.DEBUG)
            Log.d(TAG, "onViewDetachedFromWindow vh :$viewHolder")
        super.onViewDetachedFromWindow(viewHolder)
        if (viewHolder is Holder)
            // Detaching empties the waterfall, so the page has to be rebound from cache or a fresh
            // load when shown again.
            viewHolder.waterfall.clearPage()
        callback?.onViewDetachedFromWindow(viewHolder as Holder)
        listeners?.forEach {
            it.onViewDetachedFromWindow(viewHolder)
        }

    }

    override fun onBringToBack(viewHolder: Presenter.ViewHolder, item: Any?) {
        super.onBringToBack(viewHolder, item)
        if (WaterfallApp.DEBUG)
            Log.d(TAG, "onBringToBack vh :$viewHolder")
        listeners?.forEach {
            it.onBringToBack(viewHolder, item)
        }
    }

    override fun onBringToFront(viewHolder: Presenter.ViewHolder, item: Any?) {
        super.onBringToFront(viewHolder, item)
        val h = (viewHolder as Holder)
        if (WaterfallApp.DEBUG)
            Log.d(TAG, "onBringToFront vh :$viewHolder holder.state:${h.state},item:$item")

        // A page that reaches the front without ever being bound makes BrowserManager rebuild the
        // current page, and returns before image resume and listeners.
        if (h.state.hasBound.not()) {
            //页面未绑定过就显示到前台时，直接通知BrowserManager重新构建页面
            Log.e(TAG, "onBringToFront noBound!!  holder.state:${h.state},item:$item ")
            Log.e(TAG, "onBringToFront notifyCurrentPageDataChanged !! vh :$viewHolder holder.state:${h.state},item:$item ")
            waterfallContext?.browserManager?.notifyCurrentPageDataChanged()
            return
        }
        // Undoes the pause from onBindViewHolder now that the page is in front.
        resumeImageLoad(viewHolder)
        listeners?.forEach {
            it.onBringToFront(viewHolder, item)
        }
    }


    /**
     * 控制前台一个item,数据加载,数据缓存命中逻辑,view构建主线执行
     */

    override fun onStartBringToFront(viewHolder: Presenter.ViewHolder, item: Any?) {
        super.onStartBringToFront(viewHolder, item)
        if (WaterfallApp.DEBUG)
            Log.d(TAG, "onStartBringToFront vh :$viewHolder")
        // frontItem is set before any check, so feedbacks and loading tasks that call isFrontItem
        // treat this page as front even if this call binds nothing.
        frontItem = item
        // While a load runs, nothing is bound here; the load feedback binds the data itself if the
        // item is still in front.
        val canBindData = when {
            item is DataTabItem && viewHolder is Holder -> {
                when (viewHolder.state.status) {
                    Status.LOADING -> {
                        if (WaterfallApp.DEBUG)
                            Log.e(TAG, "viewHolder.state.status == Status.LOADING")
                        false //当前item正在请求数据
                    }
                    else -> {
                        true //判断是否请求数据
                    }
                }
            }
            else -> {
                Log.e(TAG, "onStartBringToFront item error item is :$item ")
                false
            }
        }
        if (canBindData) {
            item as DataTabItem
            viewHolder as Holder
            val pageModel = findCacheDataFormItem(item)

            // Unlike onViewHolderLoadData, this path ignores useCache, so any stored unexpired
            // page is bound directly.
            val isOutOfDate = checkCacheDataOutOfDate(pageModel, item)
            if (WaterfallApp.DEBUG && pageModel != null) {
                val size = pageModel.getSections<Any>()?.size ?: 0
                if (size < 1) {
                    //加载到空数据的情况的缓存
                    Log.e(TAG, "onStartBringToFront cache error section is empty, status:${viewHolder.state.status}")
                }
            }

            when {
                isOutOfDate -> {
                    // A pending, uncancelled bind task will load soon anyway, so no second one is
                    // posted.
                    if (viewHolder.hasValidTask()) {
                        if (WaterfallApp.DEBUG)
                            Log.v(TAG, "onStartBringToFront cache Data outOfDate hasValidTask do nothing")
                    } else {
                        Log.d(TAG, "onStartBringToFront cache Data outOfDate start reload!! status:${viewHolder.state.status}")
                        // The posted task then misses the cache and asks the provider for fresh
                        // data.
                        clearCache(item) //先清数据，然后再订制bindTask
                        viewHolder.postBindTask(BindTask(this, viewHolder, item))
                    }
                }
                pageModel != null -> {
                    if (WaterfallApp.DEBUG)
                        Log.d(TAG, "onStartBringToFront exeBindData item:$item")
                    // Fresh cached data binds at once, including a cached page with no sections.
                    exeBindData(viewHolder, pageModel)
                }
                else -> {
                    if (WaterfallApp.DEBUG)
                        Log.e(TAG, "onStartBringToFront exeBindData pm is null")
                }
            }
        }

        listeners?.forEach {
            it.onStartBringToFront(viewHolder, item)
        }
    }


    /**
     * A null item is never front; equality uses the item's equals, so an equal but distinct tab
     * item also counts.
     */
    private fun isFrontItem(item: Any?) = item != null && item == frontItem

    interface WaterfallGenerator {
        fun generateWaterfall(pageView: Waterfall.IPageRecyclerView, waterfallPresenterSelector: WaterfallPresenterSelector): Waterfall.IPageInterface
        fun findPageRecyclerView(view: View): Waterfall.IPageRecyclerView
        var layoutResourceID: Int
    }

    /**
     * Builds every waterfall from one Builder's settings: layout, design screen size, click
     * listener and view pool.
     */
    open class DefaultGenerator(private var builder: Builder) : WaterfallGenerator {
        /**
         * Convenience constructor: a default Builder with only the click listener set.
         */
        constructor(onItemClickListener: Waterfall.OnItemClickListener? = null) : this(Builder().also {
            it.onItemClickListener = onItemClickListener
        })

        override var layoutResourceID: Int
            get() = builder.layoutResourceID
            set(value) {
                builder.layoutResourceID = value
            }

        /**
         * Open so subclasses can add settings to the Waterfall.Builder before generateWaterfall
         * builds it.
         */
        open fun makeBuilder(pageView: Waterfall.IPageRecyclerView, waterfallPresenterSelector: WaterfallPresenterSelector): Waterfall.Builder {
            return Waterfall.Builder()
                    .setDevScreenSize(builder.devWidth, builder.devHeight)
                    .setRecyclerView(pageView)
                    .setOnItemClickListener(builder.onItemClickListener)
                    .setWaterfallPresenterSelector(waterfallPresenterSelector)
                    .setRecycledViewPool(builder.viewPool)

        }


        override fun generateWaterfall(pageView: Waterfall.IPageRecyclerView, waterfallPresenterSelector: WaterfallPresenterSelector): Waterfall.IPageInterface {
            return makeBuilder(pageView, waterfallPresenterSelector).build()
        }


        /**
         * The inflated root itself must implement IPageRecyclerView; a layout whose root does not
         * fails with a ClassCastException here.
         */
        override fun findPageRecyclerView(view: View) = view as Waterfall.IPageRecyclerView


        class Builder {
            var onItemClickListener: Waterfall.OnItemClickListener? = null
            var layoutResourceID: Int = R.layout.waterfall_page_fragment
                set(value) {
                    field = value
                    Log.d("WaterfallPagePT", " set layoutResourceID:$value")
                }
            /**
             * One pool per Builder, handed to every waterfall this generator builds, so all its
             * pages share recycled views.
             */
            var viewPool: RecyclerView.RecycledViewPool? = WaterfallRecyclerPool()
            var devWidth: Float = WaterfallApp.DEV_WIDTH
            var devHeight: Float = WaterfallApp.DEV_HEIGHT

            /**
             * The generator keeps this Builder, so later changes to layoutResourceID through the
             * generator write back into it.
             */
            fun build(): DefaultGenerator = DefaultGenerator(this)
        }

    }


    /**
     * Every method has an empty default, so implementers override only what they need.
     */
    interface Callback : BasePagePresenter.PagePresenterListener {
        fun onDataLoadCache(holder: Holder, item: Any?) {}
        fun onHolderCreated(holder: Holder) {}
        fun onLoadData(holder: Holder, item: Any?) {}
        fun onDataLoadSuccess(holder: Holder, item: Any?, byCache: Boolean) {}
        fun onDataLoadFailed(holder: Holder, item: Any?) {}
        fun onBindHolder(holder: Holder, item: Any?) {}
        fun onViewAttachedToWindow(holder: Holder?) {}
        fun onViewDetachedFromWindow(holder: Holder?) {}
    }

    /**
     * Runs on the holder's handler; cancel is set by postBindTask when a newer task replaces this
     * one, so even a run that was not removed in time skips loading.
     */
    class BindTask(private val wpp: WaterfallPagePresenter, val viewHolder: Presenter.ViewHolder?, val item: Any?) : Runnable {
        var cancel = false
        override fun run() {
            if (WaterfallApp.DEBUG)
                Log.v(TAG, "bindTask run cancel :$cancel" + " item:$item ")
            if (!cancel) {
                wpp.onViewHolderLoadData(viewHolder, item)
            } else {
                Log.e(TAG, "bindTask execute canceled item:$item")
            }
        }

    }

    /**
     * Request tag returned in the provider's feedback; obtainDataItem exposes the requested item
     * and h the holder that asked.
     */
    class FutureTaskHolder(val h: Holder, val item: Any) : PageTag {
        override fun obtainDataItem(): Any {
            return item
        }
    }

    /**
     * Keeps the current item, load state and at most one pending bind task per bound page.
     */
    open class Holder(val handler: Handler, val root: View, val waterfall: Waterfall.IPageInterface) : Presenter.ViewHolder(root) {
        var currentItem: Any? = null
        var state = State()
        internal var bindTask: BindTask? = null
        override fun toString(): String {
            return "Holder(currentItem=$currentItem)"
        }

        /**
         * A task is valid only while it is still pending and not cancelled.
         */
        internal fun hasValidTask(): Boolean {

            // A null task and a cancelled task both count as no valid task.
            return bindTask?.let {
                !it.cancel
            } ?: false
        }


        /**
         * Only one bind task per holder: the old one is flagged cancelled and removed from the
         * handler before the new one is posted 300 ms out.
         */
        internal fun postBindTask(bt: BindTask) {
            bindTask?.let {
                it.cancel = true
                handler.removeCallbacks(it)
            }
            bindTask = bt
            handler.postDelayed(bt, 300)
            if (WaterfallApp.DEBUG)
                Log.d(TAG, "postBindTask item :${currentItem}")

        }
    }

    /**
     * status starts as PENDING; loadingItem is the item of the last request started and is not
     * cleared when that request ends.
     */
    class State {
        var status: Status = Status.PENDING
        var loadingItem: Any? = null
        var hasBound: Boolean = false
        override fun toString(): String {
            return "State(status=$status, hasBound=$hasBound)"
        }


    }

    enum class Status {
        LOADING, PENDING, SUCCESS, FAIL
    }


    interface WaterfallPageDataProvider : IDataModPresenter.ListDataProvider {
        /**
         * Defaults to true, so implementing this interface turns on cache hits in
         * onViewHolderLoadData; override to force a reload for chosen items.
         */
        fun useCache(item: Any?): Boolean = true
    }

    companion object {
        /**
         * Sentinel for cacheOutOfDateMS: with -1 cached pages never expire.
         */
        const val CACHE_OUT_OF_DATE_TIME_NEVER = -1
        const val TAG = "WPPLifeCycle"
        const val PRESENTER_TYPE_COMPONENT_LOADING = "WaterfallPageLoading"
        const val PRESENTER_TYPE_COMPONENT_EMPTY = "WaterfallPageEmpty"
        const val PRESENTER_TYPE_COMPONENT_ERROR = "WaterfallPageError"

        /**
         * Each builder returns one section holding one wrap-content component of its placeholder
         * type; onBuildLoadingContent, onBuildEmptyContent and onBuildErrorContent wrap these by
         * default.
         */
        fun buildLoadingSection(): List<SectionModel> = ArrayList<SectionModel>().apply {
            val bcm: ComponentModel = ComponentModel(PRESENTER_TYPE_COMPONENT_LOADING)
            bcm.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT.toFloat())
            add(SectionModel(bcm))
        }

        fun buildEmptySection(): List<SectionModel> = ArrayList<SectionModel>().apply {
            val bcm: ComponentModel = ComponentModel(PRESENTER_TYPE_COMPONENT_EMPTY)
            bcm.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT.toFloat())
            add(SectionModel(bcm))
        }

        fun buildErrorSection(): List<SectionModel> = ArrayList<SectionModel>().apply {
            val bcm: ComponentModel = ComponentModel(PRESENTER_TYPE_COMPONENT_ERROR)
            bcm.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT.toFloat())
            add(SectionModel(bcm))
        }

    }
}
