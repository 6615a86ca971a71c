package solradex.waterfall

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.max
import kotlin.math.min

import solradex.baseui.misc.ChildOnScreenScroller

/**
 * Scrolls a RecyclerView just enough to bring the requested child rectangle on screen.
 * When focusedChildVisible is set, the scroll is skipped if it would move the focused child out of view.
 */

class AndroidDefaultScreenScroller : ChildOnScreenScroller() {

    private val mTempRect = Rect()

    override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect,
                                               immediate: Boolean,
                                               focusedChildVisible: Boolean): Boolean {
        val scrollAmount = getChildRectangleOnScreenScrollAmount(parent, child, rect)
        val dx = scrollAmount[0]
        val dy = scrollAmount[1]
        // When focusedChildVisible is set, a scroll that would take the focused child fully out of
        // the padded area is refused, and false is returned.
        if (!focusedChildVisible || isFocusedChildVisibleAfterScrolling(parent, dx, dy)) {
            if (dx != 0 || dy != 0) {
                if (immediate) {
                    parent.scrollBy(dx, dy)
                } else {
                    parent.smoothScrollBy(dx, dy)
                }
                return true
            }
        }
        return false
    }

    private fun getChildRectangleOnScreenScrollAmount(parent: RecyclerView, child: View,
                                                      rect: Rect): IntArray {
        val out = IntArray(2)
        val parentLeft = parent.paddingLeft
        val parentTop = parent.paddingTop
        val parentRight = parent.width - parent.paddingRight
        val parentBottom = parent.height - parent.paddingBottom

        // Puts the requested rect into parent coordinates by adding the child's position and
        // removing the child's own scroll.
        val childLeft = child.left + rect.left - child.scrollX
        val childTop = child.top + rect.top - child.scrollY
        val childRight = childLeft + rect.width()
        val childBottom = childTop + rect.height()

        // Example: padding left 10 and right edge 590. A child spanning 500..700 gives dx =
        // min(490, 110) = 110. One spanning 50..800 gives dx = min(40, 210) = 40, which keeps its
        // start edge inside the padding.
        val offScreenLeft = min(0, childLeft - parentLeft)
        val offScreenTop = min(0, childTop - parentTop)
        val offScreenRight = max(0, childRight - parentRight)
        val offScreenBottom = max(0, childBottom - parentBottom)
        // Scroll toward the start edge when the child sticks out there, otherwise only as far
        // as needed for its end edge without pushing its start edge past the padding.
        val dx = if (offScreenLeft == 0) min(childLeft - parentLeft, offScreenRight) else offScreenLeft
        val dy = if (offScreenTop == 0) min(childTop - parentTop, offScreenBottom) else offScreenTop
        out[0] = dx
        out[1] = dy
        return out
    }

    private fun isFocusedChildVisibleAfterScrolling(parent: RecyclerView, dx: Int, dy: Int): Boolean {
        // With no focused child this reports false, so no scroll happens when focusedChildVisible
        // is set.
        val focusedChild = parent.focusedChild ?: return false
        val left = parent.paddingLeft
        val top = parent.paddingTop
        val right = parent.width - parent.paddingRight
        val bottom = parent.height - parent.paddingBottom

        val tempRect = mTempRect
        parent.getDecoratedBoundsWithMargins(focusedChild, tempRect)

        // Any partial overlap with the padded area after shifting by dx and dy counts as visible.
        return (tempRect.left - dx < right
                && tempRect.right - dx > left
                && tempRect.top - dy < bottom
                && tempRect.bottom - dy > top)
    }
}
