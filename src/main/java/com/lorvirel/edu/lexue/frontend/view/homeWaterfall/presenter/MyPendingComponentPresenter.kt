/*
 * Wraps PendingComponentPresenter without changing it. Both constructors, one taking a waterfall
 * page and one taking a placeholder presenter, pass straight to the superclass. Each bind, unbind,
 * attach and detach override only calls super, so all behaviour comes from
 * PendingComponentPresenter.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter

import solradex.waterfall.PendingComponentPresenter
import solradex.waterfall.PlaceHolderPresenter
import solradex.waterfall.Waterfall

class MyPendingComponentPresenter : PendingComponentPresenter {
    constructor(waterfall: Waterfall.IPageInterface) : super(waterfall)
    constructor(placeHolderPresenter: PlaceHolderPresenter) : super(placeHolderPresenter)

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        super.onBindViewHolder(viewHolder, item)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        super.onUnbindViewHolder(viewHolder)
    }

    override fun onViewDetachedFromWindow(viewHolder: ViewHolder?) {
        super.onViewDetachedFromWindow(viewHolder)
    }

    override fun onViewAttachedToWindow(viewHolder: ViewHolder?) {
        super.onViewAttachedToWindow(viewHolder)
    }
}
