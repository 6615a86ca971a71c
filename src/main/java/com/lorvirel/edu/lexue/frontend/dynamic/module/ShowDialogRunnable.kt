/*
 * Shows a dynamic dialog for the given page and params, then resolves the promise with "value"
 * true when DialogUtil's callback receives a non-null dialog, else false.
 */
package com.lorvirel.edu.lexue.frontend.dynamic.module

import android.app.Activity

import com.lorvirel.edu.lexue.frontend.utils.DialogUtil
import com.tencent.mtt.hippy.common.HippyMap
import com.tencent.mtt.hippy.modules.Promise

internal class ShowDialogRunnable(private val activity: Activity?, private val page: String,
								  private val params: String, private val promise: Promise) : Runnable {
	override fun run() {
		// With no activity, no dialog is shown and the promise resolves with value false.
		if (activity == null) {
			val map = HippyMap()
			map.pushBoolean("value", false)
			promise.resolve(map)
			return
		}
		// Past the null check, this block runs with the non-null activity.
		activity?.let {
			val map = HippyMap()
			DialogUtil.showDynamicDialog(it, page, params) { dialog ->
				map.pushBoolean("value", dialog != null)
				promise.resolve(map)
			}
		}
	}
}
