/*
 * Frame host view for a filter entry whose label is read from its first child.
 */
package com.lorvirel.edu.lexue.frontend.view.screen

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.lorvirel.edu.lexue.frontend.widget.SelectWaterfallDontCenterView

import solradex.item.host.FrameLayoutHostView

class FilterItemHostView : FrameLayoutHostView, SelectWaterfallDontCenterView {


    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    /**
     * Returns the first child's text only when that child is a TextView; no children, another view
     * type or null text all yield an empty string.
     */
    fun getText(): String {
        getChildAt(0)?.let {
            return if (it is TextView) {
                it.text?.toString() ?: ""
            } else {
                ""
            }
        }
        return ""
    }
}
