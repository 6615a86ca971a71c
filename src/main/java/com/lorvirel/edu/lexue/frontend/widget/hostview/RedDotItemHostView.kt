/*
 * RedDotItemHostView adds nothing to MineItemHostView; @JvmOverloads generates its one-, two- and
 * three-argument constructors.
 */
package com.lorvirel.edu.lexue.frontend.widget.hostview

import android.content.Context
import android.util.AttributeSet
import kotlin.jvm.JvmOverloads

class RedDotItemHostView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MineItemHostView(context, attrs, defStyleAttr)
