/*
 * Plain FrameLayout marked as a ContentWrapperView. @JvmOverloads generates the one-, two- and
 * three-argument view constructors.
 */
package solradex.waterfall

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class DefaultContentWrapperView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ContentWrapperView
