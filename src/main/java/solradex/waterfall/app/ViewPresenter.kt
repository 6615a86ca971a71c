/*
 * Follows the leanback presenter lifecycle: create a holder, bind and unbind an item, then track
 * window attach and detach. The holder may be null for the attach and detach calls.
 */
package solradex.waterfall.app

import android.view.ViewGroup
import solradex.leanback.Presenter

open interface ViewPresenter {
    fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder
    fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any)
    fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder)
    fun onAttachedToWindow(holder: Presenter.ViewHolder?)
    fun onDetachedFromWindow(holder: Presenter.ViewHolder?)

}
