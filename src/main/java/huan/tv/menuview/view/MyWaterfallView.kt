/*
 * A waterfall page view that keeps focus in place when a leftward focus search finds no target,
 * and never shakes at the list end.
 */
package huan.tv.menuview.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import solradex.waterfall.AbsFocusDispatcher
import solradex.waterfall.WaterfallPageView

public class MyWaterfallView : WaterfallPageView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The listener is attached once inflation has finished.
        focusDispatcher.setOnFocusSearchListener(object :
            AbsFocusDispatcher.OnFocusSearchListenerAdapter() {
            override fun isLockFocusOnSearchFailed(
                recyclerView: RecyclerView,
                child: View?,
                focused: View?,
                childPosition: Int,
                direction: Int
            ): Boolean {
                // Locks focus only when a left search fails. For example, pressing left at the
                // leftmost item keeps focus there. A failed search in any other direction returns
                // false and is not locked.
                return direction == View.FOCUS_LEFT
            }
        })
    }

    /**
     * Returns false for every case, so hitting the list end never shakes.
     */
    override fun isShakeWhenReachListEnd(focused: View?, focusSearched: View?, direction: Int): Boolean {
        return false
    }
}
