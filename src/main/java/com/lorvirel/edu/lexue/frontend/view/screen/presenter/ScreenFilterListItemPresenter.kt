/*
 * Lays out a filter panel with three parts: a vertical list of filter rows, a divider line and an
 * optional horizontal row of fast-filter tags. onBindViewHolder sizes the root from the model and
 * registers both lists with the shared helper. It then adds item decorations and refills each
 * list's adapter, reusing one if a previous bind left it. Each row of the list is drawn by a
 * ScreenFilterItemPresenter built with the same helper. onUnbindViewHolder clears both adapters
 * and removes the decorations, so repeated binds on a recycled holder do not stack decorations.
 */
package com.lorvirel.edu.lexue.frontend.view.screen.presenter

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.models.screen.ScreenFilter
import com.lorvirel.edu.lexue.frontend.utils.CompatUtil
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import com.lorvirel.edu.lexue.frontend.view.screen.ScreenContentHelper
import com.lorvirel.edu.lexue.frontend.view.screen.all_filter.IAllFilterView
import com.lorvirel.edu.lexue.frontend.view.screen.all_filter.ScreenAllFilterView
import com.lorvirel.edu.lexue.frontend.view.screen.horizontal_filter.IHorizontalFilterView
import com.lorvirel.edu.lexue.frontend.view.screen.horizontal_filter.ScreenFilterHorizontalView

import solradex.baseui.misc.ItemDecorations
import solradex.item.utils.DimensUtil
import solradex.leanback.ArrayObjectAdapter
import solradex.leanback.Presenter
import solradex.leanback.SinglePresenterSelector
import solradex.waterfall.ComponentModel

class ScreenFilterListItemPresenter(var helper: ScreenContentHelper) : Presenter() {
    companion object {
        val TAG = "ScreenFilterListItem"
        val ITEM_TYPE = "ScreenFilterListItem"
    }

    /**
     * Decorations for the vertical list: a 4dp gap between rows and a 50dp negative blank at the
     * end.
     */
    private val listEndDirection = ItemDecorations.ListEndBlank(-DimensUtil.dp2Px(50f), 1)
    private val listBetweenDirection = ItemDecorations.SimpleBetweenItem(
        DimensUtil.dp2Px(4f),
        false
    )
    /**
     * Decorations for the fast-filter row: a negative end blank of 76dp on low-resolution screens,
     * otherwise 50dp, and a 15dp gap between tags.
     */
    private val fastListEndDirection = ItemDecorations.ListEndBlank(
        -DimensUtil.dp2Px(
            if (CompatUtil.isLowResolution(ContextWrapper.getContext())) 76f else 50f
        ),
        0
    )
    private val fastListBetweenDirection = ItemDecorations.SimpleBetweenItem(
        DimensUtil.dp2Px(15f),
        true
    )


    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val root = View.inflate(parent.context, R.layout.layout_screen_filter_list, null)
        // Looked up once per holder; the layout must contain these ids with these view types or
        // the casts throw.
        val list : ScreenAllFilterView = root.findViewById(R.id.all_filter) as ScreenAllFilterView
        val line: View = root.findViewById(R.id.line)
        val fastFilter: ScreenFilterHorizontalView = root.findViewById(R.id.fast_filter) as ScreenFilterHorizontalView
        return Holder(root, list, line, fastFilter)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        val holder = viewHolder as Holder?
        val content = item as ScreenFilterListComponentModel
        // The root height comes from the model's height, truncated to whole pixels (120.7 becomes
        // 120).
        holder?.root?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            content.height.toInt()
        )
        LogUtil.d("$TAG onBindViewHolder   $item")

        holder?.list?.let {
            helper.setAllFilterView(it as IAllFilterView)
            it.disableFocusIntercept(true)
            it.addItemDecoration(listBetweenDirection)
            it.addItemDecoration(listEndDirection)

            // Reuses the adapter left by an earlier bind; clear() below drops its old rows before
            // the new filters are added.
            val arrayAdapter = (it.objectAdapter as ArrayObjectAdapter?) ?: ArrayObjectAdapter()
            arrayAdapter.clear()
            // A new row presenter is made on each bind; each row registers its own strip with the
            // helper when it attaches.
            arrayAdapter.presenterSelector = SinglePresenterSelector(ScreenFilterItemPresenter(helper))
            it.setObjectAdapter(arrayAdapter)
            arrayAdapter.addAll(0, content.filters)

            // The list height is allFilterHeight in pixels; 0 gives a zero-height list.
            it.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, content.allFilterHeight.toInt())
        }
        // The divider is hidden when the list has less than one pixel of height; for example, 0.5
        // gives GONE.
        holder?.line?.visibility = if (content.allFilterHeight < 1) View.GONE else View.VISIBLE
        // The fast row appears only when the model carries a fast filter. Unlike the vertical
        // list's rows, it sets no preselected tag.
        if (null != content.fastFilter) {
            holder?.fastFilter?.let {
                it.visibility = View.VISIBLE
                helper.setFastFilterView(it as IHorizontalFilterView)
                it.disableFocusIntercept(true)
                it.addItemDecoration(fastListBetweenDirection)
                it.addItemDecoration(fastListEndDirection)
                val arrayAdapter =
                    (it.objectAdapter as ArrayObjectAdapter?)
                        ?: ArrayObjectAdapter()
                arrayAdapter.clear()
                arrayAdapter.presenterSelector = SinglePresenterSelector(FilterItemPresenter())
                it.objectAdapter = arrayAdapter
                // fastFilter was checked for null above, so the !! relies on nothing changing it
                // in between.
                arrayAdapter.addAll(0, content.fastFilter!!.tags)
            }

        } else {
            holder?.fastFilter?.visibility = View.GONE
        }

    }



    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        LogUtil.d("$TAG onUnbindViewHolder")
        clearAllFilter(viewHolder)
    }

    /**
     * Each list has its decorations removed only when it has an adapter, matching binds that set
     * one.
     */
    private fun clearAllFilter(viewHolder: ViewHolder?) {
        val holder = viewHolder as Holder?
        holder?.list?.let { list ->
            list.objectAdapter?.let {
                (it as ArrayObjectAdapter).clear()
                list.removeItemDecoration(listBetweenDirection)
                list.removeItemDecoration(listEndDirection)
            }
        }

        holder?.fastFilter?.let { fastFilter ->
            fastFilter.objectAdapter?.let {
                (it as ArrayObjectAdapter).clear()
                fastFilter.removeItemDecoration(fastListBetweenDirection)
                fastFilter.removeItemDecoration(fastListEndDirection)
            }
        }
    }

    /**
     * Holds the child views found in onCreateViewHolder, so bind does not repeat the lookups.
     */
    class Holder(
        val root : View,
        val list : ScreenAllFilterView,
        val line: View,
        val fastFilter : ScreenFilterHorizontalView
    ) : ViewHolder(root)




    /**
     * allFilterHeight is used directly as a pixel height and also controls whether the divider
     * shows. When fastFilter is null, the fast row is hidden.
     */
    class ScreenFilterListComponentModel(typeId: String) : ComponentModel(typeId) {
        var filters: MutableList<ScreenFilter.Filter> = mutableListOf()
        var allFilterHeight: Float = 0f
        var fastFilter: ScreenFilter.Filter? = null
    }
}
