/*
 * Fills a customized-classroom card's views when period data arrives through the IItemDataProvider
 * feedback callback. View references come from presenter.mHolder and text helpers from the
 * presenter. Assets, the VIP action and per-item actions come from the UserPeriodModel given at
 * construction, while data is the fetched model. Signed-up users see study-day counters and a VIP
 * button whose target carries the class ids. Others see the logged-out view, and the top area
 * keeps the login action.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.customized_func

import android.graphics.Color
import android.view.View
import com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding
import com.lorvirel.edu.lexue.frontend.models.UserPeriodModel
import com.lorvirel.edu.lexue.frontend.user.UserService
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.provider.IItemDataProvider

class CustomizedFuncItemDataFeedback(
    val presenter: CustomizedFuncItemPresenter,
    private val custom: UserPeriodModel
) : IItemDataProvider.IItemDataFeedback<UserPeriodModel> {

    override fun dataFeedback(data: UserPeriodModel?) {
        // Nothing is bound without data or a holder; the later !! accesses rely on this check.
        if (data == null || presenter.mHolder == null) {
            return
        }
        // Default top-click target, kept unless the signed-up branch replaces it.
        var action = "com.lorvirel.edu.lexue.frontend.action.USER_LOGIN"
        val actions = custom.actionList
        if (UserService.getInstance().isSignedUp) {
            presenter.mHolder!!.loginView.visibility = View.VISIBLE
            presenter.mHolder!!.noLoginView.visibility = View.INVISIBLE
            presenter.mHolder?.continuity?.text = presenter.getText(
                presenter.frontEmpty(data.continuesDay, "天连续学习"),
                presenter.getMin2Text(data.continuesDay).length
            )
            presenter.mHolder?.cumulative?.text = presenter.getText(
                presenter.afterEmpty(data.accumulateDay, "天累计学习"),
                data.accumulateDay.length
            )
            PlateBinding.loadImage(
                presenter.mHolder?.btnIcon,
                custom.btnIcon
            )
            presenter.mHolder?.btnText?.setTextColor(Color.parseColor(custom.btnTextColor))
            presenter.mHolder?.btnText?.text = ("${ if (data.vipIsOpen) "续费" else "开通" }${data.className}VIP")
            // With either class id empty, the label is generic and the URL omits class parameters;
            // %26 is the encoded form of &.
            if (data.classId.isEmpty() || data.classKeyId.isEmpty()) {
                presenter.mHolder?.btnText?.text = "开通VIP"
                action =
                    custom.vipAction + "?needNative=true%26source=定制课堂"
            } else {
                action =
                    custom.vipAction + "?single=true%26classId=" + data.classId + "%26classKeyId=" + data.classKeyId + "%26needNative=true%26source=定制课堂"
            }
        } else {
            presenter.mHolder!!.loginView.visibility = View.INVISIBLE
            presenter.mHolder!!.noLoginView.visibility = View.VISIBLE
        }
        // Set in both branches, so a logged-out tap carries the login action.
        presenter.mHolder!!.top.setOnClickListener(CustomizedTopClickListener(action, this))
        presenter.mHolder?.motto?.text = data.motto
        // A non-empty presenter default name wins; otherwise the model name, then the placeholder.
        presenter.mHolder?.grade?.text = if (presenter.mDefaultPeriodName.isEmpty()) {
            if (data.name.isNotEmpty()) {
                data.name
            } else {
                "请选择"
            }
        } else {
            presenter.mDefaultPeriodName
        }
        actions?.apply {
            // Binding happens only when the holder has one poster view per action; an empty list
            // or a size mismatch skips every item.
            if (size > 0 && (presenter.mHolder?.funcItemPosters?.size ?: 0) == size) {
                for (index in this.indices) {
                    PlateBinding.loadImage(
                        presenter.mHolder!!.funcItemPosters[index],
                        this[index].poster
                    )
                    if (presenter.mHolder == null) {
                        continue
                    }
                    // The tag stores the action entry on the view, and the listener gets its index
                    // and this feedback object.
                    presenter.mHolder!!.funcItems[index].tag = this[index]
                    presenter.mHolder!!.funcItems[index].setOnClickListener(
                        CustomizedItemClickListener(
                            index,
                            data,
                            this@CustomizedFuncItemDataFeedback
                        )
                    )
                }
            }
        }
        PlateBinding.setLayoutBackground(
            presenter.mHolder!!.top,
            custom.bannerImage
        )
    }
}
