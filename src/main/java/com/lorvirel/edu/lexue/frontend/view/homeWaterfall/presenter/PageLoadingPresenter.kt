/*
 * A loading-state item. The loading layout is inflated without a parent, so bind sets MATCH_PARENT
 * RecyclerView params to make it fill the list both ways; unbind does nothing.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvirel.edu.lexue.frontend.R
import solradex.leanback.Presenter

class PageLoadingPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            View.inflate(parent.context, R.layout.layout_status_layout_manager_loading, null)
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        viewHolder?.view?.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.MATCH_PARENT
        )
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
    }
}
