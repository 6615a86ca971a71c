/*
 * Model for one selectable entry with group name, title and description; its IModel methods return
 * the same fixed placeholders as SetGroupBean.
 */
package huan.tv.components.SetChoiceView.bean

import solradex.item.presenter.SimpleItemPresenter

open class SetItemBean(
    var groupStr: String,
    var title: String,
    var descStr: String,
) : SimpleItemPresenter.IModel, SetBeanAbs {
    override var height: Int = 0
    override var width: Int = 0
    var groupHeight: Int = 0
    var groupWidth: Int = 0
    /**
     * Optional extra view given by a resource id and its size; null by default.
     */
    var extViewBean: ExtViewBean? = null
    /**
     * Free-form payload of any type, null by default.
     */
    var extraData: Any? = null
    var isEmpty = false

    class ExtViewBean(
        val extViewResource: Int,//资源
        val extViewWidth: Int,
        val extViewHeight: Int
    ) {

    }

    override fun getCover(): Any {
        return ""
    }

    override fun getNumIndex(): Int {
        return 0
    }

    override fun getItemNumViewShow(): Int {
        return 0
    }

    override fun getNumberScaleOffset(): Float {
        return 0.0f
    }


}
