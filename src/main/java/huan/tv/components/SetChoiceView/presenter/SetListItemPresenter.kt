/*
 * Binds SetItemBean entries to item views that each hold a title, an optional extra view and a
 * GifImageView state icon. The extra view takes its size and background from bean.extViewBean.
 * Focus changes swap the state icon between focused and unfocused artwork. Focus loss is reported
 * through itemFocusedListener, which is set via setItemFocusListener. chaneViewState applies
 * NORMAL or SELECTED styling to a view found by id, outside the binding path.
 */
package huan.tv.components.SetChoiceView.presenter

import android.content.Context
import android.graphics.Paint
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import huan.tv.components.R
import huan.tv.components.SetChoiceView.bean.SetItemBean
import huan.tv.components.SetChoiceView.model.SetChoiceMod
import huan.tv.components.SetChoiceView.utils.ScreenUtils
import huan.tv.components.SetChoiceView.utils.SetConstant
import huan.tv.components.SetChoiceView.view.GifImageView

import solradex.item.host.FrameLayoutHostView
import solradex.item.presenter.SimpleItemPresenter
import solradex.item.widget.LazyWidgetsHolder
import solradex.leanback.Presenter

class SetListItemPresenter(val mContext: Context) : SimpleItemPresenter(
    SimpleItemPresenter.Builder()
        .setFocusScale(1f)
        .enableCover(false)
        .enableBorder(false)
        .enableShimmer(false)
        .setActiveFocusShadow(false)
        .setHostViewLayout(R.layout.set_list_item_layout)
), ISetItemPresenter {
    /**
     * Only focus loss reaches this listener. It is read when the event fires, so replacing it also
     * affects views that are already bound.
     */
    var itemFocusedListener: SetChoiceMod.ItemFocusedListener? = null

    /**
     * Stores the title, extra view and state icon as facets, so each bind fetches them without
     * searching the view tree.
     */
    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        val holder = super.onCreateViewHolder(parent) as LazyWidgetsHolder
        val view = (holder.view as FrameLayoutHostView)
        holder.setFacetByName("title", view.findViewById<TextView>(R.id.item_title))
        holder.setFacetByName("ext_view", view.findViewById<View>(R.id.item_ext_view))
        holder.setFacetByName("state_view", view.findViewById<GifImageView>(R.id.item_state_view))
        return holder
    }

    var paint: Paint? = null


    init {
        paint = Paint()
        paint!!.textSize = 20f
    }


    /**
     * Unlike the group presenter, this does not call super.onBindViewHolder.
     */
    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        val bean = item as SetItemBean
        val holder = viewHolder as LazyWidgetsHolder

        /**
         *   设置宽高  没有则使用容器的默认宽高
         * */
        if (bean.width == 0 || bean.height == 0) {
            // If either dimension is zero, both fall back to 94.5dp by 40dp; for example, a width
            // of 120 with a height of 0 gives 94.5dp by 40dp.
            holder.view.layoutParams = RecyclerView.LayoutParams(
                ScreenUtils.dip2px(mContext, 94.5F),
                ScreenUtils.dip2px(mContext, 40F)
            )
        } else {
            holder.view.layoutParams = RecyclerView.LayoutParams(bean.width, bean.height)
        }

        // An empty bean keeps its slot size but is hidden, and it skips the facet, colour and
        // listener setup.
        if (bean.isEmpty) {
            holder.view.visibility = View.INVISIBLE
            return
        }
        holder.view.visibility = View.VISIBLE
        val titleView = holder.getFacetByName("title") as TextView
        val extViewView = holder.getFacetByName("ext_view") as View
        val stateView = holder.getFacetByName("state_view") as GifImageView

        if (bean.extViewBean == null) {
            // INVISIBLE rather than GONE, so the extra view still takes up layout space.
            extViewView.visibility = View.INVISIBLE
        } else {
            extViewView.visibility = View.VISIBLE
            val extViewBean = bean.extViewBean
            val layoutParams = extViewView.layoutParams
            // If the extra view has no layout params, only its background is applied.
            layoutParams?.width = extViewBean!!.extViewWidth
            layoutParams?.height = extViewBean.extViewHeight
            extViewView.setBackgroundResource(extViewBean.extViewResource)
        }

        // Selection is matched by title text. The state icon is animated when
        // SetConstant.isCanPlay is true and static otherwise. The focused artwork is used only
        // if the host view holds focus at bind time.
        if (SetConstant.itemSelectPositionStr == bean.title) {
                titleView.setTextColor(mContext.resources.getColorStateList(R.color.selector_text_select_color))
            stateView.setVisible(true)
            if (holder.view.hasFocus()) {
                stateView.setGifResource(if (SetConstant.isCanPlay) R.drawable.gif_playing_focus else R.drawable.ic_playing_state_focus2)
            } else {
                stateView.setGifResource(if (SetConstant.isCanPlay) R.drawable.gif_playing else R.drawable.ic_playing_state2)
            }
        } else {
            // Hiding the icon for unselected beans stops a recycled holder from showing a stale
            // icon.
            titleView.setTextColor(mContext.resources.getColor(R.color.color_white))
                stateView.setVisible(false)
        }
        titleView.text = bean.title
        // The listener captures this bean, so each bind replaces it and focus-loss reports always
        // carry the currently bound item.
        holder.view.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                itemFocusedListener?.onItemFocused(view, hasFocus, bean)
            }
            // The icon artwork follows focus only while the icon is showing, so unselected items
            // ignore focus here. Title colour is not changed in this listener.
            if (stateView.isShowing) {
                if (hasFocus) {
                    stateView.setGifResource(if (SetConstant.isCanPlay) R.drawable.gif_playing_focus else R.drawable.ic_playing_state_focus2)
                } else {
                    stateView.setGifResource(if (SetConstant.isCanPlay) R.drawable.gif_playing else R.drawable.ic_playing_state2)
                }
            }
        }
    }

    /**
     * Passing null stops focus-loss reports.
     */
    fun setItemFocusListener(itemFocusedListener: SetChoiceMod.ItemFocusedListener?) {
        this.itemFocusedListener = itemFocusedListener
    }

    /**
     * Both the title and the state icon must be found by id; otherwise the inline run returns from
     * the method without changing anything.
     */
    override fun chaneViewState(state: ISetItemPresenter.GroupItemState, view: View?) {
        kotlin.run {
            val titleView = view?.findViewById<TextView>(R.id.item_title)
            val stateView = view?.findViewById<GifImageView>(R.id.item_state_view)
            if (titleView !is TextView || stateView !is GifImageView) {
                return
            }
            // The view cannot be null at this point, because the lookups above would have returned
            // null and triggered the early return.
            val hasFocus = view!!.hasFocus()
            Log.d("SetListItemPresenter", "text :: ${titleView.text}   state :: $state")
            when (state) {
                // NORMAL makes the title white and hides the icon whatever the focus state.
                ISetItemPresenter.GroupItemState.NORMAL -> {
                    titleView.setTextColor(mContext.resources.getColor(R.color.color_white))
                        stateView.setVisible(false)
                }
                ISetItemPresenter.GroupItemState.SELECTED -> {
                    titleView.setTextColor(mContext.resources.getColorStateList(R.color.selector_text_select_color))
                    stateView.setVisible(true)
                    // Focus is read once, before logging, so the artwork matches the focus state
                    // at the time of the call.
                    if (hasFocus) {
                        stateView.setGifResource(if (SetConstant.isCanPlay) R.drawable.gif_playing_focus else R.drawable.ic_playing_state_focus2)
                    } else {
                        stateView.setGifResource(if (SetConstant.isCanPlay) R.drawable.gif_playing else R.drawable.ic_playing_state2)
                    }
                }
            }
        }
    }

}
