/*
 * Adapts a network listener to a list-data feedback. Success passes the response's product list
 * with no error, failure passes a null list with error code -1, and both echo the caller's tag.
 */
package com.lorvirel.edu.lexue.frontend.view.screen.provider

import com.lorvirel.common.newtwork.BaseApiListener
import com.lorvirel.common.newtwork.entity.BaseEntity
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.edu.lexue.frontend.models.ProductListModel
import solradex.blueprint.app.mod.IDataModPresenter

class SearchProductByTagsCallback(
    private val feedbackList: IDataModPresenter.ListDataFeedback,
    private val tag: Any?
) : BaseApiListener<BaseEntity<ProductListModel>> {

    override fun onApiSuccess(screenFilter: BaseEntity<ProductListModel>) {
        feedbackList.invoke(screenFilter.data.proList, null, tag)
    }

    override fun onApiFailed(e: ApiException) {
        // The exception's details are not passed on; the feedback only receives the fixed code -1.
        feedbackList.invoke(null, IDataModPresenter.Error(-1), tag)
    }

}
