/*
 * Contract for the detail page's view. Callers push section lists, success or failure, collection
 * state, history position, class info and background into it, and read back the episode to select
 * by default.
 */
package com.lorvirel.edu.lexue.frontend.view.detail_waterfall

import com.lorvirel.edu.lexue.frontend.models.ProductDetailModel
import com.lorvirel.edu.lexue.frontend.models.ResourceModel

import solradex.waterfall.SectionModel

interface DetailWaterfallView {
    /**
     * Receives the sections for the header or media area.
     */
    fun showHeaderOrMediaSection(sections: List<SectionModel>)


    /**
     * Receives the sections for the activities or recommendation area.
     */
    fun showActivitiesOrRecommendSection(sections: List<SectionModel>)

    fun showSuccessView(productDetailModel: ProductDetailModel)

    /**
     * Carries no error detail, only the fact that loading failed.
     */
    fun onFailed()

    /**
     * 通知收藏按钮的状态
     */
    fun notifyCollectionState(collection: Boolean)

    /**
     * 历史纪录的播放位置
     */
    fun historyPosition(position: Int)

    /**
     * 需要默认选中哪一集
     */
    fun getDefaultSelectPosition(): Int

    /**
     * 去购买
     */
    fun toBuy()

    fun setClassId(classId: String)

    fun setClassName(className: String)

    /**
     * The whole resource model is passed, so the implementer decides which of its fields to draw.
     */
    fun setBackground(resourceModel: ResourceModel)
}
