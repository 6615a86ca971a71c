/*
 * Routes home-screen page operations through the attached main presenter. It maps tab positions or
 * tab items to PageModel data kept by its DomManager, reloads or refreshes pages through the
 * content presenter, and searches loaded page views for views and elements. Until
 * attachMainPresenter is called, most methods return null or -1 or do nothing. View lookups all go
 * through findWaterfallContentView.
 */
package solradex.waterfall.app

import android.content.Context
import android.util.Log
import android.view.View
import solradex.blueprint.app.browser.ITabListMod
import solradex.waterfall.ComponentModel
import solradex.waterfall.PageModel
import solradex.waterfall.Waterfall

/**
 * 管理首页的功能组件
 */
class BrowserManager(private val context: WaterfallContext) : RenderManager {
    companion object {
        const val TAG = "BrowserManager"
        /**
         * Resolves the manager through WaterfallContext.from and returns null when that lookup
         * yields no context.
         */
        fun from(activity: Context): BrowserManager? {
            return WaterfallContext.from(activity)?.browserManager
        }
    }
    var mainPresenter: WaterfallMainPresenter? = null
    /**
     * Uses the same context. It stores the page data keyed by tab item that getPageModel and
     * clearCachePageModel read and clear.
     */
    val domManager = DomManager(context)

    fun postAfterScroll(runnable: Runnable) {
        val waterfallContentView = findWaterfallContentView()
        val currentPageView = waterfallContentView?.findCurrentWaterfallPageView()
        // Only a current page that is an IPageRecyclerView can queue the task. In every other
        // case, including when there is no content view, the runnable runs synchronously right
        // away.
        if (currentPageView is Waterfall.IPageRecyclerView) {
            currentPageView.postTask(runnable)
        } else {
            runnable.run()
        }
    }

    fun removeAfterScrollTask(runnable: Runnable) {
        val waterfallContentView = findWaterfallContentView()
        val currentPageView = waterfallContentView?.findCurrentWaterfallPageView()
        // Nothing was queued for other page types, because postAfterScroll ran those runnables
        // immediately.
        if (currentPageView is Waterfall.IPageRecyclerView) {
            currentPageView.removeTask(runnable)
        }
    }

    fun getPageModel(position: Int): PageModel? {
        // The position is turned into a tab item through the tab list. A missing tab list or a
        // null item gives null without reaching DomManager.
        val tabItem =
            if (mainPresenter?.tabList == null) null else mainPresenter?.tabList?.getItemAt(position)
        return if (tabItem != null) domManager.getPageData(tabItem) else null
    }

    fun getPageModel(tabItem: Any?): PageModel? {
        return if (tabItem != null) domManager.getPageData(tabItem) else null
    }

    fun clearCachePageModel(position: Int) {
        val tabItem =
            if (mainPresenter?.tabList == null) null else mainPresenter?.tabList?.getItemAt(position)
        if (tabItem != null) domManager.clearPageData(tabItem)
    }

    fun clearCachePageModel(tabItem: Any?) {
        if (tabItem != null) domManager.clearPageData(tabItem)
    }

    override fun notifyComponentsChangedByType(type: Any) {
        val waterfallContentView = findWaterfallContentView()
        val pageInterface = waterfallContentView?.findCurrentPageInterface()
        // Only results that are ComponentModel get refreshed; other objects returned for the type
        // are skipped.
        val result = pageInterface?.findComponentsByType(type)
        result?.forEach {
            if(it is ComponentModel){
                pageInterface.notifyComponentDataChanged(it)
            }
        }
    }

    val currentPagePosition: Int
        get() = mainPresenter?.waterfallContentPresenter?.getCurrentItemPosition() ?: -1

    override fun reloadCurrentPage() {
        Log.d(TAG, "reloadCurrentPage mainPresenter:$mainPresenter")
        // The local copy keeps the smart cast to non-null valid for the rest of the method.
        val mainPresenter = mainPresenter
        if (mainPresenter != null) {
            val current = mainPresenter.waterfallContentPresenter.getCurrentItemPosition()
            Log.d(TAG, "reloadCurrentPage current:$current")
            val tabList = mainPresenter.tabList
            if (tabList != null) {
                val baseView = tabList.baseView
                if (baseView != null) {
                    // The tab list view must implement ITabListMod.View. Its items are indexed
                    // directly by the pager's current position, so tab index and page position are
                    // treated as the same index.
                    val tabItems = (baseView as ITabListMod.View).getTabItems()
                    if (tabItems != null) {
                        val tabItem = tabItems[current]
                        Log.d(TAG, "reloadCurrentPage tabItem:" + tabItem + ",current:" + current)
                        // DomManager is notified for the tab item first, and then the content
                        // presenter reloads the page at that same position.
                        domManager.notifyReloadPage(tabItem!!)
                        val waterfallContentPresenter = mainPresenter.waterfallContentPresenter
                        waterfallContentPresenter.reloadPage(current)
                    }
                }
            }
        }
    }

