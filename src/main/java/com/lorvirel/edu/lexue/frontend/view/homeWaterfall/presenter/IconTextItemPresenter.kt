/*
 * Item presenter for cards that show an icon and a text, set up with a 1.1 focus scale, no border,
 * no cover, no default or focus shadow, and shimmer decided by the context. onCreateViewHolder
 * finds the child views tagged "icon" and "text" and stores them in a Holder facet keyed by the
 * Companion class. onBindViewHolder reads that facet back and copies the Item's icon resource and
 * text into those views.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.lorvirel.edu.lexue.frontend.utils.CompatUtil

import solradex.item.host.ItemHostView
import solradex.item.presenter.HostViewItemPresenter
import solradex.item.presenter.SimpleItemPresenter
import solradex.item.widget.BuilderWidget
import solradex.item.widget.LazyWidgetsHolder
import solradex.leanback.Presenter
import android.view.View

class IconTextItemPresenter(layout: Int, context: Context) : HostViewItemPresenter(SimpleItemPresenter.Builder().setHostViewLayout(layout)
        .enableShimmer(MyItemPresenters.enableEnableShimmer(context))
        .enableBorder(false)
        .setFocusScale(1.1f)
        .setActiveDefaultShadow(false)
        .setActiveFocusShadow(false)
        .enableCover(false)) {


    companion object {

        const val ITEM_TYPE_ICON_TEXT_V = "icon_text_v"
        const val ITEM_TYPE_ICON_TEXT_H = "icon_text_h"
        // 课程卡片使用
        const val ITEM_TYPE_COURSE = "item_course"

    }

    override fun onCreateHostView(parent: ViewGroup?): ItemHostView {
        val hostView: ItemHostView = super.onCreateHostView(parent)
        return hostView
    }

    /**
     * Card data: icon is a drawable resource id that defaults to 0; header is not read by this
     * presenter's binding.
     */
    open class Item constructor(type: String) : com.lorvirel.edu.lexue.frontend.view.homeWaterfall.domain.Item(type) {

        var icon: Int = 0
        var header = ""
        var text: CharSequence = ""
    }

    override fun onCreateShadowBuilder(holder: LazyWidgetsHolder?): BuilderWidget.Builder<out BuilderWidget<*>> {
        // Uses the parent's shadow only when CompatUtil allows focus shadows for this context,
        // otherwise an empty shadow.
        return if (CompatUtil.isDisplayFocusShadow(context)) {
            super.onCreateShadowBuilder(holder)
        } else {
            SimpleItemPresenter.EmptyShadow.Builder(context)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        val vh = super.onCreateViewHolder(parent)
        // Views are found by tag, so the host layout must contain views tagged "icon" and "text";
        // a null lookup fails when it is passed to Holder's non-null parameters.
        val icon = vh.view.findViewWithTag<ImageView>("icon")
        val text = vh.view.findViewWithTag<TextView>("text")
        val holder = Holder(vh.view, icon, text)
        vh.setFacet(Companion.javaClass, holder)
        return vh
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        super.onBindViewHolder(viewHolder, item)
        // Uses the same Companion class key as onCreateViewHolder; the casts require a holder
        // created by this presenter and an item of type Item.
        val holder = viewHolder?.getFacet(Companion.javaClass) as Holder
        item as Item
        holder.icon.setImageResource(item.icon)
        holder.text.text = item.text
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
    }

    class Holder(val root: View, val icon: ImageView, val text: TextView) : Presenter.ViewHolder(root)
}
