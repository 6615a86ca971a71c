/*
 * Adds focus rules on top of WaterfallPageView. focusSearch decides the next focus: a result that
 * is itself a LexueWaterfallPageView is replaced by the current view. A result implementing
 * SelectWaterfallDontCenterView sets dontCenterSelect, which the scroll-to-focus callback
 * installed in init reads to skip its default scrolling. The end-of-list shake also depends on two
 * device checks.
 */
package com.lorvirel.edu.lexue.frontend.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil
import com.lorvirel.edu.lexue.frontend.utils.CompatUtil
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import solradex.waterfall.AbsFocusDispatcher
import solradex.waterfall.WaterfallPageView

open class LexueWaterfallPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WaterfallPageView(context, attrs, defStyleAttr) {

    /**
     * Rewritten by focusSearch on every move it lets through, and true only while focus is heading
     * to a SelectWaterfallDontCenterView item.
     */
    var dontCenterSelect = false

    init {
        focusDispatcher.setScrollToFocusCallback(object :
            AbsFocusDispatcher.ScrollToFocusCallback() {
            override fun onRequestChildRectangleOnScreen(
                parent: RecyclerView?,
                child: View?,
                rect: Rect?,
                immediate: Boolean,
                focusedChildVisible: Boolean,
            ): Boolean {
                // When set, the base callback's handling is bypassed and the request is reported
                // as handled, so the focused child is not scrolled by the base logic.
                return if (dontCenterSelect) {
                    true
                } else {
                    super.onRequestChildRectangleOnScreen(
                        parent,
                        child,
                        rect,
                        immediate,
                        focusedChildVisible
                    )
                }
            }
        })
    }

    /**
     * Shakes only when the ChannelUtil check is false, CompatUtil allows the animation and the
     * base view would shake too.
     */
    override fun isShakeWhenReachListEnd(focused: View?, focusSearched: View?, direction: Int) =
        !ChannelUtil.isLenovo(ContextWrapper.getContext()) &&
                (CompatUtil.isDisplayShakeAnimation(context) && super.isShakeWhenReachListEnd(
                    focused,
                    focusSearched,
                    direction
                ))

    override fun onInterceptFocusSearch(focused: View?, direction: Int): View? {
        val focus = super.onInterceptFocusSearch(focused, direction)
        // The same rule as in focusSearch: a move onto another waterfall page view, or onto this
        // one, keeps focus on focused.
        return if (focus is LexueWaterfallPageView) focused else focus
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        val focus = super.focusSearch(focused, direction)
        return if (focus is LexueWaterfallPageView) {
            focused
        } else {
            if (focus is SelectWaterfallDontCenterView) {
                smoothScrollBackToTop()
                dontCenterSelect = true
            } else {
                dontCenterSelect = false
            }
            focus
        }
    }
}
