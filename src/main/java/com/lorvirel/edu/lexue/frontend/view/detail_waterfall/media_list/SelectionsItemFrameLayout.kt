/*
 * Media-list item container that changes its background whenever its focus changes. While it or a
 * descendant holds focus it shows the focus drawable, and otherwise it shows the white_10 colour
 * resource.
 */
package com.lorvirel.edu.lexue.frontend.view.detail_waterfall.media_list

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet

import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.widget.SelectWaterfallDontCenterFrameLayout
import com.lorvirel.edu.lexue.frontend.widget.SelectWaterfallDontCenterView

import kotlin.jvm.JvmOverloads

class SelectionsItemFrameLayout
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    SelectWaterfallDontCenterFrameLayout(context, attrs, defStyleAttr),
    SelectWaterfallDontCenterView {


    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // The check reads hasFocus() after super has run, not gainFocus, so the current focus
        // state decides the background.
        if (hasFocus()) {
            setBackgroundResource(R.drawable.shape_detail_choice_item_focus_bg)
        } else {
            setBackgroundResource(R.color.white_10)
        }
    }
}
