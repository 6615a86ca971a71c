/*
 * Marks a FrameLayoutHostView item so that focus moving onto it in LexueWaterfallPageView skips
 * the default scroll-to-focus.
 */
package com.lorvirel.edu.lexue.frontend.widget

import android.content.Context
import android.util.AttributeSet
import solradex.item.host.FrameLayoutHostView

open class SelectWaterfallDontCenterFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayoutHostView(context, attrs, defStyleAttr), SelectWaterfallDontCenterView
