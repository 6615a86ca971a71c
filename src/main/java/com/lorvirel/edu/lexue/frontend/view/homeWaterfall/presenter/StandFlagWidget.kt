/*
 * Draws a 64 by 24 dp text flag with white 12 sp text and a background colour that can change at
 * run time. It starts with a transparent background and hidden, until a caller shows it.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import solradex.item.utils.DimensUtil
import solradex.item.widget.BuilderWidget
import solradex.render.DrawableNode
import solradex.render.TextNode

/**
 * The item's flag in its top-left corner: the flag text over the flag colour.
 */
class StandFlagWidget(builder: Builder) : BuilderWidget<StandFlagWidget.Builder>(builder) {
    /**
     * Kept as a field so setFlagBGColor recolours the same drawable the flag node draws.
     */
    private val background = ColorDrawable(Color.TRANSPARENT)
    private val flag = TextNode()

    init {
        setSize(MATCH_PARENT, MATCH_PARENT)
        flag.setSize(DimensUtil.dp2Px(context, 64f), DimensUtil.dp2Px(context, 24f))
        flag.setTextSize(DimensUtil.sp2Px(12f).toFloat())
        flag.setTextColor(Color.WHITE)
        flag.setBackGround(DrawableNode(background))
        add(flag)
        setVisible(false, false)
    }

    fun setFlagText(text: String?) {
        flag.setText(text)
    }

    fun setFlagBGColor(color: Int) {
        background.color = color
        // The node is invalidated so the new colour shows on its next draw.
        flag.invalidate()
    }

    class Builder(context: Context) : BuilderWidget.Builder<StandFlagWidget>(context) {
        override fun build(): StandFlagWidget {
            return StandFlagWidget(this)
        }
    }
}
