/*
 * Extends the waterfall page presenter without changing its behavior. Creation, binding, reload
 * and bring-to-front all call the base class, and most of them also write a debug log. The mainP
 * value is kept as a public property, but these overrides never read it.
 */
package com.lorvirel.edu.lexue.frontend.view.screen.presenter

import android.util.Log
import android.view.ViewGroup

import solradex.blueprint.app.mod.IDataModPresenter
import solradex.leanback.Presenter
import solradex.waterfall.app.WaterfallMainPresenter
import solradex.waterfall.app.WaterfallPagePresenter

class ScreenResultWaterfallPagePresenter(var mainP: WaterfallMainPresenter?, listDataProvider: IDataModPresenter.ListDataProvider?) :
        WaterfallPagePresenter(listDataProvider) {

    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        return super.onCreateViewHolder(parent)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        super.onBindViewHolder(viewHolder, item)
        Log.d("ScreenResultPage", "onBindViewHolder")
    }

    /**
     * Logs, then returns the base class's reload result unchanged.
     */
    override fun notifyReloadPage(viewHolder: Presenter.ViewHolder?): Boolean {
        Log.d("ScreenResultPage", "notifyReloadPage")
        return super.notifyReloadPage(viewHolder)
    }

    override fun onBringToFront(viewHolder: Presenter.ViewHolder, item: Any?) {
        super.onBringToFront(viewHolder, item)
        // Logged after the base call, so the message appears only once the base class has finished
        // bringing the page to the front.
        Log.d("ScreenResultPage", "onBringToFront")
    }
}
