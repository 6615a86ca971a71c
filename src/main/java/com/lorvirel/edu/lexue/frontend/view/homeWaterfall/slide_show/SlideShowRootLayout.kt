/*
 * Hosts the slide show and watches focus across its whole window. While attached, it listens for
 * global focus changes and, each time focus moves, tells the registered CustomFocusChangeListener
 * whether focus now sits inside this layout. It also draws its focused child after every other
 * child, so that child appears on top.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.slide_show

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver

import com.lorvirel.edu.lexue.frontend.utils.DeviceUtil

import solradex.item.host.RelativeLayoutHostView

class SlideShowRootLayout(context: Context?, attrs: AttributeSet?) : RelativeLayoutHostView(context, attrs) {

    var cosutomFocusChangeListener: CustomFocusChangeListener? = null

    init {
        // Whether children may draw outside their bounds depends on a device check from
        // DeviceUtil.
        clipChildren = DeviceUtil.isTclAM6C()
    }

    fun focusChange() {
        cosutomFocusChangeListener?.onFocusChange(hasFocus())
    }

    fun setCustomFocusChangeListener(customFocusChangeListener: CustomFocusChangeListener) {
        this.cosutomFocusChangeListener = customFocusChangeListener
    }

    override fun requestChildFocus(child: View?, focused: View?) {
        super.requestChildFocus(child, focused)
        // Redraws about one frame after focus moves so that the newly focused child is drawn on
        // top.
        postInvalidateDelayed(16)
    }

    /**
     * Held in a field so that the same instance can be removed on detach.
     */
    private val onGlobalFocusChangeListener = ViewTreeObserver.OnGlobalFocusChangeListener { oldFocus, newFocus ->
        if (oldFocus != newFocus) {
            focusChange()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalFocusChangeListener(onGlobalFocusChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnGlobalFocusChangeListener(onGlobalFocusChangeListener)
    }

    // Draw the focused child last so it is rendered above its siblings
    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        val focusedChild: View? = focusedChild
        if (focusedChild != null) {
            super.drawChild(canvas, focusedChild, drawingTime)
        }
    }

    /**
     * Returning true without drawing skips the focused child in the normal pass. dispatchDraw then
     * draws it through super.drawChild, which bypasses this override.
     */
    override fun drawChild(canvas: Canvas?, child: View, drawingTime: Long): Boolean {
        return if (child == focusedChild) {
            true
        } else super.drawChild(canvas, child, drawingTime)
    }

    interface CustomFocusChangeListener {
        fun onFocusChange(focused: Boolean)
    }
}
