/*
 * Draws a plain text menu entry that has no selection state. Bind sets the model's pixel size,
 * title and default background. onHostViewFocusChanged swaps between the orange baseline
 * background on focus and that default background when focus leaves.
 */
package huan.tv.menuview.presenter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import huan.tv.menuview.R
import huan.tv.menuview.model.VideoMenuItem
import solradex.item.host.FrameLayoutHostView
import solradex.item.host.ItemHostView
import solradex.item.presenter.BaseItemPresenter
import solradex.item.widget.LazyWidgetsHolder
import solradex.leanback.Presenter

class MenuOrdinaryItemPresenter : BaseItemPresenter() {
    /**
     * @TYPE_ID
     * 当前item唯一标识,创建item时,写入item.type
     */
    companion object {
        const val TYPE_ID = "menuOrdinaryItem"
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        var model = item as VideoMenuItem
        val hostView = viewHolder?.view as FrameLayoutHostView
        // Model width and height are used directly as pixels; for example, 230f by 80f gives a 230
        // x 80 host.
        hostView.setLayoutParams(ViewGroup.LayoutParams(model.width.toInt(), model.height.toInt()))

        //自定义的hostView获取自定的视图
        val itemView = hostView.getChildAt(0)
        // Child 0 is the layout inflated in onCreateHostView; if it is null, the host keeps its
        // previous title and background.
        if (itemView != null) {
            //text
            val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
            //setExtraData 可以绑定额外数据
            val title = model.getExtraData<Any>() as CharSequence?
            tvTitle.text = title
            //设置背景
            hostView.setBackgroundResource(R.drawable.shape_backgroud_30trans)
        }
    }

    /**
     * Bind stores no tags or other per-item state on the views, so there is nothing here to reset
     * before reuse.
     */
    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
    }

    override fun onCreateHostView(parent: ViewGroup?): ItemHostView {
        // WRAP_CONTENT is only the initial size; onBindViewHolder replaces the layout params.
        val hostView = FrameLayoutHostView(parent?.context, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        hostView.isFocusable = true
        hostView.addView(View.inflate(parent?.context, R.layout.menu_ordinary_item_presenter_layout, null))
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
            // Focus changes only the background; the title text set at bind is left as it is.
            if (hasFocus) {
                frameHostView!!.setBackgroundResource(R.drawable.tab_baseline_oringe)
            } else {
                frameHostView!!.setBackgroundResource(R.drawable.shape_backgroud_30trans)
            }
        }
    }

    override fun onRegisterWidgetBuilder(widgetsHolder: LazyWidgetsHolder?) {}
}
