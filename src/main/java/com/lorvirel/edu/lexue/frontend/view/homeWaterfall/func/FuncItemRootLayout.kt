/*
 * Provides a ConstraintLayout for use as an item root. It keeps the standard focus behaviour
 * unchanged and only logs each addFocusables and onFocusChanged call under the FuncItemRootLayout
 * tag.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.func

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * desc   : 内容 Item 根布局
 */
class FuncItemRootLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    override fun addFocusables(views: ArrayList<View>?, direction: Int, focusableMode: Int) {
        super.addFocusables(views, direction, focusableMode)
        // The log runs after super, so the printed list already contains any focusables this
        // layout added for the given direction and mode.
        Log.d("FuncItemRootLayout","addFocusables ========views :: $views====direction :: $direction======focusableMode :: $focusableMode======>>>>")
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // Logged after the superclass has handled the change, so gainFocus reflects the state just
        // applied.
        Log.d("FuncItemRootLayout","onFocusChanged ============ gainFocus :: $gainFocus=======>>>>")
    }
}
