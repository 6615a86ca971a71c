/*
 * Listens for clicks in the recommendation list. It looks up the clicked item in the shared
 * adapter, routes to that item's action through the callback's activity, and then finishes the
 * activity.
 */
package com.lorvirel.edu.lexue.frontend.view.detail_waterfall

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lorvirel.edu.lexue.frontend.utils.NavHelper
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.domain.Item

import solradex.baseui.widget.OnItemClickListener
import solradex.leanback.ArrayObjectAdapter

/**
 * 推荐列表条目点击: 跳转到条目对应的页面并关闭当前页面
 */
class ShowSuccessItemClickListener(private val callback: ShowSuccessViewCallback, private val arrayAdapter: ArrayObjectAdapter) : OnItemClickListener {

    override fun onItemClick(view: View?, position: Int, parent: RecyclerView?) {
        // The cast throws a ClassCastException if the adapter holds anything other than an Item at
        // this position.
        val item = arrayAdapter.get(position) as Item
        NavHelper.router(callback.activity, item.action)
        // The current page is closed only after the route call has been made.
        callback.activity.finish()
    }

}
