/*
 * Draws a menu entry as a title with a check mark and a top-right hint icon. onCreateHostView
 * inflates the layout into a focusable FrameLayoutHostView, and onBindViewHolder applies the
 * model's size, title, selection and special flag. onHostViewFocusChanged swaps the background and
 * the check icon. Because the focus callback gets no model, selection is passed from bind to focus
 * handling through the check box tag, either "selected" or "clearStatus".
 */
package huan.tv.menuview.presenter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import huan.tv.menuview.R
import huan.tv.menuview.model.VideoMenuItem
import solradex.item.host.FrameLayoutHostView
import solradex.item.host.ItemHostView
import solradex.item.presenter.BaseItemPresenter
import solradex.item.widget.LazyWidgetsHolder
import solradex.leanback.Presenter

class MenuCheckBoxItemPresenter : BaseItemPresenter() {
    /**
     * @TYPE_ID
     * 当前item唯一标识,创建item时,写入item.type
     */
    companion object {
        const val TYPE_ID = "menuCheckBoxItem"
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        var model = item as VideoMenuItem
        val hostView = viewHolder?.view as FrameLayoutHostView
        // Model width and height are used as raw pixels; for example, 230f by 80f gives a 230 x 80
        // host.
        hostView.setLayoutParams(ViewGroup.LayoutParams(model.width.toInt(), model.height.toInt()))

        //自定义的hostView获取自定的视图
        val itemView = hostView.getChildAt(0)
        // Child 0 is the layout inflated in onCreateHostView; if it is missing, the whole bind is
        // skipped.
        if (itemView != null) {
            //text
            val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
            val checkBox = itemView.findViewById<ImageView>(R.id.check_box_iv_status)
            val rightTopHintIV = itemView.findViewById<View>(R.id.right_top_hint)
            //setExtraData 可以绑定额外数据
            val title = model.getExtraData<Any>() as CharSequence?
            tvTitle.text = title
            //设置背景
            hostView.setBackgroundResource(R.drawable.shape_backgroud_30trans)
            //设置checkBox
            if (model.isSelect) {
                // Setting the tag to "selected" is what later makes onHostViewFocusChanged keep
                // the check visible and swap its icon.
                checkBox.visibility = View.VISIBLE
                //默认没有焦点状态背景图
                checkBox!!.setImageResource(R.drawable.select_icon)
                checkBox.tag = "selected"
            } else {
                checkBox!!.visibility = View.GONE
                checkBox.tag = "clearStatus"
            }

            //设置右上角图标
            when (model.special) {
                // A special value of 0 shows the VIP drawable, and 1 shows the view with whatever
                // background it already has. Any other value, including the default -1, makes the
                // view INVISIBLE, so it still takes up space.
                0 -> {
                    rightTopHintIV.visibility = View.VISIBLE
                    rightTopHintIV.setBackgroundResource(R.drawable.ic_vip)
                }
                1 -> rightTopHintIV.visibility = View.VISIBLE
                else -> rightTopHintIV.visibility = View.INVISIBLE
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
        //清除状态
        val hostView = viewHolder?.view as FrameLayoutHostView
        //自定义的hostView获取自定的视图
        val itemView = hostView.getChildAt(0)
        if (itemView != null) {
            val checkBox = itemView.findViewById<ImageView>(R.id.check_box_iv_status)
            // Only the tag is reset here; visibility and icon stay as they are until the next bind
            // overwrites them.
            checkBox.tag = "clearStatus"

        }
    }

    override fun onCreateHostView(parent: ViewGroup?): ItemHostView {
        // The WRAP_CONTENT size is only the starting value; onBindViewHolder replaces the layout
        // params with the model's size.
        val hostView = FrameLayoutHostView(parent?.context, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        hostView.isFocusable = true
        hostView.addView(View.inflate(parent?.context, R.layout.menu_check_box_item_layout, null))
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
            val checkBox = itemView.findViewById<ImageView>(R.id.check_box_iv_status)
            // On focus the host gets the orange baseline background; on losing focus it gets the
            // same background that bind sets.
            frameHostView!!.setBackgroundResource(if (hasFocus) R.drawable.tab_baseline_oringe else R.drawable.shape_backgroud_30trans)

            // A selected entry keeps its check visible, using notselect_icon while focused and
            // select_icon otherwise; an unselected entry stays GONE.
            if (checkBox.tag == "selected") {
                checkBox!!.visibility = View.VISIBLE
                if (hasFocus) {
                    checkBox.setImageResource(R.drawable.notselect_icon)
                } else {
                    checkBox.setImageResource(R.drawable.select_icon)
                }
            } else {
                checkBox!!.visibility = View.GONE
            }
        }
    }

    /**
     * No widgets are registered, because all child views come from the inflated layout.
     */
    override fun onRegisterWidgetBuilder(widgetsHolder: LazyWidgetsHolder?) {}
}
