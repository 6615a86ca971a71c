/*
 * Marks a ConstraintLayout item so that focus moving onto it in LexueWaterfallPageView skips the
 * default scroll-to-focus.
 */
package com.lorvirel.edu.lexue.frontend.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class SelectWaterfallDontCenterConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), SelectWaterfallDontCenterView
