/*
 * Hosts a filter screen with a tab list on the left and a paged waterfall of results on the right.
 * It needs a non-empty filterId extra and finishes at once without one. setupMainPresenter
 * connects a CommonTabListModPresenter, fed by ScreenClassifyDataProvider, to a
 * WaterfallViewPagerModPresenter whose pages read from the shared ScreenResultDataProvider and
 * ScreenContentHelper. A tab change goes through WaterfallMainMod.Callback, which posts Handler
 * messages: one shows a loading view at once, one trims and reloads the chosen page after 500 ms,
 * and one hides the loading view and unblocks rightward focus after 1200 ms. The companion helpers
 * let other classes reach this activity's providers and presenters from a Context, while the
 * DynamicViewManager follows the activity lifecycle until onDestroy releases it.
 */
package com.lorvirel.edu.lexue.frontend.view.screen

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.app.EduAppExt
import com.lorvirel.edu.lexue.frontend.device.DeviceManager
import com.lorvirel.edu.lexue.frontend.dynamic.view.DynamicViewConfiguration
import com.lorvirel.edu.lexue.frontend.dynamic.view.DynamicViewManager
import com.lorvirel.edu.lexue.frontend.models.screen.ScreenFilter
import com.lorvirel.edu.lexue.frontend.report.MobAnalyze
import com.lorvirel.edu.lexue.frontend.report.bean.PageVisitDetail
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import com.lorvirel.edu.lexue.frontend.utils.ScreenAdapterUtil
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.OnWaterfallItemClickListener
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.MyItemPresenters
import com.lorvirel.edu.lexue.frontend.view.presenter.ScreenFilterEmptyPresenter
import com.lorvirel.edu.lexue.frontend.view.presenter.WaterfallPageEndLoadingPresenter
import com.lorvirel.edu.lexue.frontend.view.screen.presenter.ScreenClassifyItemPresenter
import com.lorvirel.edu.lexue.frontend.view.screen.presenter.ScreenClassifyItemPresenter.TabItem
import com.lorvirel.edu.lexue.frontend.view.screen.presenter.ScreenFilterListItemPresenter
import com.lorvirel.edu.lexue.frontend.view.screen.presenter.ScreenResultWaterfallPagePresenter
import com.lorvirel.edu.lexue.frontend.view.screen.provider.ScreenClassifyDataProvider
import com.lorvirel.edu.lexue.frontend.view.screen.provider.ScreenResultDataProvider
import com.lorvirel.edu.tvplayer.ActivityManager
import com.lorvirel.edu.tvplayer.manager.DataReportManager
import solradex.analysis.TabExposureAnalyzeManager
import solradex.baseui.misc.ItemDecorations
import solradex.blueprint.app.DataTabItem
import solradex.blueprint.app.browser.BaseMainPresenter
import solradex.blueprint.app.browser.ITabListMod
import solradex.blueprint.app.mod.CommonTabListModPresenter
import solradex.blueprint.app.mod.ICommonTabListMod
import solradex.blueprint.app.mod.IDataModPresenter.ListDataProvider
import solradex.item.utils.DimensUtil
import solradex.leanback.Presenter
import solradex.waterfall.AbsFocusDispatcher
import solradex.waterfall.PageModel
import solradex.waterfall.Waterfall
import solradex.waterfall.WaterfallPresenterSelector
import solradex.waterfall.app.BrowserActivity
import solradex.waterfall.app.WaterfallMainMod
import solradex.waterfall.app.WaterfallMainPresenter
import solradex.waterfall.app.WaterfallPagePresenter
import solradex.waterfall.app.WaterfallViewPagerMod
import solradex.waterfall.app.WaterfallViewPagerModPresenter

