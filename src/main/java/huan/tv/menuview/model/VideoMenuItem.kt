/*
 * Data model for one menu entry, combining the waterfall ItemModel with the menu and
 * item-presenter interfaces. Presenters read its size, extra data, isSelect, special and
 * connerResourse when binding. The interface getters return fixed values: an empty cover and zero
 * for index, number view and offset.
 */
package huan.tv.menuview.model

import huan.tv.menuview.IMenuItem
import huan.tv.menuview.MenuType
import solradex.item.presenter.SimpleItemPresenter
import solradex.waterfall.ItemModel

/**
 *
 * 此对象为定义如何获取所选项的数据内容
 */
open class VideoMenuItem(type: String?, override var menuType: MenuType) : ItemModel(type),
    IMenuItem, SimpleItemPresenter.IModel, SimpleItemPresenter.SizeVariable {

    /**
     * 角标图标资源
     */
    var connerResourse = 0

    override fun getCover(): Any = ""

    /**
     * 是否选中
     * true 选中
     * false 未选中
     */
    var isSelect = false

    /**
     * 角标类型:0 显示VIP图标,1 显示角标,其他不显示
     */
    var special = -1


    override fun getNumIndex(): Int = 0

    override fun getItemNumViewShow(): Int = 0

    override fun getNumberScaleOffset(): Float = 0.0f

    var menuItemType: Any? = null

}
