/*
 * Supplies an empty-content cell for a waterfall list by inflating a fixed layout and sizing it on
 * bind from the item it shows.
 */
package com.lorvirel.edu.lexue.frontend.view.presenter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorvirel.edu.lexue.frontend.R

import solradex.leanback.Presenter
import solradex.waterfall.WaterfallModel

class ScreenFilterEmptyPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val v = View.inflate(parent.context, R.layout.empty_content_root, null)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(vh: ViewHolder?, item: Any?) {
        if (item is WaterfallModel.VariableItem && vh != null) {
            // Width and height are truncated by toInt, so 120.9 becomes 120; any other item type
            // leaves the view's layout params unchanged.
            vh.view?.layoutParams = RecyclerView.LayoutParams(item.width.toInt(), item.height.toInt())
        }
    }

    override fun onUnbindViewHolder(vh: ViewHolder?) {

    }

    companion object {
        const val TYPE = "ScreenFilterEmpty"
    }
}
