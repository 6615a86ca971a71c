/*
 * Text view hosted by Hippy that shows a test string. Every constructor calls init, which sets
 * placeholder text and then at once replaces it through setTestString. It keeps no gesture
 * dispatcher.
 */
package com.lorvirel.edu.lexue.frontend.dynamic.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.tencent.mtt.hippy.uimanager.HippyViewBase
import com.tencent.mtt.hippy.uimanager.NativeGestureDispatcher

class TestView : AppCompatTextView, HippyViewBase {
    private var mText:String? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    fun init() {
        // setTestString overwrites this on the next line, so it is never the text of a finished
        // view.
        text = "sdfds"
        setTestString("初始化")
    }

    /**
     * Null-safe only in the sense that empty input is ignored, and the current text stays. Returns
     * this so calls can be chained.
     */
    fun setTestString(text: String): TestView? {
        if (!TextUtils.isEmpty(text)) {
            mText = text
            setText(text)
        }
        return this
    }

    override fun getGestureDispatcher(): NativeGestureDispatcher? {
        return null
    }

    override fun setGestureDispatcher(dispatcher: NativeGestureDispatcher?) {

    }
}
