package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter

import android.content.Context
import android.graphics.Canvas
import solradex.item.utils.DimensUtil
import solradex.item.widget.BuilderWidget
import solradex.render.TextNode

/**
 * The item's title in normalTextColor, in the strip that its item host leaves below the poster
 * (this widget's parent, where the float text lies), while the item has no focus: with focus the
 * host's own focus text shows the title. A host without that strip shows no title here.
 */
class BottomTitleWidget(builder: Builder) : BuilderWidget<BottomTitleWidget.Builder>(builder) {
    private val title = TextNode()
    private var normalTextColor = builder.normalTextColor
    private var focused = false

    init {
        setSize(MATCH_PARENT, MATCH_PARENT)
        title.setTextSize(DimensUtil.sp2Px(16f).toFloat())
        title.setPaddingLR(DimensUtil.dp2Px(context, 6f))
        title.setTextColor(normalTextColor)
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
        focused = focus
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        // The strip is the item host's height less the poster's, known only once both are laid out.
        val strip = (builder.itemHostView?.height ?: 0) - height()
        if (title.y != height() || title.height != strip) {
            title.setPosition(0, height()).setSize(MATCH_PARENT, strip)
        }
        title.setVisible(!focused && strip > 0, false)
        super.draw(canvas)
    }

    class Builder(context: Context) : BuilderWidget.Builder<BottomTitleWidget>(context) {
        var normalTextColor: Int = 0xB3FFFFFF.toInt()

        override fun build(): BottomTitleWidget {
            return BottomTitleWidget(this)
        }
    }
}
