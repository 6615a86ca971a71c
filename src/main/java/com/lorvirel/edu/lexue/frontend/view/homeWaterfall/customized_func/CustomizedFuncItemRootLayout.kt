/*
 * Draws the focused child after all other children so it is painted on top of its siblings.
 * drawChild skips the focused child during the normal pass, and dispatchDraw draws it afterwards.
 * The two overrides must stay paired, or the child is drawn twice or not at all. A focus change
 * schedules a redraw so the new order shows up, while the remaining overrides only log focus
 * activity and defer to ConstraintLayout.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.customized_func

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorvirel.edu.lexue.frontend.utils.LogUtil

class CustomizedFuncItemRootLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    override fun addFocusables(views: ArrayList<View>?, direction: Int, focusableMode: Int) {
        super.addFocusables(views, direction, focusableMode)
        LogUtil.d("CustomizedFuncItemRootLayout  addFocusables ========views :: $views====direction :: $direction======focusableMode :: $focusableMode======>>>>")
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        LogUtil.d("CustomizedFuncItemRootLayout  onFocusChanged ============ gainFocus :: $gainFocus=======>>>>")
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        LogUtil.d("CustomizedFuncItemRootLayout  focusSearch ============ focused :: $focused    direction :: $direction =======>>>>")
        return super.focusSearch(focused, direction)
    }

    override fun requestChildFocus(child: View?, focused: View?) {
        super.requestChildFocus(child, focused)
        // Redraws about one frame (16 ms) later so the newly focused child is drawn last.
        postInvalidateDelayed(16)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        val focusedChild = focusedChild
        if (focusedChild != null) {
            // Draw the focused child last so it appears above its siblings.
            super.drawChild(canvas, focusedChild, drawingTime)
        }
    }

    override fun drawChild(canvas: Canvas?, child: View, drawingTime: Long): Boolean {
        // The focused child is skipped here and drawn in dispatchDraw instead.
        return if (child === focusedChild) {
            true
        } else super.drawChild(canvas, child, drawingTime)
    }
}
