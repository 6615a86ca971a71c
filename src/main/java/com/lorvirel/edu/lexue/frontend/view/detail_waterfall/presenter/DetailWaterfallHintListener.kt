/*
 * Handles the time-limit hint request by turning its result into a parent-control dialog that
 * drives playback through EventBus. On success it shows the dialog with the returned poster and
 * posts ControlPlayEvent(0) to pause. Confirm posts ControlPlayEvent(1) and resets the play-count
 * time, while cancel posts PlayerFinishEvent(true). Failures are only logged, so playback keeps
 * running.
 */
package com.lorvirel.edu.lexue.frontend.view.detail_waterfall.presenter

import android.app.Activity
import android.app.Dialog

import com.lorvirel.common.newtwork.BaseApiListener
import com.lorvirel.common.newtwork.entity.BaseEntity
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.edu.lexue.frontend.models.ResourceModel
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import com.lorvirel.edu.tvplayer.ControlPlayEvent
import com.lorvirel.edu.tvplayer.PlayerFinishEvent
import com.lorvirel.edu.tvplayer.PlayerSettings

import org.greenrobot.eventbus.EventBus

class DetailWaterfallHintListener(private val activity: Activity) : BaseApiListener<BaseEntity<ResourceModel>> {
    override fun onApiSuccess(resourceModelBaseEntity: BaseEntity<ResourceModel>) {

        val showParentControlHintDialog = DialogUtil.showParentControlHintDialog(activity, resourceModelBaseEntity.data.poster,object : DialogUtil.ConfirmListener{

            override fun confirm(dialog: Dialog) {
                LogUtil.i("timeLimitHint::: 继续播放")
                EventBus.getDefault().post(ControlPlayEvent(1))
                // After resuming, the stored play-count time in PlayerSettings is cleared to 0L.
                PlayerSettings.getInstance(ContextWrapper.getContext()).setPlayCountTime(0L)
            }
        }, object : DialogUtil.CancelListener{
            override fun cancel(dialog: Dialog) {
                LogUtil.i("timeLimitHint::: 停止播放")
                EventBus.getDefault().post(PlayerFinishEvent(true))
            }
        })
        // The pause is posted only when the dialog was returned, so a null result leaves playback
        // unchanged.
        if (showParentControlHintDialog != null){
            LogUtil.i("timeLimitHint::: 暂停播放")
            EventBus.getDefault().post(ControlPlayEvent(0))
        }
    }

    override fun onApiFailed(e: ApiException) {
        LogUtil.i("timeLimitHint::: 休息提醒请求失败  $e")
    }

}
