/*
 * Wraps a ViewPager2 in a focus-managing FrameLayout and exposes it through
 * IViewPagerContentMod.ITvViewPager. inflate() has to run first: it builds the pager from a layout
 * and wraps it in ViewPager2FrameLayout. It forwards page-change and child attach events to
 * pageCallback and childAttachListener, turns off touch swiping, and installs a custom smooth
 * scroller and a fading page transformer. The container limits focus search to the current page's
 * view, and when a child takes focus during a scroll it re-issues the stored page. The page field
 * keeps the last requested item so inflate and onViewCreated can apply it again; while viewPager
 * is null most other methods do nothing.
 */
package solradex.blueprint.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import solradex.app.blueprint.R
import solradex.blueprint.app.mod.IViewPagerContentMod
import solradex.viewpager.adapter.FragmentStateAdapter
import solradex.viewpager.widget.ViewPager2

class ViewPager2Impl(private val fragmentActivity: FragmentActivity) : IViewPagerContentMod.ITvViewPager {

    companion object {
        /**
         * Gates only the verbose logging; the Log.d calls outside these checks always log.
         */
        private var DEBUG = false
        const val TAG = "ViewPager2Log"
        private fun findRecyclerViewInViewPager2(viewPager2: ViewPager2?): RecyclerView? {
            if (viewPager2 != null) {
                if (viewPager2.childCount > 0) {
                    val child = viewPager2.getChildAt(0)
                    if (child is RecyclerView) {
                    }
                }
            }
            return null
        }
    }

    /**
     * Receives the pager's forwarded callbacks, and also onPageChange on every call to either
     * setCurrentItem overload.
     */
    var pageCallback: IViewPagerContentMod.OnPageChangeCallback? = null
    /**
     * Gets each attached or detached page view with its adapter position, which RecyclerView
     * reports as NO_POSITION when the holder has no valid position.
     */
    internal var childAttachListener: IViewPagerContentMod.OnPageChildViewAttachStateChangedListener? =
        null
    private var viewRoot: ViewPager2FrameLayout? = null
    /**
     * Filled lazily by findRecyclerView; ViewPager2FrameLayout reads this field directly, so it
     * stays null until findRecyclerView has run once, as inflate does.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * -1 means no page was requested; inflate and onViewCreated apply any value above -1.
     */
    var page = -1
    override var viewPager: ViewPager2? = null

    /**
     * Every constructor takes the owning ViewPager2Impl first, so instances are built in code, as
     * inflate() does.
     */
    class ViewPager2FrameLayout : FrameLayout {
        private val owner: ViewPager2Impl

        constructor(owner: ViewPager2Impl, context: Context) : super(context) {
            this.owner = owner
        }

        /**
         * The four-argument FrameLayout constructor exists only from API 21, hence the annotation.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        constructor(
            owner: ViewPager2Impl, context: Context, attrs: AttributeSet?, defStyleAttr: Int,
            defStyleRes: Int
        ) : super(context, attrs, defStyleAttr, defStyleRes) {
            this.owner = owner
        }

        constructor(owner: ViewPager2Impl, context: Context, attrs: AttributeSet?) : super(
            context,
            attrs
        ) {
            this.owner = owner
        }

        constructor(
            owner: ViewPager2Impl,
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int
        ) : super(context, attrs, defStyleAttr) {
            this.owner = owner
        }

        override fun requestChildFocus(child: View?, focused: View?) {
            if (DEBUG) {
                Log.d(
                    TAG, "requestChildFocus " +
                            "hasFocus:" + hasFocus()
                )
            }
            val viewPager = owner.viewPager
            // Any fake drag is ended before focus is recorded, so the focus change does not run
            // alongside a drag.
            viewPager?.endFakeDrag()
            super.requestChildFocus(child, focused)
            val recyclerView: RecyclerView? = owner.recyclerView
            if (recyclerView != null) {
                val scrollState =
                    recyclerView.scrollState
                // Any state other than idle means a scroll is in progress.
                if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    // Re-issuing the stored page also fires pageCallback.onPageChange again.
                    owner.setCurrentItem(owner.page)
                }
            }
        }

        /**
         * Runs only when the view is inflated from XML; the container built in inflate() gets the
         * same setting there.
         */
        override fun onFinishInflate() {
            super.onFinishInflate()
            setFocusable(false)
        }

