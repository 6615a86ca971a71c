/*
 * Shows one adapter item at a time and, when asked for another position, slides the old view out
 * and the new one in vertically over 500 ms. setAdapter must run first: it shows item 0, or hides
 * the view when there are no items, and playScroll does nothing without an adapter. Each scroll
 * gives the view that left last time back to the adapter as convertView, so only two item views
 * circulate.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.slide_show

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.lorvirel.edu.lexue.frontend.R

import solradex.item.host.FrameLayoutHostView
import solradex.item.widget.FocusBorderWidget

class VerticalScrollView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayoutHostView(context!!, attrs, defStyleAttr) {
    private var currentView: View? = null
    private var recycleView: View? = null
    private var adapter: BaseAdapter? = null
    /**
     * -1 means nothing is shown yet; setAdapter sets it to 0.
     */
    private var current = -1

    @SuppressLint("ObjectAnimatorBinding")
    private fun playScroll(position: Int) {
        val from = current
        if (adapter != null) {
            // If the previous index is at or past the adapter's count, the last item is used;
            // otherwise the requested position is used as given.
            current = if (from >= adapter!!.count) adapter!!.count - 1 else position
            val nextView = adapter!!.getView(current, recycleView, this)
            removeAllViews()
            addView(nextView)
            // The outgoing view is added last, so it is drawn above the incoming one while they
            // slide.
            addView(currentView)
            var outAnimator: ObjectAnimator?
            var inAnimator: ObjectAnimator?
            if (from < current) {
                outAnimator = ObjectAnimator.ofFloat(
                    currentView,
                    "translationY",
                    0f,
                    -height.toFloat()
                )
                inAnimator = ObjectAnimator.ofFloat(
                    nextView,
                    "translationY",
                    height.toFloat(),
                    0f
                )
            } else {
                outAnimator = ObjectAnimator.ofFloat(
                    currentView,
                    "translationY",
                    0f,
                    height.toFloat()
                )
                inAnimator = ObjectAnimator.ofFloat(
                    nextView,
                    "translationY",
                    -height.toFloat(),
                    0f
                )
            }
            val set = AnimatorSet()
            set.play(outAnimator).with(inAnimator)
            set.duration = 500
            set.start()
            // Saved before currentView is replaced so that the next scroll can reuse it.
            recycleView = currentView
            currentView = nextView
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val layoutParams = layoutParams
        // Sets a 16:9 width minus 16 pixels with integer division: for a measured height of 100,
        // 100 / 9 = 11, 11 * 16 = 176, and 176 - 16 = 160.
        layoutParams?.width = measuredHeight / 9 * 16 - 16
        // The slide that scrolls out stays beside this view, and the root layout doesn't clip its
        // children, so this view clips its own drawing.
        clipBounds = Rect(0, 0, width, height)
    }

    fun scrollToCurrentPosition(position: Int) {
        // Asking for the position already shown starts no animation.
        if (current != position) {
            playScroll(position)
        }
    }

    fun setAdapter(adapter: BaseAdapter?) {
        this.adapter = adapter
        removeAllViews()
        if (adapter == null || adapter!!.count < 1) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            currentView = adapter!!.getView(0,null,this)
            current = 0
            addView(currentView)
        }
    }

    init {
        val attributes = context!!.obtainStyledAttributes(attrs, R.styleable.MyHostView)
        // attribute indices within R.styleable.MyHostView
        val haveBorder = attributes.getBoolean(2, false)

        if (haveBorder) {
            val color = attributes.getColor(0, Color.TRANSPARENT)
            val borderWidth = attributes.getInt(1, 1)
            // The focus border widget fills the view and starts hidden; its inset and colour come
            // from the styled attributes.
            val focusBorderWidget: FocusBorderWidget = FocusBorderWidget.Builder(context).setInset(
                borderWidth
            ).build()
            focusBorderWidget.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            focusBorderWidget.setBorderColor(color)
            focusBorderWidget.setVisible(false, false)
            addWidget(focusBorderWidget)
        }
        attributes.recycle()
    }
}
