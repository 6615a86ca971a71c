/*
 * A standard item plugin that, when created with needRestSize true, resizes the simple_host view
 * on every bind to the item's width and height converted to Int.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter

import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.domain.Item

import solradex.item.host.SimpleHostView
import solradex.leanback.Presenter

class RecommendItemPlugin(private val needRestSize: Boolean):MyStandardItemPlugin() {

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        super.onBindViewHolder(viewHolder, item)
        if (needRestSize) {
            val data = item as Item
            viewHolder?.view?.let {
                val simpleHostView = it.findViewById<SimpleHostView>(R.id.simple_host)
                // The existing layout params object is changed in place; no requestLayout or
                // setLayoutParams call follows here.
                val layoutParams = simpleHostView.layoutParams
                layoutParams.width = data.width.toInt()
                layoutParams.height = data.height.toInt()
            }
        }
    }

}
