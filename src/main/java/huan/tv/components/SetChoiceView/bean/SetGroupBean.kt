/*
 * Model for a group entry carrying a title and a target position; its IModel methods return fixed
 * placeholders: an empty cover and zeros.
 */
package huan.tv.components.SetChoiceView.bean

import solradex.item.presenter.SimpleItemPresenter

open class SetGroupBean(
    var title: String,
    var targetPosition: Int
) : SimpleItemPresenter.IModel, SetBeanAbs {
    override var height: Int = 0
    override var width: Int = 0
    var isEmpty = false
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
