/*
 * Loads the history component for a pending waterfall slot away from the UI thread and hands it
 * back on the UI thread. Each getComponent call submits a task to this provider's cached thread
 * pool; MineHistoryDataProvider reports the component, whose height is set to 255 before feedback
 * receives it with the caller's tag.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.provider

import android.app.Activity

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import solradex.waterfall.ComponentModel
import solradex.waterfall.PendingComponentPresenter

class HistoryComponentProvider(val activity: Activity) : PendingComponentPresenter.ComponentProvider {

    var cachedThreadPool: ExecutorService = Executors.newCachedThreadPool()!!

    override fun getComponent(init: Boolean, tag: Any?, feedback: PendingComponentPresenter.Feedback) {
        cachedThreadPool.submit(Runnable {
            MineHistoryDataProvider.getHistoryComponent(object : MineHistoryDataProvider.Feedback {
                override fun invoke(c: ComponentModel) {
                    c.height = 255f
                    // The init argument is not used, and the tag is passed back unchanged so the
                    // caller can match the result to its request.
                    activity.runOnUiThread({ feedback.invoke(c, null, tag) })
                }
            })
        })
    }
}