    override fun notifyPageDataChanged(position: Int) {
        Log.d(TAG, "notifyPageDataChanged position:$position")
        val mainPresenter = mainPresenter
        mainPresenter?.waterfallContentPresenter?.notifyPageDataChanged(position)
    }

    override fun notifyCurrentPageDataChanged() {
        Log.d(TAG, "notifyCurrentPageDataChanged")
        val current = currentPagePosition
        // For example, with no attached presenter currentPagePosition is -1, so nothing is
        // notified.
        if (current > -1 && mainPresenter != null) notifyPageDataChanged(current)
    }

    override fun findViewByElement(element: Any): View? {
        val waterfallContentView = findWaterfallContentView()
        if (waterfallContentView != null) {
            // Pages are scanned in position order, and the first page whose pageInterface returns
            // a view wins. Positions with no page view or pageInterface are skipped.
            for (pagePostion in 0..waterfallContentView.getPageCount()) {
                val pageView = waterfallContentView.findWaterfallPageViewWithPosition(pagePostion)
                val pageInterface = pageView?.pageInterface ?: continue
                Log.d(TAG, "notifyElementChanged pageView:$pageView")
                val view = pageInterface.findViewByModel(element)
                if(view != null){
                    return view
                }
            }
        }
        Log.e(TAG, "findViewByElement fail element:${element}")
        return null
    }

    override fun <T> findViewByElementAs(element: Any): T? {
        // T is erased at runtime, so as? T does not check the type here. The real type check
        // happens where the caller uses the result.
        return findViewByElement(element) as? T
    }

    override fun findViewByName(name: String): View? {
        val waterfallContentView = findWaterfallContentView()
        if (waterfallContentView != null) {
            for (pagePostion in 0..waterfallContentView.getPageCount()) {
                val pageView = waterfallContentView.findWaterfallPageViewWithPosition(pagePostion)
                val pageInterface = pageView?.pageInterface ?: continue
                Log.d(TAG, "notifyElementChanged pageView:$pageView")
                val view = pageInterface.findViewByName(name)
                if(view != null){
                    return view
                }
            }
        }
        Log.e(TAG, "findViewByName fail name:$name")
        return null
    }

    override fun <T> findViewByNameAs(name: String): T? {
        return findViewByName(name) as? T
    }

    /**
     * Lookup is delegated entirely to DomManager, so it works even without an attached presenter.
     */
    override fun findElementByName(name: String): Any? {
        return domManager.findDomByName(name)
    }

    override fun notifyElementChanged(element: Any) {
        Log.d(TAG, "notifyElementChanged element:$element,mainPresenter:$mainPresenter")
        val waterfallContentView = findWaterfallContentView()
        if (waterfallContentView != null) {
            // Unlike the find methods, this notifies every page that has a pageInterface instead
            // of stopping at the first one.
            for (pagePostion in 0..waterfallContentView.getPageCount()) {
                val pageView = waterfallContentView.findWaterfallPageViewWithPosition(pagePostion)
                val pageInterface = pageView?.pageInterface ?: continue
                Log.d(TAG, "notifyElementChanged pageView:$pageView")
                pageInterface.notifyElementChanged(element)
            }
        }
    }

    fun findWaterfallContentView(): WaterfallViewPagerMod.View?{
        // Returns null when there is no presenter, content presenter or base view. Otherwise the
        // base view is cast and must be a WaterfallViewPagerMod.View.
        return if(mainPresenter?.waterfallContentPresenter?.baseView != null){
            mainPresenter?.waterfallContentPresenter?.baseView as WaterfallViewPagerMod.View?
        }else{
            null
        }
    }

    override fun notifyElementChanged(name: String) {
        val dom = findElementByName(name)
        Log.d(TAG, "notifyElementChanged name:$name,found element:$dom")
        // Names that DomManager cannot resolve are ignored silently.
        if (dom != null) {
            notifyElementChanged(dom)
        }
    }

    /**
     * 主页面presenter加载通知
     */
    fun attachMainPresenter(mainPresenter: WaterfallMainPresenter) {
        // Called from BrowserActivity.onMainPresenterCreated. It replaces any presenter attached
        // earlier.
        this.mainPresenter = mainPresenter
    }
}
