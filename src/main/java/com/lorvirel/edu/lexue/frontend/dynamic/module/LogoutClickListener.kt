/*
 * Handles a button press on a logout confirmation dialog. Each press logs an analytics click event
 * and resolves the Hippy promise with a map whose "value" is true for confirm and false for keep.
 * A confirm also queues LogoutTask on the main thread and cancels the dialog through DialogUtil.
 */
package com.lorvirel.edu.lexue.frontend.dynamic.module

import android.app.Activity
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper

import com.lorvirel.edu.lexue.frontend.utils.DialogUtil
import com.tencent.mtt.hippy.common.HippyMap
import com.tencent.mtt.hippy.modules.Promise

import solradex.analysis.CommonClickAnalyzeManager
import solradex.analysis.EventID

internal class LogoutClickListener(
		private val hippyMap: HippyMap,
		private val pageId: String,
		private val pageName: String,
		private val activity: Activity,
		private val promise: Promise) : DialogInterface.OnClickListener {
	override fun onClick(dialog: DialogInterface?, which: Int) {
		// Button 0 confirms the logout, any other keeps the user logged in
		if (which == 0) {
			CommonClickAnalyzeManager.getInstance().onClickEvent(
					EventID.LOGOUT_DIALOG_OUT_CLICK_EVENT_ID.eventId, EventID.LOGOUT_DIALOG_OUT_CLICK_EVENT_ID.eventName,
					pageId, pageName)
			// Posting instead of calling defers the logout until this click handler returns, even
			// on the main thread.
			Handler(Looper.getMainLooper()).post(LogoutTask)
			hippyMap.pushBoolean("value", true)
			// The promise resolves before the posted LogoutTask has run.
			promise.resolve(hippyMap)
			DialogUtil.cancelDialog()
		} else {
			CommonClickAnalyzeManager.getInstance().onClickEvent(
					EventID.LOGOUT_DIALOG_KEEP_CLICK_EVENT_ID.eventId, EventID.LOGOUT_DIALOG_KEEP_CLICK_EVENT_ID.eventName,
					pageId, pageName)
			hippyMap.pushBoolean("value", false)
			promise.resolve(hippyMap)
		}
	}
}
