package com.lorvirel.edu.lexue.frontend.widget.hostview

import android.content.Context
import android.util.AttributeSet
import kotlin.jvm.JvmOverloads

/**
 * The host view of the items of the "mine" tab (VIP info and single orders), whose focus the tab
 * keeps while it refreshes.
 */
open class MineItemHostView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundBorderItemHostView(context, attrs, defStyleAttr)
