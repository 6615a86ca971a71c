/*
 * Describes one horizontal tag row: its selected tag, the view that should take focus on entry,
 * its type, and a callback for item clicks.
 */
package com.lorvirel.edu.lexue.frontend.view.screen.horizontal_filter

import android.view.View

interface IHorizontalFilterView {

    fun resetViewOrData()

    fun getSelectTag(): String

    fun getViewType():ScreenFilterHorizontalView.ViewType

    fun getSearchFocusView(): View?

    fun setItemClickCallback(onItemClickCallback:OnItemClickCallback)

    interface OnItemClickCallback {
        fun onItemClick(childView:View,childPosition:Int)
    }

}
