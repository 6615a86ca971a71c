/*
 * Turns a menu's plate model into a waterfall section that holds one component of item models, or
 * into null when nothing usable remains. homeArrangePlateToSection picks the component kind and
 * the margins, then hands each plate detail to homeArrangePlateDetailToItemModel. That method
 * builds the presenter item and sets, in order, its type, its size through the CellSizeCompat
 * strategy, its spans and its display fields. The type must be set before the size, because sizing
 * rewrites the height of type "5" items. The isCompatOld flag given to the constructor decides
 * whether sizes for non-grid components pass through the TransformXY table first.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.datatransfrom

import android.text.Html
import android.text.TextUtils
import android.util.Log

import com.lorvirel.edu.lexue.frontend.models.menuContent.MenuContentModel
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateModel
import com.lorvirel.edu.lexue.frontend.utils.Constance
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.domain.Item
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.LoginItemPresenter
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.PlateItemPresenter

import solradex.waterfall.ComponentModel
import solradex.waterfall.FlowComponent
import solradex.waterfall.HorizontalListComponent
import solradex.waterfall.SectionModel
import solradex.waterfall.SpanGridComponent

class WaterfallModelTransform(
        isCompatOld: Boolean = false) {

    /**
     * Strategy used for every item size. The old variant sizes only non-grid components itself; it
     * hands grid components and ratios it cannot use to the wrapped default.
     */
    private val cellSizeCompat: CellSizeCompat =
            if (isCompatOld) {
                OldHardCodeCellSizeCompat(DefaultCellSizeCompat())
            } else {
                DefaultCellSizeCompat()
            }

    fun homeArrangePlateToSection(
            model: MenuContentModel,
            p: PlateModel,
            spanCount: Int,
            isFirst: Boolean,
            isLast: Boolean,
            isHorizontal: Boolean = true): SectionModel? {
        Log.d("PlateToSection", "plate:$p spanCount:$spanCount,isFirst:$isFirst,isLast:$isLast" + ",isHorizontal:$isHorizontal")
        val section = Section()
        section.title = Html.fromHtml(p.plateName).toString()

        section.titleColor = p.titleColor
        section.titleSize = 23f
        // A title of exactly "$" is treated as having no text, so a shown title of "$" also gets a
        // top margin of 0 below.
        if (TextUtils.equals(section.title, "$")) {
            section.title = ""
        }
        //版块标题显示
        section.showTitle = p.showName != 0
        // Top margin is 40 for a shown non-empty title, 0 for a shown empty title and 29 when the
        // title is hidden; a first section overrides this to 0.
        section.marginTop = if (section.showTitle) {
            if (section.title == "") {
                0
            } else {
                40
            }
        } else {
            29
        }

        if (isFirst) {
            //if this is the first section,then the top margin to be the 0
            section.marginTop = 0
        }

        if (isLast) {
            //if this is the last section, then set the bottom margin 40
            section.marginBottom = 40
        }
        var component: ComponentModel? = null
        // Only plate types 0 and 1 get a component. Any other type leaves component null, so
        // nothing is added and the method returns null.
        if (!(p.type == 0 || p.type == 1)) {
            Log.e("PlateToSection", "不支持的版块类型：$p")
        } else {
            var horizontalScroll = false
            // horizontal == 1 takes priority over the isHorizontal argument; the argument only
            // chooses between a flow layout and a span grid when the plate does not scroll.
            if (p.horizontal == 1) {
                val horizontalListComponent = HorizontalListComponent()
                horizontalListComponent.setItemBetweenSpace(29)
                component = horizontalListComponent
                horizontalScroll = true
            } else {
                if (isHorizontal) {
                    val flowComponent = FlowComponent()
                    flowComponent.setHorizontalSpacing(29)
                    flowComponent.setVerticalSpacing(29)
                    component = flowComponent
                } else {
                    val spanGridComponent = SpanGridComponent()
                    spanGridComponent
                            .setHorizontalSpacing(29)
                            .setVerticalSpacing(29)
                    component = spanGridComponent
                }
            }
            if (p.plateDetails == null) {
                Log.e("PlateToSection", "plateDetails 为空,Plate:$p")
            }
            Log.d("Cell2Waterfall", "------------版块："+p.plateName+"------------")
            // A null detail list is logged and treated as empty, which also leads to a null
            // section.
            for (pd in p.plateDetails ?: emptyList<PlateDetailModel>()) {
                //版块,如果是横向component,过滤无效数据，无封面或无跳转连接
                if (!isInvalidPlate(horizontalScroll, pd)) {
                    continue
                }
                // Failures are caught per detail, so one bad detail is skipped and the remaining
                // details are still added.
                try {
                    component?.run {
                        val item = homeArrangePlateDetailToItemModel(model, p, pd, spanCount, this)
                        // Items whose computed width or height is not positive are dropped rather
                        // than added with no visible size.
                        if (item.width > 0 && item.height > 0) {
                            component?.add(item)
                        } else {
                            Log.e("PlateToSection", "发生错误,item Size" + "为0，不支持的类型 plateDetail：$pd")
                        }
                    }
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
        }
        // Leaves space between a shown title and the items.
        if (section.showTitle && component != null) {
            component?.marginTop = 29
        }
        // An empty component is not added, so a plate with no kept items ends with no components
        // and null is returned.
        if (component != null && component?.getItems<Any>()?.size ?: 0 > 0) {
            section.add(component!!)
        }
        return if (section.getComponents<Any>().size > 0) section else null
    }

    /**
     * Keeps every detail in non-scrolling components; in a horizontal list it keeps only non-null
     * details that have both a poster and an action.
     */
    private fun isInvalidPlate(horizontalScrollComponent: Boolean, pdm: PlateDetailModel?): Boolean {
        if (!horizontalScrollComponent) {
            return true
        }

        return pdm != null &&
                !pdm.poster.isNullOrEmpty() &&
                !pdm.newAction.isNullOrEmpty()
    }

    fun homeArrangePlateDetailToItemModel(
            model: MenuContentModel,
            p: PlateModel,
            pd: PlateDetailModel,
            spanCount: Int,
            component: ComponentModel): Item {
        Log.d("PlateDetailToItem", "pd:$pd" + " spanCount:$spanCount")
        // A detail of type 10 gets the login presenter item, and every other type gets the plate
        // item; both receive the same fields below.
        var item: PlateItemPresenter.Item?
        if ("${pd.type}" == "10") {
            //登录版块
            item = LoginItemPresenter.Item("item_default")
        } else {
            item = PlateItemPresenter.Item("item_default")
        }

        item.titleText = pd.posterTitle
        item.showTitle = pd.isShowPosterTitle

        item.introText = pd.intro
        item.cornerImg = pd.cornerImage
        item.cornerShow = pd.showCorner
        item.cornerShowStyle = pd.cornerStyle
        item.outImgUrl = pd.imageCropout
        item.extParams = pd.params

        // Computed from the whole plate's detail list, separately from the isHorizontal argument
        // that picked the component.
        val isHorizontal = isComponentHorizontal(p)
        // Must run before sizing, because fixItemSizeIfNeed reads item.type to apply the 16:9
        // height for type "5".
        fixItemType(p, pd, item, isHorizontal)
        fixItemSizeIfNeed(p, pd, item, component, isHorizontal)

        // A shown, non-empty poster title in a uniform-row layout adds 48 to the height after
        // sizing, so 300 becomes 348.
        if (pd.isShowPosterTitle &&
                pd.posterTitle.isNotEmpty() &&
                isHorizontal) {
            item.setHeight(item.height + 48)
        }

        // The detail model itself is tagged with the layout and plate ids and names, then stored
        // as the item's raw data.
        pd.layoutId = model.id.toString()
        pd.layoutName = model.layoutName
        pd.sectionId = p.id.toString()
        pd.sectionName = p.plateName

        item.rawData = pd
        configItemWithHomeArrangePlateConfig(pd, item, isHorizontal)
        return item
    }

    private fun fixItemType(p: PlateModel, pd: PlateDetailModel, item: Item, isHorizontal: Boolean) {
        Log.d("Cell2Waterfall", "fixItemType   item type ======   " + pd.type)
        // Plate type 6 forces the two-line title type and returns early, so the contentType
        // override below does not apply.
        if (p.type == 6) {
            item.setType("TwoLineTitle")
            return
        } else {
            // Types 0 and 1 pick a titled or untitled stand type, using the same title rule that
            // adds height in the caller. Type 3 becomes "virtual", and any other type is used as
            // its own string.
            when ("${pd.type}") {

                "0", "1" -> if (pd.isShowPosterTitle &&
                        pd.posterTitle.isNotEmpty() &&
                        isHorizontal) {
                    item.setType("standItem")
                } else {
                    item.setType("standNoTitle")
                }

                "3" -> {
                    item.setType("virtual")
                }

                else -> {
                    item.setType("${pd.type}")
                }
            }

            // A content type of "17" overrides whatever type was chosen above.
            if (pd.contentType =="17" ) {
                item.setType("17")
            }
        }

    }

    /**
     * 根据版块配置计算item的尺寸和跨度
     */
    private fun fixItemSizeIfNeed(p: PlateModel, pd: PlateDetailModel, item: Item, component: ComponentModel, isHorizontal: Boolean) {
        // Width and height come from the strategy chosen at construction; the spans and the type
        // "5" override follow.
        cellSizeCompat.fixItemSizeIfNeed(p, pd, item, component)

        if (DEBUG) {
            Log.d("Cell2Waterfall", "compute " + " item " + "Size" + " sizeX " + pd.sizeX +
                    " , sizeY " + pd.sizeY +
                    " , width " + item.width +
                    " , height : " + item.height)

            Log.d("Cell2Waterfall", "compute item" + " col " + pd.col + " , row " + pd.row)


        }
        item.spanHorizontal = pd.sizeX
        item.spanVertical = pd.sizeY
        // Column and row are one-based in the detail and zero-based in the item, so col 1 becomes
        // layoutSpanX 0.
        item.layoutSpanX = pd.col - 1
        item.layoutSpanY = pd.row - 1

        if (item.type == "5") {
            // Runs after the strategy and replaces its height: a width of 320 gives (320 / 16) * 9
            // = 180.
            item.height = (item.width / 16) * 9
        }

    }

    /**
     * 返回当前item所在版块，当前行横向item数量
     *
     * @param pd view data
     * @return account of line: 当前行横向item数量
     */
    private fun getLineCount(p: PlateModel, pd: PlateDetailModel): Int {
        val currentRow = pd.row
        var count = 0
        for (model in p.plateDetails) {
            if (model.row == currentRow) {
                count++
            }
        }
        return count
    }

    /**
     * struct plate config data to item data model
     *
     * @param hc   the config data
     * @param itemPresenter item to config
     */
    private fun configItemWithHomeArrangePlateConfig(hc: PlateDetailModel?, itemPresenter: Item, isHorizontal: Boolean) {
        Log.d("HomeArrangePlateConfig","config :$hc")
        if (hc == null) {
            return
        }
        itemPresenter.posterUrl = hc.poster
        // Title text is shown only for uniform-row layouts; otherwise displayTitle is null.
        itemPresenter.displayTitle = if (isHorizontal) hc.posterTitle else null
        itemPresenter.displaySubTitle = hc.intro
        itemPresenter.contentType = hc.contentType
        itemPresenter.action = hc.newAction
        itemPresenter.contentId = hc.contentId.toLong()
    }

    /**
     * Section whose hasTitle reports showTitle, which is true until homeArrangePlateToSection sets
     * it from the plate's showName.
     */
    class Section : SectionModel() {
        override fun hasTitle(): Boolean {
            return showTitle
        }

        var showTitle: Boolean

        init {
            showTitle = true
        }
    }

    /**
     * Strategy that sets an item's width and height from a detail's sizeX and sizeY for the given
     * component.
     */
    abstract class CellSizeCompat {
        abstract fun fixItemSizeIfNeed(p: PlateModel, pd: PlateDetailModel, item: Item, component: ComponentModel)
    }

    class DefaultCellSizeCompat : CellSizeCompat() {
        override fun fixItemSizeIfNeed(p: PlateModel, pd: PlateDetailModel, item: Item, component: ComponentModel) {
            item.width = Constance.computeSizeWithSpan(pd.sizeX).toFloat()
            // Span grids size both axes by span. Other components keep the sizeY to sizeX ratio:
            // sizeX 4 and sizeY 3 with a width of 400 give floor(0.75 * 400) = 300.
            if (component is SpanGridComponent) {
                item.setHeight(Constance.computeSizeWithSpan(pd.sizeY).toFloat())
            } else {
                val scale = pd.sizeY.toFloat() / pd.sizeX
                item.height = Math.floor(scale.toDouble() * item.width).toFloat()
            }
        }
    }

    // 老版本硬编码兼容代码
    class OldHardCodeCellSizeCompat(private val fallback: DefaultCellSizeCompat) : CellSizeCompat() {

        /**
         * Grid components go straight to the default. Others map sizeX and sizeY through
         * TransformXY and use the mapped ratio: 4 by 3 becomes 3.5 / 4 = 0.875, so a width of 400
         * gives a height of 350.
         */
        override fun fixItemSizeIfNeed(p: PlateModel, pd: PlateDetailModel, item: Item, component: ComponentModel) {
            if (component is SpanGridComponent) {
                fallback.fixItemSizeIfNeed(p, pd, item, component)
                return
            }
            item.width = Constance.computeSizeWithSpan(pd.sizeX).toFloat()
            var calcHeightRate = 0.0f
            // Pairs missing from the table come back unchanged, so their ratio equals the one the
            // default would use.
            val sizes = TransformXY.transformXY(pd.sizeX, pd.sizeY)
            val sizeX = sizes[0]!!
            val sizeY = sizes[1]!!
            if (sizeX > 0 && sizeY > 0) {
                calcHeightRate = sizeY / sizeX
                if (DEBUG) {
                    Log.v("Cell2Waterfall", "兼容老版本比例 from ：${pd.sizeX} / ${pd.sizeY}, to : $sizeX / $sizeY ," + "new rate:$calcHeightRate")
                }
            }
            // A ratio that is not positive, such as one from a zero or negative size, falls back
            // to the default sizing.
            if (calcHeightRate <= 0) {
                Log.e("Cell2Waterfall", "未兼容的尺寸类型：" + "sizeX : " + pd.sizeX + "," + "sizeY:" + pd.sizeY)
                fallback.fixItemSizeIfNeed(p, pd, item, component)
                return
            }

            item.height = Math.floor(calcHeightRate.toDouble() * item.width).toFloat()

        }
    }

    companion object {
        val DEBUG = false
        @JvmStatic
        fun isComponentHorizontal(p: PlateModel): Boolean {
            var lastCalcRow = 1
            var lastCalcRowSizeY = 0
            var lastCalcRowSizeX = 0
            if (p.plateDetails != null) {
                for (pd in p.plateDetails) {
                    // The reference resets only when the row number grows, so a detail with a
                    // lower row than one already seen is compared against the higher row's size.
                    if (pd.row > lastCalcRow) {
                        lastCalcRow = pd.row
                        lastCalcRowSizeX = 0
                        lastCalcRowSizeY = 0
                    }

                    // check is all cell's sizeX and sizeY in a row are same
                    if (lastCalcRowSizeY == 0) {
                        lastCalcRowSizeY = pd.sizeY
                        lastCalcRowSizeX = pd.sizeX
                    } else if (lastCalcRowSizeY != pd.sizeY || lastCalcRowSizeX != pd.sizeX) {
                        return false
                    }
                }
            }
            return true
        }
    }
}
