/*
 * Draws a playable menu entry with a title, an optional corner icon and an animated playing
 * indicator. On bind it sizes the host from the model, then sets the title and icon. A selected
 * item gets gif_playing and color_F1590B text, and the status view tag records that selection for
 * onHostViewFocusChanged. That method switches the GIF, text color and background as focus moves,
 * while unbinding resets only the tag.
 */
package huan.tv.menuview.presenter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import huan.tv.menuview.R
import huan.tv.menuview.model.VideoMenuItem
import huan.tv.menuview.view.GifResourceView
import solradex.item.host.FrameLayoutHostView
import solradex.item.host.ItemHostView
import solradex.item.presenter.BaseItemPresenter
import solradex.item.utils.DimensUtil
import solradex.item.widget.LazyWidgetsHolder
import solradex.leanback.Presenter

class MenuMediaItemPresenter : BaseItemPresenter() {
    /**
     * @TYPE_ID
     * 当前item唯一标识,创建item时,写入item.type
     */
    companion object {
        /**
         * MenuContentProvider gives every quality and episode item this type value.
         */
        const val TYPE_ID = "menuItem"
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        var model = item as VideoMenuItem
        val hostView = viewHolder?.view as FrameLayoutHostView
        // The model size is halved and then treated as dp; a 230 by 80 model becomes dp2Px(115f)
        // by dp2Px(40f), so the pixel result depends on screen density.
        hostView.setLayoutParams(
            ViewGroup.LayoutParams(
                DimensUtil.dp2Px(model.width / 2),
                DimensUtil.dp2Px(
                    model.height / 2
                )
            )
        )

        //自定义的hostView获取自定的视图
        val itemView = hostView.getChildAt(0)
        if (itemView != null) {
            //text
            val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
            val statusView = itemView.findViewById<GifResourceView>(R.id.item_status_view)
            val resourceView = itemView.findViewById<ImageView>(R.id.iv_resource)
            //setExtraData 可以绑定额外数据
            val title = model.getExtraData<Any>() as CharSequence?
            tvTitle.text = title
            //设置背景
            hostView.setBackgroundResource(R.drawable.shape_backgroud_30trans)
            //设置角标图标
            if (model.connerResourse != 0) {
                resourceView.setVisibility(View.VISIBLE)
                resourceView.setBackgroundResource(model.connerResourse)
            } else {
                resourceView.setVisibility(View.GONE)
            }
            if (model.isSelect) {
                statusView!!.setVisible(true)
                statusView!!.setGifResource(R.drawable.gif_playing)
                // The text color is changed only when the presenter's context is available.
                if (context != null) {
                    tvTitle.setTextColor(context!!.resources.getColor(R.color.color_F1590B))
                }
                statusView.tag = "selected"
            } else {
                statusView!!.setVisible(false)
                statusView.tag = "clearStatus"
                if (context != null) {
                    tvTitle.setTextColor(context!!.resources.getColor(R.color.white))
                }
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
        //清除状态
        val hostView = viewHolder?.view as FrameLayoutHostView
        //自定义的hostView获取自定的视图
        val itemView = hostView.getChildAt(0)
        if (itemView != null) {
            val statusView = itemView.findViewById<GifResourceView>(R.id.item_status_view)
            // Only the tag is cleared; the GIF and text color are reapplied on the next bind.
            statusView.tag = "clearStatus"

        }
    }

    override fun onCreateHostView(parent: ViewGroup?): ItemHostView {
        val hostView = FrameLayoutHostView(parent?.context, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        hostView.isFocusable = true
        hostView.addView(View.inflate(parent?.context, R.layout.menu_item_presenter_layout, null))
        return hostView
    }

    protected override fun onHostViewFocusChanged(
        hostView: ItemHostView?,
        hasFocus: Boolean,
        widgetsHolder: LazyWidgetsHolder?
    ) {
        super.onHostViewFocusChanged(hostView, hasFocus, widgetsHolder)
        //自定义的hostView获取自定的视图
        val frameHostView: FrameLayoutHostView? = hostView as FrameLayoutHostView
        val itemView = frameHostView!!.getChildAt(0)
        if (itemView != null) {
            val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
            val statusView = itemView.findViewById<GifResourceView>(R.id.item_status_view)
            val textColor: Int
            val newBackground: Int
            val gifStatus: Boolean
            // When focused, the text is always white and the background orange. The GIF is
            // switched to its focus variant even for unselected items, but it is made visible only
            // when the tag is "selected".
            if (hasFocus) {
                textColor = itemView.context.resources.getColor(R.color.white)
                gifStatus = statusView.tag == "selected"
                newBackground = R.drawable.tab_baseline_oringe
                statusView.setGifResource(R.drawable.gif_playing_focus)
            } else {
                // On losing focus, a selected entry gets back gif_playing and color_F1590B text,
                // matching its bound look; an unselected entry gets white text and a hidden GIF.
                if (statusView.tag == "selected") {
                    statusView.setGifResource(R.drawable.gif_playing)
                    gifStatus = true
                    textColor = itemView.context.resources.getColor(R.color.color_F1590B)
                } else {
                    textColor = itemView.context.resources.getColor(R.color.white)
                    gifStatus = false
                }
                newBackground = R.drawable.shape_backgroud_30trans
            }
            // Each branch only chooses the three values, and they are applied together here.
            tvTitle.setTextColor(textColor)
            statusView.setVisible(gifStatus)
            frameHostView!!.setBackgroundResource(newBackground)
        }
    }

    override fun onRegisterWidgetBuilder(widgetsHolder: LazyWidgetsHolder?) {}
}
