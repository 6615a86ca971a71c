/*
 * Turns a single-line RecyclerView into a tab strip whose items move between Normal, Focused and
 * Selected states as focus moves through the window. A global focus listener, added on window
 * attach and removed on detach, compares the old and new focused views with this view's subtree
 * and reports state changes to the item presenter. It also hands the last focused position to the
 * callback when focus leaves. The layout manager reports each finished layout back here so a
 * pending initial tab can be focused. addFocusables makes focus that enters across the strip land
 * on the selected tab.
 */
package solradex.blueprint.app

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.RecyclerView

import solradex.baseui.view.TVViewUtil
import solradex.baseui.widget.SingleLineRecyclerView
import solradex.blueprint.Config
import solradex.blueprint.app.browser.ITabListMod
import solradex.leanback.ArrayObjectAdapter
import solradex.leanback.ItemBridgeAdapter
import solradex.leanback.ObjectAdapter
import solradex.leanback.Presenter

/**
 * Keeps its own focus state: currentView, oldFocusForCompat and selectionPosition are written by
 * the focus listener and requestChildFocus and read on the next focus change.
 */
open class TabRecyclerView : SingleLineRecyclerView {

    /**
     * The tab view that last held focus inside this list; its holder is moved out of Selected when
     * focus comes back into the list.
     */
    private var currentView: View? = null
    /**
     * Pending tab index to focus after layout; -1 means none.
     */
    private var initFocus = -1
    private var globalFocusListener: ViewTreeObserver.OnGlobalFocusChangeListener? = null
    var callback: Callback? = null

    /**
     * Forwards every completed layout to the owning view, after the base layout manager has
     * finished its own handling.
     */
    class InnerLayoutManager(private val tabRecyclerView: TabRecyclerView,
                             orientation: Int)
        : SingleLineRecyclerView.SingleLineLayoutManager(tabRecyclerView, orientation) {
        override fun onLayoutCompleted(state: RecyclerView.State?) {
            super.onLayoutCompleted(state)
            tabRecyclerView.onLayoutCompleted(state)
        }
    }

