/*
 * Relative-layout twin of the frame-layout item: on every focus change it shows the focus drawable
 * while it or a descendant holds focus, and the white_10 colour resource otherwise.
 */
package com.lorvirel.edu.lexue.frontend.view.detail_waterfall.media_list

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet

import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.widget.SelectWaterfallDontCenterRelativeLayout
import com.lorvirel.edu.lexue.frontend.widget.SelectWaterfallDontCenterView

import kotlin.jvm.JvmOverloads

class SelectionsItemRelativeLayout
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    SelectWaterfallDontCenterRelativeLayout(context, attrs, defStyleAttr),
    SelectWaterfallDontCenterView {

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // This reads hasFocus() after super.onFocusChanged, so the background follows the settled
        // focus state rather than the gainFocus argument.
        if (hasFocus()) {
            setBackgroundResource(R.drawable.shape_detail_choice_item_focus_bg)
        } else {
            setBackgroundResource(R.color.white_10)
        }
    }
}
