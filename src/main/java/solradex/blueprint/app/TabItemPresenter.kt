/*
 * Presents tab items by inflating the tab_item layout, keeping its title TextView in a MyHolder
 * and writing each DataTabItem's title into it. Builder text colour and size are applied once per
 * holder at creation, not on each bind, so later builder changes affect only holders created
 * afterwards. getRealPresenter wraps this presenter in a SinglePresenterSelector so every item
 * uses it.
 */
package solradex.blueprint.app

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import solradex.app.blueprint.R
import solradex.blueprint.app.browser.ITabListMod
import solradex.leanback.Presenter
import solradex.leanback.PresenterSelector
import solradex.leanback.SinglePresenterSelector

open class TabItemPresenter(val builder: Builder) : Presenter(),
    ITabListMod.ITabItemPresenterSelector {

    open class MyHolder(val title: TextView) : ViewHolder(title) {
    }

    constructor() : this(Builder())

    class Builder {
        // -1 means unset; textSize is applied only when greater than zero, textColor whenever it
        // is not -1 (opaque colours are negative; -1 is white, the layout's own text colour).
        var textSize = -1

        var textColor = -1

        fun build(): TabItemPresenter {
            return TabItemPresenter(this)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val tabItemView = android.view.View.inflate(parent.context, R.layout.tab_item, null)
        // The holder's view is the title TextView found inside the inflated layout, not the
        // layout's root.
        val myHolder = MyHolder(title = tabItemView.findViewById(R.id.title))
        if (builder.textColor != -1)
            myHolder.title.setTextColor(builder.textColor)
        if (builder.textSize > 0)
            // setTextSize with a Float uses scaled-pixel units, so a builder value of 14 gives
            // 14sp text.
            myHolder.title.setTextSize(builder.textSize.toFloat())
        return myHolder
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        val tabItem = viewHolder as MyHolder
        Log.d("TabItem", "onBindViewHolder item: $item")
        // Any item that is not a DataTabItem throws ClassCastException here.
        tabItem.title.text = (item as DataTabItem).title
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        val tabItem = viewHolder as MyHolder
        // Clears the text so a recycled holder shows no stale title before it is bound again.
        tabItem.title.text = ""
    }

    override fun getRealPresenter(): PresenterSelector {
        return SinglePresenterSelector(this)
    }

    override fun onStateChanged(
        currentState: ITabListMod.State,
        lastState: ITabListMod.State,
        viewHolder: ViewHolder,
        item: Any?
    ) {
        if (viewHolder is MyHolder) {
        }
    }
}
