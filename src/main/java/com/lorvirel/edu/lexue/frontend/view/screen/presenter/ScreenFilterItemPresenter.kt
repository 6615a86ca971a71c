/*
 * Binds one filter row inside the all-filter list as a horizontal strip of tag chips, and only
 * while the row is on screen. Binding just stores the item as a facet on the holder. When the view
 * attaches, initData reads that facet, registers the view with the helper and fills a new adapter.
 * When it detaches, clearData empties the adapter and removes the decorations. The two decoration
 * objects are shared by every row this presenter handles, so attach and detach must stay paired or
 * the same decoration would be added twice.
 */
package com.lorvirel.edu.lexue.frontend.view.screen.presenter

import android.view.View
import android.view.ViewGroup

import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.models.screen.ScreenFilter
import com.lorvirel.edu.lexue.frontend.utils.CompatUtil
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.view.screen.ScreenContentHelper
import com.lorvirel.edu.lexue.frontend.view.screen.horizontal_filter.ScreenFilterHorizontalView

import solradex.baseui.misc.ItemDecorations
import solradex.item.utils.DimensUtil
import solradex.leanback.ArrayObjectAdapter
import solradex.leanback.Presenter
import solradex.leanback.SinglePresenterSelector

class ScreenFilterItemPresenter(var helper: ScreenContentHelper) : Presenter() {

    companion object {
        val ITEM_TYPE = "ScreenFilterItem"
    }

    /**
     * Pulls the end of the row back by a negative amount: 76dp on low-resolution screens,
     * otherwise 50dp. This is converted to pixels once, when the presenter is built.
     */
    private val listEndDirection = ItemDecorations.ListEndBlank(
        -DimensUtil.dp2Px(
            if (CompatUtil.isLowResolution(ContextWrapper.getContext())) 76f else 50f
        ),
        0
    )
    /**
     * Shared instance; removeItemDecoration later needs this exact object, so it must not be
     * recreated per view.
     */
    private val listBetween0Direction = ItemDecorations.SimpleBetweenItem(0, true)

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Inflated with no parent, so layout params are set here: full width and a fixed 30dp
        // height. initData casts this root to ScreenFilterHorizontalView, so the layout root must
        // be that type.
        val root = View.inflate(parent.context, R.layout.layout_screen_filter, null)
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DimensUtil.dp2Px(30f)
        )
        return ViewHolder(root)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        // Only records the item; the strip is filled in onViewAttachedToWindow, not here.
        viewHolder?.setFacet(ScreenFilterItemPresenter::class.java, item)
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder?) {
        super.onViewDetachedFromWindow(holder)
        clearData(holder)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder?) {
        super.onViewAttachedToWindow(holder)
        initData(holder)
    }

    /**
     * Nothing is released on unbind; cleanup relies on onViewDetachedFromWindow.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {

    }

    private fun initData(viewHolder: ViewHolder?) {
        val view = viewHolder?.view as ScreenFilterHorizontalView

        val entry = viewHolder?.getFacet(ScreenFilterItemPresenter::class.java)

        // Only ScreenFilter.Filter entries are registered and filled; any other item leaves the
        // strip empty.
        val filter = if (entry is ScreenFilter.Filter) {
            helper.putScreenHorizontalView(entry, view)
            view.mViewType = ScreenFilterHorizontalView.ViewType.FILTER
            entry
        } else {
            null
        }


        if (null != filter) {

            // Finds the first selected tag. With flags [false, true, false] the index is 1; with
            // none selected the loop ends at 3 and is reset to 0.
            var index = 0
            for (entryTag in filter.tags) {
                if (entryTag.selected) {
                    break
                }
                index++
            }
            // No selected tag: fall back to the first one
            if (index >= filter.tags.size) {
                index = 0
            }

            view.disableFocusIntercept(true)
            view.addItemDecoration(listBetween0Direction)
            view.addItemDecoration(listEndDirection)

            // A new adapter is made on every attach, so a re-attached row never shows stale tags.
            val adapter = ArrayObjectAdapter()
            adapter.clear()
            adapter.presenterSelector = SinglePresenterSelector(FilterItemPresenter())
            view.objectAdapter = adapter
            adapter.addAll(0, filter.tags)
            // Set after the tags are added, so the index refers to filled positions.
            view.preSelect = index
        }
    }

    private fun clearData(viewHolder: ViewHolder?) {
        val view = viewHolder?.view as ScreenFilterHorizontalView?
        if (null != view) {
            // Decorations are removed only when an adapter exists, which is the case after
            // initData handled a Filter.
            view.objectAdapter?.let {
                (it as ArrayObjectAdapter).clear()
                view.removeItemDecoration(listBetween0Direction)
                view.removeItemDecoration(listEndDirection)
            }
        }
    }

}
