/*
 * Binds waterfall items through a base presenter configured by the builder below (plugin,
 * placeholder, shimmer, border, rounded corners, no focus or default shadow), then overlays an
 * optional corner badge drawable. The badge is placed 100 ms after binding, in the host's
 * top-right corner. Two weak maps keyed by host view hold the current badge and the pending
 * placement task. Because of them, rebinding a recycled view cancels the old task and removes the
 * old badge before a new task is scheduled.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter

import android.content.Context
import android.view.View
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.domain.Item
import solradex.item.host.ItemHostView
import solradex.item.presenter.SimpleItemPresenter
import solradex.render.DrawableNode
import java.util.WeakHashMap

class MySimpleItemPresenter(
    private val context: Context,
    private val needRestSize: Boolean
) : SimpleItemPresenter(
    SimpleItemPresenter.Builder().setPlugin(RecommendItemPlugin(needRestSize) as SimpleItemPresenter.Plugin?)
        .setImgPlaceHolder(R.drawable.default_place_holder)
        .setShimmerHostViewID(R.id.sel_item_container)
        .enableShimmer(MyItemPresenters.enableEnableShimmer(context))
        .enableBorder(MyItemPresenters.enableBorder())
        .setRoundCorner(ContextWrapper.getResources().getDimension(R.dimen.item_radius).toInt())
        .setActiveFocusShadow(false)
        .setUpdateTaskDelayTime(300, 500, 200)
        .setActiveDefaultShadow(false)) {

    /*角标的宽、高和边距*/
    private val CORNER_WIDTH = 98
    private val CORNER_HEIGHT = 33
    private val CORNER_MARGIN = 6

    /*每个宿主当前的角标和待执行的放置任务*/
    private val cornerWidgets = WeakHashMap<View, DrawableNode>()
    private val cornerTasks = WeakHashMap<View, Runnable>()


    companion object {
        val TYPE_MY_SIMPLE_ITEM = "MySimpleItem"
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        super.onBindViewHolder(viewHolder, item)

        // Throws if item is null or not an Item; after this line item is smart-cast to Item.
        item as Item

        // A cornerId of 0 means no badge; the task is still scheduled and clears its pending
        // entry, but it adds nothing.
        val cornerWidget = if (item.cornerId != 0) {
            DrawableNode(ContextWrapper.getDrawable(item.cornerId)).apply {
                height = CORNER_HEIGHT
                width = CORNER_WIDTH
                setVisible(true, false)
                zOrder = 1000
            }
        } else {
            null
        }
        val v = viewHolder?.view ?: return
        cornerTasks.remove(v)?.let { v.removeCallbacks(it) }
        cornerWidgets.remove(v)?.let { (v as? ItemHostView)?.rootNode?.remove(it) }
        // 延迟后按宿主宽度把角标放到右上角
        val task = Runnable {
            cornerTasks.remove(v)
            val hostWidth = v.width
            (v as? ItemHostView)?.apply {
                cornerWidget?.let {
                    // The width is read when the task runs, not at bind time: a 300 px host gives
                    // x = 300 - 98 - 6 = 196 and y = 6.
                    it.setPosition(hostWidth - CORNER_WIDTH - CORNER_MARGIN, CORNER_MARGIN)
                    addWidget(it)
                    cornerWidgets[v] = it
                }
            }
        }
        cornerTasks[v] = task
        v.postDelayed(task, 100)
    }
}
