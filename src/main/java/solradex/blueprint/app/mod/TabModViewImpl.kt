/*
 * Adapts a TabRecyclerView to the ICommonTabListMod.View contract. Tab items live in an
 * ArrayObjectAdapter that is created lazily, while focus, scroll and decoration calls go straight
 * to the recycler view. The first add or update runs initAdapterIfNeed, which builds the adapter
 * from the item presenter selector and wires the adapter, the presenter, any stored listeners and
 * a callback bridge into the recycler view. setTabItemPresenter must therefore be called before
 * any add or update. Until that first add, reads return null or -1 and removals do nothing.
 */
package solradex.blueprint.app.mod

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import solradex.blueprint.app.IBasePresenter
import solradex.blueprint.app.TabRecyclerView
import solradex.blueprint.app.browser.ITabListMod
import solradex.leanback.ArrayObjectAdapter

class TabModViewImpl(
    val rootView: View,
    val recyclerView: TabRecyclerView
) : ICommonTabListMod.View {
    /**
     * Stays null until the first add or update, and every read treats null as a list that was
     * never started.
     */
    var aAdapter: ArrayObjectAdapter? = null
    private var presenter: IBasePresenter? = null
    /**
     * listView and wrappedView start as the constructor views and can be swapped by their setters,
     * but getTabListView and every recycler call still use the constructor recyclerView.
     */
    private var listView: View? = recyclerView
    private var wrappedView: View? = rootView
    private var callback: ICommonTabListMod.Callback? = null
    var itemPresenter: ITabListMod.ITabItemPresenterSelector? = null
    private var itemFocusChangeCallback: Function3<View, Int, Boolean, Unit>? = null
    private var onTabClickListener: Function4<ITabListMod.View, View, Int, Any, Unit>? = null

    /**
     * Copies the adapter into a new list, so later adapter changes do not show in it; returns null
     * rather than an empty list when no adapter exists yet.
     */
    override fun getTabItems(): List<Any?>? {
        aAdapter?.let {
            val list: MutableList<Any?> = mutableListOf()
            for (i in 0 until it.size()) {
                list.add(it.get(i))
            }
            return list
        }
        return null
    }

    override fun getItem(position: Int): Any? {
        return aAdapter?.get(position)
    }

    /**
     * Linear scan using equals that returns the first match, so for items [a, b, a] and item a the
     * result is 0; -1 when there is no match or no adapter.
     */
    override fun findTabItemPosition(item: Any): Int {
        aAdapter?.let {
            for (i in 0 until it.size()) {
                if (it.get(i) == item) {
                    return i
                }
            }
        }
        return -1
    }

    override fun getListView(): View? {
        return listView
    }

    override fun setListView(listView: View?) {
        this.listView = listView
    }

    override fun getWrappedView(): View? {
        return wrappedView
    }

    override fun setWrappedView(wrappedView: View?) {
        this.wrappedView = wrappedView
    }

    override fun getPresenter(): IBasePresenter? {
        return presenter
    }

    override fun setPresenter(presenter: IBasePresenter?) {
        this.presenter = presenter
    }

    /**
     * The cast throws ClassCastException if the recycler view uses another kind of layout manager.
     */
    override fun scrollToPositionWithOffset(position: Int, offset: Int) {
        (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, offset)
    }

    override fun getCallback(): ICommonTabListMod.Callback? {
        return callback
    }

    override fun setCallback(callback: ICommonTabListMod.Callback?) {
        this.callback = callback
    }

    override fun setTabChildFocusChangeListener(itemChangeCallback: Function3<View, Int, Boolean, Unit>) {
        // Kept in a field as well, so initAdapterIfNeed can apply it again when it wires the
        // recycler view later.
        itemFocusChangeCallback = itemChangeCallback
        recyclerView.setTabChildFocusChangeListener(itemChangeCallback)
    }

    override fun setTabCLickListener(onTabClickListener: Function4<ITabListMod.View, View, Int, Any, Unit>) {
        // Stored for the same replay in initAdapterIfNeed.
        this.onTabClickListener = onTabClickListener
        recyclerView.setOnTabClickListener(onTabClickListener)
    }

    override fun addItem(index: Int, item: Any) {
        initAdapterIfNeed()
        aAdapter?.add(index, item)
    }

    override fun addItem(item: Any) {
        initAdapterIfNeed()
        aAdapter?.add(item)
    }

    /**
     * Does not create the adapter, so before the first add this call does nothing.
     */
    override fun removeItem(index: Int) {
        aAdapter?.remove(index)
    }

    override fun addItems(items: MutableList<out Any>) {
        initAdapterIfNeed()
        aAdapter?.let {
            // Inserts at the current size, which appends the whole batch after the existing items.
            it.addAll(it.size(), items)
        }
    }

    override fun updateTabItem(index: Int, item: Any) {
        initAdapterIfNeed()
        // Replaces an item as a remove followed by an add at the same index, so index must already
        // be a valid position.
        aAdapter?.remove(index)
        aAdapter?.add(index, item)
    }

    override fun setTabItemPresenter(p: ITabListMod.ITabItemPresenterSelector) {
        itemPresenter = p
    }

    /**
     * The adapter is built only once; later calls only check that itemPresenter is set, and they
     * throw RuntimeException whenever it is null, even if an adapter already exists.
     */
    private fun initAdapterIfNeed() {
        itemPresenter?.let {
            if (aAdapter == null) {
                val presenterSelector = it.realPresenter
                aAdapter = ArrayObjectAdapter(presenterSelector)
                recyclerView.setTabList(this)
                recyclerView.setObjectAdapter(aAdapter!!)
                recyclerView.setTabItemPresenter(it)
                itemFocusChangeCallback?.let { callback ->
                    recyclerView.setTabChildFocusChangeListener(callback)
                }

                onTabClickListener?.let { callback ->
                    recyclerView.setOnTabClickListener(callback)
                }

                // Calls getCallback() at event time, so a callback set after wiring still receives
                // layout and focus-loss events.
                recyclerView.setCallback(object : TabRecyclerView.Callback {
                    override fun onLayoutCompleted(recyclerView: RecyclerView) {
                        getCallback()?.onTabLisItemsLayouted(recyclerView)
                    }

                    override fun onLoseFocus(
                        lastFocusView: View?,
                        nextFocusView: View?,
                        lastFocusPosition: Int
                    ) {
                        getCallback()?.onLoseFocus(
                            lastFocusView,
                            nextFocusView,
                            lastFocusPosition
                        )
                    }
                })
            }
        } ?: throw RuntimeException("itemPresenter为空，请调用setTabItemPresenter指定。")
    }

    override fun addItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
        recyclerView.addItemDecoration(itemDecoration)
    }

    override fun removeItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
        recyclerView.removeItemDecoration(itemDecoration)
    }

    override fun getTabItem(index: Int): View? {
        return recyclerView.getTabItem(index)
    }

    override fun getTabListView(): View? {
        return recyclerView
    }

    override fun requestTabItemFocus(position: Int) {
        recyclerView.requestTabItemFocus(position)
    }

    override fun setInitFocusPosition(position: Int) {
        recyclerView.initFocusPosition = position
    }

    override fun getCurrentFocusPosition(): Int {
        return recyclerView.currentFocusPosition
    }

    override fun getCurrentSelectPosition(): Int {
        return recyclerView.currentSelectPosition
    }

    override fun removeAllTabItems() {
        // Empties the adapter but keeps it, so later adds skip the wiring step.
        aAdapter?.clear()
    }

    override fun scrollTabListTo(x: Int, y: Int) {
        recyclerView.scrollTo(x, y)
    }

    override fun scrollTabListBy(x: Int, y: Int) {
        recyclerView.scrollBy(x, y)
    }

    /**
     * Always null, since this view is not backed by a fragment.
     */
    override fun getFragment(): Fragment? {
        return null
    }
}
