package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.func

import android.content.Context
import android.util.AttributeSet

import com.lorvirel.edu.lexue.frontend.widget.SelectWaterfallDontCenterView
import com.lorvirel.edu.lexue.frontend.widget.hostview.MyRelativeLayoutHostView

/**
 * desc   : 更多 Item
 */
class FuncMoreItemView constructor(context: Context?, attrs: AttributeSet?) :
        MyRelativeLayoutHostView(context, attrs),
        SelectWaterfallDontCenterView {

}
