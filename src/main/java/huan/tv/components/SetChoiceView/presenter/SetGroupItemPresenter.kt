/*
 * Binds SetGroupBean entries to group item views, with focus scale, cover, shimmer, border and
 * shadow all turned off. The title colour shows selection: a group whose title equals
 * SetConstant.groupSelectPositionStr gets the selector colour list, and every other group gets
 * white. Focus changes recolour the title, and chaneViewState lets callers restyle a view
 * directly. Because selection is matched by title text, groups with equal titles are styled alike.
 */
package huan.tv.components.SetChoiceView.presenter

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import huan.tv.components.R
import huan.tv.components.SetChoiceView.bean.SetGroupBean
import huan.tv.components.SetChoiceView.utils.ScreenUtils
import huan.tv.components.SetChoiceView.utils.SetConstant
import huan.tv.components.SetChoiceView.view.SetSingleLineRecycleView

import solradex.item.host.ItemHostView
import solradex.item.host.RelativeLayoutHostView
import solradex.item.presenter.SimpleItemPresenter
import solradex.item.widget.LazyWidgetsHolder
import solradex.leanback.Presenter

class SetGroupItemPresenter(private val mContext: Context) : SimpleItemPresenter(
    SimpleItemPresenter.Builder()
        .enableCover(false)
        .setFocusScale(1f)
        .enableShimmer(false)
        .enableBorder(false)
        .setActiveFocusShadow(false)
        .setHostViewLayout(R.layout.set_group_item_layout)
), ISetItemPresenter {

    /**
     * The title TextView is looked up once and stored as the "title" facet, so binding can fetch
     * it without searching the view tree.
     */
    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        val holder = super.onCreateViewHolder(parent) as LazyWidgetsHolder
        val view = (holder.view as RelativeLayoutHostView)
        holder.setFacetByName("title", view.findViewById<TextView>(R.id.item_group_title))
        return holder
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        super.onBindViewHolder(viewHolder, item)
        val bean = item as SetGroupBean
        val holder = viewHolder as LazyWidgetsHolder

        /**
         *   设置宽高  没有则使用容器的默认宽高
         * */
        if (bean.width == 0 || bean.height == 0) {
            // If either dimension is zero, both fall back to 190dp by 30dp; for example, a width
            // of 200 with a height of 0 still gives 190dp by 30dp.
            holder.view.layoutParams = RecyclerView.LayoutParams(
                ScreenUtils.dip2px(context, 190F),
                ScreenUtils.dip2px(mContext, 30F)
            )
        } else {
            holder.view.layoutParams = RecyclerView.LayoutParams(bean.width, bean.height)
        }

        // An empty bean keeps its slot size but is hidden, and it skips the title and focus
        // listener setup.
        if (bean.isEmpty) {
            holder.view.visibility = View.INVISIBLE
            return
        }
        // Visibility must be reset here because a recycled holder may have been hidden for an
        // empty bean.
        holder.view.visibility = View.VISIBLE
        val titleView = holder.getFacetByName("title") as TextView
        if (SetConstant.groupSelectPositionStr == bean.title) {
                titleView.setTextColor(mContext.resources.getColorStateList(R.color.selector_text_select_color))
        } else {
                titleView.setTextColor(mContext.resources.getColor(R.color.color_white))
        }
        titleView.text = bean.title

        // On focus loss the title turns white. Six ms later, if the whole parent row has no focus,
        // the title is put back to the selector colour. So leaving the row keeps the last focused
        // group highlighted, while moving to a sibling leaves it white.
        holder.view?.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    titleView.setTextColor(mContext.resources.getColorStateList(R.color.selector_text_select_color))
                } else {
                        titleView.setTextColor(mContext.resources.getColor(R.color.color_white))
                    holder.view?.postDelayed({
                        // If the parent is not a SetSingleLineRecycleView, for example a detached
                        // view with a null parent, the colour is left white.
                        if (holder.view.parent is SetSingleLineRecycleView && !(holder.view.parent as SetSingleLineRecycleView).hasFocus()) {
                            titleView.setTextColor(mContext.resources.getColorStateList(R.color.selector_text_select_color))
                        }
                    }, 6L)
                }
            }
        }


    }

    /**
     * Only delegates to the base presenter.
     */
    override fun onHostViewFocusChanged(
        hostView: ItemHostView?,
        hasFocus: Boolean,
        widgetsHolder: LazyWidgetsHolder?
    ) {
        super.onHostViewFocusChanged(hostView, hasFocus, widgetsHolder)
    }

    /**
     * The title is found by id rather than from a holder facet, so any view that contains
     * item_group_title works. The return inside the inline run exits the whole method when the
     * view is null or has no title.
     */
    override fun chaneViewState(state: ISetItemPresenter.GroupItemState, view: View?) {
        kotlin.run {
            val titleView = view?.findViewById<TextView>(R.id.item_group_title)
            if (titleView !is TextView) {
                return
            }
            Log.d("SetGroupItemPresenter", "text :: ${titleView.text}   state :: $state")
            when (state) {
                ISetItemPresenter.GroupItemState.NORMAL -> {

                        titleView.setTextColor(mContext.resources.getColor(R.color.color_white))

                }
                ISetItemPresenter.GroupItemState.SELECTED -> {

                        titleView.setTextColor(mContext.resources.getColorStateList(R.color.selector_text_select_color))

                }
            }
        }
    }

}
