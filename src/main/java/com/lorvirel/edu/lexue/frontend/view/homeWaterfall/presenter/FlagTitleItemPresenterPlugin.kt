/*
 * Adds a flag widget to simple items: it registers the widget with each holder and, on bind, shows
 * it with the text of a FlagTitleItem.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter

import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.FlagTitleItem

import solradex.item.presenter.SimpleItemPresenter
import solradex.item.widget.LazyWidgetsHolder
import solradex.leanback.Presenter

open class FlagTitleItemPresenterPlugin : SimpleItemPresenter.PluginImpl() {
    interface FlagWidget {
        fun setVisible(visible: Boolean)
        fun setTitle(title: String?)
        fun setFlagName(type: String?)
    }

    /**
     * The builder is registered under FLAG_WIDGET_NAME, the same key onBindViewHolder later passes
     * to getWidget, and it is given zOrder 301.
     */
    override fun onRegisterWidgetBuilder(widgetsHolder: LazyWidgetsHolder?) {
        super.onRegisterWidgetBuilder(widgetsHolder)
        widgetsHolder?.registerLazyWidget(FLAG_WIDGET_NAME, FlagWidgetImpl.Builder(widgetsHolder.getContext())
            .setName(FLAG_WIDGET_NAME)
            .apply { zOrder = 301 }
        )
    }


    // the flag widget facet is keyed by the companion object's class
    open fun getFlagWidget(viewHolder: Presenter.ViewHolder?): FlagWidget? {
        // Returns null until a bind has stored a widget for this holder.
        if (viewHolder?.getFacet(FlagTitleItemPresenterPlugin.javaClass) is FlagWidget) {
            return viewHolder.getFacet(FlagTitleItemPresenterPlugin.javaClass) as FlagWidget?
        }
        return null
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        // Any widget stored by an earlier bind is hidden first, so a reused holder does not keep
        // showing a flag when the new item has no flag text.
        val iconWidget: FlagWidget? = if (viewHolder?.getFacet(FlagTitleItemPresenterPlugin.javaClass) is FlagWidget) {
            viewHolder?.getFacet(FlagTitleItemPresenterPlugin.javaClass) as FlagWidget?
        } else {
            null
        }
        iconWidget?.setVisible(false)
        super.onBindViewHolder(viewHolder, item)
        // The flag is shown only for a FlagTitleItem whose flagText is non-null and non-empty.
        // This path requires the holder to be a LazyWidgetsHolder, since it is cast directly.
        if (item is FlagTitleItem && item?.flagText != null) {
            if (!item?.flagText?.isEmpty()!!) {
                val flagWidget = (viewHolder as LazyWidgetsHolder)
                    .getWidget(
                        FLAG_WIDGET_NAME
                    ) as FlagWidget?
                if (flagWidget != null) {
                    // Storing the widget as a facet is what lets the next bind and getFlagWidget
                    // find it again.
                    viewHolder.setFacet(FlagTitleItemPresenterPlugin.javaClass, flagWidget)
                    flagWidget?.setVisible(true)
                    flagWidget?.setTitle(item?.flagText)
                    // setFlagName is called only when flagTypeText is non-null, so otherwise the
                    // widget keeps its previous flag name.
                    item?.flagTypeText?.let { flagWidget?.setFlagName(it) }
                }
            }
        }
    }

    override fun onExecuteTask(lsHolder: LazyWidgetsHolder, item: Any?, taskID: Int) {
        super.onExecuteTask(lsHolder, item, taskID)
    }

    companion object {
        const val TAG = "FlagPlugin"
        const val FLAG_WIDGET_NAME = "flagW"
    }
}
