/*
 * Moves the given slide list's selection to its first child when run.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.slide_show

internal class SelectFirstChildRunnable(private val listView: SlideListView) : Runnable {
    public override fun run() {
        listView.setSelectChildPosition(0)
    }
}
