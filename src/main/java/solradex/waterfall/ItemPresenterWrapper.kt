/*
 * Adapts a presenter that works on raw data to an adapter that holds WrappedItem objects.
 * Creating, unbinding, attach and detach, and click wiring are passed straight to the wrapped
 * presenter. Both bind overloads first unwrap the item and then hand its mRawData to that
 * presenter instead.
 */
package solradex.waterfall

import android.view.View
import android.view.ViewGroup
import solradex.leanback.Presenter

class ItemPresenterWrapper constructor(private val customPresenter: Presenter) : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return customPresenter.onCreateViewHolder(parent)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        // Any item that is not a WrappedItem throws ClassCastException here.
        val wrapItem: WrappedItem = item as WrappedItem
        customPresenter.onBindViewHolder(viewHolder, wrapItem.mRawData)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        customPresenter.onUnbindViewHolder(viewHolder)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any, payloads: List<Any>?) {
        // The bare cast smart-casts item, so the next line can read mRawData directly.
        item as WrappedItem
        customPresenter.onBindViewHolder(viewHolder, item.mRawData, payloads)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder?) {
        customPresenter.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        customPresenter.onViewDetachedFromWindow(holder)
    }

    override fun setOnClickListener(holder: ViewHolder, listener: View.OnClickListener) {
        customPresenter.setOnClickListener(holder, listener)
    }
}
