/*
 * Horizontal list that sets its end-of-list shake once, at construction, from
 * CompatUtil.isDisplayShakeAnimation for this context.
 */
package com.lorvirel.edu.lexue.frontend.widget

import android.content.Context
import android.util.AttributeSet
import com.lorvirel.edu.lexue.frontend.utils.CompatUtil
import solradex.waterfall.HorizontalListView

class LexueHorizontalListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalListView(context, attrs, defStyleAttr) {

    init {
        setShakeEndEnable(CompatUtil.isDisplayShakeAnimation(context))
    }
}