class ScreenFilterActivity : BrowserActivity() {
    /**
     * SHOW_CONTENT_LOADING makes this visible and DELAYED_HANDLE_ITEM_TAB_CHANGE hides it again,
     * so it covers the content for about 1200 ms after the last tab change.
     */
    var contentLoading: View? = null
    /**
     * Stays visible until onTabListLoaded hides it.
     */
    var pageLoading: View? = null
    /**
     * Set in onTabItemChangePosition before any message is posted; getTabItem and
     * getCurTabItemPosition read it.
     */
    private var curTabPosition: Int = 0
    var mainP: WaterfallMainPresenter? = null
    private var contentView: WaterfallViewPagerMod.View? = null
    private var tabList: ITabListMod.View? = null
    /**
     * One instance is shared with both data providers and ScreenFilterListItemPresenter; its
     * curFilterTags feeds the filter_text banner in pageScrollListener.
     */
    private val screenHelper: ScreenContentHelper = ScreenContentHelper(this)
    /**
     * Built with the activity, before onCreate, so getIntentParams can already pass the default
     * filter ids into it.
     */
    val dataProvider: ScreenResultDataProvider = ScreenResultDataProvider(this, screenHelper)
    private var mWaterfallPagePresenter: ScreenWaterfallPagePresenter? = null
    /**
     * Filled only by onTabListLoaded; onTabItemChangePosition indexes it behind a bounds check, so
     * it may be empty before the tab list loads.
     */
    private var mTabData: MutableList<TabItem> = ArrayList()
    private var dynamicViewManager: DynamicViewManager? = null

    /**
     * Required: when it is empty, onCreate shows a toast and finishes before any layout is set.
     */
    private var filterId: String = ""
    /**
     * Compared with group ids in onDataLoaded to pick the starting tab; when it is empty the tab
     * stays at 0.
     */
    private var defaultTabId: String = ""
    /**
     * Cleared when the user leaves tab 0, so later visits to tab 0 call searchDataByEmptyTag
     * instead of keeping the preset filters.
     */
    private var defaultFilterIds: String = ""

    /**
     * Set by onTabListLoaded; until then onKeyDown finishes the activity on any key.
     */
    private var dataIsLoaded: Boolean = false

    /**
     * Message codes handled by handler; the three values only need to differ from each other.
     */
    val SHOW_CONTENT_LOADING = 120201
    val OPTION_WATERFALL = 120701
    val DELAYED_HANDLE_ITEM_TAB_CHANGE = 121601
    /**
     * Created without an explicit looper, so it uses the looper of the thread that constructs the
     * activity. The callback returns true for every message.
     */
    private var handler: Handler? = Handler(Handler.Callback { msg ->
        val what = msg.what
        if (what == SHOW_CONTENT_LOADING) {
            contentLoading?.visibility = View.VISIBLE
        } else if (what == OPTION_WATERFALL) {
            // obj holds the new tab position that onTabItemChangePosition put in the message.
            val index = msg.obj as Int
            val pageInterface: Waterfall.IPageInterface? =
                    mWaterfallPagePresenter?.viewPagerView?.findPageInterface(index)
            var waterfall: Waterfall.IPageRecyclerView? = pageInterface?.pageRecyclerView
            // Only a ScreenWaterfallPageView is scrolled to the top and trimmed; other page types
            // go straight to the scroll-listener handling below.
            if (waterfall is ScreenWaterfallPageView) {
                waterfall.scrollToPositionWithOffset(0, 0)
                // Keep the top sections (first tab only) plus four, drop the rest
                val pageSize = (if (index == 0) screenHelper.mScreenPageTopCount else 0) + 4
                if (pageSize < pageInterface!!.sectionCount) {
                    pageInterface.removeAt(pageSize, pageInterface.sectionCount - pageSize)
                }
                waterfall.resetLoading()
            }
            // Only tab 0 gets the listener that drives the filter_text banner. For other tabs
            // clearOnScrollListeners removes every listener on that view, not just this one.
            if (index == 0) {
                if (waterfall is RecyclerView && pageScrollListener != null) {
                    waterfall.addOnScrollListener(pageScrollListener!!)
                    LogUtil.d(TAG + " addOnScrollListener  " + pageScrollListener)
                }
                // With no preset filter ids, the helper first searches with empty tags. With
                // presets, the ids given to dataProvider in getIntentParams stay in effect for the
                // reload.
                if (defaultFilterIds.isEmpty()) {
                    screenHelper.searchDataByEmptyTag()
                }
                // Only page 0 is reloaded here; other tabs only have their listeners cleared.
                contentView?.reloadPage(0)
            } else if (waterfall is RecyclerView) {
                waterfall.clearOnScrollListeners()
                LogUtil.d(TAG + " clearOnScrollListeners")
            }
        } else if (what == DELAYED_HANDLE_ITEM_TAB_CHANGE) {
            // Runs 1200 ms after the last tab change, because each change removes the pending
            // message first. It hides the loading view and lets focus leave the tab column to the
            // right again.
            contentLoading?.visibility = View.INVISIBLE
            val tabRootLayout: TabRootLayout? = findViewById(R.id.screen_left_view)
            tabRootLayout?.blockRightFocus = false
        }
        true
    })

