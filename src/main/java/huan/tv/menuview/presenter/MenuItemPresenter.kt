/*
 * Renders one VideoMenuItem as a fixed-size, focusable frame that wraps an inflated layout with a
 * title, a status icon and a corner image. Binding writes the title and corner image. It also
 * records the selection in the status icon's tag as "selected" or "clearStatus". Focus changes
 * read that tag back to decide what to show when focus leaves, and unbinding resets it. Every
 * method finds its views through the frame's first child, so each one depends on the layout added
 * in onCreateHostView.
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
import solradex.item.utils.DimensUtil
import solradex.item.widget.LazyWidgetsHolder
import solradex.leanback.Presenter

/**
 * 菜单项的presenter
 */
class MenuItemPresenter : BaseItemPresenter() {

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        // The item must be a VideoMenuItem; any other type makes this cast throw.
        val videoMenuItem = item as VideoMenuItem
        val hostView = viewHolder?.view as FrameLayoutHostView
        val child = hostView.getChildAt(0)
        if (child != null) {
            val tv_title = child.findViewById(R.id.tv_title) as TextView
            val iv_status= child.findViewById(R.id.iv_status) as ImageView
            val iv_resource = child.findViewById(R.id.iv_resource) as ImageView
            tv_title.text=videoMenuItem.getExtraData()
            hostView.setBackgroundResource(R.drawable.shape_backgroud_30trans)
            // A resource id of 0 means no corner image, so the view is hidden instead of given a
            // background.
            if(videoMenuItem.connerResourse!=0){
                iv_resource.visibility= View.VISIBLE
                iv_resource.setBackgroundResource(videoMenuItem.connerResourse)
            }else{
                iv_resource.visibility= View.GONE
            }
            if(videoMenuItem.isSelect){
                iv_status.visibility =View.VISIBLE
                iv_status.setImageResource(R.drawable.select_icon)
                // onHostViewFocusChanged checks this tag, not the visibility, to bring back the
                // selected icon after focus leaves.
                iv_status.tag ="selected"
            }else{
                iv_status.visibility =View.GONE
                iv_status.tag="clearStatus"
            }

        }

    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
        val hostView = viewHolder?.view as FrameLayoutHostView
        val child = hostView.getChildAt(0)
        if(child!=null){
            val iv_status= child.findViewById(R.id.iv_status) as ImageView
            // Resetting the tag keeps a recycled view from showing the selected icon on focus loss
            // before it is bound again.
            iv_status.tag="clearStatus"
        }

    }

    override fun onCreateHostView(parent: ViewGroup?): ItemHostView {
        // Width and height are given in dp and converted to pixels, so every item has the same
        // fixed size.
        val hostView =
            FrameLayoutHostView(parent?.context, DimensUtil.dp2Px(130F),
                    DimensUtil.dp2Px(40F))
        hostView.isFocusable = true
        hostView.addView(View.inflate(parent?.context, R.layout.menu_item_presenter_layout, null))
        return hostView

    }


    override fun onHostViewFocusChanged(
        hostView: ItemHostView?,
        hasFocus: Boolean,
        widgetsHolder: LazyWidgetsHolder?
    ) {
        super.onHostViewFocusChanged(hostView, hasFocus, widgetsHolder)
        val frameHostView = hostView as FrameLayoutHostView
        val child = frameHostView.getChildAt(0)
        if (child != null) {
            val tv_title = child.findViewById(R.id.tv_title) as TextView
            val iv_status = child.findViewById(R.id.iv_status) as ImageView
            // While focused, the status icon always shows notselect_icon over the orange
            // background, whether or not the item is selected.
            if(hasFocus){
                iv_status.visibility =View.VISIBLE
                iv_status.setImageResource(R.drawable.notselect_icon)
                frameHostView.setBackgroundResource(R.drawable.tab_baseline_oringe)

            }else{

                // The tag is compared with equals, so any value other than "selected", including
                // null, hides the icon.
                if(iv_status.tag=="selected"){
                    iv_status.visibility =View.VISIBLE
                    iv_status.setImageResource(R.drawable.select_icon)
                }else{
                    iv_status.visibility =View.GONE
                }
                frameHostView.setBackgroundResource(R.drawable.shape_backgroud_30trans)
            }

        }
    }






    companion object {
        const val TYPE_ID = "menuItem"
    }

    /**
     * No widgets are registered, so all content comes from the inflated layout.
     */
    override fun onRegisterWidgetBuilder(widgetsHolder: LazyWidgetsHolder?) {

    }



}
