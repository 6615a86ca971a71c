/*
 * A StandItemHostView that also implements SelectWaterfallDontCenterView; every constructor only
 * forwards to the parent, so the added interface type is its sole difference.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter

import android.content.Context
import android.util.AttributeSet
import com.lorvirel.edu.lexue.frontend.widget.SelectWaterfallDontCenterView

class MyStandDontCenterItemHostView : StandItemHostView,
    SelectWaterfallDontCenterView {

    constructor(context: Context?, enableTitle: Boolean) : super(context, enableTitle)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, enableTitle: Boolean) : super(
        context,
        attrs,
        defStyleAttr,
        enableTitle
    )

}
