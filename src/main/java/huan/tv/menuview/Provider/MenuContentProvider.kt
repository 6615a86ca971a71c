/*
 * Builds the waterfall page content for one menu tab. getDataList reads the DataTabItem carried by
 * the PageTag and creates a single horizontal row section. It fills that row with four hard-coded
 * VideoMenuItem models, choosing the set by the tab title, and returns the one-section list
 * through the feedback. Both item builders give every item the type "menuItem", the same value as
 * MenuMediaItemPresenter.TYPE_ID.
 */
package huan.tv.menuview.Provider

import android.util.Log
import huan.tv.menuview.MenuType
import huan.tv.menuview.model.VideoMenuItem
import solradex.blueprint.app.DataTabItem
import solradex.blueprint.app.mod.IDataModPresenter
import solradex.item.utils.DimensUtil
import solradex.waterfall.BaseModel
import solradex.waterfall.HorizontalListComponent
import solradex.waterfall.ListComponent
import solradex.waterfall.SectionModel
import solradex.waterfall.app.PageTag
import solradex.waterfall.app.WaterfallPagePresenter

class MenuContentProvider : WaterfallPagePresenter.WaterfallPageDataProvider {

    open interface CallBack {
        open fun onSuccess(dataList: List<Any>)
    }

    /**
     * @param init 是否是初始化
     * @param tag 页面标识,包含了页面的数据源
     * @param feedback 数据回调接口
     */
    override fun getDataList(
        init: Boolean,
        tag: Any?,
        feedback: IDataModPresenter.ListDataFeedback
    ) {

        //获取数据源
        val tabItem = (tag as PageTag).obtainDataItem() as DataTabItem
        // The casts above need tag to be a PageTag whose data item is a DataTabItem; any other tag
        // throws ClassCastException before anything is built.
        Log.d("MenuContentProvider", "getComponent dataTab:" + tabItem.title + ",init :" + init)
        // Model
        val sectionList: MutableList<SectionModel> = ArrayList()
        //Row 类目
        val componentRow: ListComponent = HorizontalListComponent().setItemBetweenSpace(32);
        // The row has a fixed width of 1920 and a height of 60 dp converted to pixels, with a
        // spacing of 32 between neighbouring items.
        componentRow.setWidth(1920f)
        componentRow.setHeight(DimensUtil.dp2Px(60f).toFloat())

        val sectionModelRow = SectionModel(componentRow)
        // Only a tab titled exactly "清晰度" gets the quality options; every other title, including
        // an unexpected one, falls back to the episode list.
        if (tabItem.title == "清晰度") {
            componentRow.addAll(getQualityItems())
        } else {
            componentRow.addAll(getVideoListItems())
        }

        // The page always holds exactly this one section; it is passed to the feedback together
        // with null and the same tag that came in.
        sectionList.add(sectionModelRow)
        // 数据获取完成,通知回调
        feedback.invoke(sectionList, null, tag)
    }

    /**
     * Returns four quality items, indices 0..3 mapping to 蓝光, 超清, 高清 and 普清; the else branch is
     * never reached because the range stops at 3. Each item is 230 by 80, and none is marked
     * selected.
     */
    fun getQualityItems(): List<BaseModel> {

        val list: MutableList<BaseModel> = mutableListOf()
        for (index in 0..3) {
            val item =
                VideoMenuItem("menuItem", MenuType.QUALITY)
                    .setExtraData(
                        when(index) {
                            0 -> "蓝光"
                            1 -> "超清"
                            2 -> "高清"
                            3 -> "普清"
                            else -> "普清"
                        })
                    .setWidth(230f)
                    .setHeight(80f)
            list.add(item)
        }

        return list
    }
    /**
     * Has the same shape as getQualityItems but uses episode labels and MenuType.VIDEO_LIST, and
     * it marks one item as selected.
     */
    fun getVideoListItems(): List<BaseModel> {

        val list: MutableList<BaseModel> = mutableListOf()
        for (index in 0..3) {
            val item =
                VideoMenuItem("menuItem", MenuType.VIDEO_LIST)
                    .setExtraData(
                        when(index) {
                            0 -> "第一集"
                            1 -> "第二集"
                            2 -> "第三集"
                            3 -> "第四集"
                            else -> "第一集"
                        })
                    .setWidth(230f)
                    .setHeight(80f)
            // Only index 1 ("第二集") starts with isSelect set, so its presenter shows the playing
            // GIF and highlighted text for it.
            if (index == 1){
                (item as VideoMenuItem).isSelect = true
            }
            list.add(item)
        }

        return list
    }
}
