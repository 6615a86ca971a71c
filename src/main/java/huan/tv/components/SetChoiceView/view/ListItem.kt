/*
 * Host view for a list cell whose background colour follows focus, the same way as the group cell.
 */
package huan.tv.components.SetChoiceView.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import huan.tv.components.R
import solradex.item.host.FrameLayoutHostView

class ListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayoutHostView(context, attrs, defStyleAttr) {
    override fun onFocusChanged(
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // hasFocus() counts focus held by descendants too, so a focused child keeps the highlight.
        // The view shows colorPrimary when focused and colorPrimaryDark otherwise.
        if (hasFocus()) {
            setBackgroundResource(R.color.colorPrimary)
        } else {
            setBackgroundResource(R.color.colorPrimaryDark)
        }
    }

}
