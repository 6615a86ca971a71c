/*
 * A fixed 86 by 46 widget that draws one drawable as a top flag. The drawable is placed at the
 * margins held by its builder when the background is set.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter

import android.content.Context
import android.graphics.drawable.Drawable

import solradex.item.widget.BuilderWidget
import solradex.render.DrawableNode

class TopFlagWidget(builder: Builder) : BuilderWidget<TopFlagWidget.Builder>(builder) {
    var topFlagImage: DrawableNode? = null

    init {
        this.setSize(86, 46)
    }

    /**
     * Wraps the drawable in a new node and adds it at once, so the builder's margins must be set
     * before this call.
     */
    fun setBackGround(drawable: Drawable) {
        topFlagImage = DrawableNode(drawable)
        onAddNodes()
    }

    override fun getName(): String {
        return NAME
    }

    private fun onAddNodes() {
        topFlagImage?.let {
            it.x = builder.leftMargin
            it.y = builder.topMargin
            it.width = -1
            it.height = -1
            add(it)
        }
    }

    class Builder(context: Context) : BuilderWidget.Builder<TopFlagWidget>(context) {
        var topMargin: Int = 0
        var leftMargin: Int = 0

        override fun build(): TopFlagWidget {
            return TopFlagWidget(this)
        }
    }

    companion object {
        /**
         * Returned by getName to identify this widget.
         */
        const val NAME = "top_flag_widget"

    }
}
