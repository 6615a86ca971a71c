/*
 * Tab row that clears the previous tab's selected look when focus enters from outside onto a
 * different tab. It sets its end shake from CompatUtil at construction.
 */
package com.lorvirel.edu.lexue.frontend.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.lorvirel.edu.lexue.frontend.utils.CompatUtil
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import solradex.blueprint.app.TabRecyclerView

/**
 * @description  tab 布局
 */
class LexueTabRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabRecyclerView(context, attrs, defStyleAttr) {

    private val TAG = "LexueTabRecyclerView"

    var preFocusView: View? = null

    init {
       setShakeEndEnable(CompatUtil.isDisplayShakeAnimation(context))
    }

    // 当点击的view和上一个不同时，隐藏选择框
    override fun requestChildFocus(child: View?, focused: View?) {
        // hasFocus() is read before super, so it is still false when focus arrives from outside
        // the row. Moves between tabs inside the row do not unselect.
        if (preFocusView != child && !hasFocus()) {
            (preFocusView as? CustomTabView)?.tabUnSelect()
        }
        super.requestChildFocus(child, focused)
        // Stored after super, so the next call compares against this child. It is the direct
        // child, not necessarily the focused descendant.
        preFocusView = child
    }

    /**
     * Adds only logging around the base search and returns its result unchanged.
     */
    override fun focusSearch(focused: View?, direction: Int): View? {
        val nextFocus = super.focusSearch(focused, direction)
        LogUtil.d(TAG + "  focusSearch =======>>>>>>>>>  " + nextFocus + " , selectPosition :: " + selectPosition +
                " , selectChildPosition :: " + selectChildPosition)
        return nextFocus
    }

}
