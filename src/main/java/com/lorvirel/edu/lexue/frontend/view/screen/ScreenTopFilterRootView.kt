/*
 * Steers upward focus in the top filter area toward the fast-filter row. When the framework
 * gathers focus candidates for an upward move and that row is visible but not focused, only its
 * search-focus view adds candidates. Otherwise the parent's collection runs. focusSearch only logs
 * what the parent's search returns.
 */
package com.lorvirel.edu.lexue.frontend.view.screen

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import com.lorvirel.edu.lexue.frontend.view.screen.horizontal_filter.ScreenFilterHorizontalView
import java.util.ArrayList
import solradex.item.host.RelativeLayoutHostView

class ScreenTopFilterRootView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayoutHostView(context, attrs, defStyleAttr) {

    override fun focusSearch(focused: View?, direction: Int): View? {
        val searchFocus = super.focusSearch(focused, direction)
        LogUtil.d("ScreenTopFilterRootView focusSearch  searchFocus :: $searchFocus")
        return searchFocus
    }

    override fun addFocusables(views: ArrayList<View>?, direction: Int, focusableMode: Int) {
        LogUtil.d("ScreenTopFilterRootView addFocusables focusableMode :: $focusableMode==========>>>>>>>>>>>>>>")
        if (direction == FOCUS_UP) {
            val view = findViewById<ScreenFilterHorizontalView>(R.id.fast_filter)
            if (view != null && view.visibility == View.VISIBLE && !view.hasFocus()) {
                view.getSearchFocusView()?.addFocusables(
                    views, direction, focusableMode
                )
                // Returning here skips the super call, so no other child offers candidates for
                // this upward move; if getSearchFocusView returns null, no candidates are added at
                // all.
                return
            }
        }
        super.addFocusables(views, direction, focusableMode)
    }
}
