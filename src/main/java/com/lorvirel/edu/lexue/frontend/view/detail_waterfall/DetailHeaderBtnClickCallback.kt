/*
 * Contract through which the detail page's header section reports button clicks, scroll requests
 * and binding completion to its parent page.
 */
package com.lorvirel.edu.lexue.frontend.view.detail_waterfall

import android.view.View

import com.lorvirel.edu.lexue.frontend.models.ProductDetailModel
import com.lorvirel.edu.lexue.frontend.models.ResourceModel

interface DetailHeaderBtnClickCallback {
    /**
     * 通知父页面滚动到顶部
     */
    fun onNeedScrollToTop()

    /**
     * 播放或全屏播放按钮点击触发
     */
    fun onPlayOrFullScreenPlayClick(productDetailModel: ProductDetailModel, v: View)

    /**
     * 子页面绑定完毕
     */
    fun onBindFinish()


    /**
     * Receives the resource model behind the clicked promotion.
     */
    fun onPromotionClick(resource: ResourceModel)

    /**
     * 回到首页按钮点击
     */
    fun onBackHomeClick()

    /**
     * Takes no arguments, so the implementer must already hold whatever is being bought.
     */
    fun onBuyClick()

    /**
     * 点赞按钮点击
     */
    fun onPraiseClick(view: View)

    /**
     * 收藏按钮的回调
     */
    fun onCollectionClick()

    /**
     * 被废弃的回调
     */
    @Deprecated("按钮已去掉")
    fun onChoiceClick()

    /**
     * 简介被点击
     */
    fun onIntroClick()

}
