/*
 * Waterfall page presenter for the menu content that can swap the page layout resource.
 * setWaterfallPageLayoutId does nothing while waterfallGenerator is null, and onCreateViewHolder
 * only delegates.
 */
package huan.tv.menuview

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import solradex.blueprint.app.mod.IDataModPresenter
import solradex.leanback.Presenter
import solradex.waterfall.app.WaterfallPagePresenter

class MenuPagePresenter(listDataProvider: IDataModPresenter.ListDataProvider?) : WaterfallPagePresenter(listDataProvider) {

    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        return super.onCreateViewHolder(parent)
    }

    fun setWaterfallPageLayoutId(@LayoutRes layoutId: Int) {
        waterfallGenerator?.layoutResourceID = layoutId
    }


}
