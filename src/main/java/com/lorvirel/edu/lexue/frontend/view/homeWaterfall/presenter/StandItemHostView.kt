/*
 * A focusable item container for the home waterfall. It inflates one of two layouts, with or
 * without a bottom title strip, and puts the item's content in an inner upper host view. It
 * handles focus-dependent decorations: a title text shown only while focused, a corner superscript
 * and an optional floating text node. Focus enters at onFocusChanged, which forwards it to the
 * upper host, while callFocusChange records isFocus and shows or hides the title. onLayout reads
 * isFocus to re-place the title and floating text. Widgets given to addWidget, including the
 * floating text, are forwarded to the upper host, so init must have found it first.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding
import com.lorvirel.edu.lexue.frontend.widget.PlateSuperscriptView

import java.util.ArrayList

import solradex.item.host.FrameLayoutHostView
import solradex.item.host.ItemHostView
import solradex.item.host.TextHostView
import solradex.item.utils.DimensUtil
import solradex.item.widget.ShadowWidget
import solradex.render.DrawableNode
import solradex.render.RenderNode
import solradex.render.TextNode
import solradex.waterfall.WaterfallUtils

open class StandItemHostView : FrameLayoutHostView, MyStandardItemPlugin.StandItemView {

    private var logo: ImageView? = null
    /**
     * Last state passed to callFocusChange; onLayout reads it so a relayout keeps the title and
     * floating text in their focused or unfocused places.
     */
    var isFocus: Boolean = false
    /**
     * Inner host found in init; every widget from addWidget and every focus change from
     * onFocusChanged is forwarded here, and fixFloatTextPosition does nothing while it is null.
     */
    private var upHostView: ItemHostView? = null
    private var cornerImageView: PlateSuperscriptView? = null
    private var focusText: TextView? = null
    /**
     * Created only when the title view is a TextHostView; drawn behind the title, offset left by
     * strokeWidth and sized 2 * strokeWidth wider than the text.
     */
    private var focusTextBG: DrawableNode? = null
    private var shadowWidget: ShadowWidget? = null
    /**
     * Chooses the inflated layout and whether a 48wp strip is reserved under the upper host in
     * init and onLayout.
     */
    private var enableTitle = true

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, enableTitle:Boolean) : super(context, attrs, defStyleAttr) {
        this.enableTitle = enableTitle
        init()
    }

    constructor(context: Context?, enableTitle:Boolean) : super(context) {
        this.enableTitle = enableTitle
        init()
    }

    var blockLayout = false

    var sizeChanged = false

    /**
     * Created lazily by getFloatText the first time non-empty text arrives.
     */
    private var floatTextNode: TextNode? = null

    var floatTextBG: DrawableNode? = null

    /**
     * Read only when the floating node is first built, so later changes do not affect an existing
     * node.
     */
    var floatTextSize: Float = 14F
    var floatTextColor: Int = Color.WHITE

    private val strokeWidth = 2.5F

    /**
     * Null is treated as empty; empty text hides an existing node and never creates one. Position
     * is fixed here only once the view has a height, otherwise onLayout does it through
     * layoutFocusText.
     */
    override fun setFloatText(text: String?) {
        var realText = text
        if (realText == null) realText = ""
        var showFloat = realText.isNotEmpty()

        var tempFloat = floatTextNode

        if (showFloat) {
            if (floatTextNode == null) {
                tempFloat = getFloatText()
                // getFloatText has already stored the new node in floatTextNode, so this measures
                // that node.
                floatTextNode?.forceMeasure()
            }
        }

        tempFloat?.let {
            it.setVisible(showFloat, false)
            it.setText(text)
            if (height > 0) {
                fixFloatTextPosition(isFocused)
            }
        }
    }

    /**
     * Focused and with a visible title, the floating text's bottom meets the title's top, e.g.
     * title top 280 and text height 40 give y = 240; unfocused, its bottom meets the upper host's
     * content bottom, e.g. bottom 300 gives y = 260. The background drawable changes only when the
     * text is non-empty.
     */
    private fun fixFloatTextPosition(isFocus: Boolean) {
        upHostView ?: return
        floatTextNode?.let {
            if (isFocus) {
                focusText?.let { tv ->
                    if (tv.visibility == View.VISIBLE) {
                        val floatTextHeight = it.height()
                        it.y = tv.top - floatTextHeight
                    }
                }
                it.getText()?.let { text ->
                    if (text.isNotEmpty()) {
                        floatTextBG?.setDrawable(
                                ContextCompat.getDrawable(context, R.drawable.float_text_background_focus)
                        )
                    }
                }
            } else {
                val hView = upHostView!!.hostView
                val floatTextHeight = it.height()
                it.y = hView.bottom - floatTextHeight
                it.getText()?.let { text ->
                    if (text.isNotEmpty()) {
                        floatTextBG?.setDrawable(
                                ContextCompat.getDrawable(context, R.drawable.float_text_background)
                        )
                    }
                }
            }

            invalidate()
        }
    }

    /**
     * Builds the node once: full width, height dp2Px(20 + floatTextSize), so 34dp for the default
     * 14, with z-order 1000 and the plain background.
     */
    private fun getFloatText(): TextNode {
        if (floatTextNode == null) {
            val floatTextSize = floatTextSize
            floatTextBG = DrawableNode(
                    ContextCompat.getDrawable(context, R.drawable.float_text_background)
            )

            floatTextNode = TextNode()
                    .setSize(
                            -1,
                            DimensUtil.dp2Px(20 + floatTextSize)
                    ) as TextNode

            floatTextNode?.let {
                it.setTextSize(DimensUtil.sp2Px(floatTextSize).toFloat())
                it.setGravity(TextNode.Gravity.LEFT)
                it.setTextColor(floatTextColor)
                it.setMarqueAble(false)
                it.setBackGround(floatTextBG)
                it.setPaddingLR(DimensUtil.dp2Px(5f))
                it.setZOrder(1000)
            }

            // addWidget is overridden below, so the node is drawn on the upper host, not on this
            // view.
            addWidget(floatTextNode)
        }

        return floatTextNode!!
    }

    // Update corner view.
    fun setCornerView(cornerImage: String?, cornerShow: Int, cornerShowStyle: Int) {
        // Any Throwable from the binding calls is printed and swallowed; setCornerViewVisible has
        // no such guard.
        cornerImageView?.run {
            try {
                PlateBinding.setCornerImage(this, cornerImage)
                PlateBinding.setCornerShow(this, cornerShow, cornerShowStyle)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    // Update corner view.
    fun setCornerViewVisible(cornerShow: Int, cornerShowStyle: Int) {
        cornerImageView?.run {
            PlateBinding.setCornerShow(this, cornerShow, cornerShowStyle)
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        sizeChanged = true
    }

    /**
     * Centres the title on the upper host's bottom edge: top = hostHeight - textHeight / 2, so
     * host 300 and text 40 give 280..320, with the width stretched to this view's width. Empty
     * titles keep their layout, but the floating text is still repositioned.
     */
    fun layoutFocusText(focus: Boolean) {
        upHostView?.let {
            val height = it.height
            focusText?.let { tv ->

                if (!TextUtils.isEmpty(tv.text)) {
                    val tvTop = (height - tv.height * 0.5f).toInt()
                    tv.layout(tv.left, tvTop, tv.left + width, tvTop + tv.height)
                    // Uses the width from the layout just applied; 2 * strokeWidth adds 5 so the
                    // background overhangs both sides.
                    focusTextBG?.setSize((tv.width + strokeWidth * 2).toInt(), tv.height)
                }
            }

            fixFloatTextPosition(focus)
        }

    }

    fun showShadow(b: Boolean) {
        shadowWidget?.setVisible(b, false)
    }

    /**
     * On focus, the title becomes visible only if non-empty and is placed like layoutFocusText but
     * keeps its right edge. The floating text is moved only when a title view exists. On blur, the
     * title hides and the floating text returns to the host's bottom with the plain background.
     */
    override fun callFocusChange(focus: Boolean) {
        isFocus = focus
        cornerImageView?.change(isFocus)

        if (focus) {
            upHostView?.let {
                val height = it.height

                focusText?.let { tv ->

                    if (TextUtils.isEmpty(tv.text)) {
                        tv.visibility = View.INVISIBLE
                    } else {
                        tv.visibility = View.VISIBLE
                        val tvTop = (height - tv.height * 0.5f).toInt()
                        tv.layout(tv.left, tvTop, tv.right, tvTop + tv.height)
                        shadowWidget?.let { sw ->

                            val radius = sw.context.resources
                                    .getDimension(R.dimen.item_radius).toInt()
                            sw.setX(radius)
                            sw.setSize(tv.width - radius * 2, tv.bottom - radius)
                        }
                    }
                    fixFloatTextPosition(focus)
                }
            }
        } else {
            focusText?.let {
                it.visibility = View.INVISIBLE
            }
            fixFloatTextPosition(focus)
            floatTextNode?.getText()?.let { text ->
                if (text.isNotEmpty()) {
                    floatTextBG?.setDrawable(
                            ContextCompat.getDrawable(context, R.drawable.float_text_background)
                    )
                }
            }
        }
    }


    /**
     * A non-empty title does not become visible here; visibility is decided at the next
     * callFocusChange(true).
     */
    override fun setText(title: String?) {
        focusText?.let { it.text = title }
        if (TextUtils.isEmpty(title)) focusText?.apply { this.visibility = View.INVISIBLE }
    }

    /**
     * Runs from every constructor after enableTitle is assigned. The casts throw if the inflated
     * layout lacks these ids or they have other types.
     */
    fun init() {
        if (enableTitle){ // 有标题的
            View.inflate(context, R.layout.stand_item_host_view, this)
        }else{ // 没有标题的
            View.inflate(context, R.layout.stand_item_host_view_no_title, this)
        }

        cornerImageView = findViewById(R.id.img_superscript) as PlateSuperscriptView
        focusText = findViewById(R.id.focus_text) as TextView
        focusText?.let { it.visibility = View.INVISIBLE }

        // 标题文字的焦点背景，放在文字后面。
        if (focusText is TextHostView) {
            val drawable = ContextCompat.getDrawable(context, R.drawable.bg_focus_text)
            val focusTextBGNode = DrawableNode(drawable)

            // Combined with the extra 2 * strokeWidth of width, this makes the background overhang
            // the text equally on both sides.
            focusTextBGNode.setPositionF(-1 * strokeWidth, 0f)
            (focusText as TextHostView).addWidgetToBack(focusTextBGNode)

            focusTextBG = focusTextBGNode
        }

        // 初始化Item上层。
        upHostView = findViewById(R.id.up_host_view) as ItemHostView
        // The bottom margin reserves the title strip; onLayout subtracts the same 48wp when it
        // lays out the host itself.
        if (enableTitle){
            upHostView?.let {
                val hostView = it.hostView
                hostView?.let { host ->
                    val layoutParams = FrameLayout.LayoutParams(-1, -1)
                    layoutParams.setMargins(0, 0, 0, WaterfallUtils.wpToPx(context, 48))
                    host.layoutParams = layoutParams
                }
            }
        }
        isFocusable = true
        // Lets children draw beyond their bounds, which the title needs since half of it lies
        // below the upper host.
        clipChildren = false
    }

    /**
     * 添加阴影的一个Shadow实现类。
     */
    private class MyShadow(context: Context, isDefaultActive: Boolean, isFocusActive: Boolean) :
            ShadowWidget.ShadowImpl(context, isDefaultActive, isFocusActive) {
        /**
         * Both states return the same insets and drawable, so the shadow looks the same with and
         * without focus.
         */
        override fun defaultShadowRect(): Rect {
            return Rect(107, 107, 107, 105)
        }

        override fun focusShadowRect(): Rect {
            return Rect(107, 107, 107, 105)
        }

        override fun defaultID(): Int {
            return R.drawable.shadow_focus_v2
        }

        override fun focusID(): Int {
            return R.drawable.shadow_focus_v2
        }
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)

        // Forwards focus so widgets on the upper host can react to it.
        upHostView?.callFocusChange(gainFocus)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        isFocusable = true
        upHostView?.hostView?.isFocusable = false
        // Only this view takes focus; the upper host and all descendants are blocked from it.
        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    override fun addFocusables(views: ArrayList<View>?, direction: Int, focusableMode: Int) {
        // Reports only this view, whatever the direction or mode, so focus search never lands on a
        // child.
        views?.add(this)
    }

    /**
     * The host is re-measured only when its width differs from this view's. It gets exactly this
     * view's size but is laid out 48wp shorter when titled, e.g. height 300 and 48wp = 60px give
     * 0..240. The title and floating text are re-placed on every layout.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

        super.onLayout(changed, left, top, right, bottom)

        upHostView?.hostView?.let {
            val hostView = it
            if (hostView.width != width) {

                val wSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                val hSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)

                hostView.measure(wSpec, hSpec)
                hostView.layout(0, 0, width,if (enableTitle) height - WaterfallUtils.wpToPx(context, 48) else height)
                // layoutFocusText, called right after, resizes this again to the text width
                // whenever the title is non-empty.
                focusTextBG?.setWidth(width)
            }
        }
        layoutFocusText(isFocus)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Returns this, not the upper host, so chained calls stay on this view; with no upper host the
     * widget is dropped.
     */
    override fun addWidget(widget: RenderNode?): ItemHostView {
        upHostView?.addWidget(widget)
        return this
    }

    override fun enableMultiLine(enable: Boolean) {

    }
}
