/*
 * Declares the view and presenter contracts for a pager of waterfall pages, extending the generic
 * view-pager content module. The view side locates page lists and their interfaces by position.
 * The presenter holds the shared adapter, selectors and listeners. Its register methods forward
 * each type-to-presenter mapping into either the page selector or the combined item and component
 * selector.
 */
package solradex.waterfall.app

import androidx.recyclerview.widget.RecyclerView
import solradex.blueprint.app.mod.IViewPagerContentMod
import solradex.leanback.ArrayObjectAdapter
import solradex.waterfall.Waterfall.IPageInterface
import solradex.waterfall.Waterfall.IPageRecyclerView
import solradex.waterfall.WaterfallPresenterSelector

interface WaterfallViewPagerMod {

    interface HandleKeyBackView{

        fun onInterceptBackPressed() : Boolean
    }

    interface View : IViewPagerContentMod.View{

        fun findWaterfallPageViewWithPosition(position: Int): IPageRecyclerView?

        fun findCurrentWaterfallPageView() : IPageRecyclerView?

        fun findPageInterface(position: Int): IPageInterface?

        fun findCurrentPageInterface() : IPageInterface?

        fun findCurrentPageView() : android.view.View?

    }

    interface Presenter : IViewPagerContentMod.Presenter {

        var callback: Callback?

        var waterfallContext : WaterfallContext?

        var defaultItemDecoration : RecyclerView.ItemDecoration?

        var onScrollListener: RecyclerView.OnScrollListener?

        var pagePresenterSelector: PagePresenterSelector

        /**
         * One selector serves both item and component types, and the two register methods below
         * write into it under separate kinds.
         */
        var itemAnComponentPresenterSelector: WaterfallPresenterSelector

        var pageArrayAdapter: ArrayObjectAdapter

        fun notifyPageDataChanged(position: Int)

        /**
         * Page presenters are stored in pagePresenterSelector under the type string, so an
         * implementation must have set that property before this is called.
         */
        fun registerPagePresenter(type: String, presenter: BasePagePresenter) {
            pagePresenterSelector.addPresenter(type, presenter)
        }

        fun registerItemPresenter(type: String, presenter: solradex.leanback.Presenter) {
            itemAnComponentPresenterSelector.registerItemPresenter(type, presenter)
        }

        fun registerComponentPresenter(type: String, presenter: solradex.leanback.Presenter) {
            itemAnComponentPresenterSelector.registerComponentPresenter(type, presenter)
        }

    }

    /**
     * Its only method has an empty default body, so an implementer overrides it only when it
     * reacts to scroll-to-top requests.
     */
    interface Callback {

        fun onScrollBackToTop(immediate: Boolean){}

    }

}
