/*
 * Single-line text view hosted by Hippy that scrolls overflowing text as a marquee without ever
 * taking real focus; it keeps no gesture dispatcher.
 */
package com.lorvirel.edu.lexue.frontend.dynamic.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.tencent.mtt.hippy.uimanager.HippyViewBase
import com.tencent.mtt.hippy.uimanager.NativeGestureDispatcher

class MarqueeTextView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), HippyViewBase {

    init {
        // Not focusable, so it never takes D-pad focus from other views; the isFocused override
        // keeps the marquee running anyway.
        this.isFocusable = false
        // -1 repeats the marquee indefinitely instead of stopping after a fixed number of loops.
        this.marqueeRepeatLimit = -1
        this.ellipsize = TextUtils.TruncateAt.MARQUEE
        this.isSingleLine = true
    }

    override fun getGestureDispatcher(): NativeGestureDispatcher? {
        return null
    }

    override fun setGestureDispatcher(gestureDispatcher: NativeGestureDispatcher?) {}

    // 始终视为获得焦点，使跑马灯持续滚动
    override fun isFocused(): Boolean {
        return true
    }
}
