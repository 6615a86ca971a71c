/*
 * Shows a tab list in a TabRecyclerView backed by an ArrayObjectAdapter that is built lazily from
 * the item presenter selector. Every call that adds or replaces items first runs
 * initAdapterIfNeed, so setTabItemPresenter must be called before them or they throw. Focus and
 * click listeners are kept in fields so they can be re-applied when onCreateView produces a new
 * recyclerView. The recyclerView's callback forwards focus loss and layout completion to this
 * fragment's callback. Reads return null or -1 while no adapter exists.
 */
package solradex.blueprint.app.mod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import solradex.app.blueprint.R
import solradex.blueprint.app.TabRecyclerView
import solradex.blueprint.app.browser.ITabListMod
import solradex.leanback.ArrayObjectAdapter
import solradex.leanback.PresenterSelector

@Suppress("unused")
open class TabModFragment : BaseModFragment(), ICommonTabListMod.View {

    /**
     * Values of zero or below select the default layout, so the initial -1 gives
     * fragment_tab_list.
     */
    var customRootLayoutID: Int = -1

    override var callback: ICommonTabListMod.Callback? = null
    override var listView: View? = null

    var itemPresenter: ITabListMod.ITabItemPresenterSelector? = null

    private var itemFocusChangeCallback: ((View?, Int, Boolean) -> Unit)? = null
    private var onTabClickListener: ((rootView: ITabListMod.View, itemView: View, position: Int, item: Any?) -> Unit)? = null

    open var recyclerView: TabRecyclerView? = null
    var aAdapter: ArrayObjectAdapter? = null
    private var wiredRecyclerView: TabRecyclerView? = null

    init {
        // Properties are initialized in declaration order, so recyclerView is still null here and
        // listView starts as null.
        listView = recyclerView
    }

    /**
     * Stored so that a recyclerView created later gets the listener when it is wired in
     * initAdapterIfNeed; a view that already exists gets it immediately.
     */
    override fun setTabChildFocusChangeListener(itemChangeCallback: (View?, Int, Boolean) -> Unit) {
        itemFocusChangeCallback = itemChangeCallback
        recyclerView?.setTabChildFocusChangeListener(itemChangeCallback)
    }

    override fun setTabCLickListener(onTabClickListener: (rootView: ITabListMod.View, itemView: View, position: Int, item: Any?) -> Unit) {
        this.onTabClickListener = onTabClickListener
        recyclerView?.setOnTabClickListener(onTabClickListener)
    }

    override fun addItem(index: Int, item: Any) {
        initAdapterIfNeed()
        if (aAdapter != null) {
            aAdapter!!.add(index, item)
        }
    }

    override fun addItem(item: Any) {
        initAdapterIfNeed()
        if (aAdapter != null) {
            aAdapter!!.add(item)
        }
    }

    /**
     * Does not create the adapter, so calling it before any item is added does nothing.
     */
    override fun removeItem(index: Int) {
        if (aAdapter != null) {
            aAdapter!!.remove(index)
        }
    }

    /**
     * Linear scan using equals that returns the first matching index, or -1 when there is no match
     * or no adapter.
     */
    override fun findTabItemPosition(item: Any): Int {
        if (aAdapter != null) {
            for (i in 0 until aAdapter!!.size()) {
                if (aAdapter!!.get(i) == item) {
                    return i
                }
            }
        }
        return -1

    }

    /**
     * Inserting at the current size appends, so items land after the existing tabs in their list
     * order.
     */
    override fun addItems(items: List<Any?>) {
        initAdapterIfNeed()
        if (aAdapter != null) {
            aAdapter!!.addAll(aAdapter!!.size(), items)
        }
    }

    /**
     * Replaces the item by removing it and then inserting at the same index, e.g. index 2 in [a,
     * b, c, d] removes c and puts the new item at 2.
     */
    override fun updateTabItem(index: Int, item: Any) {
        initAdapterIfNeed()
        if (aAdapter != null) {
            aAdapter!!.remove(index)
        }
        if (aAdapter != null) {
            aAdapter!!.add(index, item)
        }
    }

    /**
     * Returns a new list, so changing it does not change the adapter.
     */
    override fun getTabItems(): MutableList<Any>? {

        if (aAdapter != null) {
            val itemList: MutableList<Any> = mutableListOf()
            (0 until aAdapter!!.size()).mapTo(itemList) { aAdapter!![it] }
            return itemList
        }
        return null

    }