    constructor(context: Context?, orientation: Int) : super(context, orientation)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle)

    var tabList: ITabListMod.View? = null
    var myObjectAdapter: ArrayObjectAdapter? = null
    var itemPresenter: ITabListMod.ITabItemPresenterSelector? = null
    /**
     * Receives the old focused child with hasFocus false, then the new child with hasFocus true,
     * from requestChildFocus.
     */
    private var itemFocusChangeCallback: ((child: View?, position: Int, hasFocus: Boolean) -> Unit)? = null
    private var onTabClickListener : ((tab: ITabListMod.View, view: View, position: Int, item: Any?) -> Unit)? = null
    /**
     * setTabChildFocusChangeListener when item's focused state will be changed,this callback will be invoked
     */
    fun setTabChildFocusChangeListener(itemChangeCallback: (child: View?, position: Int, hasFocus: Boolean) -> Unit) {
        itemFocusChangeCallback = itemChangeCallback
    }

    fun setOnTabClickListener(listener : (tab: ITabListMod.View, view: View, position: Int, item: Any?) -> Unit){
        onTabClickListener = listener
    }

    /**
     * Set from mFocusChildPosition when focus leaves the list; addFocusables uses it to choose the
     * only entry target.
     */
    var selectionPosition: Int = 0
    override fun setObjectAdapter(adapter: ObjectAdapter?) {
        super.setObjectAdapter(adapter)
        // Only an ArrayObjectAdapter is kept, so item lookups return null for any other adapter
        // type.
        if (adapter is ArrayObjectAdapter) {
            myObjectAdapter = adapter
        }
    }

    override fun requestChildFocus(child: View?, focused: View?) {
        if (Config.DEBUG) {
            Log.d(
                "TabRecyclerView",
                "requestChildFocus start child:${child},focused:${focused}"
            )
        }
        // The child that held focus before super runs. mFocusChildPosition is read both before and
        // after super, so any update super makes is seen only by the true callback.
        val oldSelectionView = getFocusedChild()
        if (oldSelectionView != null) {
            itemFocusChangeCallback?.invoke(oldSelectionView, mFocusChildPosition, false)
        }
        super.requestChildFocus(child, focused)
        if (child != null) {
            itemFocusChangeCallback?.invoke(child, mFocusChildPosition, true)
        }
        // Remembered so the global listener has an old view when the framework reports oldFocus as
        // null.
        oldFocusForCompat = focused
        if (Config.DEBUG) {
            Log.d("TabRecyclerView", "requestChildFocus end")
        }
    }

    private var oldFocusForCompat: View? = null
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Drops a listener from an earlier attach so that only one stays registered.
        if (globalFocusListener != null) {
            viewTreeObserver.removeOnGlobalFocusChangeListener(globalFocusListener)
        }
        globalFocusListener = object : ViewTreeObserver.OnGlobalFocusChangeListener {
            override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
                var oldFocus = oldFocus
                if (oldFocus == null) {
                    if (Config.DEBUG) {
                        Log.w("TabRecyclerView", "oldFocus is null , let oldFocus == oldFocusForCompat ,it's value:${oldFocusForCompat}")
                    }
                    oldFocus = oldFocusForCompat
                    oldFocusForCompat = newFocus
                }
                val isOldDescendantOfThis = TVViewUtil.isViewDescendantOf(oldFocus, this@TabRecyclerView)
                val isNewDescendantOfThis = TVViewUtil.isViewDescendantOf(newFocus, this@TabRecyclerView)
                if (Config.DEBUG) {
                    Log.d("TabRecyclerView", "oldFocus :$oldFocus,newFocus:$newFocus")
                    Log.d("TabRecyclerView",
                        "isOldDescendantOfThis :$isOldDescendantOfThis,isNewDescendantOfThis:$isNewDescendantOfThis")
                }
                // Focus moved from a tab to a view outside the list: the last position goes to the
                // callback, and that tab moves from Focused to Selected.
                if (isOldDescendantOfThis && !isNewDescendantOfThis) {
                    onLoseFocus(oldFocus, newFocus, mFocusChildPosition)
                    Log.d("TabRecyclerView", "onLoseFocus newFocus：$newFocus, mFocusView:${mFocusedView}, mFocusPosition:$mFocusChildPosition hasFocus:${hasFocus()}")
                    oldFocus?.let {
                        val vh = getChildHolderFromView(oldFocus)
                        if(vh != null){
                            itemPresenter?.onStateChanged(ITabListMod.State.Selected, ITabListMod.State.Focused, vh, findChildItemFromView(oldFocus))
                        }
                    }
                } else if (isOldDescendantOfThis || isNewDescendantOfThis) {
                    val oldVh = getChildHolderFromView(oldFocus)
                    val newVh = getChildHolderFromView(newFocus)
                    val currentVh = getChildHolderFromView(currentView)
                    Log.d("TabRecyclerView", "currentView :$currentView")
                    if (currentVh != null) {
                        itemPresenter?.onStateChanged(ITabListMod.State.Normal, ITabListMod.State.Selected, currentVh, findChildItemFromView(currentView))
                    }
                    if (oldVh != null) {
                        itemPresenter?.onStateChanged(ITabListMod.State.Normal, ITabListMod.State.Focused, oldVh, findChildItemFromView(oldFocus))
                    }
                    if (newVh != null) {
                        itemPresenter?.onStateChanged(ITabListMod.State.Focused, ITabListMod.State.Normal, newVh, findChildItemFromView(newFocus))
                    }
                }
                // Records the tab that just lost focus; after focus leaves, this is the tab left
                // in Selected.
                if (isOldDescendantOfThis) {
                    Log.d("TabRecyclerView", "update currentView")
                    currentView = oldFocus
                }
            }
        }
        viewTreeObserver.addOnGlobalFocusChangeListener(globalFocusListener)
    }

    /**
     * getChildViewHolder throws for a view that is not a direct child, for example a focused view
     * nested inside an item. The catch turns that into null, as it does for a holder not made by
     * ItemBridgeAdapter.
     */
    fun getChildHolderFromView(v: View?): Presenter.ViewHolder? {
        if (v != null) {
            try {
                val childViewHolder = getChildViewHolder(v)
                if (childViewHolder is ItemBridgeAdapter.ViewHolder) {
                    return childViewHolder.viewHolder
                }
            } catch (tr: Throwable) {

            }
        }
        return null
    }

    /**
     * Maps a child view to its adapter item. A view that is not a child, or a position of -1 or
     * past the end, gives null.
     */
    fun findChildItemFromView(v: View?): Any? {
        if (v != null) {
            val objectAdapter = myObjectAdapter
            if (objectAdapter != null) {
                var position = -1
                try {
                    position = getChildAdapterPosition(v)
                } catch (tr: Throwable) {

                }
                if (position in 0 until objectAdapter.size()) {
                    return objectAdapter[position]
                }
            }
        }
        return null
    }

    /**
     * The focused position at the moment focus leaves becomes the selection, so focus returns to
     * the same tab later.
     */
    private fun onLoseFocus(oldFocus: View?, newFocus: View?, newFocusPosition: Int) {
        selectionPosition = newFocusPosition
        callback?.onLoseFocus(oldFocus, newFocus, newFocusPosition)
    }

    override fun onRecyclerViewFocusChanged(gainFocus: Boolean, focused: View?) {
        super.onRecyclerViewFocusChanged(gainFocus, focused)
    }

    override fun onCreateLayoutManager(orientation: Int): SingleLineRecyclerView.SingleLineLayoutManager {
        return InnerLayoutManager(this, orientation)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (globalFocusListener != null) {
            viewTreeObserver.removeOnGlobalFocusChangeListener(globalFocusListener)
        }
    }

    fun getCurrentFocusPosition(): Int{
        return mFocusChildPosition
    }

    fun getCurrentSelectPosition(): Int{
        return selectionPosition
    }

    /**
     * Does nothing when the tab at index is not laid out, because getTabItem then returns null.
     */
    fun requestTabItemFocus(index: Int) {
        val viewByPosition = this.getTabItem(index)
        if (viewByPosition != null) {
            viewByPosition.requestFocus()
        }
    }

    fun getTabItem(index : Int) : View?{
        return getSingleLineLayoutManager()?.findViewByPosition(index)
    }

    fun setTabItemPresenter (itemPresenter: ITabListMod.ITabItemPresenterSelector){
        this.itemPresenter = itemPresenter
    }

    private fun setSelection(position: Int) {
        selectionPosition = position
    }

    fun setInitFocusPosition(position: Int) {
        this.initFocus = position
    }

    /**
     * Listeners are attached only when tabList, the array adapter and the click listener are all
     * set at the moment the child attaches. Children attached earlier get no listener.
     */
    override fun onChildAttachedToWindow(child: View) {
        super.onChildAttachedToWindow(child)
        if (tabList != null && myObjectAdapter != null && onTabClickListener != null) {
            // The position is read when clicked and used for the item lookup.
            val listener = onTabClickListener
            child.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View) {
                    // Holders are recycled, so reading the position when the view is clicked keeps
                    // the reported item in step with the adapter. The range check skips clicks
                    // with no adapter position.
                    val position = getChildAdapterPosition(v)
                    val adapter = myObjectAdapter
                    if (adapter != null && position in 0 until adapter.size()) {
                        listener?.invoke(tabList!!, v,position, adapter[position])
                    }
                }
            })
        }
    }

    override fun onChildDetachedFromWindow(child: View) {
        super.onChildDetachedFromWindow(child)
        // Removes the click listener when the child detaches, so a recycled view is not left
        // holding a stale listener.
        child.setOnClickListener(null)
    }

    /**
     * The callback hears about every layout first. Example: initFocus is 3 and the list gains
     * focus before item 3 exists, so getTabItem returns null and the request waits for a later
     * layout. Once item 3 is laid out it gets focus and initFocus resets to -1.
     */
    private fun onLayoutCompleted(state: RecyclerView.State?) {
        callback?.onLayoutCompleted(this)
        // Runs after layouts while this view holds focus, until the initial tab has been laid out
        // and focused once.
        if (initFocus >= 0 && hasFocus()) {
            if (getTabItem(initFocus) != null) {
                requestTabItemFocus(initFocus)
                initFocus = -1
            }
        }
    }

    override fun addFocusables(views: ArrayList<View>?, direction: Int, focusableMode: Int) {
        super.addFocusables(views, direction, focusableMode)
        if (Config.DEBUG) {
            Log.d("TabRecyclerView", "addFocusables direction :$direction,hasFocus:${hasFocus()},selectionPosition:${selectionPosition}")
        }
        // When focus enters across the tab line, offer only the selected tab as a focus target
        if(!hasFocus() && selectionPosition >= 0 && layoutManager!=null){
            if((orientation == HORIZONTAL && (direction == FOCUS_UP || direction== FOCUS_DOWN))
                || orientation == VERTICAL && (direction == FOCUS_LEFT || direction == FOCUS_RIGHT)){
                // Guards against a selection index past the current item count, for example after
                // items are removed.
                if(layoutManager!!.getItemCount()>selectionPosition){
                    views?.clear()
                    val tabItem = getTabItem(selectionPosition)
                    if (Config.DEBUG) {
                        Log.d("TabRecyclerView", "addFocusables direction == View.FOCUS_UP || direction == View.FOCUS_DOWN tabItem:$tabItem,tabItem focusble :${tabItem?.isFocusable}")
                    }
                    if(tabItem!=null){
                        views?.add(tabItem)
                    }
                }
            }
        }
    }

    /**
     * onLoseFocus fires only when focus moves from a tab to a view outside the list;
     * onLayoutCompleted fires after every layout pass.
     */
    interface Callback {
        fun onLoseFocus(oldFocus: View?, newFocus: View?, newFocusPosition: Int)
        fun onLayoutCompleted(recyclerView: RecyclerView)
    }

}
