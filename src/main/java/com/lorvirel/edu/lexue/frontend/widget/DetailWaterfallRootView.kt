/*
 * Outer container of a waterfall page that steers D-pad focus between a top area, an optional
 * don't-center item and the waterfall list. It also reports each finished layout pass to a
 * listener. Focus search handles a few cases itself and otherwise falls back to the RelativeLayout
 * default. Moving down from the don't-center item sets dontCenterSelect on the waterfall before
 * the default search runs.
 */
package com.lorvirel.edu.lexue.frontend.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import com.tencent.mtt.hippy.views.view.HippyViewGroup

/**
 * @description 瀑布流布局 -- 最外层RootView
 */

class DetailWaterfallRootView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null, defStyle: Int = 0
) :
        RelativeLayout(context, attrs, defStyle) {

    // Listener定义
    interface IOnLayoutFinishListener {
        fun onLayoutFinish()
    }


    // Listener
    var onLayoutFinishListener: IOnLayoutFinishListener? = null

    override fun focusSearch(focused: View?, direction: Int): View? {
        LogUtil.d("zhtest :::  DetailWaterfallRootView  focusSearch  direction == $direction  focused == $focused")
        // When the focused view carries this fixed numeric id, every direction returns null, so no
        // next focus target is offered.
        if (focused != null && focused.id == 2131230944) {
            return null
        }
        if (direction == View.FOCUS_UP) {
            return findViewById(R.id.second_page_top)
        } else if (direction == View.FOCUS_DOWN) {
            // Moving down from a HippyViewGroup prefers the don't-center item, but only while it
            // is visible, and otherwise goes to the waterfall. Moving down from the don't-center
            // item itself only sets the flag and then uses the default search.
            if (focused is HippyViewGroup) {
                val dontCenterView = findViewById<View>(R.id.dont_center_select)
                if (dontCenterView != null && dontCenterView.visibility == View.VISIBLE) {
                    return dontCenterView
                }
                return findViewById(R.id.waterfall)
            } else if (focused != null && focused.id == R.id.dont_center_select) {
                (findViewById<DetailWaterfallView>(R.id.waterfall)).dontCenterSelect = true
            }
        }
        return super.focusSearch(focused, direction)
    }

    /**
     * The listener fires after super.onLayout, so the children are already placed. It runs on
     * every pass, whether or not anything changed.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        LogUtil.d("DetailWaterfallRootView   onLayout------------------" + 1)
        super.onLayout(changed, l, t, r, b)
        onLayoutFinishListener?.let {
            it.onLayoutFinish()
        }
    }

    /**
     * Returns the focused view inside this hierarchy, or null if there is none. It adds nothing
     * beyond logging to findFocus.
     */
    fun findCurrentFocusView(): View? {
        val focusView = findFocus()
        LogUtil.d("DetailWaterfallRootView   findCurrentFocusView------------------focusView :: $focusView")
        return focusView
    }

}
