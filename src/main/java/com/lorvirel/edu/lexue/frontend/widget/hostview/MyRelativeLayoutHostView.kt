/*
 * Relative-layout host view that adds a hidden white focus border and ties it to focus. The
 * constructor reads the MyHostView attributes, adds the border when enabled, and installs a focus
 * listener that calls handleFocusWidget. Focus gain therefore shows the border and focus loss
 * hides it, with no caller involvement. DetailPlayRootHostView extends this class.
 */
package com.lorvirel.edu.lexue.frontend.widget.hostview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import solradex.item.host.RelativeLayoutHostView
import solradex.item.widget.FocusBorderWidget

open class MyRelativeLayoutHostView : RelativeLayoutHostView {


    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // Throws on a null context; use_focus_color defaults to true and focus_border_inset to 1.
        val typedArray = context!!.obtainStyledAttributes(attrs, R.styleable.MyHostView)
        val useFocusColor = typedArray.getBoolean(R.styleable.MyHostView_use_focus_color, true)
        if (useFocusColor) {
            val borderInset: Int =
                typedArray.getInt(R.styleable.MyHostView_focus_border_inset, 1)
            val focusWidget: FocusBorderWidget = FocusBorderWidget.Builder(context)
                .setInset(borderInset)
                .build()

            focusWidget.setSize(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            focusWidget.setBorderColor(ContextWrapper.getColor(R.color.white))
            // Hidden at creation so only the focus listener below makes it appear.
            focusWidget.setVisible(false, false)

            addWidget(focusWidget)
        }
        typedArray.recycle()

        // Any later assignment of onFocusChangeListener replaces this one, and the border then no
        // longer follows focus.
        onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            handleFocusWidget(hasFocus)

        }
    }

    /**
     * Sets every FocusBorderWidget child of the root node to the given visibility; it does nothing
     * if rootNode is null or no border was added.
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
