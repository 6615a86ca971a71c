/*
 * Loads a topic page's content and reports each outcome to a registered view and to page
 * analytics. A caller registers a TopicView, then calls getTopicData; the repository answers
 * through a listener that sends data to onDataSuccess and a null response or API failure to
 * onFail. release clears the view, so later callbacks skip the view but still log their load
 * event.
 */
package com.lorvirel.edu.lexue.frontend.view.presenter

import androidx.lifecycle.Lifecycle

import com.lorvirel.common.newtwork.BaseApiListener
import com.lorvirel.common.newtwork.entity.BaseEntity
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.edu.lexue.frontend.modelRepository.MenuContentRepository
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.domain.PageModel

import solradex.analysis.PageAnalyzeManager
import solradex.analysis.bean.AnalyzeStatus

/**
 * createTime is the start point, in System.currentTimeMillis units, for every logged load
 * duration: created at 1000 and answered at 1350 logs "350".
 */
class TopicPresenter(val createTime: Long) {

    private var mTopicView: TopicView? = null

    fun registerView(topicView: TopicView) {
        this.mTopicView = topicView
    }

    fun getTopicData(lifecycle: Lifecycle, topicCode: String) {
        MenuContentRepository().promotionContent(lifecycle, topicCode,
            object : BaseApiListener<BaseEntity<PageModel>> {
                override fun onApiSuccess(t: BaseEntity<PageModel>?) {
                    // A null response counts as a failure with reason dataEmpty; the return keeps
                    // the success path from also running.
                    if (t == null) {
                        mTopicView?.onFail()
                        PageAnalyzeManager.getInstance()
                            .onPageLoadEvent("topic",
                                "\u4e13\u9898\u9875",

                                (System.currentTimeMillis() - createTime).toString(),
                                AnalyzeStatus.ERROR, "dataEmpty")
                        return
                    }
                    mTopicView?.onDataSuccess(t.data)
                    PageAnalyzeManager.getInstance()
                        .onPageLoadEvent("topic",
                            "\u4e13\u9898\u9875",

                            (System.currentTimeMillis() - createTime).toString(),
                            AnalyzeStatus.SUCCESS, "")
                }

                override fun onApiFailed(e: ApiException?) {
                    mTopicView?.onFail()
                    // A missing exception or error code is logged as an empty reason.
                    PageAnalyzeManager.getInstance()
                        .onPageLoadEvent("topic",
                            "\u4e13\u9898\u9875",

                            (System.currentTimeMillis() - createTime).toString(),
                            AnalyzeStatus.ERROR, e?.errCode ?: "")
                }
            }
        )
    }

    fun release() {
        mTopicView = null
    }


    interface TopicView {
        fun onDataSuccess(data: PageModel)
        fun onFail()
    }

}
