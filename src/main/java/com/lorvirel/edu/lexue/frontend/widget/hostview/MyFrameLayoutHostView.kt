/*
 * Base frame-layout host view that can attach a white focus border widget to itself. The border is
 * built once in the constructor from the MyHostView attributes and starts hidden.
 * handleFocusWidget later shows or hides it, and this class installs no focus listener.
 */
package com.lorvirel.edu.lexue.frontend.widget.hostview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import solradex.item.host.FrameLayoutHostView
import solradex.item.widget.FocusBorderWidget

open class MyFrameLayoutHostView : FrameLayoutHostView {


    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // Throws if context is null; both attributes have defaults, so use_focus_color is true and
        // the inset is 1 when they are not set.
        val typedArray = context!!.obtainStyledAttributes(attrs, R.styleable.MyHostView)
        val useFocusColor = typedArray.getBoolean(R.styleable.MyHostView_use_focus_color,true)
        if (useFocusColor) {
            val borderInset: Int =
                typedArray.getInt(R.styleable.MyHostView_focus_border_inset,1)
            val focusWidget: FocusBorderWidget = FocusBorderWidget.Builder(context)
                .setInset(borderInset)
                .build()

            // The border fills the host and starts hidden, so nothing is drawn until
            // handleFocusWidget(true) is called.
            focusWidget.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            focusWidget.setBorderColor(ContextWrapper.getColor(R.color.white))
            focusWidget.setVisible(false, false)
            addWidget(focusWidget)
        }
        // The typed array is recycled after all reads, on both branches.
        typedArray.recycle()

    }


    /**
     * Walks the root node's children and sets every FocusBorderWidget to the given visibility;
     * with no root node, or with the border disabled, nothing changes.
     */
    fun handleFocusWidget(focus: Boolean) {
        rootNode?.children()?.let {
            for (renderNode in it) {
                if (renderNode is FocusBorderWidget) {
                    renderNode.setVisible(focus, false)
                }
            }
        }

    }
}
