/*
 * Presents the logout entry in a waterfall list, built from R.layout.item_logout with border,
 * cover and focus shadow off and a focus scale of 1.0. onCreateViewHolder wraps the view's
 * logout_focus_view in a Holder stored as a facet, and onBindViewHolder reads it back, so both
 * must use the same key. Binding shows the focus view only for a signed-up user and sets its focus
 * scale from MyItemPresenters.enableBorder. It also hands the view to the bound Item and wires a
 * click that logs an analytics event and posts a logout PersonalBottomClickEvent.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter

import android.view.View
import android.view.ViewGroup
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.event.PersonalBottomClickEvent
import com.lorvirel.edu.lexue.frontend.user.UserService
import org.greenrobot.eventbus.EventBus
import solradex.analysis.CommonClickAnalyzeManager
import solradex.analysis.EventID
import solradex.item.host.ItemHostView
import solradex.item.host.LinearLayoutHostView
import solradex.item.presenter.HostViewItemPresenter
import solradex.item.presenter.SimpleItemPresenter

class LogoutItemPresenter: HostViewItemPresenter(
    SimpleItemPresenter.Builder().setHostViewLayout(R.layout.item_logout)
        .enableBorder(false)
        .setFocusScale(1.0f)
        .enableBorder(false)
        .setActiveFocusShadow(false)
        .enableCover(false)) {
    companion object {
        const val ITEM_TYPE_LOGOUT = "item_logout"
    }

    override fun onCreateHostView(parent: ViewGroup?): ItemHostView {
       return super.onCreateHostView(parent)
    }

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val vh = super.onCreateViewHolder(parent)
        // The findViewById result is cast without a null check, so item_logout must contain
        // logout_focus_view as a LinearLayoutHostView or holder creation throws.
        val logoutHolder = Holder(vh.view, vh.view.findViewById<View>(R.id.logout_focus_view) as LinearLayoutHostView)
        // The companion object's class is used as the facet key
        vh.setFacet(LogoutItemPresenter.javaClass, logoutHolder)
        return vh
    }

    class Item(type : String) : com.lorvirel.edu.lexue.frontend.view.homeWaterfall.domain.Item(type) {
        /**
         * Set on each bind to the focus view of the holder the item was last bound to; null before
         * the first bind.
         */
        var focusView : View? = null
    }


    class Holder(val root : View, val focusView: LinearLayoutHostView) : ViewHolder(root)


    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        super.onBindViewHolder(viewHolder, item)
        // A null viewHolder or one without this facet gives null, and the non-null cast then
        // throws.
        val holder = viewHolder?.getFacet(LogoutItemPresenter.javaClass) as LogoutItemPresenter.Holder

        val item = item as LogoutItemPresenter.Item
        // INVISIBLE rather than GONE keeps the view's space in the layout when no user is signed
        // up.
        holder.focusView.visibility = if(UserService.getInstance().isSignedUp) View.VISIBLE else  View.INVISIBLE
        // Scale is 1.1 when enableBorder returns true and 1.0 otherwise, matching the presenters
        // built in MyItemPresenters.
        holder.focusView.setFocusScaleX(if(MyItemPresenters.enableBorder()) 1.1f else 1f)
        holder.focusView.setFocusScaleY(if(MyItemPresenters.enableBorder()) 1.1f else 1f)
        item.focusView = holder.focusView

        // setOnClickListener replaces the listener from any earlier bind, so a recycled view fires
        // only once per click.
        holder.focusView.setOnClickListener {
            CommonClickAnalyzeManager.getInstance()
                .onClickEvent(
                    EventID.MINE_LOGOUT_CLICK_EVENT_ID.eventId, EventID.MINE_LOGOUT_CLICK_EVENT_ID.eventName,
                    "home", "首页-我的TAB")
            // The logout itself is left to whoever subscribes to PersonalBottomClickEvent; this
            // presenter only announces the click.
            EventBus.getDefault().post(PersonalBottomClickEvent("PERSONAL_BOTTOM_LOGOUT"))
        }
    }
}