        /**
         * Only the current page's focusables are gathered, so directional navigation cannot land
         * on neighbouring pages that the pager keeps attached. The default search is the fallback
         * when there is no pager or the current position has no laid-out view.
         */
        override fun addFocusables(views: ArrayList<View?>?, direction: Int, focusableMode: Int) {
            if (DEBUG) {
                Log.d(TAG, "addFocusables called")
            }
            val viewPager = owner.viewPager

            if (viewPager == null) {
                super.addFocusables(views, direction, focusableMode)
                if (DEBUG) {
                    Log.d(TAG, "after addFocusables called")
                }
                if (views != null && DEBUG) {
                    views.forEach {
                        Log.d(TAG, "addFocusables view item:$it")
                    }
                }
            } else {
                // findChildViewWithPosition throws if the RecyclerView's layout manager is not a
                // LinearLayoutManager, and returns null for positions that are not laid out.
                val currentView = viewPager.currentItem.let { owner.findChildViewWithPosition(it) }
                if (currentView != null) {
                    currentView.addFocusables(views, direction, focusableMode)
                    if (DEBUG) {
                        Log.d(TAG, "ViewPager2FrameLayout addFocusables currentView:$currentView")
                    }
                } else {
                    super.addFocusables(views, direction, focusableMode)
                }
            }
        }
    }

