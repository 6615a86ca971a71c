/*
 * Linear layout that, while blockRightFocus is true (the default), answers rightward focus
 * searches with the current view so focus stays put. Other directions use the normal search.
 */
package com.lorvirel.edu.lexue.frontend.view.screen

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class TabRootLayout@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :LinearLayout(context, attrs, defStyleAttr){

    //是否阻断向右焦点
    var blockRightFocus = true

    override fun focusSearch(focused: View?, direction: Int): View? {
        if(blockRightFocus && direction == FOCUS_RIGHT){
            return focused
        }
        return super.focusSearch(focused, direction)
    }

}
