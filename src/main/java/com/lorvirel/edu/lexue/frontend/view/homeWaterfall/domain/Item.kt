/*
 * Item is the default waterfall grid item, with type id "0". It implements several presenter and
 * grid interfaces over one set of fields, so presenters can read it directly. It returns itself
 * wherever an ItemModel is asked for. Title, cover and subtitle getters read the display fields
 * declared at the bottom.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.domain

import android.text.TextUtils

import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.FlagTitleItem
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.PersonHistoryItem

import solradex.item.presenter.SimpleItemPresenter
import solradex.item.presenter.TitleItemPresenter
import solradex.waterfall.GridDataFactory
import solradex.waterfall.ItemModel
import solradex.waterfall.SpanGridItem

open class Item : SpanGridItem, DoMainItem, TitleItemPresenter.IModel, FlagTitleItem, PersonHistoryItem, GridDataFactory.Item, SimpleItemPresenter.SizeVariable {

    companion object {
        const val TYPE: String = "0"

        /**
         * Default contentType until the data sets a real one.
         */
        const val CONTENT_TYPE_UNKNOWN = "-100"//未知

        const val CONTENT_TYPE_SPECIAL = 1
    }

    constructor() : super(TYPE)
    constructor(typeId: String?) : super(typeId)

    /**
     * -1 marks an item with no content id assigned.
     */
    var contentId = -1L

    override var contentType: String = CONTENT_TYPE_UNKNOWN

    var rawData: Any? = null

    override fun getRawModel(): ItemModel = this

    var cornerId: Int = 0

    var showTitle: Boolean = false

    /**
     * The getter turns null or empty into the literal "NULL", so readers never get null or empty.
     */
    override var flagTypeText: String? = null

        get() = if (TextUtils.isEmpty(field)) "NULL" else field

    override var flagText: String? = null

    override fun getSubTitle(): String? = displaySubTitle

    /**
     * Presenters get an empty string unless showTitle is true, even when displayTitle is set.
     */
    override fun getTitle(): String? {
        return if (showTitle) displayTitle else ""
    }

    override var videoId: String? = ""

    override var classId: String? = ""

    override var classKeyId: String? = ""

    override var parentKeyId: String? = ""

    override var productId: String? = ""

    override val itemModel: ItemModel
        get() = this

    override fun getScore(): String = ""

    override fun getNumIndex(): Int = -1

    override fun getItemNumViewShow(): Int = 8

    override fun getCover(): String? = posterUrl

    /**
     * Every item takes a single grid span.
     */
    override fun getSpan(): Int {
        return 1
    }

    override fun getNumberScaleOffset(): Float = 1f

    /**
     * Backs getSubTitle; nothing in this class sets it.
     */
    var displaySubTitle: String? = null

    override var posterUrl: String? = null

    override var action: String? = null

    override var displayTitle: String? = null
}
