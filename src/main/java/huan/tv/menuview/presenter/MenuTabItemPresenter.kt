/*
 * Draws each tab as a fixed-size RelativeLayout that holds a title TextView and a base_line view,
 * and restyles it when the tab list reports a state change. Inflation sets the size and binding
 * fills in the title from a TabItem. onStateChanged then sets the background, the text color and
 * the underline for the Focused, Selected or Normal state. The presenter also acts as its own
 * presenter selector, so all tabs share this one instance.
 */
package huan.tv.menuview.presenter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import huan.tv.menuview.R

import solradex.blueprint.app.TabItem
import solradex.blueprint.app.browser.ITabListMod
import solradex.item.utils.DimensUtil
import solradex.leanback.Presenter
import solradex.leanback.PresenterSelector
import solradex.leanback.SinglePresenterSelector

class MenuTabItemPresenter : Presenter(), ITabListMod.ITabItemPresenterSelector {
    class MenuTabViewHolder(rootView: RelativeLayout) : ViewHolder(rootView)

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val rootView: RelativeLayout =
            View.inflate(parent?.context, R.layout.menu_tab_layout_item, null) as RelativeLayout
        /**
         * Inflating with a null root drops the XML root's layout params, so each tab is sized here
         * to 100 by 40 dp, converted to pixels.
         */
        rootView.layoutParams = RelativeLayout.LayoutParams(DimensUtil.dp2Px(100f), DimensUtil.dp2Px(40f))

        return MenuTabViewHolder(rootView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        // The cast throws if the item is null or is not a TabItem.
        val tabItem: TabItem = item as TabItem
        viewHolder?.let { holder ->
            val title = holder.view.findViewById<TextView>(R.id.title)
            title.text = tabItem.title
        }
    }

    /**
     * Only currentState is read, and views are reused, so each branch sets the background, the
     * title color and the underline in full.
     */
    override fun onStateChanged(
        currentState: ITabListMod.State,
        lastState: ITabListMod.State,
        viewHolder: ViewHolder,
        item: Any?
    ) {
        val rootView = viewHolder.view
        val title = rootView.findViewById<TextView>(R.id.title)
        val base_line = rootView.findViewById<View>(R.id.base_line)
        when (currentState) {
            // The whole tab takes tab_baseline_oringe as its background, and the separate
            // underline is hidden.
            ITabListMod.State.Focused -> {
                rootView.setBackgroundResource(R.drawable.tab_baseline_oringe)
                title.setTextColor(Color.WHITE)
                base_line.visibility = View.INVISIBLE
            }
            // The ARGB value has alpha zero, so the background is transparent. Only the title
            // color and the underline mark the selection.
            ITabListMod.State.Selected -> {
                rootView.setBackgroundColor(Color.parseColor("#00000000"))
                title.setTextColor(Color.parseColor("#f1590b"))
                base_line.visibility = View.VISIBLE
                base_line.setBackgroundResource(R.drawable.tab_baseline_oringe)
            }
            // Same as Selected, except for a white title and the tab_baseline_white underline.
            ITabListMod.State.Normal -> {
                rootView.setBackgroundColor(Color.parseColor("#00000000"))
                title.setTextColor(Color.WHITE)
                base_line.visibility = View.VISIBLE
                base_line.setBackgroundResource(R.drawable.tab_baseline_white)
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {

    }

    /**
     * Wraps this instance, so every tab item resolves to this presenter.
     */
    override fun getRealPresenter(): PresenterSelector {
        return SinglePresenterSelector(this)
    }
}