    /**
     * Steps must stay in this order: viewPager is set before findRecyclerView, which reads the
     * pager's first child, and the stored page is applied last, once the callbacks are registered.
     */
    fun inflate(): View? {
        // The cast throws ClassCastException if the layout's root is not this ViewPager2 class.
        @SuppressLint("WrongViewCast") val viewpager2 = View.inflate(
            fragmentActivity,
            R.layout.browser_content_view_pager2, null
        ) as ViewPager2
        viewPager = viewpager2
        val container = ViewPager2FrameLayout(this, fragmentActivity)
        container.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        container.clipChildren = false
        container.isFocusable = false
        // With FOCUS_BEFORE_DESCENDANTS the container is offered focus first, but since it is not
        // focusable, focus passes on to its descendants.
        container.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        container.addView(viewpager2, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                pageCallback?.onPageSelected(position)
                super.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                pageCallback?.onPageScrollStateChanged(state)
                controlFocusWhenScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                pageCallback?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })
        //通过移除RecyclerView的触摸事件来禁止用户滑动
        viewpager2.isUserInputEnabled = false
        // Every programmatic smooth scroll uses MyLinearSmoothScroller built on the pager's
        // RecyclerView instead of the pager's default scroller.
        viewpager2.setSmoothScroller(object : ViewPager2.CustomSmoothScroller {
            override fun createSmoothScroller(
                viewPager2: ViewPager2,
                recyclerView: RecyclerView,
                state: RecyclerView.State,
                orientation: Int
            ) =
                MyLinearSmoothScroller(recyclerView, 200)
        })
        // A single shared transformer, so setCurrentItem(item, smoothScroll) can switch its fading
        // on and off.
        viewpager2.setPageTransformer(defaultPageTransformer)
        //禁止 RecyclerView 自身获取焦点
        val recyclerView = findRecyclerView()
        if (recyclerView == null) {
            // This happens only when the pager's first child is not a RecyclerView; child attach
            // events are then not forwarded.
            Log.e(TAG, "inflate error viewpager2RecyclerView is null")
        } else {
            Log.d(TAG, "inflate  viewpager2RecyclerView is $recyclerView")
            recyclerView.isFocusable = false
            recyclerView.addOnChildAttachStateChangeListener(object :
                RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewDetachedFromWindow(view: View) {
                    childAttachListener?.onChildViewDetachedFromWindow(
                        view,
                        recyclerView.getChildAdapterPosition(view)
                    )
                }

                override fun onChildViewAttachedToWindow(view: View) {
                    childAttachListener?.onChildViewAttachedToWindow(
                        view,
                        recyclerView.getChildAdapterPosition(view)
                    )
                }
            })

        }
        // Applies a page that was requested before the pager existed.
        if (page > -1) {
            viewPager?.setCurrentItem(page)
        }
        viewRoot = container
        return container
    }

    fun controlFocusWhenScrollStateChanged(state: Int) {
    }

    /**
     * smoothScroll is set only by the owner's two-argument setCurrentItem; the one-argument
     * overload leaves it unchanged.
     */
    class DefaultPageTransformer : ViewPager2.PageTransformer {
        var smoothScroll = true

        companion object {
            const val MIN_ALPHA = 0
        }

        /**
         * Alpha fades in a straight line with the distance from the centre. With MIN_ALPHA 0,
         * position -0.25 gives 0.75 and position 0.5 gives 0.5. Beyond ±1 the alpha is MIN_ALPHA.
         * When smoothScroll is false, alpha is set to 1.
         */
        override fun transformPage(page: View, position: Float) {
            if (smoothScroll) {
                when {
                    position < -1 -> {
                        page.alpha = MIN_ALPHA.toFloat()
                    }
                    position > 1 -> {
                        page.alpha = MIN_ALPHA.toFloat()
                    }
                    position <= 0 -> {
                        // With MIN_ALPHA 0 this is 1 + position, so position -1 gives 0 and meets
                        // the outer branch without a jump.
                        page.alpha = 1 + position - MIN_ALPHA * position
                    }
                    position <= 1 -> {
                        // Mirrors the left side: 1 - position, which reaches 0 at position 1.
                        page.alpha = 1 - position + MIN_ALPHA * position
                    }
                    else -> {
                        page.alpha = 1f
                    }
                }
            } else {
                // Instant jumps show every page fully opaque.
                page.alpha = 1f
            }
        }

        fun snapToTarget() {
        }
    }

    override fun reloadPage(position: Int) {
        Log.d(TAG, "ViewPager2Impl reloadPage:$position")
        // Makes the adapter rebind that position; does nothing before inflate or before an adapter
        // is set.
        viewPager?.adapter?.notifyItemChanged(position)
    }

    /**
     * 0 while there is no pager or no adapter.
     */
    override fun getPageCount() = viewPager?.adapter?.itemCount ?: 0

    /**
     * Applies the remembered page again when the host view is created; view and savedInstanceState
     * are not read.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (DEBUG) {
            Log.d(TAG, "onViewCreated :page:$page")
        }
        if (page > -1) {
            viewPager?.setCurrentItem(page)
        }
    }

    override fun setOnPageChangeCallback(onPageChangeCallback: IViewPagerContentMod.OnPageChangeCallback?) {
        // Replaces any earlier callback; null stops forwarding.
        pageCallback = onPageChangeCallback

    }

    /**
     * Replaces any earlier listener; null stops forwarding.
     */
    override fun setOnPageChildViewAttachStateChangedListener(listener: IViewPagerContentMod.OnPageChildViewAttachStateChangedListener?) {
        childAttachListener = listener
    }

    override fun findViewHolderForAdapterPosition(position: Int): RecyclerView.ViewHolder? {
        // null when there is no RecyclerView yet or the position is not laid out.
        return findRecyclerView()?.findViewHolderForAdapterPosition(position)
    }

    override fun getChildViewHolder(child: View): RecyclerView.ViewHolder? {
        // RecyclerView.getChildViewHolder throws IllegalArgumentException if child is not its
        // direct child.
        return findRecyclerView()?.getChildViewHolder(child)
    }

    override fun setScrollTranslatePositionSclaeY(scale: Float) {
    }

    /**
     * Accepts a plain RecyclerView adapter, while setAdapter below takes a FragmentStateAdapter;
     * both do nothing before inflate.
     */
    override fun setRecyclerViewAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        Log.d(TAG, "setRecyclerViewAdapter :adapter:$adapter")
        viewPager?.setAdapter(adapter)
    }

    /**
     * ViewPager2 keeps its RecyclerView as child 0. Once found, it is cached and never looked up
     * again; before inflate it returns null without caching anything.
     */
    private fun findRecyclerView(): RecyclerView? {
        if (recyclerView == null) {
            if (viewPager != null) {
                if (viewPager!!.childCount > 0) {
                    val child = viewPager!!.getChildAt(0)
                    if (child is RecyclerView) {
                        recyclerView = child
                    }
                }
            }
        }
        return recyclerView
    }

    /**
     * Throws RuntimeException when the layout manager is null or not a LinearLayoutManager, as a
     * check that the pager's internals match what this code expects. It logs a warning and returns
     * null only when there is no pager or RecyclerView, and returns an unlogged null when the
     * position is not laid out.
     */
    override fun findChildViewWithPosition(position: Int): View? {
        if (viewPager != null) {
            findRecyclerView()?.let {
                if (it.layoutManager != null && it.layoutManager is LinearLayoutManager) {
                    return (it.layoutManager as LinearLayoutManager).findViewByPosition(position)
                } else {
                    throw RuntimeException("RecyclerView的layoutManager不是一个LinearLayoutManager，证明ViewPager2的代码发生变化")
                }
            }
        }

        Log.w("ViewPager2Impl", "findChildViewWithPosition return null, position:$position")
        return null
    }


    override fun setOffscreenPageLimit(limit: Int) {

        Log.d(TAG, "setOffscreenPageLimit :limit:$limit")
        // Values of zero or below map to the pager's default limit: 0 gives
        // OFFSCREEN_PAGE_LIMIT_DEFAULT, and 2 stays 2.
        if (limit <= 0) {
            viewPager?.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        } else {
            viewPager?.offscreenPageLimit = limit
        }
    }

    /**
     * Set up at construction, before any inflate call reads it.
     */
    private val defaultPageTransformer = DefaultPageTransformer()
    override fun setCurrentItem(int: Int) {
        Log.d(TAG, "setCurrentItem :item:$int")
        // The page is stored even without a pager, so inflate can apply it later; onPageChange
        // fires either way.
        page = int
        viewPager?.setCurrentItem(int)
        pageCallback?.onPageChange(int)
    }

    //延迟后只允许当前页的子View获取焦点，其余页屏蔽焦点
    fun blockOtherChild(current: Int) {
        // Runs after 50 ms on the pager's handler; if viewPager is null, nothing is posted.
        viewPager?.postDelayed({
            // Each index equals its adapter position because the sequence starts at 0 and keeps
            // its order. For example, with current 1 and three pages, positions 0 and 2 get
            // FOCUS_BLOCK_DESCENDANTS and position 1 gets FOCUS_AFTER_DESCENDANTS; null or
            // non-ViewGroup views are left untouched.
            val count = viewPager?.adapter?.itemCount ?: 0
            (0..count)
                .asSequence()
                .map { findChildViewWithPosition(it) }
                .forEachIndexed { index, child ->
                    Log.d(TAG, "before blockOtherChild  child:$child i:$index")
                    if (child is ViewGroup) {
                        if (current == index) {
                            Log.d(TAG, "release block on current child:$child i:$index")
                            child.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
                        } else {
                            Log.d(TAG, "execute blockOtherChild child:$child i:$index")
                            child.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                        }

                    }
                }
        }, 50)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        Log.d(TAG, "setCurrentItem :item:$item,smoothScroll:$smoothScroll")
        page = item
        // The flag is set before the pager moves, so the transform passes of this change already
        // use it; it also stays in place for later one-argument calls.
        defaultPageTransformer.smoothScroll = smoothScroll
        viewPager?.setCurrentItem(item, smoothScroll)
        pageCallback?.onPageChange(item)
    }

    override fun setScrollOrientation(vertical: Boolean) {
        viewPager?.orientation = if (vertical) {
            ViewPager2.ORIENTATION_VERTICAL
        } else {
            ViewPager2.ORIENTATION_HORIZONTAL
        }
    }

    /**
     * inflate must run first; otherwise viewPager is null and !! throws NullPointerException.
     */
    override fun getCurrentItem(): Int = viewPager?.currentItem!!

    override fun setAdapter(adapter: FragmentStateAdapter) {
        Log.d(TAG, "setAdapter :adapter:$adapter")
        viewPager?.setAdapter(adapter)
    }
}
