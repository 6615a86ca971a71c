/*
 * Adds no behaviour to LinearLayoutHostView; @JvmOverloads supplies the standard constructors used
 * for XML inflation.
 */
package com.lorvirel.edu.lexue.frontend.view.screen

import android.content.Context
import android.util.AttributeSet
import solradex.item.host.LinearLayoutHostView

class ScreenTabHostView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutHostView(context, attrs, defStyleAttr)
