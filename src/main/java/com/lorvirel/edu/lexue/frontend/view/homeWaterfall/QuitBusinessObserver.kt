/*
 * Reacts to exit-ad info by choosing which exit dialog to show. With ad info, it shows the ad
 * dialog, and a click there closes it and exits the app. Without ad info, it uses the view model's
 * exit resource, then the JSON cached under exit_resource. If both are missing, it asks the
 * activity to fetch the resource again and shows nothing.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall

import android.content.DialogInterface
import androidx.lifecycle.Observer
import com.google.gson.reflect.TypeToken
import com.lorvirel.common.utils.GsonUtils
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.models.ExitAdInfo
import com.lorvirel.edu.lexue.frontend.models.ResourceModel
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil
import com.lorvirel.edu.lexue.frontend.utils.SharedPreferencesUtils

/**
 * 退出业务
 */
class QuitBusinessObserver(private val activity: HomePageActivity) : Observer<ExitAdInfo?> {
    override fun onChanged(info: ExitAdInfo?) {
        if (info != null) {
            DialogUtil.showExitAdDialog(activity, activity.getString(R.string.confirm_exit), activity.getString(R.string.cancel_exit), info, object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface?, i: Int) {
                    DialogUtil.cancelDialog()
                    activity.exitApp()
                }
            })
        } else {
            var value = activity.viewModel?.exitResource?.value
            if (value == null) {
                // Fall back to the cached exit resource
                val exitResource = SharedPreferencesUtils.getString("exit_resource", "")
                // Cached text that is not valid JSON is skipped rather than parsed.
                if (GsonUtils.isGoodJson(exitResource)) {
                    value = GsonUtils.json2Bean<ResourceModel>(exitResource, object : TypeToken<ResourceModel?>() {}.type)
                }
                if (value == null) {
                    // Returning here means showExitDialog is never reached with a null resource.
                    activity.reGetExitResource()
                    return
                }
            }
            activity.showExitDialog(value)
        }
    }
}
