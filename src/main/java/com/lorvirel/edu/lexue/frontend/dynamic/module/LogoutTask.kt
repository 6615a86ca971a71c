/*
 * Runs the logout steps in a fixed order: repository logout, then the login event bus is told with
 * false, then analytics records it with "0".
 */
package com.lorvirel.edu.lexue.frontend.dynamic.module

import com.lorvirel.edu.lexue.frontend.modelRepository.LogoutRepository
import com.lorvirel.edu.lexue.frontend.report.MobAnalyze
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper

internal object LogoutTask : Runnable {
	override fun run() {
		LogoutRepository().logout()
		ContextWrapper.getLoginEventBus().logout(false)
		MobAnalyze.onLogout("0")
	}
}
