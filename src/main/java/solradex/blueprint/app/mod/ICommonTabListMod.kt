/*
 * Declares a tab-list contract on top of ITabListMod. The view exposes a nullable list view,
 * offset scrolling and a settable callback, which it uses to report finished item layout and focus
 * loss.
 */
package solradex.blueprint.app.mod

import androidx.recyclerview.widget.RecyclerView
import solradex.blueprint.app.browser.ITabListMod

interface ICommonTabListMod {
    interface View : ITabListMod.View {
        var listView: android.view.View?
        fun scrollToPositionWithOffset(position: Int, offset: Int)
        var callback: Callback?
    }
    interface Callback {
        //TabList布局完毕
        fun onTabLisItemsLayouted(recyclerView: RecyclerView)
        //焦点丢失
        fun onLoseFocus(oldFocus: android.view.View?, newFocus: android.view.View?, focusChildPosition: Int)
    }
    interface Presenter : ITabListMod.Presenter
}
