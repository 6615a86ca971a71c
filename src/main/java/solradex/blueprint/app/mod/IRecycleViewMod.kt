/*
 * Describes a paged recycler-view module. The Presenter forwards error state and paging calls to
 * its View, and the View passes paging on to its IRecycleView when one is set. Paged data and
 * events move through small interfaces for load-more requests, page changes, paged data provision,
 * index-map reporting and header/footer events. The Presenter also inherits the data-loading,
 * state-view, item-selector and content contracts it extends.
 */
package solradex.blueprint.app.mod

import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedHashMap
import solradex.baseui.widget.TVRecyclerView
import solradex.blueprint.app.IBaseView
import solradex.blueprint.app.IDataStateView
import solradex.blueprint.app.IFragmentPresenterPresenter
import solradex.blueprint.app.browser.IContentMod
import solradex.leanback.ArrayObjectAdapter

interface IRecycleViewMod {
    companion object {
        val TAG = IRecycleViewMod::class.java.simpleName
    }

    interface View : IBaseView {
        @Deprecated("Deprecated", ReplaceWith("errorView"))
        var mDataStateViewView:IDataStateView?
        var mRecycleView:IRecycleView?
        fun setOnLoadMoreListener(callback: OnLoadMoreListener)
        fun setObjectAdapter(adapter: ArrayObjectAdapter?)
        fun setErrorState(display: Boolean, state: IDataStateView.State, text: String?)
        /**
         * Does nothing while mRecycleView is null, and prevPage below follows the same rule.
         */
        fun nextPage() {
            mRecycleView?.nextPage()
        }

        fun prevPage() {
            mRecycleView?.prevPage()
        }
    }

    interface Presenter : IDataModPresenter, IFragmentPresenterPresenter, IVariousItemMod, IContentMod.Presenter,IStateContentViewModPresenter{
        val view:View
        /**
         * Satisfies IStateContentViewModPresenter by delegating straight to the view, so the
         * view's setErrorState decides what is shown.
         */
        override fun setErrorState(display: Boolean, state: IDataStateView.State, text: String?) {
            view.setErrorState(display,state,text)
        }
        fun nextPage() {
            view.nextPage()
        }
        fun prevPage() {
            view.prevPage()
        }
    }




    interface IRecycleView{
        var realView:TVRecyclerView
        var onPagerChangedCallback:OnPagerChangedCallback?
        fun nextPage()
        fun prevPage()
        fun setHasFixedSize(b:Boolean)
        fun setObjectAdapter(adapter: ArrayObjectAdapter)
        //+++++++++++++++++++++++Comply RecycleView interface+++++++++++++++++++++++++++//
        fun getLayoutManager():RecyclerView.LayoutManager
        //+++++++++++++++++++++++Comply RecycleView interface+++++++++++++++++++++++++++//
    }

    interface OnLoadMoreListener {
        fun onLoadMore(page:Int, pageSize:Int)
    }

    interface OnPagerChangedCallback {
        fun onPagerChangedCallback(currentPage:Int, totalPage:Int)
    }


    interface DataProvider<T> {
        /**
         * The callback receives a success flag and the page's items, plus a further Int.
         */
        fun providePagedData(page: Int, pageSize: Int, callback: (Boolean, List<T>, Int) -> Unit)
    }



    interface LeftTopIndexCallback {
        fun leftTopCallback(positionMap: LinkedHashMap<Int, Int>, indexMap: LinkedHashMap<Int, android.view.View>)
    }


    interface OnHeadFooterListener {
        fun onHeader(): Unit
        fun onFooter(): Unit

    }
}
