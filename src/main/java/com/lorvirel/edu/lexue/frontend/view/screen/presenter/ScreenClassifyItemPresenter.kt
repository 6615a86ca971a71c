/*
 * Presents a classification tab (TabItem) as a full-width, 40dp-high row with an optional icon, a
 * label and a small drawable mark at the right edge. onCreateViewHolder sets builder flags and
 * layout params, then adds a render-node tree holding the hidden mark to the ItemHostView. It
 * stores a Holder facet under the companion's class. onBindViewHolder sets icon visibility and
 * label. onStateChanged maps the tab-list states Focused, Selected and any other state to text
 * color, typeface, icon and background. TabItem carries the tag data and fills DataTabItem with
 * fixed values.
 */
package com.lorvirel.edu.lexue.frontend.view.screen.presenter

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.models.screen.ScreenFilter
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.LogUtil

import solradex.blueprint.app.DataTabItem
import solradex.blueprint.app.browser.ITabListMod
import solradex.blueprint.app.browser.ITabListMod.State
import solradex.item.host.ItemHostView
import solradex.item.presenter.HostViewItemPresenter
import solradex.item.utils.DimensUtil
import solradex.leanback.Presenter
import solradex.leanback.PresenterSelector
import solradex.leanback.SinglePresenterSelector
import solradex.render.DrawableNode
import solradex.render.Layout
import solradex.render.RenderNode
import solradex.render.RootNode

class ScreenClassifyItemPresenter : HostViewItemPresenter(R.layout.item_screen_classify), ITabListMod.ITabItemPresenterSelector {

    /**
     * The builder flags are changed on every call, before the base presenter creates the view.
     */
    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        builder.enableBorder(false)
        builder.enableShimmer(false)
        builder.setActiveFocusShadow(false)
        builder.setActiveDefaultShadow(false)
        return super.onCreateViewHolder(parent).also {
            LogUtil.d("ScreenClassifyItemPresenter onCreateViewHolder $it")

            // Replaces any existing layout params with a fixed 40dp height and parent width.
            val dp2Px = DimensUtil.dp2Px(40f)
            val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2Px)
            it?.view?.layoutParams = params

            // This cast assumes the base presenter's view is an ItemHostView and throws otherwise.
            val hostView = it?.view as ItemHostView
            val context = parent!!.context
            // The root node spans the whole host view, so the mark's relative layout, vertically
            // centred against the right edge, is resolved against the full row.
            val rootNode = RootNode(it.view).apply {
                setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            // Small marker at the right edge, hidden by default
            val mark = DrawableNode(ContextCompat.getDrawable(context, R.drawable.shape_oragen))
            mark.setSize(DimensUtil.dp2Px(3f), DimensUtil.dp2Px(16f))
                .setLayout(
                    Layout.Relative()
                        .centerVertical()
                        .alignParentRight() as Layout
                )
            // The mark starts hidden; the Holder keeps a reference to its node.
            mark.setVisible(false, false)
            rootNode.add(mark)
            rootNode.setZOrder(1000)

            hostView.addWidget(rootNode)
            val holder =
                Holder(
                    it.view,
                    it.view.findViewById(R.id.screen_classify_icon),
                    it.view.findViewById(R.id.screen_classify_text),
                    mark
                )
            // Same facet-key scheme as FilterItemPresenter, using this file's own companion.
            it.setFacet(Companion.javaClass, holder)
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        super.onBindViewHolder(viewHolder, item)
        (viewHolder!!.getFacet(Companion.javaClass) as Holder).apply {
            // This is an unchecked cast, so any non-TabItem item throws here, unlike the `is`
            // check in onStateChanged.
            item as TabItem
            // An icon of 0 means no icon. GONE, rather than INVISIBLE, removes the icon from
            // layout so the text shifts left.
            this.icon.visibility = if (item.icon == 0) View.GONE else View.VISIBLE
            this.text.text = item.tagName
        }
    }

    /**
     * Wraps this presenter in a single selector, so every tab item is rendered by it.
     */
    override fun getRealPresenter(): PresenterSelector {
        return SinglePresenterSelector(this)
    }

    override fun onStateChanged(
        currentState: State,
        lastState: State,
        viewHolder: ViewHolder,
        item: Any?
    ) {
        // Mismatched holders or items are skipped silently here rather than throwing.
        val holder = viewHolder.getFacet(Companion.javaClass)
        if (holder is Holder && item is TabItem) {
            var textColor: Int
            var textTypeface: Typeface
            var iconRes: Int
            // The background stays transparent unless the state is Focused.
            var bg: Int = R.drawable.shape_tran
            // For example, Focused gives bold white text, the focus icon and the focus background.
            // Selected gives orange text with the select icon. Any other state gives half-white
            // text with the plain icon.
            when (currentState) {
                State.Focused -> {
                    textColor = ContextWrapper.getColor(R.color.white)
                    textTypeface = Typeface.DEFAULT_BOLD
                    iconRes = R.drawable.filter_icon_focus
                    bg = R.drawable.shape_item_screen_classify_focus_bg
                }
                State.Selected -> {
                    textColor = ContextWrapper.getColor(R.color.color_F1590B)
                    textTypeface = Typeface.DEFAULT
                    iconRes = R.drawable.filter_icon_select
                }
                else -> {
                    textColor = ContextWrapper.getColor(R.color.white_50)
                    textTypeface = Typeface.DEFAULT
                    iconRes = R.drawable.filter_icon
                }
            }
            holder.text.setTextColor(textColor)
            holder.text.typeface = textTypeface
            holder.view.setBackgroundResource(bg)
            // The icon image is only set when the icon is visible, so rows bound with icon 0 stay
            // GONE.
            if (holder.icon.visibility == View.VISIBLE) holder.icon.setImageResource(iconRes)
        }
    }

    class Holder(val root: View, val icon: ImageView, val text: TextView,
                 val mark: RenderNode
    ) : ViewHolder(root)

    /**
     * Tag data for one tab: position plus default, root and own tag identifiers. filer may be
     * null.
     */
    class TabItem(
        var icon: Int = 0,
        var position: Int,
        var defaultTag: String,
        var rootTag: String,
        var tagName: String,
        var tagId: String,
        var filer: List<ScreenFilter.Filter>?
    ) : DataTabItem {
        /**
         * The DataTabItem members hold no state. The title is always empty, the setters ignore
         * their argument, getObj returns the item itself, and the type is always "pageResult".
         */
        override fun getTitle(): String {
            return ""
        }

        override fun setTitle(value: String) {
        }

        override fun getObj(): Any? {
            return this
        }

        override fun setObj(value: Any?) {
        }

        override fun getType(): Any {
            return "pageResult"
        }

        override fun setType(value: Any) {
        }
    }

    /**
     * Empty, and used only as the facet key.
     */
    companion object
}
