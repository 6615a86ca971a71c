/*
 * Relative-layout item host that adds a rounded, hidden focus border when
 * MyItemPresenters.enableBorder() allows it. The corner radius comes from the border_radius
 * attribute or the item_radius dimension. Unlike the My*HostView classes, no border color or inset
 * is set here and no focus listener is installed.
 */
package com.lorvirel.edu.lexue.frontend.widget.hostview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.MyItemPresenters
import kotlin.jvm.JvmOverloads
import solradex.item.host.RelativeLayoutHostView
import solradex.item.widget.FocusBorderWidget

open class RoundBorderItemHostView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayoutHostView(context, attrs, defStyleAttr) {

    init {
        // When borders are disabled, no attributes are read and no widget is added.
        if (MyItemPresenters.enableBorder()) {
            val typedArray: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.MyHostView)
            // For example, a layout without border_radius gets R.dimen.item_radius as the corner
            // size.
            val borderRadius = typedArray.getDimension(R.styleable.MyHostView_border_radius,
                ContextWrapper.getResources().getDimension(R.dimen.item_radius))


            val focusWidget: FocusBorderWidget = FocusBorderWidget.Builder(context)
                .setRoundCorner(borderRadius)
                .build()

            focusWidget.setSize(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            // The border begins hidden; this class never shows it itself.
            focusWidget.setVisible(false, false)

            addWidget(focusWidget)
            // The typed array is obtained and recycled only inside this branch.
            typedArray.recycle()
        }
    }
}
