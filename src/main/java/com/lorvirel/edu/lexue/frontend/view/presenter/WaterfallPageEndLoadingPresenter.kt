/*
 * Supplies the loading cell shown at the end of a waterfall page, inflating a fixed layout and
 * sizing it on bind to a WaterfallModel.VariableItem's width and height, truncated by toInt;
 * unbinding releases nothing.
 */
package com.lorvirel.edu.lexue.frontend.view.presenter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorvirel.edu.lexue.frontend.R

import solradex.leanback.Presenter
import solradex.waterfall.WaterfallModel

class WaterfallPageEndLoadingPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = View.inflate(parent.context, R.layout.page_end_loading, null)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(vh: ViewHolder?, item: Any?) {
        if (item is WaterfallModel.VariableItem && vh != null) {
            vh.view?.layoutParams = RecyclerView.LayoutParams(item.width.toInt(), item.height.toInt())
        }
    }

    override fun onUnbindViewHolder(vh: ViewHolder?) {
    }
}
