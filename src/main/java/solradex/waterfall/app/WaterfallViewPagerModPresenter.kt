/*
 * Runs a view pager whose pages are waterfall pages, connecting the pager view, the page adapter
 * and the page presenters. Either constructor sets itself as the view's presenter and prepares a
 * WaterfallPagePresenter: it gives it a context taken from the activity, a default generator if it
 * has none, and a callback. It then registers that presenter under the default page type and
 * attaches pageArrayAdapter. Page events such as reload, bring to front or back, and page change
 * are mapped from an adapter position to its view holder and passed to that holder's
 * BasePagePresenter. Back presses go to the current page first, then scroll a focused waterfall
 * back to the top.
 */
package solradex.waterfall.app

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import solradex.blueprint.app.mod.IDataModPresenter
import solradex.blueprint.app.mod.IViewPagerContentMod
import solradex.blueprint.app.mod.ViewPagerContentModPresenter
import solradex.leanback.ArrayObjectAdapter
import solradex.leanback.ItemBridgeAdapter
import solradex.leanback.Presenter
import solradex.waterfall.Waterfall
import solradex.waterfall.WaterfallPresenterSelector

class WaterfallViewPagerModPresenter : ViewPagerContentModPresenter, WaterfallViewPagerMod.Presenter {

    companion object {
        const val TAG = "WaterfallMain"
        const val DEBUG = false
        /**
         * Key under which both constructors register the waterfall page presenter in
         * pagePresenterSelector.
         */
        const val DEFAULT_WATERFALL_PAGE_TYPE = "unDefine"
    }

    var contentRootView: View? = null
    var waterfallPagePresenter: WaterfallPagePresenter? = null

    override var waterfallContext: WaterfallContext? = null
    override var pagePresenterSelector: PagePresenterSelector = PagePresenterSelector()
    override var itemAnComponentPresenterSelector: WaterfallPresenterSelector = WaterfallPresenterSelector()

    /**
     * Built from pagePresenterSelector, so it must stay declared after that property; Kotlin runs
     * initializers in order and would otherwise read it before it is set.
     */
    override var pageArrayAdapter: ArrayObjectAdapter =
        ArrayObjectAdapter(pagePresenterSelector)


    /**
     * Applied by WaterfallPagePresenterCallback only to page holders created after it is set, and
     * only when onScrollListener is also non-null.
     */
    override var defaultItemDecoration: RecyclerView.ItemDecoration? = null
    override var onScrollListener: RecyclerView.OnScrollListener? = null
    override var callback: WaterfallViewPagerMod.Callback? = null

    override fun registerItemPresenter(type: String, presenter: Presenter) {
        super<WaterfallViewPagerMod.Presenter>.registerItemPresenter(type, presenter)
    }

    /**
     * Holds because both constructors pass a WaterfallViewPagerMod.View to the superclass.
     */
    override val view: WaterfallViewPagerMod.View
        get() = super.view as WaterfallViewPagerMod.View

