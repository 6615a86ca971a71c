/*
 * Switches a player container between its full-size layout and a small right-aligned window as a
 * WaterfallPageView scrolls. setPlayViewParent must run first: it takes the container's first
 * child as the SmallWindowPlayView and records the container's original size and margins.
 * onScrolled compares the scrolled offset with a small/big flag and calls toSmallState or
 * toBigState. Those methods rewrite the container's FrameLayout params and notify the callback.
 * Returning to full size also shows the play view's layer briefly, then hides it 200 ms later
 * through a handler.
 */
package com.lorvirel.edu.tvplayer.small_window

import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import solradex.waterfall.WaterfallPageView

class PlayerChangeHandle : RecyclerView.OnScrollListener() {
    /**
     * True while the container uses the small layout; it guards both transitions so each runs once
     * per crossing of offset zero.
     */
    private var mCurrentHeaderStateIsSmall: Boolean = false
    private var mSmallPlayView: SmallWindowPlayView? = null
    private var mSmallPlayViewParent: ViewGroup? = null
    /**
     * Small-window size in pixels, written into the layout params by toSmallState; it can be
     * changed before scrolling starts.
     */
    var smallPlayerWidth = 498
    var smallPlayerHeight = 280
    private var mPlayViewLayoutParam = PlayViewLayoutParam()
    private var mOnChangeCallback: IOnChangeCallback? = null

    private val SHOW_LAYER: Int = 1101
    private val HIDE_LAYER: Int = 1102
    /**
     * Layer changes are queued as messages so that a pending hide can be cancelled when a new show
     * starts.
     */
    private val mChangeLayerHandler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            when (msg?.what) {
                SHOW_LAYER -> {
                    mSmallPlayView?.showLayer()
                }
                HIDE_LAYER -> {
                    mSmallPlayView?.hideLayer()
                }
            }
        }
    }

    fun startListen(targetRecyclerView: RecyclerView): PlayerChangeHandle {
        targetRecyclerView.addOnScrollListener(this)
        return this
    }

    fun setPlayViewParent(playViewParent: ViewGroup): PlayerChangeHandle {
        mSmallPlayViewParent = playViewParent
        // Throws if the first child is missing or is not a SmallWindowPlayView.
        mSmallPlayView = mSmallPlayViewParent!!.getChildAt(0) as SmallWindowPlayView
        val layoutParams = playViewParent.layoutParams
        // The snapshot is taken only here, and toBigState restores exactly these values.
        val params = layoutParams as FrameLayout.LayoutParams
        mPlayViewLayoutParam.width = layoutParams.width
        mPlayViewLayoutParam.height = layoutParams.height
        mPlayViewLayoutParam.leftMargin = params.leftMargin
        mPlayViewLayoutParam.rightMargin = params.rightMargin
        mPlayViewLayoutParam.topMargin = params.topMargin
        return this
    }

    fun setOnChangeCallback(changeCallback: IOnChangeCallback): PlayerChangeHandle {
        mOnChangeCallback = changeCallback
        return this
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (recyclerView is WaterfallPageView) {
            val waterfallScrollView: WaterfallPageView = recyclerView
            // Example: a scrolled Y of 12 with the flag false shrinks the player, and a later
            // offset of 0 restores it.
            if (waterfallScrollView!!.getScrolledY() > 0 && !mCurrentHeaderStateIsSmall) {
                toSmallState()
            }
            if (waterfallScrollView.getScrolledY() <= 0 && mCurrentHeaderStateIsSmall) {
                toBigState()
            }
        }
    }

    fun toBigState() {
        if (!mCurrentHeaderStateIsSmall) {
            return
        }
        // Requires setPlayViewParent to have run, because a missing parent makes this cast throw.
        val params: FrameLayout.LayoutParams = mSmallPlayViewParent?.getLayoutParams() as FrameLayout.LayoutParams
        params.width = mPlayViewLayoutParam.width
        params.height = mPlayViewLayoutParam.height
        params.gravity = Gravity.LEFT
        params.leftMargin = mPlayViewLayoutParam.leftMargin
        params.rightMargin = mPlayViewLayoutParam.rightMargin
        params.topMargin = mPlayViewLayoutParam.topMargin
        mSmallPlayViewParent?.setLayoutParams(params)
        optionLayer()
        // The callback receives true for full size and false for the small window.
        mOnChangeCallback?.onChange(true)
        mCurrentHeaderStateIsSmall = false
    }

    private fun toSmallState() {
        val params: FrameLayout.LayoutParams = mSmallPlayViewParent?.getLayoutParams() as FrameLayout.LayoutParams
        params?.let { p ->
            p.width = smallPlayerWidth
            p.height = smallPlayerHeight
            // Fixed margins place the small window 30 px from the top and 20 px from the right
            // edge.
            p.topMargin = 30
            p.leftMargin = 0
            p.rightMargin = 20
            p.gravity = Gravity.RIGHT
            mSmallPlayViewParent?.setLayoutParams(p)
        }
        mOnChangeCallback?.onChange(false)
        mCurrentHeaderStateIsSmall = true
    }

    private fun optionLayer() {
        if (mSmallPlayView != null) {
            // Removing a queued hide first keeps the layer visible for a full 200 ms after the
            // latest show, even during rapid transitions.
            mChangeLayerHandler.removeMessages(HIDE_LAYER)
            mChangeLayerHandler.sendEmptyMessage(SHOW_LAYER)
            mChangeLayerHandler.sendEmptyMessageDelayed(HIDE_LAYER, 200)
        }
    }

    fun getCurState(): Boolean {
        return mCurrentHeaderStateIsSmall
    }

    interface IOnChangeCallback {
        fun onChange(isBig: Boolean)
    }

    class PlayViewLayoutParam {
        var width: Int = 0
        var height: Int = 0
        var leftMargin: Int = 0
        var rightMargin: Int = 0
        var topMargin: Int = 0
    }
}