    /**
     * Shows the chosen tags in filter_text once the page's scrolledY is above 20, and hides them
     * at 20 or less.
     */
    private var pageScrollListener: RecyclerView.OnScrollListener? = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (recyclerView is Waterfall.IPageRecyclerView) {
                if (recyclerView.scrolledY <= 20) {
                    val tvFilterIds: TextView? = findViewById(R.id.filter_text)
                    tvFilterIds?.visibility = View.INVISIBLE
                } else {
                    val tvFilterIds: TextView? = findViewById(R.id.filter_text)
                    // When the banner is already visible, the method returns so the text is not
                    // rebuilt on every scroll event.
                    if (tvFilterIds?.visibility == View.VISIBLE) {
                        return
                    }
                    val filterIds = screenHelper.curFilterTags
                    // With no tags chosen, the banner stays hidden however far the page scrolls.
                    if (filterIds.isEmpty()) {
                        val tvFilterIds: TextView? = findViewById(R.id.filter_text)
                        tvFilterIds?.visibility = View.INVISIBLE
                        return
                    }
                    val tvFilterText: TextView? = findViewById(R.id.filter_text)
                    tvFilterText?.visibility = View.VISIBLE
                    // The tags arrive comma-separated. For example, "a,b" is shown as
                    // "a&nbsp;&nbsp;b", with two non-breaking spaces between tags.
                    val filterStr = filterIds.replace(",", "&nbsp;&nbsp;")
                    // The label and the tag list are rendered in two font spans with different
                    // colours.
                    tvFilterText?.text = Html.fromHtml("<font color='#ffffff'>已筛选：</font><font color='#FA6400'>$filterStr</font>")
                }
            }
        }
    }


    /**
     * Each helper casts the Context with as?, so any Context that is not this activity instance
     * yields null, or 0 from getCurTabItemPosition.
     */
    companion object {
        const val TAG = "ScreenFilterActivity"

        fun findPageDataProvider(context: Context): ScreenResultDataProvider? {
            return (context as? ScreenFilterActivity)?.dataProvider
        }

        fun findCurPage(context: Context): Waterfall.IPageInterface? {
            return (context as? ScreenFilterActivity)?.mWaterfallPagePresenter?.findCurPage()
        }

        fun getScreenContentHelper(context: Context): ScreenContentHelper? {
            return (context as? ScreenFilterActivity)?.screenHelper
        }

        fun getTabListView(context: Context): ITabListMod.View? {
            return (context as? ScreenFilterActivity)?.tabList
        }

        /**
         * A position of -1 means the current tab. For example, with curTabPosition 3,
         * getTabItem(ctx) returns tabList item 3. If the cast fails, the result is null.
         */
        fun getTabItem(context: Context, position: Int = -1): Any? {
            return (context as? ScreenFilterActivity)?.tabList?.getItem(if (position == -1) (context as? ScreenFilterActivity)?.curTabPosition
                    ?: 0 else position)
        }

        fun getCurTabItemPosition(context: Context): Int {
            var curTabPosition = 0
            val act = context as? ScreenFilterActivity
            if (act != null) {
                curTabPosition = act.curTabPosition
            }
            return curTabPosition
        }

        fun getWaterfallPagePresenter(context: Context): ScreenWaterfallPagePresenter? {
            return (context as? ScreenFilterActivity)?.mWaterfallPagePresenter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate and setContentView so the density is in place for them;
        // onResume applies it again.
        ScreenAdapterUtil.applyDefaultCustomDensity(this)
        super.onCreate(savedInstanceState)
        // Matched by close in onDestroy, which then checks the remaining activities to decide
        // whether to report an app exit.
        ActivityManager.getInstance().open(this)
        getIntentParams();
        // Returning here skips setContentView, uploadPage and the dynamic view setup; the later
        // lifecycle methods null-check dynamicViewManager, so they tolerate this path.
        if (filterId.isEmpty()) {
            GlobalMethod.showToast(ContextWrapper.getContext(), "参数错误")
            finish()
            return
        }
        setContentView(R.layout.activity_screen_layout)
        pageLoading = findViewById(R.id.page_loading)
        contentLoading = findViewById<FrameLayout>(R.id.content_loading)
        uploadPage()
        initHippyManager()
        // Called after initHippyManager so the root view and configuration are set first.
        dynamicViewManager?.onHippyCreate()
    }

    /**
     * Must run after setContentView, because the root view is looked up in the inflated layout.
     */
    private fun initHippyManager() {
        val configuration: DynamicViewConfiguration =
                DynamicViewConfiguration.Builder(this)
                        .setHippyPage("home_top")
                        .setHippyParams("second")
                        .build()

        dynamicViewManager = DynamicViewManager()
        dynamicViewManager!!.setHippyRootView(findViewById<LinearLayout>(R.id.dynamic_root_view))
        dynamicViewManager!!.init(configuration)
    }

    /**
     * Missing extras become empty strings, which the rest of the class treats as not given.
     */
    private fun getIntentParams() {
        filterId = intent.getStringExtra("filterId") ?: ""
        defaultTabId = intent.getStringExtra("defaultTabId") ?: ""
        defaultFilterIds = intent.getStringExtra("defaultFilterIds") ?: ""
        dataProvider.setDefaultScreenIds(defaultFilterIds);
    }

    private fun uploadPage() {
        val detail = PageVisitDetail("0", "筛选页", getFromName())
        MobAnalyze.onPageVisit(detail)
    }

    /**
     * A non-empty from_name extra overwrites the app-wide EduAppExt.pageFromName. Otherwise the
     * value left by an earlier page is reported.
     */
    private fun getFromName(): String {
        val fromIntent = intent.getStringExtra("from_name")
        if (!fromIntent.isNullOrEmpty()) {
            EduAppExt.pageFromName = fromIntent
        }
        return EduAppExt.pageFromName
    }

    /**
     * Both fragments are looked up by id, so the layout holding browser_content and
     * browser_tab_list must already be inflated; the casts throw if either is missing or of
     * another type.
     */
    override fun setupMainPresenter(): BaseMainPresenter {
        this.contentView = supportFragmentManager.findFragmentById(R.id.browser_content) as WaterfallViewPagerMod.View
        this.tabList = supportFragmentManager.findFragmentById(R.id.browser_tab_list) as ITabListMod.View
        this.tabList!!.addItemDecoration(ItemDecorations.SimpleBetweenItem(DimensUtil.dp2Px(this, 5f), false))
        this.tabList!!.setTabItemPresenter(ScreenClassifyItemPresenter() as ITabListMod.ITabItemPresenterSelector)
        // This local provider feeds the tab list and shadows the dataProvider property, which is
        // why the result pages below name this.dataProvider explicitly.
        val dataProvider: ScreenClassifyDataProvider = ScreenClassifyDataProvider(intent,
                object : ScreenClassifyDataProvider.OnTabDataLoaded {
                    override fun onDataLoaded(data: ScreenFilter) {
                        val screenLeftTitle: TextView? = findViewById(R.id.screen_left_title)
                        // The title is set before the early return, so it shows even without a
                        // defaultTabId.
                        screenLeftTitle?.text = data.entryTag.tagName
                        if (defaultTabId.isEmpty()) {
                            return
                        }
                        data.tags.forEachIndexed { index, group ->
                            if (defaultTabId == group.id) {
                                // The position moves up by one when filterList is non-empty. For
                                // example, a match at group index 2 selects tab 3, or tab 2 when
                                // filterList is empty.
                                mainP?.defaultTabPosition = if (data.filterList.size > 0) (index + 1) else index
                                val listView: View? = tabList?.getTabListView()
                                if (listView is ScreenTabView) {
                                    listView.scrollToPosition(mainP?.defaultTabPosition ?: 0)
                                }
                                // Returns from onDataLoaded at the first match, so later groups
                                // with the same id are ignored.
                                return
                            }
                        }
                    }
                }, screenHelper, filterId)

        val tabListPresenter: CommonTabListModPresenter = CommonTabListModPresenter(this.tabList!!)
        tabListPresenter.dataProvider = dataProvider
        Log.d(TAG, "tabListView:" + this.tabList + ",tabListPresenter:" + tabListPresenter)

        // Pages built by this presenter read from the activity's ScreenResultDataProvider and use
        // the waterfall_page_fragment_screen_content layout.
        this.mWaterfallPagePresenter = ScreenWaterfallPagePresenter(this.dataProvider as ListDataProvider)
        val generatorBuilder = WaterfallPagePresenter.DefaultGenerator.Builder()
        generatorBuilder.layoutResourceID = R.layout.waterfall_page_fragment_screen_content
        this.mWaterfallPagePresenter!!.setWaterfallGenerator(generatorBuilder.build() as WaterfallPagePresenter.WaterfallGenerator)
        val myItemClickListener: Waterfall.OnItemClickListener = OnWaterfallItemClickListener(this, "筛选页")

        val viewPagerPresenter =
                WaterfallViewPagerModPresenter(this, this.contentView!!,
                        mWaterfallPagePresenter as WaterfallPagePresenter, myItemClickListener)
        viewPagerPresenter.itemAnComponentPresenterSelector.setLoadingPresenter(WaterfallPageEndLoadingPresenter())
        val resultPagePresenter: ScreenResultWaterfallPagePresenter = ScreenResultWaterfallPagePresenter(this.mainP, this.dataProvider as ListDataProvider)
        resultPagePresenter.setWaterfallGenerator(
                ScreenResultWaterfallGenerator(R.layout.waterfall_page_fragment_screen_content, myItemClickListener) as WaterfallPagePresenter.WaterfallGenerator)
        // Pages of type pageResult get their own generator, which installs a focus search listener
        // and turns off horizontal focus search.
        viewPagerPresenter.registerPagePresenter("pageResult", resultPagePresenter)
        viewPagerPresenter.registerComponentPresenter(ScreenFilterListItemPresenter.ITEM_TYPE, ScreenFilterListItemPresenter(screenHelper) as Presenter)
        viewPagerPresenter.registerItemPresenter("0", MyItemPresenters.standardItem(ContextWrapper.getContext()) as Presenter)
        viewPagerPresenter.registerItemPresenter("99", MyItemPresenters.standardDontCenterItem(ContextWrapper.getContext()) as Presenter)
        viewPagerPresenter.registerItemPresenter("ScreenFilterEmpty", ScreenFilterEmptyPresenter() as Presenter) // 筛选无内容页


        mainP = WaterfallMainPresenter(tabListPresenter as ICommonTabListMod.Presenter, viewPagerPresenter as WaterfallViewPagerMod.Presenter)
        // Starts at tab 0; onDataLoaded may later replace it with the tab that matches
        // defaultTabId.
        mainP!!.defaultTabPosition = 0
        mainP!!.enableSmoothChangePage = false
        mainP!!.enableTabSlide = false
        mainP!!.enableBackToDefaultTab = false
        mainP!!.callback = (object : WaterfallMainMod.Callback {
            override fun onTabItemChangePosition(newPosition: Int, prePosition: Int) {
                // Reselecting the same tab changes nothing and reloads nothing.
                if (newPosition == prePosition)
                    return
                // The bounds check skips the exposure events while mTabData is still empty or
                // shorter than the new position.
                if (newPosition > -1 && newPosition < mTabData.size) {
                    TabExposureAnalyzeManager.getInstance().onTabStopExposureEvent()
                    // Ends the previous tab's exposure before starting one keyed as filterId_ plus
                    // the tag id.
                    TabExposureAnalyzeManager.getInstance().onTabStartExposureEvent(
                            "filterId_${mTabData[newPosition].tagId}", mTabData[newPosition].tagName,
                            5000
                    )
                }
                // Once the user leaves tab 0, the preset ids are gone for the rest of the
                // activity's life.
                if (newPosition != 0) {
                    defaultFilterIds = ""
                }
                val tabRootLayout: TabRootLayout? = findViewById(R.id.screen_left_view)
                // Rightward focus stays blocked until DELAYED_HANDLE_ITEM_TAB_CHANGE clears it,
                // which keeps focus in the tab column while switching quickly.
                tabRootLayout?.blockRightFocus = true
                val tvFilterIds: TextView? = findViewById(R.id.filter_text)
                tvFilterIds?.visibility = View.INVISIBLE
                curTabPosition = newPosition
                // Only the last of several quick changes runs its delayed steps. For example,
                // changes at 0 and 300 ms trim and reload at 800 ms and unblock focus at 1500 ms.
                handler?.removeMessages(DELAYED_HANDLE_ITEM_TAB_CHANGE)
                handler?.removeMessages(OPTION_WATERFALL)
                // Not removed beforehand, so every change shows the loading view immediately.
                handler?.sendEmptyMessage(SHOW_CONTENT_LOADING)
                handler?.sendEmptyMessageDelayed(DELAYED_HANDLE_ITEM_TAB_CHANGE, 1200)
                handler?.let {
                    val msg = it.obtainMessage(OPTION_WATERFALL)
                    msg.obj = newPosition
                    it.sendMessageDelayed(msg, 500)
                }
            }

            override fun onTabListLoaded(data: Any?, extra: Any?) {
                // Data that is not a list, is empty, or does not start with a TabItem leaves
                // mTabData unchanged, but the page loader is still hidden and dataIsLoaded still
                // becomes true.
                if (data is MutableList<*> && data.size > 0 && data[0] is TabItem) {
                    mTabData.clear()
                    mTabData.addAll(data as MutableList<TabItem>)
                }
                pageLoading?.visibility = View.INVISIBLE
                dataIsLoaded = true
            }
        })
        return mainP as BaseMainPresenter
    }

    /**
     * Takes the layout id through its constructor rather than through a builder, and adds
     * result-page focus handling.
     */
    class ScreenResultWaterfallGenerator(layoutResourceID: Int, var myClickListener: Waterfall.OnItemClickListener) :
            WaterfallPagePresenter.DefaultGenerator(myClickListener) {
        override var layoutResourceID: Int = layoutResourceID

        override fun generateWaterfall(
                pageView: Waterfall.IPageRecyclerView,
                singlePresenterSelector: WaterfallPresenterSelector
        ): Waterfall.IPageInterface {
            return super.generateWaterfall(pageView, singlePresenterSelector)
        }

        override fun findPageRecyclerView(v: View): Waterfall.IPageRecyclerView {
            // Treats the inflated root view itself as the page recycler view; the cast throws if
            // the layout root is another type.
            return v as Waterfall.IPageRecyclerView
        }

        override fun makeBuilder(
                pageView: Waterfall.IPageRecyclerView,
                singlePresenterSelector: WaterfallPresenterSelector
        ): Waterfall.Builder {
            // The focus search listener is set on the page's dispatcher before super.makeBuilder
            // builds on it.
            val contentFocusDispatcher = pageView.focusDispatcher
            contentFocusDispatcher.setOnFocusSearchListener(ScreenResultFocusSearchListener() as AbsFocusDispatcher.onFocusSearchListener)
            val builder = super.makeBuilder(pageView, singlePresenterSelector)
            builder.disableHorizontalFocusSearch(true)
            return builder
        }
    }

    /**
     * Adds access to the view pager view, its current page and a per-tab page data cache.
     */
    class ScreenWaterfallPagePresenter(dataProvider: ListDataProvider?) : WaterfallPagePresenter(dataProvider) {

        /**
         * Computed on each access; null when waterfallViewPager or its baseView is null.
         */
        val viewPagerView: WaterfallViewPagerMod.View?
            get() = waterfallViewPager?.baseView as WaterfallViewPagerMod.View?

        fun findCurPage(): Waterfall.IPageInterface? {
            return viewPagerView?.findCurrentPageInterface()
        }

        fun notifyCache(
                key: Any?,
                pageModel: PageModel
        ) {
            // Only DataTabItem keys are cached; any other key is ignored.
            if (key is DataTabItem) {
                waterfallContext?.domManager()?.putPageData(key, pageModel)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Before the tab list has loaded, any key, not only back, closes the screen.
        if (!dataIsLoaded) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()

        if (dynamicViewManager != null) {
            dynamicViewManager!!.onHippyResume()
        }

        // Applied again because the density may have changed while the activity was in the
        // background.
        ScreenAdapterUtil.applyDefaultCustomDensity(this);
    }

    override fun onPause() {
        super.onPause()
        if (dynamicViewManager != null) {
            dynamicViewManager!!.onHippyPause()
        }

        // On low-memory devices, each pause clears Glide's memory cache and requests garbage
        // collection; any Throwable is printed and swallowed.
        if (DeviceManager.getInstance().useLowMemoryConfig()) {
            try {
                Glide.get(this).clearMemory()
                System.gc()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (dynamicViewManager != null) {
            dynamicViewManager!!.onHippyStop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (dynamicViewManager != null) {
            dynamicViewManager!!.onHippyDestroy()
        }

        // Closed before the check below, so this activity is not counted among the remaining ones.
        ActivityManager.getInstance().close(this)

        // After this, the handler?. and pageScrollListener usages become no-ops. Queued
        // messages are removed before the references are cleared.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        pageScrollListener = null

        if (dynamicViewManager != null) {
            // Released after onHippyDestroy has run above.
            dynamicViewManager!!.release()
        }
        dynamicViewManager = null

        // When no tracked activity remains, an app exit is reported with the current time and
        // "back"; when report is null, nothing is sent.
        if (ActivityManager.getInstance().allActivities.isEmpty()) {
            val appExitTime = System.currentTimeMillis()
            DataReportManager.report?.doAppExit(appExitTime, "back")
        }
    }
}
