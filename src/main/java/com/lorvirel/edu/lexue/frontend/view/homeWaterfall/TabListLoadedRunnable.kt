/*
 * Moves the activity's tabs to the position captured at construction when run.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall

class TabListLoadedRunnable(private val owner: MainPresenterCallback, private val defaultPosition: Int) : Runnable {
    override fun run() {
        owner.activity.tabToPosition(defaultPosition)
    }
}
