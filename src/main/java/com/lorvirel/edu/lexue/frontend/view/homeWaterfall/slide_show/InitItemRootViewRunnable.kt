/*
 * Defers SlideShowItemPresenter.initItemRootView for one view holder until the runnable is run,
 * for example when it is posted to a handler.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.slide_show

import solradex.leanback.Presenter

internal class InitItemRootViewRunnable(
    private val holder: Presenter.ViewHolder,
    private val presenter: SlideShowItemPresenter
) : Runnable {
    public override fun run() {
        presenter.initItemRootView(holder)
    }
}
