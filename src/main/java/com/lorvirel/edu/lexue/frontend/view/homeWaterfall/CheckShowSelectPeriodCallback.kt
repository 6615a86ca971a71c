/*
 * Decides on the home page whether to prompt for a study period. When the fetched user period is
 * missing or not yet selected, it opens the select-study dialog; once that dialog reports a
 * non-null instance, it saves today's date and an incremented show count in shared preferences.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall

import android.app.Dialog
import com.lorvirel.edu.lexue.frontend.callback.RepositoryCallback
import com.lorvirel.edu.lexue.frontend.models.UserPeriodModel
import com.lorvirel.edu.lexue.frontend.utils.DateUtil
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil
import com.lorvirel.edu.lexue.frontend.utils.SharedPreferencesUtils
import kotlin.jvm.internal.Ref

class CheckShowSelectPeriodCallback(private val activity: HomePageActivity, private val showCount: Ref.IntRef) : RepositoryCallback.OnlySuccessCallback<UserPeriodModel?> {
    override fun onSuccess(data: UserPeriodModel?) {
        if (data != null && data.isSelectPeriod()) {
            return
        }
        DialogUtil.showSelectStudyDialog(activity, true) { dialog: Dialog? ->
            if (dialog != null) {
                SharedPreferencesUtils.putString("period_show_time", DateUtil.getYYYY_MM_DD())
                // The IntRef is shared with the creator and incremented in place, so the caller
                // sees the new count as well.
                showCount.element++
                SharedPreferencesUtils.putInt("period_show_count", showCount.element)
            }
        }
    }
}
