/*
 * Waterfall page view that shapes D-pad focus at the edges of its list and keeps dontCenterSelect
 * in step with whether focus lands on the don't-center item. Left and right are answered by the
 * interception hook with the current view. The focus dispatcher locks focus on a failed search for
 * every direction except left and right. After the base search, focusSearch updates the flag and
 * may redirect the result. Left from certain buttons goes to the parent's don't-center item, and
 * an upward result equal to the current view goes to the parent's top area.
 */
package com.lorvirel.edu.lexue.frontend.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import solradex.waterfall.AbsFocusDispatcher

/**
 * @description 瀑布流
 */

class DetailWaterfallView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LexueWaterfallPageView(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Registered in onFinishInflate, so the listener is in place once the view is inflated.
        // Returning true locks focus when the search finds nothing.
        focusDispatcher.setOnFocusSearchListener(object : AbsFocusDispatcher.OnFocusSearchListenerAdapter() {
            override fun isLockFocusOnSearchFailed(
                    recyclerView: RecyclerView,
                    child: View?,
                    focused: View?,
                    childPosition: Int,
                    direction: Int
            ): Boolean {
                return when (direction) {
                    View.FOCUS_LEFT, View.FOCUS_RIGHT -> {
                        false
                    }
                    else -> true
                }
            }
        })
    }

    /**
     * Left and right return the view that already has focus. All other directions defer to the
     * base class.
     */
    override fun onInterceptFocusSearch(focused: View?, direction: Int): View? {
        when (direction) {
            View.FOCUS_LEFT, View.FOCUS_RIGHT -> {
                return focused
            }
        }
        return super.onInterceptFocusSearch(focused, direction)
    }


    override fun focusSearch(focused: View?, direction: Int): View? {
        val focusFd = super.focusSearch(focused, direction)
        LogUtil.d("zhtest :::  DetailWaterfall  focusSearch  direction == $direction  focused == $focused")
        when (direction) {
            // Moving up or left onto the don't-center item, matched by type or id, scrolls back to
            // the top and sets the flag. Any other non-null target clears it, and a null result
            // leaves it unchanged.
            View.FOCUS_LEFT, View.FOCUS_UP -> {
                if (focusFd != null) {
                    var isTop = false
                    if (focusFd is SelectWaterfallDontCenterView || focusFd.id == R.id.select_waterfall_dont_center) {
                        isTop = true
                        smoothScrollBackToTop()
                    }
                    dontCenterSelect = isTop
                }
            }
            // Moving down sets the flag only when the target is the don't-center item and clears
            // it for any other non-null target.
            View.FOCUS_DOWN -> {
                if (focusFd != null) {
                    dontCenterSelect = focusFd is SelectWaterfallDontCenterView || focusFd.id == R.id.select_waterfall_dont_center
                }
            }
        }


        // Left from the full-screen, promotion or intro view goes to the parent's don't-center
        // item. The parent must be a ViewGroup, or the cast throws.
        if (direction == View.FOCUS_LEFT) {
            if (focused?.id == R.id.btn_full_screen || focused?.id == R.id.btn_promotion ||
                    focused?.id == R.id.intro_view) {
                val parentView = parent as ViewGroup
                return parentView.findViewById(R.id.dont_center_select)
            }
        }
        // If the upward search returned the same view, focus could not move within the list, so it
        // goes to the parent's top area. A null parent gives null.
        if (direction == View.FOCUS_UP) {
            if (focusFd == focused) {
                val parentView = parent as View?
                return parentView?.findViewById<View>(R.id.second_page_top)
            }
        }
        return focusFd
    }
}
