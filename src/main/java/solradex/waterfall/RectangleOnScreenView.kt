package solradex.waterfall

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 *   item is rect view, can request rect to focus and scroll
 */
internal interface RectangleOnScreenView {
    /**
     * By default no rect request is handled: this returns false and findFocusTargetRectangleView
     * returns null.
     */
    fun requestRectangleOnScreen(
        parent: RecyclerView, rect: Rect, immediate: Boolean,
        focusedChildVisible: Boolean
    ): Boolean {
        return false
    }

    fun findFocusTargetRectangleView(
        parent: RecyclerView, rect: Rect, immediate: Boolean,
        focusedChildVisible: Boolean
    ): View? {
        return null
    }
}
