package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter

import android.content.Context
import android.graphics.Color
import solradex.item.utils.DimensUtil
import solradex.item.widget.BuilderWidget
import solradex.render.Layout
import solradex.render.TextNode

/**
 * The item's title along the bottom of its host: white while the item has focus, normalTextColor
 * otherwise.
 */
class BottomTitleWidget(builder: Builder) : BuilderWidget<BottomTitleWidget.Builder>(builder) {
    private val title = TextNode()
    private var normalTextColor = builder.normalTextColor

    init {
        setSize(MATCH_PARENT, MATCH_PARENT)
        title.setSize(MATCH_PARENT, DimensUtil.dp2Px(context, 30f))
        title.setTextSize(DimensUtil.sp2Px(16f).toFloat())
        title.setPaddingLR(DimensUtil.dp2Px(context, 6f))
        title.setTextColor(normalTextColor)
        title.setLayout(Layout.Relative().alignParentBottom())
        add(title)
    }

    fun setText(text: String?) {
        title.setText(text)
    }

    fun setNormalTextColor(color: Int) {
        normalTextColor = color
        title.setTextColor(color)
    }

    fun callFocusChange(focus: Boolean) {
        title.setTextColor(if (focus) Color.WHITE else normalTextColor)
    }

    class Builder(context: Context) : BuilderWidget.Builder<BottomTitleWidget>(context) {
        var normalTextColor: Int = 0xB3FFFFFF.toInt()

        override fun build(): BottomTitleWidget {
            return BottomTitleWidget(this)
        }
    }
}
