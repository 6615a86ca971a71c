/*
 * A view-pager fragment that turns the page view shown at an adapter position into the waterfall
 * page list it contains. Each lookup goes through findWaterfallPageViewWithPosition, which
 * inspects the child view at that position. The current-page variants feed getCurrentItem into
 * that lookup, and page interfaces are read from the resolved page list.
 */
package solradex.waterfall.app

import android.view.View
import solradex.blueprint.app.ContentStatusView
import solradex.blueprint.app.mod.ViewPagerContentModFragment
import solradex.waterfall.Waterfall.IPageInterface
import solradex.waterfall.Waterfall.IPageRecyclerView

open class WaterfallViewPagerFragment : ViewPagerContentModFragment(), WaterfallViewPagerMod.View {

    override fun findPageInterface(position: Int): IPageInterface? {
        return findWaterfallPageViewWithPosition(position)?.pageInterface
    }

    override fun findCurrentPageInterface(): IPageInterface? {
        return findCurrentWaterfallPageView()?.pageInterface
    }

    override fun findCurrentPageView(): View? {
        return findChildViewWithPosition(getCurrentItem())
    }

    override fun findWaterfallPageViewWithPosition(position: Int): IPageRecyclerView? {
        findViewHolderForAdapterPosition(position)
            .let {
                // A page view that is itself an IPageRecyclerView is returned directly, a
                // ContentStatusView yields its success view, and any other view or no view gives
                // null.
                findChildViewWithPosition(position).let { pageView ->
                    return when (pageView) {
                        is IPageRecyclerView -> {
                            pageView
                        }
                        is ContentStatusView -> {
                            // The unchecked cast requires the status view's success view to
                            // implement IPageRecyclerView; otherwise this line throws instead of
                            // returning null.
                            pageView.successView as IPageRecyclerView
                        }
                        else -> {
                            null
                        }
                    }
                }
            }
    }

    override fun findCurrentWaterfallPageView(): IPageRecyclerView? {
        getCurrentItem().let {
            // A negative current item returns null without attempting a lookup.
            if(it >= 0){
                return findWaterfallPageViewWithPosition(it)
            }else{
                return null
            }
        }
    }

    override fun setCurrentItem(position: Int, smoothScroll: Boolean): Boolean {
        return super.setCurrentItem(position, smoothScroll)
    }

}
