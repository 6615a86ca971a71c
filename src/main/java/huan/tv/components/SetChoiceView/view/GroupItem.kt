/*
 * Host view for a group cell that switches its background colour as focus enters or leaves it.
 */
package huan.tv.components.SetChoiceView.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import huan.tv.components.R
import solradex.item.host.RelativeLayoutHostView

class GroupItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayoutHostView(context, attrs, defStyleAttr) {
    override fun onFocusChanged(
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // hasFocus() is also true when a child holds focus, so the group stays highlighted while
        // focus sits inside it. The focused parameter is not consulted.
        if (hasFocus()) {
            setBackgroundResource(R.color.colorPrimary)
        } else {
            setBackgroundResource(R.color.colorPrimaryDark)
        }
    }

}