    override fun getItem(position: Int): Any? {
        if (aAdapter != null) {
            return aAdapter!![position]
        }
        return null
    }

    /**
     * The cast requires an existing recyclerView whose layoutManager is a LinearLayoutManager,
     * otherwise it throws.
     */
    override fun scrollToPositionWithOffset(position: Int, offset: Int) {
        (recyclerView?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, offset)
    }

    /**
     * Only stores the selector; an adapter that already exists keeps the presenter it was built
     * with.
     */
    override fun setTabItemPresenter(p: ITabListMod.ITabItemPresenterSelector) {
        itemPresenter = p
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Throws if no item presenter is set. The adapter is built once, and each recyclerView created
     * by onCreateView is wired to it once.
     */
    private fun initAdapterIfNeed() {
        if (itemPresenter == null) {
            throw RuntimeException("itemPresenter为空，请调用setTabItemPresenter指定。")
        }

        if (aAdapter == null) {
            val selector: PresenterSelector = itemPresenter!!.getRealPresenter()
            aAdapter = ArrayObjectAdapter(selector)
        }

        // The identity check keeps each mutation from re-wiring the same view, while a fresh view
        // from a new onCreateView is wired once.
        recyclerView?.takeIf { it !== wiredRecyclerView }?.let {
                wiredRecyclerView = it
                it.setObjectAdapter(aAdapter as ArrayObjectAdapter)
                it.setTabItemPresenter(itemPresenter!!)

                itemFocusChangeCallback?.let { cb ->
                    it.setTabChildFocusChangeListener(cb)
                }

                onTabClickListener?.let { cb ->
                    it.setOnTabClickListener(cb)
                }

                // Reads this fragment's callback at call time, so a callback assigned after wiring
                // still receives events.
                it.callback = object : TabRecyclerView.Callback {
                    override fun onLoseFocus(lastFocusView: View?, currentFocusView: View?, position: Int) {
                        callback?.onLoseFocus(lastFocusView, currentFocusView, position)
                    }

                    override fun onLayoutCompleted(recyclerView: RecyclerView) {
                        callback?.onTabLisItemsLayouted(recyclerView)
                    }
                }
            }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the container is not used.
        val view = layoutInflater.inflate(getRootLayoutResource(), null)

        recyclerView = onFindTabRecyclerView(view)
        recyclerView?.tabList = this
        // Wiring waits until an adapter exists, so creating the view before setTabItemPresenter
        // does not throw here.
        if (aAdapter != null) initAdapterIfNeed()

        return view
    }

    protected open fun getRootLayoutResource(): Int {
        return if (customRootLayoutID <= 0) {
            R.layout.fragment_tab_list
        } else customRootLayoutID

    }

    /**
     * The default expects the layout root itself to be the TabRecyclerView; layouts set through
     * customRootLayoutID that nest it need an override.
     */
    protected open fun onFindTabRecyclerView(rootView: View): TabRecyclerView {
        return rootView as TabRecyclerView
    }

    override fun addItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
        recyclerView?.addItemDecoration(itemDecoration)
    }

    override fun removeItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
        recyclerView?.removeItemDecoration(itemDecoration)
    }

    override fun getTabItem(index: Int): View? {
        return recyclerView?.getTabItem(index)
    }

    override fun getTabListView(): View? {
        return recyclerView
    }

    override fun requestTabItemFocus(position: Int) {
        recyclerView?.requestTabItemFocus(position)
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun setInitFocusPosition(position: Int) {
        recyclerView?.setInitFocusPosition(position)
    }

    override fun getCurrentFocusPosition(): Int {
        return recyclerView?.getCurrentFocusPosition()!!
    }

    override fun getCurrentSelectPosition(): Int {
        return recyclerView?.getCurrentSelectPosition()!!
    }

    /**
     * Clears the items but keeps the adapter and its wiring, so later adds reuse them.
     */
    override fun removeAllTabItems() {
        aAdapter?.clear()
    }

    override fun scrollTabListTo(x: Int, y: Int) {
        recyclerView?.scrollTo(x, y)
    }

    override fun scrollTabListBy(x: Int, y: Int) {
        recyclerView?.scrollBy(x, y)
    }
}
