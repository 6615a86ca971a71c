/*
 * Adds no behaviour to TVRootView; @JvmOverloads generates the three standard view constructors so
 * it can be inflated from XML.
 */
package com.lorvirel.edu.lexue.frontend.view.screen

import android.content.Context
import android.util.AttributeSet
import solradex.baseui.view.TVRootView

class ScreenRootLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TVRootView(context, attrs, defStyleAttr) {
}
