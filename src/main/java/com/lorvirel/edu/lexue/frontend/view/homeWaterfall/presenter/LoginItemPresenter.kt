/*
 * Login card presenter that shows either user info or a sign-in prompt, and keeps the bound item's
 * action in step with the sign-in state. The instance registers with EventBus when it is
 * constructed and stays subscribed until destroy() is called. Its fields keep only the most
 * recently created or attached holder and the last bound item, so each login event updates that
 * one view. The update happens at once when the view is attached; otherwise isNeedUpdate is set
 * and onViewAttachedToWindow applies it later.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.app.EduAppExt
import com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding
import com.lorvirel.edu.lexue.frontend.user.UserService
import com.lorvirel.edu.lexue.frontend.user.message.SignUpMessage
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import solradex.item.host.ItemHostView
import solradex.item.presenter.HostViewItemPresenter
import solradex.item.presenter.SimpleItemPresenter
import solradex.leanback.Presenter

class LoginItemPresenter : HostViewItemPresenter(
    SimpleItemPresenter.Builder().setHostViewLayout(R.layout.layout_login_item)
        .enableBorder(false)
        .setFocusScale(1.1f)
        .setActiveFocusShadow(false).enableCover(false)
) {

    companion object {
        const val ITEM_LOGIN: String = "item_login"
    }

    /**
     * These fields are shared by every view holder this presenter serves; each bind, create or
     * attach replaces them.
     */
    private var mItem: Item? = null
    private var mHolder: Holder? = null
    private var isAttachToWindow = false
    private var isNeedUpdate = false
    /**
     * Action of the first bound item, restored on sign-out.
     */
    private var originalAction = ""
    private var isFirstBind = true

    init {
        EventBus.getDefault().register(this)
    }



    override fun onCreateHostView(parent: ViewGroup?): ItemHostView {
        val hostView: ItemHostView = super.onCreateHostView(parent)
        return hostView
    }

    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        val vh = super.onCreateViewHolder(parent)
        val root = vh.view
        val noLoginView = vh.view.findViewById<View>(R.id.user_no_login_layout)
        val userInfo = vh.view.findViewById<View>(R.id.user_info_layout)
        val vipStateIv = vh.view.findViewById<ImageView>(R.id.user_header_vip_state)
        val headerIv = vh.view.findViewById<ImageView>(R.id.img_header)
        val nickNameTv = vh.view.findViewById<TextView>(R.id.tv_user_name)
        // Overwritten on each create; onViewAttachedToWindow later replaces it with the holder
        // that is actually attached.
        mHolder = Holder(root, noLoginView, userInfo, vipStateIv, headerIv, nickNameTv)
        vh.setFacet(Companion.javaClass, mHolder!!)
        return vh
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        super.onBindViewHolder(viewHolder, item)
        val holder = viewHolder?.getFacet(Companion.javaClass) as Holder
        mItem = item as Item
        // Example: the first item arrives with action A, so originalAction becomes A. While signed
        // in, handelViewState sets the action to "ISLOGIN", and on sign-out it goes back to A
        // instead of staying "ISLOGIN".
        if (isFirstBind) {
            //记录
            originalAction = mItem?.action ?: ""
            isFirstBind = false
        }
        PlateBinding.loadBackgroundRound(holder.root, mItem?.posterUrl,
                R.drawable.shape_mine_item_bg,
                ContextWrapper.getResources().getDimension(R.dimen.item_radius).toInt())
        // Exposes this holder's VIP badge view on the bound item.
        mItem?.stateIv = holder.vipState
        handelViewState(holder)
    }

    class Holder(val root: View,
                 val noLoginView: View, val userInfo: View,
                 val vipState: ImageView,val header: ImageView,
                 val nickName: TextView)

        : Presenter.ViewHolder(root)

    class Item(type: String) : PlateItemPresenter.Item(type) {
        var stateIv: ImageView? = null
    }

    override fun onViewAttachedToWindow(holder: Presenter.ViewHolder?) {
        super.onViewAttachedToWindow(holder)
        isAttachToWindow = true
        // Tracks the attached holder so that event-driven updates reach the view on screen.
        mHolder = holder?.getFacet(Companion.javaClass) as Holder
        // Applies a login change that arrived while detached, then clears the flag so the change
        // is applied only once.
        if (isNeedUpdate) {
            isNeedUpdate = false
            handelViewState(mHolder)
        }
    }

    override fun onViewDetachedFromWindow(holder: Presenter.ViewHolder?) {
        super.onViewDetachedFromWindow(holder)
        isAttachToWindow = false
    }
    /**
     * 处理当前View状态
     * */
    private fun handelViewState(h: Holder?) {
        var service: UserService = UserService.getInstance()
        // Reads the current sign-in state from UserService on each call rather than taking it from
        // the event.
        if (service.isSignedUp) {
            if (h != null) {
                h.userInfo.visibility = View.VISIBLE
                h.noLoginView.visibility = View.INVISIBLE
                PlateBinding.loadHeader(h.header, service.avatar)
                h.nickName.setText(service.nickName)
                // The VIP badge follows EduAppExt.mHasVip, not a value from UserService.
                if (EduAppExt.mHasVip) {
                    h.vipState.visibility = View.VISIBLE
                    h.vipState.setImageResource(R.drawable.user_header_vip)
                } else {
                    h.vipState.visibility = View.INVISIBLE
                }
            }
            // The item's action is updated even when no holder is available.
            mItem?.action = "ISLOGIN"
        } else {
            if (h != null) {
                h.userInfo.visibility = View.INVISIBLE
                h.noLoginView.visibility = View.VISIBLE
            }
            mItem?.action = originalAction
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChanged(ms: SignUpMessage) {
        // Several events that arrive while detached collapse into one pending update.
        if (isAttachToWindow) {
            handelViewState(mHolder)
        } else {
            isNeedUpdate = true
        }
    }

    /**
     * Must be called to end the EventBus registration made in init.
     */
    fun destroy() {
        EventBus.getDefault().unregister(this)
    }
}
