/*
 * Keeps a tab list and a pager of content pages in step. Each page change cancels and reposts a
 * "start bring to front" task on a Handler. A "bring to front" step follows right away, or once
 * scrolling is idle when smooth page change is on. If the page's view holder is not ready yet, the
 * start is deferred until that child attaches to the window. Vertical scrolling inside a page
 * hides or shows the tab list. The back key first goes to the content, then returns focus to the
 * tab list and then to the home tab. The shared position fields use -1 to mean "none".
 */
package solradex.waterfall.app

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import solradex.baseui.widget.SingleLineRecyclerView
import solradex.blueprint.app.browser.BaseMainPresenter
import solradex.blueprint.app.mod.ICommonTabListMod
import solradex.blueprint.app.mod.IDataModPresenter
import solradex.blueprint.app.mod.IViewPagerContentMod
import solradex.waterfall.Waterfall

/**
 * The content presenter is handed to the base class as its content and also kept under its
 * concrete type, so the pager-specific calls below need no cast.
 */
open class        WaterfallMainPresenter(tabList: ICommonTabListMod.Presenter, val waterfallContentPresenter: WaterfallViewPagerMod.Presenter)
    : BaseMainPresenter(tabList, waterfallContentPresenter), WaterfallMainMod.Presenter {

    companion object {

        const val TAG = "WaterfallMain"
    }

    /**
     * override the super method
     *
     * @return content presenter
     */
    override val contentPresenter get() = waterfallContentPresenter

    /**
     * A null baseView yields null, but a baseView of any other type makes the cast throw.
     */
    override fun findContentView(): WaterfallViewPagerMod.View? = waterfallContentPresenter.baseView as WaterfallViewPagerMod.View?

    override var waterfallContext: WaterfallContext? = null

    /**
     * Receives forwarded load, tab-switch and tab-visibility events; while it is null those events
     * are simply dropped.
     */
    override var callback: WaterfallMainMod.Callback? = null

    override fun onAttachToActivity(waterfallContext: WaterfallContext) {
        this.waterfallContext = waterfallContext
    }

    /**
     * When false, pressing back on a non-home tab falls straight through to the base class instead
     * of moving focus to the home tab.
     */
    override var enableBackToDefaultTab = true

    /**
     * Created with no looper argument, so it posts to the looper of the thread that built the
     * presenter; every pending task is cleared in onDestroy.
     */
    private val myHandler = Handler()

    /**
     * Page whose start step is waiting for its view holder; it is set when no holder is found and
     * cleared once the child attaches and the start runs.
     */
    private var pendingToStartPageIndex = -1

    /**
     * Set only when smooth page change is on; the bring-to-front for this page waits until the
     * pager reports SCROLL_STATE_IDLE.
     */
    private var pendingToFrontPageIndex = -1

    /**
     * Read once in initWithWaterfallContent for the page animation and the focus listener, but
     * checked on every call in the start and front paths.
     */
    override var enableSmoothChangePage = true

    /**
     * Makes the default tab take focus on the first tab layout only, not on every later layout.
     */
    private var firstFocusRequest = true

    /**
     * Page shown first and tab focused on first layout; it is also the home tab when
     * defaultHomeTabPosition is not positive.
     */
    override var defaultTabPosition = 1

    /**
     * Used only when greater than 0, so 0 cannot pick the first tab: with 0 and defaultTabPosition
     * 1, the home tab is 1.
     */
    override var defaultHomeTabPosition = -1

    override var enableTabSlide: Boolean = true

    /**
     * With the defaults, scrolledY 120 hides the tab list and 40 shows it again, while 51 to 100
     * changes nothing; this gap stops the list from flickering near one threshold.
     */
    override var checkTabSlideYValue = 100

    override var checkTabSlideShowYValue = 50

    /**
     * The tab list is made visible first because a View that is not VISIBLE cannot take focus.
     */
    override fun focusBackToCurrentTab() {
        showTabList()
        getTabList()?.requestFocus(waterfallContentPresenter.getCurrentItemPosition())
    }

    /**
     * Added as the top offset of the adapter-position-0 item of each page's RecyclerView through
     * the decoration set in initWithWaterfallContent.
     */
    override var contentTopPadding: Int = 50

    /**
     * Guards showTabList and dismissTabList so the visibility and callback change fire only on a
     * real transition.
     */
    private var isTabListShown = true

    /**
     * Kept so that a newer request can remove the still-pending earlier runnable from the handler.
     */
    private var startBringToFrontTask: Runnable? = null
    private var bringToFrontTask: Runnable? = null

    /**
     * Returns null when the list is missing or position is not below its size.
     */
    override fun findTabItem(position: Int) = if (getTabList()?.boundList?.size?:0 > position) {
        getTabList()?.boundList?.get(position)
    } else null

    /**
     * Looks up the item at currentTabPosition.
     */
    override fun findCurrentTabItem(position: Int) = findTabItem(currentTabPosition)

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart")
    }

    /**
     * The four load hooks below each run the base behaviour first and then forward the same event
     * to callback.
     */
    override fun onStartLoadTabList() {
        super.onStartLoadTabList()
        callback?.onStartLoadTabList()
    }

    override fun onStartLoadContent() {
        super.onStartLoadContent()
        callback?.onStartLoadContent()
    }

    override fun onContentLoaded(data: Any) {
        super.onContentLoaded(data)
        callback?.onContentLoaded(data)
    }

    override fun onTabListLoaded(data: Any) {
        super.onTabListLoaded(data)
        callback?.onTabListLoaded(data)
    }

    /**
     * Reported to callback as onTabItemChangePosition with the new position first.
     */
    override fun onTabSwitched(newPosition: Int, prePosition: Int) {
        super.onTabSwitched(newPosition, prePosition)
        callback?.onTabItemChangePosition(newPosition, prePosition)
    }

    /**
     * Wires the focus, decoration, scroll-back, page-change, child-attach and scroll listeners
     * onto the content; onCreate calls it before the base onCreate. It throws if there is no tab
     * list or no content view.
     */
    private fun initWithWaterfallContent() {
        val contentPresenter = waterfallContentPresenter
        contentPresenter.changeFragmentPositionAnimated = enableSmoothChangePage
        val smoothScroll = enableSmoothChangePage
        val tabList = getTabList()!!
        // 给tab列表设置焦点监听
        (tabList.baseView as ICommonTabListMod.View).listView?.let {
            val wrappedView = contentPresenter.baseView!!.getWrappedViewRef<ViewGroup>()
            // 阻止ViewPager2的内容获取焦点
            wrappedView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            // The focus event and focus change listeners are installed only when the tab list's
            // view is a SingleLineRecyclerView.
            if (it is SingleLineRecyclerView) {
                Log.d(TAG, "initWithWaterfallContent tab is SingleLineRecyclerView")
                it.focusEventListener = WaterfallFocusEventListener(contentPresenter, smoothScroll)
                it.setOnRecyclerViewFocusChangeListener(WaterfallFocusChangeListener())
            }
        }
        //给viewPager2里面的内容添加padding
        contentPresenter.defaultItemDecoration = object :RecyclerView.ItemDecoration(){
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the top item gets the padding
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = contentTopPadding
                }
            }
        }
        // Handle the scroll back to top event from fragment
        contentPresenter.callback = object : WaterfallViewPagerMod.Callback {

            /**
             * 内容滚动回顶部时触发
             */
            override fun onScrollBackToTop(immediate: Boolean) {
                // The immediate flag is not used; the tab list is always shown and refocused on
                // the current pager item.
                if (WaterfallApp.DEBUG) Log.d(TAG, "onScrollBackToTop")
                // 显示tab并把焦点还给当前tab
                showTabList()
                getTabList()?.requestFocus(waterfallContentPresenter.getCurrentItemPosition())
            }
        }
        // 初始化channel pager
        contentPresenter.changeFragmentPosition(defaultTabPosition)
        // 监听页面切换
        (contentPresenter.baseView as WaterfallViewPagerMod.View).setOnPageChangeCallback(object : IViewPagerContentMod.OnPageChangeCallback {

            /**
             * Page position 发生改变时的回调接口 // page position change callback
             */
            override fun onPageChange(position: Int) {
                // Captured before currentTabPosition is overwritten so the previous page can be
                // sent back and passed to the start step.
                val last = currentTabPosition
                // 1. 过滤重复操作 // Filter re-request
                if (currentTabPosition != -1 && currentTabPosition == position) {
                    if (WaterfallApp.DEBUG) Log.d(TAG, "onPageChange position == lastPosition == $position,return!!")
                } else {
                    //mark current item
                    currentTabPosition = position
                    // 2. 标记上一个Fragment为暂停状态 // Bring the last fragment to back
                    if (last > -1 && last != position) {
                        onContentBringToBack(last)
                    }
                    // 3. waiting for onChildViewAttachedToWindow to start the fragment
                    if (contentPresenter is WaterfallViewPagerModPresenter && last != position) {
                        if (WaterfallApp.DEBUG) Log.d("WPPLifeCycle", "onPageChange by main,position:$position")
                        requestContentStartBringToFront(last, position)
                        if (enableSmoothChangePage) {
                            // mark pendingToFront
                            pendingToFrontPageIndex = position
                        }
                    }
                    if (WaterfallApp.DEBUG) Log.d(TAG, "onPageChange position:$position,last :$last")
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (WaterfallApp.DEBUG) Log.d(TAG, "onPageScrollStateChanged state:$state currentTabPosition:$currentTabPosition,lastTabPosition:$lastTabPosition")
                // Without smooth page change nothing waits here, because the front step is
                // requested directly after the start step.
                if (enableSmoothChangePage) {
                    val pendingIndex = pendingToFrontPageIndex
                    // bring the pending page to front once scrolling is idle
                    if (state == IViewPagerContentMod.SCROLL_STATE_IDLE && pendingIndex > -1) {
                        requestContentBringToFront(pendingIndex)
                        // Cleared so a later idle state does not bring the same page to front
                        // twice.
                        pendingToFrontPageIndex = -1
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (WaterfallApp.DEBUG) Log.d(TAG, "onPageScrolled position:$position")
            }

            override fun onPageSelected(position: Int) {
            }

        })
        (contentPresenter.baseView as WaterfallViewPagerMod.View).let { viewPager-> // set page view state change listener, attach
            viewPager.setOnPageChildViewAttachStateChangedListener(object : IViewPagerContentMod.OnPageChildViewAttachStateChangedListener {

                override fun onChildViewAttachedToWindow(view: View, position: Int) {
                    if (WaterfallApp.DEBUG) Log.d(TAG, "onChildViewAttachedToWindow posindexition: $position, targetPageIndex= $pendingToStartPageIndex ")
                    // if there are exist target page,
                    if (contentPresenter is WaterfallViewPagerModPresenter && pendingToStartPageIndex > -1 && (position == pendingToStartPageIndex)) {
                        // find view holder
                        val vh = contentPresenter.findViewHolderForAdapterPosition(position)
                        // The index stays pending, so a later attach of the same position can
                        // still complete the start.
                        if (vh == null) {
                            Log.e(TAG, "WaterfallMainPresenter onChildViewAttachedToWindow vh is null, targetPageIndex:$pendingToStartPageIndex")
                        } else {
                            // The previous front page here is lastTabPosition, not the last value
                            // captured in onPageChange.
                            contentPresenter.callStartBringFragmentToFront(lastTabPosition, pendingToStartPageIndex, vh)
                            pendingToStartPageIndex = -1
                            if (!enableSmoothChangePage) {
                                requestContentBringToFront(position)
                            }
                            if (WaterfallApp.DEBUG) Log.d(TAG, "exeCallStartBringFragmentToFront onPageChildViewAttachedToWindow position:$position,lastTabPosition:$lastTabPosition")
                        }
                    }
                }

                override fun onChildViewDetachedFromWindow(view: View, position: Int) {
                }
            })
        }
        // add scroll listener to catch if show or dismiss tab
        contentPresenter.onScrollListener = object : RecyclerView.OnScrollListener() {
            /**
             * Callback method to be invoked when the RecyclerView has been scrolled. This will be
             * called after the scroll has completed.
             *
             *
             * This callback will also be called if visible item range changes after a layout
             * calculation. In that case, dx and dy will be 0.
             *
             * @param recyclerView The RecyclerView which scrolled.
             * @param dx The amount of horizontal scroll.
             * @param dy The amount of vertical scroll.
             */
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only page views implementing Waterfall.IPageRecyclerView expose scrolledY; other
                // RecyclerViews leave the tab list as it is.
                if (recyclerView is Waterfall.IPageRecyclerView) {
                    val scrolledY = recyclerView.scrolledY
                    // when recycler view scrolled past the threshold on Y axis, dismiss the tab list
                    if (checkIfSlideDismiss(recyclerView, scrolledY)) {
                        dismissTabList()
                    } else if (checkIfSlideShow(recyclerView, scrolledY)) { // check if slide show
                        // tell the recycler view scroll to top when isTabListShown is false
                        if (!isTabListShown) recyclerView.smoothScrollToPosition(0)
                        // show tab list
                        showTabList()
                    }
                }
            }

            /**
             * Callback method to be invoked when RecyclerView's scroll state changes.
             *
             * @param recyclerView The RecyclerView whose scroll state has changed.
             * @param newState The updated scroll state.
             */
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        }
    }

    /**
     * Page last reported by the pager; -1 until the first page change.
     */
    var currentTabPosition = -1

    /**
     * Page most recently brought to front; set in onContentBringToFront and reset to -1 when that
     * page is sent back.
     */
    var lastTabPosition = -1

    /**
     * Posting with a 0 delay defers the start until after the current message. Removing the
     * previous task means rapid page changes run only the latest start.
     */
    protected fun requestContentStartBringToFront(last: Int, position: Int) {
        if (WaterfallApp.DEBUG) Log.v(TAG, "requestContentStartBringToFront position:$position,lastPosition:$last")
        startBringToFrontTask?.let {
            myHandler.removeCallbacks(it)
        }
        val startBringToFrontTask = object : Runnable {
            override fun run() {
                waterfallContentPresenter
                onContentStartBringToFront(last, position)
            }
        }
        myHandler.postDelayed(startBringToFrontTask, 0)
        this.startBringToFrontTask = startBringToFrontTask
    }

    /**
     * The 50 ms delay lets repeated requests inside that window collapse into the last one.
     */
    protected fun requestContentBringToFront(position: Int) {
        if (WaterfallApp.DEBUG) Log.v(TAG, "requestContentBringToFront position:$position")
        bringToFrontTask?.let {
            myHandler.removeCallbacks(it)
        }
        val bringToFrontTask = object : Runnable {
            override fun run() {
                onContentBringToFront(position)
            }
        }
        myHandler.postDelayed(bringToFrontTask, 50)
        this.bringToFrontTask = bringToFrontTask
    }

    /**
     * A found holder starts the page at once and clears any pending start; otherwise the position
     * is parked until onChildViewAttachedToWindow sees it.
     */
    protected fun onContentStartBringToFront(last: Int, position: Int) {
        if (WaterfallApp.DEBUG) Log.i(TAG, "onContentStartBringToFront position:$position,lastPosition:$last")
        val contentPresenter = waterfallContentPresenter
        if (contentPresenter is WaterfallViewPagerModPresenter) {
            // find view holder
            val vh = contentPresenter.findViewHolderForAdapterPosition(position)
            // if can find, start bring to front
            if (vh != null) {
                pendingToStartPageIndex = -1
                contentPresenter.callStartBringFragmentToFront(last, position, vh)
                // Without smooth change there is no idle event to wait for, so the front step is
                // scheduled here.
                if (!enableSmoothChangePage) {
                    if (WaterfallApp.DEBUG) Log.d(TAG, "onContentStartBringToFront !enableSmoothChangePage requestContentBringToFront position:$position")
                    requestContentBringToFront(position)
                }
                if (WaterfallApp.DEBUG) Log.d(TAG, "exeCallStartBringFragmentToFront onFindHolder ,position:$position")
            } else { // if cant find, mark the  position to start, then wait
                pendingToStartPageIndex = position
                if (WaterfallApp.DEBUG) Log.e(TAG, "onContentStartBringToFront NO Holder! set pendingToStartPageIndex:$pendingToStartPageIndex")
            }
        }
    }

    /**
     * The previous front page is passed along before lastTabPosition is moved to the new page.
     */
    protected fun onContentBringToFront(position: Int) {
        if (WaterfallApp.DEBUG) Log.d(TAG, "onContentBringToFront position:$position,lastPosition:$lastTabPosition")
        val contentPresenter = waterfallContentPresenter
        if (contentPresenter is WaterfallViewPagerModPresenter) {
            val last = lastTabPosition
            if (WaterfallApp.DEBUG) Log.i(TAG, "exeContentBringToFront position:$position,lastPosition:$lastTabPosition")
            contentPresenter.callBringFragmentToFront(last, position)
            lastTabPosition = position
        }
    }

    /**
     * Tells the pager presenter to send the page to back when it is a
     * WaterfallViewPagerModPresenter.
     */
    protected fun onContentBringToBack(position: Int) {
        if (WaterfallApp.DEBUG) Log.d(TAG, "onContentBringToBack position:$position")
        val contentPresenter = waterfallContentPresenter
        if (contentPresenter is WaterfallViewPagerModPresenter) {
            contentPresenter.callBringFragmentToBack(position)
        }
        // The page sent to back is no longer in front, so bringing it to front again is not
        // skipped as a repeat.
        if (position == lastTabPosition) lastTabPosition = -1
    }

    /**
     * The recyclerView argument is not used; only the flag and the threshold decide.
     */
    protected fun checkIfSlideDismiss(recyclerView: RecyclerView, scrolledY: Int): Boolean {
        if (WaterfallApp.DEBUG) Log.d(TAG, "checkIfSlide scrolledY:$scrolledY")
        return enableTabSlide && scrolledY > checkTabSlideYValue
    }

    /**
     * Uses <= while the dismiss check uses >, so a scrolledY equal to checkTabSlideYValue can
     * still show the list.
     */
    protected fun checkIfSlideShow(recyclerView: RecyclerView, scrolledY: Int): Boolean {
        if (WaterfallApp.DEBUG) Log.d(TAG, "checkIfSlide scrolledY:$scrolledY")
        return enableTabSlide && scrolledY <= checkTabSlideShowYValue
    }

    /**
     * INVISIBLE keeps the tab list's layout space, so the content does not move when the list
     * hides or reappears; both methods throw if the tab list or its view is missing.
     */
    protected fun showTabList() {
        if (!isTabListShown) {
            Log.d(TAG, "showTabList")
            val tabList = getTabList()!!
            // set visible
            tabList.baseView!!.wrappedView!!.visibility = View.VISIBLE
            isTabListShown = true
            callback?.onTabLisVisibleChange(true)
        }
    }

    protected fun dismissTabList() {
        if (isTabListShown) {
            Log.d(TAG, "dismissTabList")
            val tabList = getTabList()!!
            // 设置不可见
            tabList.baseView!!.wrappedView!!.visibility = View.INVISIBLE
            isTabListShown = false
            callback?.onTabLisVisibleChange(false)
        }
    }

    /**
     * Sets the tab view callback, the tab load listener and the content wiring, all before the
     * base onCreate runs.
     */
    override fun onCreate(saveInstance: Bundle?) {
        Log.d(TAG, "onCreate")
        (getTabList()?.baseView as ICommonTabListMod.View?)?.callback = object : ICommonTabListMod.Callback {
            override fun onTabLisItemsLayouted(recyclerView: RecyclerView) {
                if (WaterfallApp.DEBUG) Log.d(TAG, "onTabLisItemsLayouted recyclerView$recyclerView")
                // Focuses the default tab once, after the tab items have first been laid out.
                if (firstFocusRequest) {
                    getTabList()?.requestFocus(defaultTabPosition)
                    firstFocusRequest = false
                }
            }

            override fun onLoseFocus(oldFocus: View?, newFocus: View?, focusChildPosition: Int) {
                if (WaterfallApp.DEBUG) Log.d(TAG, "onLoseFocus focusChildPosition$focusChildPosition")
            }
        }

        getTabList()!!.loadDataListener = object : IDataModPresenter.LoadDataListener {
            override fun onDataLoaded(succeed: Boolean, outputData: Any?) {
                if (succeed) {
                    // Loaded tab data is inserted at index 0 of the page adapter; a null adapter
                    // or an output that is not a collection throws here.
                    val pa = waterfallContentPresenter.pageArrayAdapter!!
                    pa.addAll(0, outputData as MutableCollection<Any>?)
                }
            }
        }
        initWithWaterfallContent()
        super.onCreate(saveInstance)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending runnable and message on this handler, so no start or
        // front task runs after destroy. The runnable posted on the tab view by
        // requestBackToDefaultTab is not on this handler.
        myHandler.removeCallbacksAndMessages(null)
    }

    /**
     * For example, defaultHomeTabPosition 3 gives 3, while -1 or 0 gives defaultTabPosition.
     */
    private fun getHomeTabPosition() = if (defaultHomeTabPosition > 0) {
        defaultHomeTabPosition
    } else defaultTabPosition

    /**
     * When the home tab item is not bound, the list is scrolled with a 500 offset first and focus
     * is requested 100 ms later by a runnable posted on the tab view.
     */
    private fun requestBackToDefaultTab(itView: ICommonTabListMod.View) {
        val homePosition = getHomeTabPosition()
        val tabItem = itView.getTabItem(homePosition)
        // when the tab item still exist in the list, request the focus directly
        if (tabItem != null) {
            Log.d(TAG, "requestBackToDefaultTab position:$homePosition")
            itView.requestTabItemFocus(homePosition)
        } else { //or scroll the tab list to position that need to take focus
            itView.scrollToPositionWithOffset(homePosition, 500)
            // then post a runnable to request tab focus
            itView.wrappedView?.postDelayed(BackToDefaultTabRunnable(homePosition, itView), 100)
        }
    }

    /**
     * Order: the content gets the event, then focus returns to the tab list if it lacks focus,
     * then focus moves to the home tab, and only then the base class decides. With focus on tab 4
     * and home 1, back moves focus to 1 and returns true; the next back goes to super. A null
     * content throws at the first line.
     */
    override fun onBackPressed(): Boolean {
        val contentHandled = content?.onBackPressed()!!
        Log.d(TAG, "onBackPressed content handle:$contentHandled")
        return if (contentHandled) contentHandled
        // or show the tab list
        else (tabList?.baseView as ICommonTabListMod.View).let {
            Log.d(TAG, "onBackPressed it.getCurrentFocusPosition():" + it.getCurrentFocusPosition())
            if (!it.wrappedView!!.hasFocus()) {
                focusBackToCurrentTab()
                Log.d(TAG, "onBackPressed focusBackToCurrentTab")
                return true
            }
            // check if is default tab index, if not, take focus to it
            return if (getHomeTabPosition() != it.getCurrentFocusPosition() && enableBackToDefaultTab) {
                requestBackToDefaultTab(it)
                true
            } else {
                super.onBackPressed()
            }
        }
    }
}
