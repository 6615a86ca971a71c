/*
 * A vertical tab list that decides up and down focus moves itself, relative to
 * mFocusChildPosition. Moving past the last item is handed to onFocusSearchFailedAtEnd, and moving
 * above the first item jumps to the second_page_top view in an ancestor. Left and right moves
 * return null from the interceptor. Scrolling to a position places that item's top edge at the
 * vertical middle of the list.
 */
package com.lorvirel.edu.lexue.frontend.view.screen

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.utils.CompatUtil
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import solradex.baseui.misc.ItemDecorations
import solradex.baseui.widget.SingleLineRecyclerView
import solradex.blueprint.app.TabRecyclerView
import solradex.item.utils.DimensUtil

class ScreenTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TabRecyclerView(context, attrs, defStyleAttr) {

    init {
        // The resolution check uses ContextWrapper.getContext(), not the constructor's context.
        val context = ContextWrapper.getContext()
        // The end blank is negative: 76 dp on low-resolution screens and 50 dp otherwise,
        // converted to pixels.
        val paddingBottom = -DimensUtil.dp2Px(if (CompatUtil.isLowResolution(context)) 76f else 50f);
        addItemDecoration(ItemDecorations.ListEndBlank(paddingBottom, RecyclerView.VERTICAL))
        focusEventListener = object : SingleLineRecyclerView.FocusEventListener() {
            override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
                val directionChangePosition = when (direction) {
                    View.FOCUS_UP -> {
                        -1
                    }
                    View.FOCUS_DOWN -> {
                        1
                    }
                    else -> {
                        0
                    }
                }

                if (directionChangePosition != 0) {
                    // For example, with focus on child 3, pressing down targets 4 and pressing up
                    // targets 2.
                    val adjustChildPosition = mFocusChildPosition + directionChangePosition
                    // With 5 items, target 4 is still inside the list, while target 5 goes to the
                    // end-failure handler.
                    return if (adjustChildPosition > singleLineLayoutManager.itemCount - 1) {
                        onFocusSearchFailedAtEnd(focused, direction)
                    } else {
                        if (adjustChildPosition >= 0) {
                            // 加入到索引尺寸内则检索并赋值焦点, 不可聚焦时不处理
                            val view = singleLineLayoutManager.findViewByPosition(adjustChildPosition)
                            // A target that is not laid out keeps the current focus, and a
                            // laid-out but unfocusable target returns null.
                            return if (view == null) focused else if (view.isFocusable) view else null
                        } else if (adjustChildPosition < 0) {

                            // Walks three levels up; if any level is missing, secondTopView is
                            // null and null is returned.
                            val parentView :View? = parent.parent?.parent as View?
                            val secondTopView :View? = parentView?.findViewById<View>(R.id.second_page_top)
                            return secondTopView

                        } else {
                            null
                        }
                    }
                }
                return null
            }
        }
    }

    override fun scrollToPosition(position: Int) {
        // For example, with a height of 600 and a top padding of 20, the offset is 280 below the
        // padded top, which puts the item's top at 300, the middle.
        singleLineLayoutManager?.scrollToPositionWithOffset(position, measuredHeight / 2 - paddingTop)
    }
}
