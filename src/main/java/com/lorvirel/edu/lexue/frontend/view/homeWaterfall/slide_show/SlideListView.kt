/*
 * A single-line RecyclerView for the slide show that moves focus one item at a time with the arrow
 * keys along its orientation. Moving past the last item sends focus on from the parent's
 * vertical_scroll view. It keeps an item height and the last selected position.
 * scrollToPositionWithOffset uses that position to reset the old item's state, then scrolls,
 * selects and refocuses the new item after short delays.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.slide_show

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.lorvirel.edu.lexue.frontend.R
import solradex.baseui.widget.SingleLineRecyclerView

class SlideListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SingleLineRecyclerView(context, attrs, defStyleAttr) {

    /**
     * Only stored and returned here; layout and focus code in this class never read it.
     */
    private var mItemHeight = 0

    fun setItemHeight(itemHeight: Int) {
        mItemHeight = itemHeight
    }

    fun getItemHeight(): Int {
        return mItemHeight
    }

    /**
     * Written by setLastSelectPosition and by scrollToPositionWithOffset. It is read to find the
     * item whose state is reset before a scroll.
     */
    var mLastPosition = 0
    fun setLastSelectPosition(position: Int) {
        mLastPosition = position
    }

    init {
        setFocusEventListener(object : SingleLineRecyclerView.FocusEventListener() {
            override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
                val isVertical = orientation == VERTICAL
                // Keys across the orientation, such as FOCUS_UP on a horizontal list, leave step
                // at 0, and the method then returns null.
                var step = 0
                if (isVertical) {
                    when (direction) {
                        View.FOCUS_DOWN -> step = 1
                        View.FOCUS_UP -> step = -1
                    }
                } else {
                    when (direction) {
                        View.FOCUS_LEFT -> step = -1
                        View.FOCUS_RIGHT -> step = 1
                    }
                }
                var targetPositon = mFocusChildPosition
                if (step != 0) {
                    targetPositon = mFocusChildPosition + step
                    // Past the end, for example with 5 items, focus at 4 and a step of 1, the
                    // target is 5 > 4. The search then continues from the parent's vertical_scroll
                    // view in the same direction and returns null if nothing is found.
                    if (targetPositon > singleLineLayoutManager.itemCount - 1) {
                        if (parent != null) {
                            val view = parent.focusSearch(
                                (parent as View)
                                    .findViewById(R.id.vertical_scroll), direction
                            )
                            if (view != null) {
                                return view
                            }
                        }
                    } else if (targetPositon >= 0) {
                        // If the target position has no laid-out view, focus stays on the current
                        // view.
                        val targetView = singleLineLayoutManager.findViewByPosition(targetPositon)
                            ?: return focused
                        if (targetView.isFocusable) {
                            return targetView
                        }
                        return null
                    }
                }
                return null
            }
        })
    }

    fun scrollToPositionWithOffset(position: Int, offset: Int) {
        // Read before the selected child's focus is cleared, so the later refocus follows the
        // focus state at call time.
        val hasFocus = hasFocus()
        if (mSelectedChild != null) {
            mSelectedChild.clearFocus()
        }
        // After 100 ms, the old position's item state is reset to 0 and the list scrolls. A
        // further 100 ms later the new position is selected, about 200 ms after the call.
        postDelayed(object : Runnable {
            public override fun run() {
                val lastPositionView: View? =
                    singleLineLayoutManager.findViewByPosition(mLastPosition)
                if (lastPositionView != null) {
                    callItemStateChangeIfNeed(lastPositionView, 0)
                }
                singleLineLayoutManager.scrollToPositionWithOffset(position, offset)
                postDelayed(object : Runnable {
                    public override fun run() {
                        setSelectChildPosition(position)
                    }
                }, 100)
                // Updated straight after the scroll, before the nested selection runs.
                mLastPosition = position
                if (hasFocus) {
                    // Returns null when the position has no laid-out view yet; focus is then not
                    // requested.
                    val view: View? = singleLineLayoutManager.findViewByPosition(position)
                    if (view != null) {
                        view.requestFocus()
                    }
                }
            }
        }, 100)
    }
}
