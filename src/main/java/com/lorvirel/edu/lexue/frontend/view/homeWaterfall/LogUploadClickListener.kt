/*
 * Handles the log-upload dialog's buttons. Only button index 0 acts: it closes the dialog, shows a
 * success toast and starts a log upload whose outcome is only written to the log.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall

import android.content.DialogInterface
import android.util.Log
import android.widget.Toast
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil
import tv.huan.liblogupload.UploadLogUtil

object LogUploadClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        if (i != 0) return
        DialogUtil.cancelDialog()
        Toast.makeText(ContextWrapper.getContext(), "日志上报成功！", Toast.LENGTH_SHORT).show()
        // startUpload may return null, and in that case no result callback is registered.
        val uploadLogUtil: UploadLogUtil? = UploadLogUtil.startUpload()
        uploadLogUtil?.setUploadLogCallback(object : UploadLogUtil.UploadLogCallback{
            override fun onSuccess() {
                Log.d("UploadLog", "我的页面日志上报上传成功")
            }

            override fun onFail() {
                Log.d("UploadLog", "我的页面日志上报上传失败")
            }

        })
    }
}
