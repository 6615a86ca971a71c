/*
 * Calls the shared notification manager's showNotification. As a stateless object, the same
 * instance can be posted any number of times.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall

import com.lorvirel.edu.lexue.frontend.view.message.NotificationManager

object OnResumeRunnable : Runnable {
    override fun run() {
        NotificationManager.getInstance().showNotification()
    }
}
