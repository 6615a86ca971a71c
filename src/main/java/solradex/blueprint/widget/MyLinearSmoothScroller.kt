package solradex.blueprint.widget

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Moves a pager's RecyclerView to its target page in the given time (ms), however far it is.
 */
class MyLinearSmoothScroller(private val recyclerView: RecyclerView, private val duration: Int) :
    LinearSmoothScroller(recyclerView.context) {

    override fun calculateTimeForScrolling(dx: Int): Int {
        val pageSize = maxOf(recyclerView.width, recyclerView.height, 1)
        return maxOf(1, duration * minOf(abs(dx), pageSize) / pageSize)
    }
}
