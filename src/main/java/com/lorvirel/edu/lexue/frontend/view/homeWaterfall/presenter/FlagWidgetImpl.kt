/*
 * Draws a text flag, 80 by 24 dp, pinned to the parent's right edge, and implements the plugin's
 * FlagWidget calls. Title and flag name are kept in fields, so either setter rebuilds the whole
 * text from both.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import solradex.item.utils.DimensUtil
import solradex.item.widget.BuilderWidget
import solradex.render.DrawableNode
import solradex.render.Layout
import solradex.render.TextNode

/**
 * The flag of a FlagTitleItem in the top-right corner: its title, with the flag name before it
 * when one is set.
 */
class FlagWidgetImpl(builder: Builder) : BuilderWidget<FlagWidgetImpl.Builder>(builder),
    FlagTitleItemPresenterPlugin.FlagWidget {
    private val flag = TextNode()
    private var flagName: String? = null
    private var title: String? = null

    init {
        setSize(MATCH_PARENT, MATCH_PARENT)
        flag.setSize(DimensUtil.dp2Px(context, 80f), DimensUtil.dp2Px(context, 24f))
        flag.setTextSize(DimensUtil.sp2Px(12f).toFloat())
        flag.setTextColor(Color.WHITE)
        flag.setBackGround(DrawableNode(ColorDrawable(0xFFF1590B.toInt())))
        flag.setLayout(Layout.Relative().alignParentRight())
        add(flag)
        // The flag starts hidden and shows only after the presenter calls setVisible(true).
        setVisible(false, false)
    }

    override fun setVisible(visible: Boolean) {
        setVisible(visible, false)
    }

    override fun setTitle(title: String?) {
        this.title = title
        showText()
    }

    override fun setFlagName(type: String?) {
        flagName = type
        showText()
    }

    private fun showText() {
        // With flagName "New" and title "Math" this shows "New Math"; a null or empty flagName
        // shows the title alone.
        flag.setText(if (flagName.isNullOrEmpty()) title else "$flagName $title")
    }

    class Builder(context: Context) : BuilderWidget.Builder<FlagWidgetImpl>(context) {
        override fun build(): FlagWidgetImpl {
            return FlagWidgetImpl(this)
        }
    }
}
