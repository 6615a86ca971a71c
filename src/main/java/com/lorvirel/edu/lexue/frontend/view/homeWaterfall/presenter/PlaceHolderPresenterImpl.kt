/*
 * A placeholder presenter whose loading and loaded callbacks do nothing and which reports itself
 * as its own wrappedPresenter.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter

import solradex.item.presenter.SimpleItemPresenter
import solradex.leanback.Presenter
import solradex.waterfall.PlaceHolderPresenter
import solradex.waterfall.Waterfall

class PlaceHolderPresenterImpl : SimpleItemPresenter(),PlaceHolderPresenter {
    override fun onLoading(viewHolder: ViewHolder?, item: Any?) {

    }
    override fun reload(pageData: Waterfall.IPageDataManager, holder: ViewHolder?, item: Any?) {
        // The qualified super selects PlaceHolderPresenter's default reload rather than any from
        // SimpleItemPresenter.
        super<PlaceHolderPresenter>.reload(pageData, holder, item)
    }

    override fun onLoaded(
        pageData: Waterfall.IPageDataManager,
        viewHolder: ViewHolder?,
        item: Any?,
        data: Any?,
        error: Any?
    ) {

    }

    override var wrappedPresenter: Presenter = this
}
