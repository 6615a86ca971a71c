/*
 * Extends LexueWaterfallPageView with a 50 dp blank after the last item. It also scrolls back to
 * the top when upward focus reaches the first content row.
 */
package com.lorvirel.edu.lexue.frontend.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import solradex.baseui.misc.ItemDecorations
import solradex.item.utils.DimensUtil

class TopWaterfallPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LexueWaterfallPageView(context, attrs, defStyleAttr) {

    private var firstContentPosition = 0

    init {
        addItemDecoration(ItemDecorations.ListEndBlank(DimensUtil.dp2Px(50f), RecyclerView.VERTICAL))
    }

    override fun requestChildFocus(child: View?, focused: View?) {
        super.requestChildFocus(child, focused)
    }

    fun initFirstContent(){
        // Must run after children are attached; before that getChildAt(0) is null, so the result
        // is 0.
        firstContentPosition = if (getChildAt(0) is TextView) {
            1 // 第一个是 TextView，firstContentPosition 设为 1
        } else {
            0 // 否则，firstContentPosition 设为 0
        }
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        val nextFocus = super.focusSearch(focused, direction)
        try {
            nextFocus?.let {
                // Treats the focused view's direct parent as the item view; if that parent is not
                // a direct child, the RecyclerView call throws and the catch returns nextFocus
                // unchanged.
                val position = getChildAdapterPosition(it.parent as ViewGroup)
                if (position == firstContentPosition && direction == View.FOCUS_UP) {
                    smoothScrollBackToTop()
                }
            }
        } catch (e: Exception) {

        }
        return nextFocus
    }
}
