/*
 * Linear layout manager for the set-choice recycler that makes smooth scrolls snap to the start
 * and steers D-pad focus. It keeps the owning SetSingleLineRecycleView to read its orientation,
 * focused child position and click listener. Focus search computes the neighbour index and ignores
 * moves past either end. It scrolls forward when the target lies beyond the last visible item,
 * then defers to the base search. Layout attaches the recycler's click listener to each child.
 */
package huan.tv.components.SetChoiceView.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import solradex.baseui.view.ITVView
import solradex.baseui.widget.TVRecyclerView

/**
 * Custom RecyclerView.LayoutManager
 * Override some method to make recyclerView support scroll to top
 */
open class LayoutManagerWithScrollToTop(
    context: Context,
    orientation: Int,
    recyclerView: SetSingleLineRecycleView
) : LinearLayoutManager(
    context,
    orientation,
    false
), TVRecyclerView.ShakeEndCallback {
    /**
     * Set once in init; the null checks stay in place although the constructor requires a non-null
     * view.
     */
    private var mRecyclerView: SetSingleLineRecycleView? = null
    /**
     * Derives the TV orientation from the recycler view's own orientation, falling back to
     * horizontal.
     */
    override fun getFOrientation(): ITVView.TVOrientation {
        return if (mRecyclerView != null && mRecyclerView!!.orientation == RecyclerView.VERTICAL) {
            ITVView.TVOrientation.VERTICAL
        } else {
            ITVView.TVOrientation.HORIZONTAL
        }
    }

    override fun isReachListEnd(
        rootView: RecyclerView?,
        child: View?,
        focusSearched: View?,
        position: Int,
        action: Int
    ): Boolean {
        // reach is the step a key press makes along the list axis: -1 backward, +1 forward, and 0
        // for cross-axis keys.
        val vertical = orientation == RecyclerView.VERTICAL
        var reach = 0
        if (vertical) {
            when (action) {
                View.FOCUS_UP -> reach = -1
                View.FOCUS_DOWN -> reach = 1
            }
        } else {
            when (action) {
                View.FOCUS_LEFT -> reach = -1
                View.FOCUS_RIGHT -> reach = 1
            }
        }
        // The end counts as reached when focused position plus step meets itemCount. For example,
        // focus 9 of 10 items with step +1 gives 10 >= 10, which is true, while moving back from 0
        // gives -1, which is false.
        return (if (mRecyclerView != null) mRecyclerView!!.focusChildPosition else 0) + reach >= itemCount
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        val linearSmoothScroller = TopSnappedSmoothScroller(recyclerView.context)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    inner class TopSnappedSmoothScroller(context: Context) :
        LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }

        override fun getHorizontalSnapPreference(): Int {
            return SNAP_TO_START
        }

        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Aligns the view's start with the box start whatever the snapPreference is. For
            // example, viewStart 300 and boxStart 0 give a scroll of -300.
            return boxStart - viewStart
        }
    }

    override fun onInterceptFocusSearch(
        focused: View,
        direction: Int
    ): View? {
        val position = getPosition(focused)

        //下面计算并处理焦点移动
        var focusPosition = position
        val lastVisibleItemPosition = findLastVisibleItemPosition()
        if (orientation == RecyclerView.VERTICAL) {
            if (direction == View.FOCUS_UP) {
                focusPosition = position - 1
            } else if (direction == View.FOCUS_DOWN) {
                focusPosition = position + 1
            }
        } else if (direction == View.FOCUS_LEFT) {
            focusPosition = position - 1
        } else if (direction == View.FOCUS_RIGHT) {
            focusPosition = position + 1
        }
        // Returning the focused view keeps focus where it is at either end of the list.
        if (focusPosition < 0 || focusPosition >= itemCount) {
            //焦点超出屏幕，我们不处理
            return focused
        }
        //边界值，超出了就要处理一下了
        if (focusPosition > lastVisibleItemPosition) {
            //边界值，超出了就要处理一下了
            scrollToPosition(focusPosition)
        }
        return super.onInterceptFocusSearch(focused, direction)
    }

    override fun layoutDecoratedWithMargins(
        child: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        getPosition(child)
        // The listener is reassigned on every layout pass, so recycled children always carry the
        // recycler's current click listener.
        if (mRecyclerView?.innerClickListener != null) child.setOnClickListener(
            mRecyclerView?.innerClickListener
        )
        super.layoutDecoratedWithMargins(child, left, top, right, bottom)
    }

    init {
        mRecyclerView = recyclerView
    }
}
