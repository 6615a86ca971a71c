/*
 * Fetches the screen filter for filterId on the IO scheduler and handles the result on the Android
 * main thread. On success, it first passes the filter data to the OnTabDataLoaded callback and
 * then hands the list feedback a tab list built from that data. On failure, it passes the feedback
 * no list and an Error.
 */
package com.lorvirel.edu.lexue.frontend.view.screen.provider

import android.content.Intent

import com.lorvirel.common.newtwork.BaseApiListener
import com.lorvirel.common.newtwork.entity.BaseEntity
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi
import com.lorvirel.edu.lexue.frontend.models.screen.ScreenFilter
import com.lorvirel.edu.lexue.frontend.view.screen.ScreenContentHelper
import com.lorvirel.edu.lexue.frontend.view.screen.presenter.ScreenClassifyItemPresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import solradex.blueprint.app.mod.IDataModPresenter

class ScreenClassifyDataProvider(val intent: Intent, val onTabDataLoaded: OnTabDataLoaded,
                                 val helper: ScreenContentHelper, val filterId: String)
    : IDataModPresenter.ListDataProvider {
    override fun getDataList(init: Boolean, tag: Any?, feedbackList: IDataModPresenter.ListDataFeedback) {
        val tabTitleObservable: Observable<BaseEntity<ScreenFilter>> = EduApi.screenFilter(filterId)
        tabTitleObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiSubscriber(object : BaseApiListener<BaseEntity<ScreenFilter>> {
                    // The callback runs before the feedback, so the listener already has the
                    // filter data when the tab list reaches the list.
                    override fun onApiSuccess(screenFilter: BaseEntity<ScreenFilter>) {
                        onTabDataLoaded?.onDataLoaded(screenFilter.data)
                        feedbackList.invoke(generateTabItem(screenFilter.data), null, tag)
                    }

                    override fun onApiFailed(e: ApiException) {
                        feedbackList.invoke(null, IDataModPresenter.Error())
                    }
                }))
    }

    /**
     * Each tab gets a running index. With 2 filter options and 3 tags, the filter tab is 0 and the
     * tags are 1, 2 and 3. With no filter options, the tags start at 0.
     */
    private fun generateTabItem(screenFilter: ScreenFilter): MutableList<ScreenClassifyItemPresenter.TabItem> {
        val result = mutableListOf<ScreenClassifyItemPresenter.TabItem>()
        val rootTag = screenFilter.entryTag.tagName
        // Storing the root tag on the shared helper happens before the list is returned.
        helper.rootTag = rootTag
        var index = 0
        // A filter tab comes first when filter options exist; tag tabs follow it
        if (screenFilter.filterList.size > 0) {
            // The first argument is 1 for this filter tab and 0 for tag tabs. Only this tab
            // carries the filter options.
            result.add(ScreenClassifyItemPresenter.TabItem(1, 0, "", rootTag, "筛选", "",
                    screenFilter.filterList))
            index = 1
        }
        screenFilter.tags.forEach {
            result.add(ScreenClassifyItemPresenter.TabItem(0, index, "", rootTag, it.tagName, it.id, null))
            ++index
        }
        return result
    }

    /**
     * Receives the raw filter data once per successful load, before the tabs are delivered.
     */
    interface OnTabDataLoaded {
        fun onDataLoaded(data: ScreenFilter)
    }
}
