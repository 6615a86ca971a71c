/*
 * Scrolls one line of text horizontally with a Scroller when the text is wider than the view.
 * startScroll waits for a layout pass, measures the text, derives the rolling interval and calls
 * resumeScroll, which runs a pass from mXPaused. On the first run that pass starts after
 * mFirstScrollDelay. computeScroll loops finished passes unless the mode is SCROLL_ONCE, and
 * mPaused gates every entry point.
 */
package com.lorvirel.edu.lexue.frontend.widget

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.Scroller
import android.widget.TextView
import com.lorvirel.edu.lexue.frontend.R

class ScrollerTextView : TextView {
    private val ROLLING_INTERVAL_DEFAULT = 10000
    private val FIRST_SCROLL_DELAY_DEFAULT = 1000
    private val SCROLL_FOREVER = 100
    private val SCROLL_ONCE = 101
    private var mScroller: Scroller? = null
    /**
     * True whenever no pass is running; resumeScroll starts only when it is true, and
     * computeScroll loops only when it is false.
     */
    private var mPaused = true
    /**
     * Scroll x where the next pass begins: 0 at first, the saved position after a pause, and
     * -width when looping.
     */
    private var mXPaused = 0
    private var mFirst = true
    private var mLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Milliseconds for one full pass; startScroll overwrites any set value with one derived from
     * the text width.
     */
    private var mRollingInterval = 0
    private var mScrollMode = 0
    private var mFirstScrollDelay: Long = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ScrollerTextView)
        // styleable indices: 0 = first scroll delay, 1 = rolling interval, 2 = scroll mode
        mRollingInterval = a.getInt(R.styleable.ScrollerTextView_stv_b_rolling_interval, ROLLING_INTERVAL_DEFAULT)
        mScrollMode = a.getInt(R.styleable.ScrollerTextView_stv_c_scroll_mode, SCROLL_FOREVER)
        mFirstScrollDelay = a.getInt(R.styleable.ScrollerTextView_stv_a_first_scroll_delay, FIRST_SCROLL_DELAY_DEFAULT).toLong()
        a.recycle()
        // Single line and no ellipsis keep the whole text on one unclipped line so it can be
        // scrolled.
        isSingleLine = true
        ellipsize = null
    }

    fun startScroll() {

        // Without a width there is nothing to compare against, and the interval formula below
        // divides by the width.
        if (width < 1) return
        // Runs on the next global layout pass, which re-measures and restarts the scroll.
        mLayoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                mLayoutListener = null
                val p = paint;
                p.textSize = textSize
                val sourcesize = p.measureText(text.toString()).toInt()

                //如果字符串宽度，大于控件的宽度，则水平滑动
                if (sourcesize + 20 > width) {
                    // Example: text 1000 px wide in a 400 px view gives 2 * 3800 + 200 = 7800 ms
                    // for one pass.
                    mRollingInterval = (sourcesize / width) * 3800 + sourcesize % width
                    mXPaused = 0
                    mPaused = true
                    mFirst = true
                    resumeScroll()
                }
            }

        }
        mLayoutListener = listener
        viewTreeObserver.addOnGlobalLayoutListener(listener)

    }

    fun resumeScroll() {
        if (!mPaused) return
        setHorizontallyScrolling(true)
        if (mScroller == null) {
            mScroller = Scroller(getContext(), LinearInterpolator())
            setScroller(mScroller)
        }
        val scrollingLen = calculateScrollingLen()
        val distance = scrollingLen - mXPaused
        // Scales the interval by the share of text still to travel: length 1000, resumed at 250,
        // with interval 7800 gives 750 px in 5850 ms.
        val duration: Int =
            ((mRollingInterval * distance * 1.0 / scrollingLen).toInt())
        if (mFirst) {
            // mPaused stays true until the delayed start runs.
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                    mScroller!!.startScroll(mXPaused, 0, distance, 0, duration)
                    invalidate()
                    mPaused = false
                }
            }, mFirstScrollDelay)

        } else {
            mScroller!!.startScroll(mXPaused, 0, distance, 0, duration)
            invalidate()
            mPaused = false
        }


    }

    fun pauseScroll() {
        if (null == mScroller) return
        if (mPaused) return
        mPaused = true
        mXPaused = mScroller!!.getCurrX()
        mScroller!!.abortAnimation()
    }

    fun stopScroll() {
        if (null == mScroller) return
        mPaused = true
        // A zero-length, zero-duration scroll to x 0; because mPaused is true, computeScroll does
        // not start another pass.
        mScroller?.startScroll(0, 0, 0, 0, 0)
    }

    private fun calculateScrollingLen(): Int {
        val p = paint
        val rect: Rect = Rect()
        val strTxt = text.toString()
        p.getTextBounds(strTxt, 0, strTxt.length, rect)
        return rect.width()
    }

    override fun computeScroll() {
        super.computeScroll()
        if (null == mScroller) return
        if (mScroller!!.isFinished() && !mPaused) {
            if (mScrollMode == SCROLL_ONCE) {
                stopScroll()
                return
            }
            mPaused = true
            // Starting at -width makes the text enter from the right edge, so the pass covers text
            // length plus width and its duration grows in proportion.
            mXPaused = -1 * width
            mFirst = false
            resumeScroll()
        }
    }
    var rndDuration: Int
        get() = mRollingInterval

        set(rndDuration) {
            mRollingInterval = rndDuration
        }

    var scrollMode: Int
        get() = mScrollMode

        set(scrollMode) {
            mScrollMode = scrollMode
        }

    var scrollFirstDelay: Long
        get() = mFirstScrollDelay

        set(delayTimeInMills) {
            mFirstScrollDelay = delayTimeInMills
        }

    val isPaused: Boolean
        get() {
            return mPaused
        }

}
