/*
 * Converts dp to pixels, adding 0.5 to round, so 3 dp at density 1.5 gives 5, not 4.
 */
package huan.tv.components.SetChoiceView.utils

import android.content.Context

/**
 * 屏幕尺寸换算
 */
object ScreenUtils {
    fun dip2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}
