/*
 * Supplies menu list data by handing it to a MenuContentProvider.CallBack instead of returning it.
 */
package huan.tv.menuview.Provider

interface GetDataListProvider {
    /**
     * 获取清晰度数据
     */
    fun getQualityItems(callback: MenuContentProvider.CallBack)

    /**
     * 获取集数数据
     */
    fun getVideoListItems(callback: MenuContentProvider.CallBack)
}
