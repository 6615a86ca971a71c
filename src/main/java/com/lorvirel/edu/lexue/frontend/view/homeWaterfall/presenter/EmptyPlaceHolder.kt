/*
 * Presents placeholder items as blank, non-focusable Views whose size is taken from the bound
 * item, so they occupy space without taking focus.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import solradex.item.presenter.SimpleItemPresenter
import solradex.leanback.Presenter
import solradex.waterfall.WaterfallUtils

class EmptyPlaceHolder : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = View(parent.context)
        view.isFocusable = false
        view.isFocusableInTouchMode = false
        return ViewHolder(view)
    }

    /**
     * The view is sized only when the item is a SizeVariable and the holder, view and context all
     * exist. Width and height are truncated with toInt and then converted with
     * WaterfallUtils.wpToPx. In every other case the view keeps its existing layout params.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        val context: Context?
        if (item is SimpleItemPresenter.SizeVariable && viewHolder != null && viewHolder.view != null && viewHolder.view.getContext() != null) {
            context = viewHolder.view.getContext()
            viewHolder.view.layoutParams = ViewGroup.LayoutParams(
                WaterfallUtils.wpToPx(
                    context,
                    item.width.toInt()
                ), WaterfallUtils.wpToPx(context, item.height.toInt())
            )
        }
    }

    /**
     * There is nothing to undo, because binding only replaces layout params.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {

    }
}
