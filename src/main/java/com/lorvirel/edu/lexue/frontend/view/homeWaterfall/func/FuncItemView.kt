/*
 * Builds a horizontally centred icon-plus-label item by inflating home_func_item_view and
 * configuring it from the FuncItemView styleable attributes. The init block reads the attributes
 * and passes icon, text and colour to setFuncViewContent. It then, if enabled, paints the label
 * with a vertical gradient. setFuncViewContent and setFuncText can be called later to change the
 * content. Both hide a child view for empty input, and both give the label a 24px left margin only
 * while the icon is shown.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.func

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.widget.SelectWaterfallDontCenterView
import com.lorvirel.edu.lexue.frontend.widget.hostview.MyLinearLayoutHostView

/**
 * desc   : FuncItemView
 */
class FuncItemView constructor(context: Context, attrs: AttributeSet?) :
        MyLinearLayoutHostView(context, attrs), SelectWaterfallDontCenterView {

    /**
     * Both child references come from findViewById in init and stay null if the layout lacks those
     * ids, in which case every ?. call on them does nothing.
     */
    private var funcViewIv: ImageView? = null
    private var funcViewTv: TextView? = null

    init {
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
        View.inflate(context, R.layout.home_func_item_view, this)
        funcViewIv = findViewById(R.id.func_iv)
        this.funcViewTv = findViewById(R.id.func_tv)
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.FuncItemView
        )
        // Missing attributes fall back to 0 for the icon (meaning no icon), an empty string for
        // the text, white for every colour and false for the gradient switch.
        val ivResource = typedArray.getResourceId(R.styleable.FuncItemView_func_iv_src, 0)
        val tvText = typedArray.getString(R.styleable.FuncItemView_func_tv_text) ?: ""
        val textColor =
            typedArray.getColor(R.styleable.FuncItemView_func_tv_text_color, ContextWrapper.getColor(R.color.white))
        val isOpenGradient =
            typedArray.getBoolean(R.styleable.FuncItemView_func_tv_text_gradient_switch, false)
        val gradientStartColor = typedArray.getColor(
            R.styleable.FuncItemView_func_tv_text_gradient_start,
            ContextWrapper.getColor(R.color.white)
        )
        val gradientEndColor = typedArray.getColor(
            R.styleable.FuncItemView_func_tv_text_gradient_end,
            ContextWrapper.getColor(R.color.white)
        )

        setFuncViewContent(ivResource, tvText, textColor)
        if (isOpenGradient) {
            // The label is visible only when the text attribute was non-empty, which also makes
            // the !! on textSize below hold. For example, with a 32px text size the colour runs
            // from the start colour at y=0 to the end colour at y=32, and CLAMP holds the end
            // colour below that.
            if (funcViewTv?.visibility == View.VISIBLE) {
                val mHeight: Float =
                    funcViewTv?.paint?.textSize!!
                val mTvColorShader =
                    LinearGradient(
                        0f,
                        0f,
                        0f,
                            mHeight,
                        gradientStartColor,
                        gradientEndColor,
                        Shader.TileMode.CLAMP
                    )
                // The shader is set once here and stays on the paint when the text is later
                // changed through setFuncText or setFuncViewContent.
                funcViewTv?.paint?.shader = mTvColorShader
                funcViewTv?.invalidate()
            }
        }

        // Recycled only after every attribute has been read, because the TypedArray cannot be used
        // once recycled.
        typedArray.recycle()
    }

    /**
     * An ivResource of 0 hides the icon and an empty tvText hides the label. The margin decision
     * uses the icon state set just above, not the view's previous visibility.
     */
    fun setFuncViewContent(ivResource: Int, tvText: String, textColor: Int) {
        var isIvEnable = true
        if (ivResource == 0) {
            funcViewIv?.visibility = View.GONE
            isIvEnable = false
        } else {
            funcViewIv?.visibility = View.VISIBLE
            funcViewIv?.setImageResource(ivResource)
        }

        if (tvText == "") {
            funcViewTv?.visibility = View.GONE
        } else {
            funcViewTv?.text = tvText
            funcViewTv?.visibility = View.VISIBLE
            funcViewTv?.setTextColor(textColor)
            if (isIvEnable) {
                var params = funcViewTv?.layoutParams
                if (params is LinearLayout.LayoutParams) {
                    params.setMargins(24, 0, 0, 0)
                }
            }
        }
    }

    /**
     * Unlike setFuncViewContent, this leaves the text colour and icon untouched and bases the
     * margin on the icon's current visibility.
     */
    fun setFuncText(funcName: String) {
        if (funcName == "") {
            funcViewTv?.visibility = View.GONE
        } else {
            funcViewTv?.text = funcName
            funcViewTv?.visibility = View.VISIBLE
            if (funcViewIv?.visibility == View.VISIBLE) {
                var params = funcViewTv?.layoutParams
                if (params is LinearLayout.LayoutParams) {
                    params.setMargins(24, 0, 0, 0)
                }
            }
        }
    }
}