    /**
     * Returns true when the press is consumed. The current page may intercept it first. Otherwise
     * a focused waterfall recycler view is scrolled to the top and the callback is told with true.
     * Returns false when there is no recycler view or it lacks focus.
     */
    override fun onBackPressed(): Boolean {
        val hasHandledByPage = (view.findCurrentPageView() as? WaterfallViewPagerMod.HandleKeyBackView)?.onInterceptBackPressed() ?: false
        if (hasHandledByPage) return true
        val pageRecyclerView = view.findCurrentWaterfallPageView()
        if (pageRecyclerView != null) {
            (pageRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            if (pageRecyclerView.hasFocus()) {
                pageRecyclerView.scrollBackToTop()
                callback?.onScrollBackToTop(true)
                return true
            }
        }
        return false
    }

    /**
     * The page presenter gets the first chance: notifyReloadPage returns whether it handled the
     * reload. If the holder is not laid out, its presenter is not a BasePagePresenter, or it
     * returns false, the superclass reloads and the single item at position is rebound.
     */
    override fun reloadPage(position: Int) {
        Log.d(TAG, "reloadPage position:" + position)
        var hasHandled = false
        val vh = view.findViewHolderForAdapterPosition(position)
        if (vh is ItemBridgeAdapter.ViewHolder && vh.getPresenter() is BasePagePresenter) {
            hasHandled = (vh.getPresenter() as BasePagePresenter).notifyReloadPage(vh.viewHolder)
        }
        if (!hasHandled) {
            super.reloadPage(position)
            Log.d(TAG, "content reloadPage position:" + position)
            pageArrayAdapter.notifyItemRangeChanged(position, 1)
        }
    }

    /**
     * Builds its own WaterfallPagePresenter from the provider. It does not register the
     * content-created callback, so contentRootView is only set by a direct call to
     * onContentViewCreated.
     */
    constructor(activity: FragmentActivity, view: WaterfallViewPagerMod.View, provider: IDataModPresenter.ListDataProvider, onItemClickListener: Waterfall.OnItemClickListener? = null) : super(activity, view as IViewPagerContentMod.View) {
        view.presenter = this
        waterfallPagePresenter = WaterfallPagePresenter(provider)
        waterfallContext = WaterfallContext.forceFrom(activity)
        waterfallPagePresenter!!.setWaterfallContext(waterfallContext)
        // A generator that is already set is kept; DefaultGenerator is used only when none exists.
        if (waterfallPagePresenter!!.getWaterfallGenerator() == null) waterfallPagePresenter!!.setWaterfallGenerator(WaterfallPagePresenter.DefaultGenerator(onItemClickListener))
        waterfallPagePresenter!!.callback = WaterfallPagePresenterCallback(this)
        pagePresenterSelector.addPresenter(DEFAULT_WATERFALL_PAGE_TYPE, waterfallPagePresenter!!)
        setObjectAdapter(pageArrayAdapter)
        waterfallPagePresenter?.setWaterfallViewPager(this)
    }

    /**
     * Takes a preconfigured page presenter and keeps any generator it already has. Unlike the
     * provider constructor, it also routes the view's content-created event to
     * onContentViewCreated.
     */
    constructor(activity: FragmentActivity, view: WaterfallViewPagerMod.View, waterfallPagePresenter: WaterfallPagePresenter, onItemClickListener: Waterfall.OnItemClickListener? = null)
            : super(activity, view as IViewPagerContentMod.View) {
        this.waterfallPagePresenter = waterfallPagePresenter
        view.presenter = this
        waterfallContext = WaterfallContext.forceFrom(activity)
        waterfallPagePresenter.setWaterfallContext(waterfallContext)
        if (waterfallPagePresenter.getWaterfallGenerator() == null) waterfallPagePresenter.setWaterfallGenerator(WaterfallPagePresenter.DefaultGenerator(onItemClickListener))
        waterfallPagePresenter.callback = WaterfallPagePresenterCallback(this)
        pagePresenterSelector.addPresenter(DEFAULT_WATERFALL_PAGE_TYPE, waterfallPagePresenter)
        setObjectAdapter(pageArrayAdapter)
        waterfallPagePresenter.setWaterfallViewPager(this)
        view.setViewPagerContentCallback(object : IViewPagerContentMod.ViewPagerContentCallback {
            override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
                onContentViewCreated(view, savedInstanceState)
            }
        })
    }

    fun onContentViewCreated(view: View?, savedInstanceState: Bundle?) {
        contentRootView = view
        Log.d(TAG, "onContentViewCreated view:" + view)
    }


    /**
     * Presenters registered after construction get the same waterfallContext the constructor
     * created. Waterfall page presenters also get a back-reference to this pager.
     */
    override fun registerPagePresenter(type: String, presenter: BasePagePresenter) {
        super<WaterfallViewPagerMod.Presenter>.registerPagePresenter(type, presenter)
        presenter.setWaterfallContext(waterfallContext)
        if (presenter is WaterfallPagePresenter) presenter.setWaterfallViewPager(this)
    }

