/*
 * Keeps focus in place when a focus search in the result list fails toward the left or right.
 * Failures in any other direction are left to the adapter's default handling.
 */
package com.lorvirel.edu.lexue.frontend.view.screen

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import solradex.waterfall.AbsFocusDispatcher

class ScreenResultFocusSearchListener : AbsFocusDispatcher.OnFocusSearchListenerAdapter() {
    override fun isLockFocusOnSearchFailed(
        recycleView: RecyclerView,
        child: View?,
        focused: View?,
        childPosition: Int,
        direction: Int
    ): Boolean {

        Log.d("ScreenFilterActivity", "MYWaterfallGenerator isLockFocusOnSearchFailed !!!")

        if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
            return true
        }
        return super.isLockFocusOnSearchFailed(
            recycleView,
            child,
            focused,
            childPosition,
            direction
        )
    }
}
