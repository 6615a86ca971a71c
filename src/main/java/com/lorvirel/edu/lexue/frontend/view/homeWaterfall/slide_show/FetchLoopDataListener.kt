/*
 * Turns a slide-show API response into SlideShowItemPresenter.CallBack calls. A non-null entity
 * carrying data goes to onSuccess, labelled with communityId. A null entity, null data or a failed
 * request all end in onErr(-1).
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.slide_show

import com.lorvirel.common.newtwork.BaseApiListener
import com.lorvirel.common.newtwork.entity.BaseEntity
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.edu.lexue.frontend.models.slideShow.SlideItem

class FetchLoopDataListener(
    private val callback: SlideShowItemPresenter.CallBack,
    private val communityId: String
) : BaseApiListener<BaseEntity<SlideItem>> {

    override fun onApiSuccess(t: BaseEntity<SlideItem>?) {
        if (t != null && t.data != null) {
            callback.onSuccess(communityId, t.data)
        } else {
            callback.onErr(-1)
        }
    }

    /**
     * 请求失败
     */
    override fun onApiFailed(e: ApiException?) {
        callback.onErr(-1)
    }
}
