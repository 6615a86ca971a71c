/*
 * Handles the logout confirmation dialog. Button index 0 records a logout click, closes the
 * dialog, logs out through a new repository, tells the login event bus using the event's
 * isNeedBack flag, and reports the logout. Any other index only records a keep-logged-in click.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall

import android.content.DialogInterface
import com.lorvirel.edu.lexue.frontend.event.PersonalBottomClickEvent
import com.lorvirel.edu.lexue.frontend.modelRepository.LogoutRepository
import com.lorvirel.edu.lexue.frontend.report.MobAnalyze
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil
import solradex.analysis.CommonClickAnalyzeManager
import solradex.analysis.EventID

/**
 * 退出登录
 */
class PersonalLogoutListener(private val event: PersonalBottomClickEvent) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        if (i == 0) {
            CommonClickAnalyzeManager.getInstance().onClickEvent(EventID.LOGOUT_DIALOG_OUT_CLICK_EVENT_ID.eventId,
                    EventID.LOGOUT_DIALOG_OUT_CLICK_EVENT_ID.eventName, "home", "首页")
            DialogUtil.cancelDialog()
            val logoutRepository = LogoutRepository()
            logoutRepository.logout()
            // isNeedBack comes from the click event that opened this dialog, so a listener has to
            // be built for each event.
            ContextWrapper.getLoginEventBus().logout(event.isNeedBack)
            MobAnalyze.onLogout("0")
        } else {
            CommonClickAnalyzeManager.getInstance().onClickEvent(EventID.LOGOUT_DIALOG_KEEP_CLICK_EVENT_ID.eventId,
                    EventID.LOGOUT_DIALOG_KEEP_CLICK_EVENT_ID.eventName, "home", "首页")
        }
    }
}
