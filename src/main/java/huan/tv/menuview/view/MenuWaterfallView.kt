/*
 * A waterfall page view that searches for focus only up and down, so left and right presses return
 * null and are left to the child items. Each focus search and each child focus request calls the
 * optional OptionCallback first. Shaking at the list end is turned off for all directions.
 */
package huan.tv.menuview.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View

import solradex.waterfall.WaterfallPageView

class MenuWaterfallView : WaterfallPageView {

    /**
     * Stays null until setOptionCallback is called. Until then the onOption calls are skipped.
     */
    private var mOptionCallback: OptionCallback? = null

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        var focusSearchView: View? = null
        // 左右按键由子item处理，这里不做查找
        if (direction != View.FOCUS_RIGHT && direction != View.FOCUS_LEFT) {
            focusSearchView = super.focusSearch(focused, direction)
        }
        // Runs on every search in every direction, before the result is checked.
        if (mOptionCallback != null) {
            mOptionCallback!!.onOption()
        }
        // If the search returns the view that already has focus, focus would not move, so end
        // shaking is disabled. For left and right the result is null, so this matches only when
        // focused is also null.
        if (focused == focusSearchView) {
            setShakeEndEnable(false)
        }
        Log.d(
            "MenuWaterfallView zh",
            "focusSearch  " + "focused :: " + focused + "      focusSearchView ::  " + focusSearchView
        )
        return focusSearchView
    }

    override fun requestChildFocus(child: View?, focused: View?) {
        Log.d(
            "MenuWaterfallView zh",
            "requestChildFocus  \n" + " =================== child :: " + child + " \n ===================  focused :: " + focused
        )
        if (mOptionCallback != null) {
            mOptionCallback!!.onOption()
        }
        super.requestChildFocus(child, focused)
    }

    /**
     * Returns false for every direction, so reaching either end of the list never shakes.
     */
    override fun isShakeWhenReachListEnd(focused: View?, focusSearched: View?, direction: Int) =
        false

    fun setOptionCallback(optionCallback: OptionCallback) {
        mOptionCallback = optionCallback
    }

    interface OptionCallback {
        fun onOption()
    }
}
