/*
 * Player host frame that reads the ItemHostView attributes at construction. When the border-enable
 * attribute is true, it adds a full-size focus border widget in the attribute's colour. The widget
 * is added once and starts hidden.
 */
package com.lorvirel.edu.lexue.frontend.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.ViewGroup
import com.lorvirel.edu.lexue.frontend.R
import solradex.item.host.FrameLayoutHostView
import solradex.item.widget.FocusBorderWidget

/**
 * @description 播放器
 */

class ItemPlayerRootHostView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayoutHostView(context, attrs, defStyleAttr) {


    init {
        val typeArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemHostView)
        val enableFocusBorder = typeArray.getBoolean(R.styleable.ItemHostView_ihv_b_enable_focus_border, false)
        val borderColor: Int = typeArray.getColor(R.styleable.ItemHostView_ihv_a_border_color, 0)
        if (enableFocusBorder) {
            val focusBorderWidget: FocusBorderWidget = FocusBorderWidget.Builder(context).build()
            focusBorderWidget.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            focusBorderWidget.setBorderColor(borderColor)
            // Created invisible, so no border shows until something makes it visible.
            focusBorderWidget.setVisible(false, false)
            addWidget(focusBorderWidget)
        }
        // Recycled after all reads, so the array must not be touched past this point.
        typeArray.recycle()
    }
}
