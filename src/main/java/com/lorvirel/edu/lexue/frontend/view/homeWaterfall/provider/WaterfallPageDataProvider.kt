/*
 * Supplies the content of each waterfall page. getDataList takes the page item out of the PageTag
 * and, when it is a MenuModel, asks MenuContentRepository for that menu's page data
 * asynchronously. The listener passes the page's sections back through ListDataFeedback together
 * with the original tag. The second argument is null when sections arrived and an Error when the
 * load failed or came back empty. Except when the response data itself is null, it also reports a
 * "home_<menuId>" page-load event to PageAnalyzeManager with the milliseconds elapsed since the
 * request started.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.provider

import android.app.Activity
import android.util.Log
import com.alibaba.fastjson.JSON
import com.lorvirel.common.newtwork.BaseApiListener
import com.lorvirel.common.newtwork.entity.BaseEntity
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.edu.lexue.frontend.modelRepository.MenuContentRepository
import com.lorvirel.edu.lexue.frontend.models.menuContent.MenuModel
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.domain.PageModel
import solradex.analysis.PageAnalyzeManager
import solradex.analysis.bean.AnalyzeStatus
import solradex.blueprint.app.mod.IDataModPresenter
import solradex.waterfall.app.PageTag
import solradex.waterfall.app.WaterfallPagePresenter

/*
* 瀑布流，每一个界面的数据源请求
* */
class WaterfallPageDataProvider : WaterfallPagePresenter.WaterfallPageDataProvider {

    val context: Activity

    constructor(context: Activity) {
        this.context = context
    }

    /**
     * One repository instance serves every page request made through this provider.
     */
    private val menuContentRepository: MenuContentRepository = MenuContentRepository()

    override fun getDataList(
        init: Boolean,
        tag: Any?,
        feedbackList: IDataModPresenter.ListDataFeedback
    ) {
        LogUtil.d("WaterfallPageDataProvider")
        // A tag that is not a PageTag throws ClassCastException here. A page item that is not a
        // MenuModel gets no feedback call at all.
        val page = (tag as PageTag).obtainDataItem()
        // Taken before the request so the reported duration covers the whole round trip; for
        // example, a start at 1000 and a response at 1350 is reported as "350".
        val startT = System.currentTimeMillis()
        if (page is MenuModel) {
            menuContentRepository.pageData(
                page.menuId,
                object : BaseApiListener<BaseEntity<PageModel>> {
                    override fun onApiSuccess(entity: BaseEntity<PageModel>) {
                        val data = entity.data
                        // When data is null, feedbackList reports an Error and no load event is
                        // recorded.
                        if (data != null) {
                            Log.d(
                                "===wk===",
                                "onApiSuccess: =====瀑布流数据====" + page.menuId + "=" + JSON.toJSONString(entity)
                            )
                            // sections is passed even when null. The presenter tells the two
                            // outcomes apart by the second argument, which is null on success and
                            // an Error otherwise.
                            feedbackList.invoke(
                                data.sections,
                                if (data.sections == null) {
                                    PageAnalyzeManager.getInstance()
                                        .onPageLoadEvent(
                                            "home_" + page.menuId,
                                            "首页",
                                            (System.currentTimeMillis() - startT).toString(),
                                            AnalyzeStatus.ERROR,
                                            "dataEmpty"
                                        )
                                    IDataModPresenter.Error()
                                } else {
                                    PageAnalyzeManager.getInstance()
                                        .onPageLoadEvent(
                                            "home_" + page.menuId,
                                            "首页",
                                            (System.currentTimeMillis() - startT).toString(),
                                            AnalyzeStatus.SUCCESS, ""
                                        )
                                    null
                                },
                                tag
                            )
                        } else {
                            feedbackList.invoke(null, IDataModPresenter.Error(), tag)
                        }
                    }

                    // A failed request is logged as ERROR with the exception's errCode as the
                    // reason, then reported with no list and an Error.
                    override fun onApiFailed(exception: ApiException) {
                        PageAnalyzeManager.getInstance()
                            .onPageLoadEvent(
                                "home_" + page.menuId,
                                "首页",
                                (System.currentTimeMillis() - startT).toString(),
                                AnalyzeStatus.ERROR, exception.errCode
                            )
                        feedbackList.invoke(null, IDataModPresenter.Error(), tag)
                    }
                })
        }
    }
}
