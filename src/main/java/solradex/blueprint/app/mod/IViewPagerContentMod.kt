package solradex.blueprint.app.mod

import android.os.Bundle
import android.view.ViewGroup

import androidx.annotation.IntDef
import androidx.annotation.Px
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import solradex.blueprint.app.ContentStatusView
import solradex.blueprint.app.browser.IContentMod
import solradex.leanback.ObjectAdapter
import solradex.viewpager.adapter.FragmentStateAdapter

/**
 * Contract between the content Presenter, the View that hosts the pages, and the ITvViewPager
 * underneath it.
 */
interface IViewPagerContentMod {

    /**
     * Pages come either from Fragments (setFragmentList, setFragmentAdapter) or from an
     * ObjectAdapter (setObjectAdapter).
     */
    interface Presenter : IContentMod.Presenter {
        /**
         * Whether change Fragment position animated, when call @changeFragmentPosition.
         */
        var changeFragmentPositionAnimated: Boolean

        /**
         * Change fragment position animated.
         *
         * @param position target position.
         */
        fun changeFragmentPositionAnimated(position: Int)

        fun setFragmentList(fragments: List<Fragment>)

        fun setObjectAdapter(adapter: ObjectAdapter)

        fun setFragmentAdapter(fragmentAdapter: FragmentModStatePagerAdapter)

        fun changeFragmentPosition(fragmentPosition: Int)

        @Suppress("unused")
        fun getCurrentItemPosition(): Int

        /**
         * Returns the Fragment itself, unlike View.getCurrentItem, which returns an index. May be
         * null.
         */
        fun getCurrentItem(): Fragment?

        /**
         * set View Pager Fragment or RecyclerView Direction.
         *
         * @param vertical is vertical.
         */
        fun setScrollOrientation(vertical: Boolean)

        fun reloadPage(position: Int)

    }

    interface View : IContentMod.View {

        /**
         * 返回ITvViewPager对象。
         *
         * @return ITvViewPager
         */
        fun getTvViewPager(): ITvViewPager?

        /**
         * 更新指定页面位置上的Fragment。
         *
         * @param fragments 需要更新到指定位置上的Fragment集合。
         */
        fun setFragments(fragments: List<Fragment>)

        /**
         * 设置ViewPager的适配器。
         *
         * @param fragmentAdapter 需要设置的FragmentModStatePagerAdapter适配器对象。
         */
        fun setAdapter(fragmentAdapter: FragmentModStatePagerAdapter)

        /**
         * Page content can be a plain RecyclerView adapter instead of a fragment adapter.
         */
        fun setRecyclerViewAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>)

        fun setCurrentItem(position: Int, smoothScroll: Boolean): Boolean

        fun getCurrentItem(): Int

        /**
         * The callback must be non-null here, while ITvViewPager.setOnPageChangeCallback also
         * accepts null.
         */
        fun setOnPageChangeCallback(onPageChangeCallback: OnPageChangeCallback)

        fun setOnPageChildViewAttachStateChangedListener(onPageChildViewAttachStateChangedListener: OnPageChildViewAttachStateChangedListener?)

        fun getPageCount(): Int

        /**
         * Looks up the fragment at the given position, not necessarily the current page. May
         * return null.
         */
        fun getCurrentFragment(position: Int): Fragment?

        fun reloadPage(position: Int)

        fun getChildViewHolder(child: android.view.View): RecyclerView.ViewHolder?

        fun findViewHolderForAdapterPosition(position: Int): RecyclerView.ViewHolder?

        fun findChildViewWithPosition(position: Int): android.view.View?

        fun setScrollOrientation(vertical: Boolean)

        fun setViewPagerContentCallback(viewPagerContentCallback: ViewPagerContentCallback?)

        fun changePageStatus(status: ContentStatusView.Status)

        fun configLoadingLayoutResource(resource: Int)

        fun configErrorLayoutResource(resource: Int)

        fun stopPageTransformer()

    }

    interface ITvViewPager {

        /**
         * Nullable, so callers must handle a pager that has no backing ViewGroup.
         */
        val viewPager: ViewGroup?

        fun setCurrentItem(item: Int)

        fun setCurrentItem(position: Int, smoothScroll: Boolean)

        fun setOffscreenPageLimit(limit: Int)

        fun setOnPageChangeCallback(onPageChangeCallback: OnPageChangeCallback?)

        fun setOnPageChildViewAttachStateChangedListener(onPageChildViewAttachStateChangedListener: OnPageChildViewAttachStateChangedListener?)

        fun setAdapter(adapter: FragmentStateAdapter)

        fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?)

        fun getCurrentItem(): Int

        fun getPageCount(): Int

        fun reloadPage(position: Int)

        fun getChildViewHolder(child: android.view.View): RecyclerView.ViewHolder?

        fun findViewHolderForAdapterPosition(position: Int): RecyclerView.ViewHolder?

        fun findChildViewWithPosition(position: Int): android.view.View?

        fun setScrollOrientation(vertical: Boolean)

        fun setRecyclerViewAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>)

        fun setScrollTranslatePositionSclaeY(scale: Float)

    }


    companion object {

        /**
         * These equal ViewPager2's SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING and
         * SCROLL_STATE_SETTLING (0, 1, 2), so ViewPager2 states can be passed to
         * OnPageChangeCallback unchanged.
         */
        const val SCROLL_STATE_IDLE = 0
        const val SCROLL_STATE_DRAGGING = 1
        const val SCROLL_STATE_SETTLING = 2
    }

    @IntDef(value = [SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING, SCROLL_STATE_SETTLING])
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ScrollState

    interface OnPageChangeCallback {

        /**
         * This method will be invoked when the current page is scrolled, either as part
         * of a programmatically initiated smooth scroll or a user initiated touch scroll.
         *
         * @param position             Position index of the first page currently being displayed.
         * Page position+1 will be visible if positionOffset is nonzero.
         * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
         * @param positionOffsetPixels Value in pixels indicating the offset from position.
         */
        fun onPageScrolled(position: Int, positionOffset: Float, @Px positionOffsetPixels: Int)

        /**
         * This method will be invoked when a new page becomes selected. Animation is not
         * necessarily complete.
         *
         * @param position Position index of the new selected page.
         */
        fun onPageSelected(position: Int)

        /**
         * Called when the scroll state changes. Useful for discovering when the user
         * begins dragging, when a fake drag is started, when the pager is automatically
         * settling to the current page, or when it is fully stopped/idle.
         *
         * @param state The new scroll scroll. One of [ViewPager2.SCROLL_STATE_IDLE],
         * [ViewPager2.SCROLL_STATE_DRAGGING] or [ViewPager2.SCROLL_STATE_SETTLING].
         */
        fun onPageScrollStateChanged(@ScrollState state: Int)

        fun onPageChange(position: Int)

    }

    interface OnPageChildViewAttachStateChangedListener {

        fun onChildViewAttachedToWindow(view: android.view.View, position: Int)

        fun onChildViewDetachedFromWindow(view: android.view.View, position: Int)

    }

    interface ViewPagerContentCallback {

        /**
         * Both arguments are nullable here, unlike ITvViewPager.onViewCreated, whose view is
         * non-null.
         */
        fun onViewCreated(view: android.view.View?, savedInstanceState: Bundle?)
    }
}
