/*
 * Keeps set-choice state in companion fields, so all callers read and write one shared,
 * process-wide copy.
 */
package huan.tv.components.SetChoiceView.utils

/**
 * 选集，常量
 */
class SetConstant {
    companion object {

        var isCanPlay = false
        /**
         * 当前选集的位置
         */
        var itemSelectPositionStr = ""

        /**
         * 当前组的位置
         */
        var groupSelectPositionStr = ""
    }
}
