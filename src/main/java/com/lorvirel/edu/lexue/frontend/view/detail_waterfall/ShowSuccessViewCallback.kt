/*
 * After recommendations load, builds an adapter of recommendation items and attaches it to the
 * activity's offline_recommend_list. It then fills the adapter and moves focus to the list. Item
 * clicks go to ShowSuccessItemClickListener, which shares the same adapter so that positions
 * match. onFail leaves the page unchanged.
 */
package com.lorvirel.edu.lexue.frontend.view.detail_waterfall

import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.callback.RepositoryCallback
import com.lorvirel.edu.lexue.frontend.models.DetailActivitiesAndRecommendModel
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.MyItemPresenters
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.MySimpleItemPresenter

import solradex.baseui.misc.ItemDecorations
import solradex.baseui.widget.SingleLineRecyclerView
import solradex.leanback.ArrayObjectAdapter
import solradex.leanback.PresenterSelector
import solradex.leanback.SinglePresenterSelector

class ShowSuccessViewCallback(val activity: DetailWaterfallActivity) : RepositoryCallback<DetailActivitiesAndRecommendModel> {

    override fun onSuccess(data: DetailActivitiesAndRecommendModel) {
        val itemPresenter: MySimpleItemPresenter = MyItemPresenters.recommendItem(activity)
        val presenterSelector: PresenterSelector = SinglePresenterSelector(itemPresenter)
        // A single presenter selector means every item in this list is drawn by the same
        // recommendation presenter.
        val arrayObjectAdapter = ArrayObjectAdapter(presenterSelector)
        // The list is looked up again by id at each step, and every lookup returns the same view.
        activity.findViewById<SingleLineRecyclerView>(R.id.offline_recommend_list).setObjectAdapter(arrayObjectAdapter)
        activity.findViewById<SingleLineRecyclerView>(R.id.offline_recommend_list).addItemDecoration(ItemDecorations.SimpleBetweenItem(29))
        // recommendList may be null because detailRecommendModel is nullable. The converted items
        // go in at index 0 of the new, empty adapter, and the click listener later casts them back
        // to Item.
        arrayObjectAdapter.addAll(0, activity.recommendTrans2Item(data.detailRecommendModel?.recommendList))
        // Focus is requested after the items are added, so the list has children that can take it.
        activity.findViewById<SingleLineRecyclerView>(R.id.offline_recommend_list).requestFocus()
        // Passing this callback gives the listener the activity it routes from and finishes.
        activity.findViewById<SingleLineRecyclerView>(R.id.offline_recommend_list).setOnItemClickListener(ShowSuccessItemClickListener(this, arrayObjectAdapter))
    }

    override fun onFail(e: ApiException) {
    }

}
