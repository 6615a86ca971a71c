/*
 * Mutable width and height shared by the group and item beans.
 */
package huan.tv.components.SetChoiceView.bean

interface SetBeanAbs {
    var width: Int
    var height: Int
}