    override fun registerComponentPresenter(type: String, presenter: Presenter) {
        super<WaterfallViewPagerMod.Presenter>.registerComponentPresenter(type, presenter)
    }

    /**
     * Rebinds only the one item at position. Unlike reloadPage, it gives the page presenter no
     * chance to handle the change.
     */
    override fun notifyPageDataChanged(position: Int) {
        Log.d(TAG, "notifyPageDataChanged position:" + position)
        pageArrayAdapter.notifyItemRangeChanged(position, 1)
    }

    /**
     * Does nothing when the holder at position is not laid out or is not a bridge holder. The cast
     * assumes every page presenter is a BasePagePresenter.
     */
    fun callBringFragmentToBack(position: Int) {
        val vh = view.findViewHolderForAdapterPosition(position)
        if (vh is ItemBridgeAdapter.ViewHolder) {
            val componetPresenter = vh.getPresenter() as BasePagePresenter
            componetPresenter.onBringToBack(vh.viewHolder, vh.item)
        }
    }

    fun findViewHolderForAdapterPosition(position: Int): RecyclerView.ViewHolder? = view.findViewHolderForAdapterPosition(position)

    /**
     * The caller supplies the holder. Nothing happens when lastPosition equals position, so
     * reselecting the current page, such as 2 to 2, fires no event.
     */
    fun callStartBringFragmentToFront(lastPosition: Int, position: Int, vh: RecyclerView.ViewHolder) {
        if (lastPosition != position && vh is ItemBridgeAdapter.ViewHolder) {
            val componetPresenter = vh.getPresenter() as BasePagePresenter
            componetPresenter.onStartBringToFront(vh.viewHolder, vh.item)
        }
    }

    /**
     * Same guard as callStartBringFragmentToFront, but the holder is looked up here and may be
     * missing.
     */
    fun callBringFragmentToFront(lastPosition: Int, position: Int) {
        if (lastPosition != position) {
            val vh = view.findViewHolderForAdapterPosition(position)
            if (vh is ItemBridgeAdapter.ViewHolder) {
                val componetPresenter = vh.getPresenter() as BasePagePresenter
                componetPresenter.onBringToFront(vh.viewHolder, vh.item)
            }
        }
    }

    override fun onTabFocusChange(newPosition: Int, prePosition: Int, data: Any?, callback: (item: Any?) -> Unit) {
        super.onTabFocusChange(newPosition, prePosition, data, callback)
    }

    /**
     * Only the default waterfall page presenter is told; other registered page presenters are not.
     */
    override fun onPageChanged(prePosition: Int, position: Int) {
        waterfallPagePresenter?.onPageChanged(prePosition, position)
    }

    class BridgeAdapter : ItemBridgeAdapter() {
        override fun onBind(viewHolder: ItemBridgeAdapter.ViewHolder?) {
            super.onBind(viewHolder)
        }
    }

    /**
     * Attaches the pager's scroll listener and item decoration to each new page's recycler view.
     */
    open class WaterfallPagePresenterCallback(private val wv: WaterfallViewPagerModPresenter) : WaterfallPagePresenter.Callback {

        /**
         * Read once when the callback is created.
         */
        var view: WaterfallViewPagerMod.View = wv.view

        override fun onHolderCreated(holder: WaterfallPagePresenter.Holder) {
            super.onHolderCreated(holder)
            if (wv.onScrollListener != null) {
                holder.waterfall.getPageRecyclerView().addOnScrollListener(wv.onScrollListener!!)
                // Nested inside the listener check, so a decoration set without a scroll listener
                // is not added.
                if (wv.defaultItemDecoration != null) {
                    holder.waterfall.getPageRecyclerView().recyclerView.addItemDecoration(wv.defaultItemDecoration!!)
                }
            }
        }
    }
}
