/*
 * Contract for the placeholder shown while a pending component loads: wrappedPresenter creates its
 * view, onLoading comes before the fetch, onLoaded comes after with data or error, and reload does
 * nothing by default.
 */
package solradex.waterfall

import solradex.leanback.Presenter
import solradex.waterfall.Waterfall.IPageDataManager

interface PlaceHolderPresenter {
    var wrappedPresenter: Presenter

    fun onLoading(viewHolder: Presenter.ViewHolder?, item: Any?)
    fun onLoaded(
        pageData: IPageDataManager,
        viewHolder: Presenter.ViewHolder?,
        item: Any?,
        data: Any?,
        error: Any?
    )

    fun reload(
        pageData: IPageDataManager,
        viewHolder: Presenter.ViewHolder?,
        item: Any?
    ) {
    }
}
