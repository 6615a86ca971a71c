/*
 * Hides the activity's loading view, if it exists, once content has loaded.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall

import android.view.View

class ContentLoadedRunnable(private val owner: MainPresenterCallback) : Runnable {

    override fun run() {
        owner.activity.loading?.visibility = View.INVISIBLE
    }

}
