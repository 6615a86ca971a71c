/*
 * Shows a ScreenFilter.EntryTag as a wrap-width text chip, with border, shimmer, cover, shadows
 * and focus scaling all switched off. onCreateViewHolder stores a Holder facet keyed by the
 * companion's class. The bind, attach and state callbacks fetch that facet to set the background
 * and text color. The text is orange when the tag is both focusable and selected, uses a color
 * state list otherwise, and turns white while focused.
 */
package com.lorvirel.edu.lexue.frontend.view.screen.presenter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.models.screen.ScreenFilter
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper

import solradex.baseui.widget.StateListPresenter
import solradex.item.presenter.HostViewItemPresenter
import solradex.item.presenter.SimpleItemPresenter
import solradex.leanback.Presenter

class FilterItemPresenter : HostViewItemPresenter(
    SimpleItemPresenter.Builder()
        .setHostViewLayout(R.layout.layout_item_filter)
        .enableBorder(false)
        .enableShimmer(false)
        .enableCover(false)
        .setActiveDefaultShadow(false)
        .setActiveFocusShadow(false)
        .setFocusScale(1f)
), StateListPresenter {

    /**
     * The facet caches the text view so later callbacks skip findViewById. The `!!` requires the
     * base presenter to return a non-null holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder? {
        return super.onCreateViewHolder(parent).also {
            it!!.setFacet(Companion.javaClass, Holder(it.view, it.view.findViewById(R.id.filter_text)))
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        super.onBindViewHolder(viewHolder, item)
        // Any item that is not an EntryTag throws ClassCastException here.
        item as ScreenFilter.EntryTag
        (viewHolder?.getFacet(Companion.javaClass) as Holder).apply {
            // The tag is kept on the holder because onViewAttachedToWindow gets no item argument
            // and needs it to recompute the color.
            this.item = item
            root.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            // A tag with hasFocus false cannot take focus, so onStateChanged never gives it the
            // focused look.
            root.isFocusable = item.hasFocus
            root.setBackgroundResource(item.defaultBg)
            if (item.hasFocus && item.selected) {
                text.setTextColor(ContextWrapper.getColor(R.color.color_F1590B))
            } else {
                text.setTextColor(ContextWrapper.getColorStateList(R.color.selector_filter_text))
            }
            text.text = item.tagName
        }
    }

    /**
     * Reapplies the bind-time color rule, so a re-attached view shows its stored tag's color
     * instead of whatever the last state change left, such as white.
     */
    override fun onViewAttachedToWindow(viewHolder: ViewHolder?) {
        super.onViewAttachedToWindow(viewHolder)
        (viewHolder?.getFacet(Companion.javaClass) as Holder).apply {
            if (this.item?.hasFocus == true && this.item?.selected == true) {
                text.setTextColor(ContextWrapper.getColor(R.color.color_F1590B))
            } else {
                text.setTextColor(ContextWrapper.getColorStateList(R.color.selector_filter_text))
            }
        }
    }

    /**
     * Only a state equal to android.R.attr.state_focused counts as focus. For example, focused
     * gives shape_tab_bg with white text, unfocused and selected gives defaultBg with orange, and
     * anything else gives defaultBg with the selector.
     */
    override fun onStateChanged(currentState: Int, viewHolder: ViewHolder, item: Any?) {
        val facet = viewHolder.getFacet(Companion.javaClass) as Holder
        item as ScreenFilter.EntryTag
        facet.root.setBackgroundResource(
            if (currentState == android.R.attr.state_focused) R.drawable.shape_tab_bg
            else item.defaultBg
        )
        if (currentState == android.R.attr.state_focused) facet.text.setTextColor(ContextWrapper.getColor(R.color.white))
        else if (item.selected) facet.text.setTextColor(ContextWrapper.getColor(R.color.color_F1590B))
        else facet.text.setTextColor(ContextWrapper.getColorStateList(R.color.selector_filter_text))
    }

    /**
     * Returns itself, so this presenter wraps no other presenter.
     */
    override fun getWrappedPresenter(): Presenter {
        return this
    }

    class Holder(var root: View, var text: TextView) : ViewHolder(root) {
        var item: ScreenFilter.EntryTag? = null
    }

    /**
     * Empty, and used only as the facet key.
     */
    companion object
}
