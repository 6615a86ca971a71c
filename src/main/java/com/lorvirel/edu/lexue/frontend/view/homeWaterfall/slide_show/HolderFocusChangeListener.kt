/*
 * Reacts when a child of the slide list takes focus. It records the new position on the
 * presenter's holder, cancels pending play and scroll messages, moves the vertical list and the
 * slide list to that position and stops the player. It then either resumes auto-scroll for a
 * non-video item or posts a play message for a video item whose seat view is on screen. Last, it
 * sets the focus scale to match.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.slide_show

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorvirel.edu.lexue.frontend.models.slideShow.SlideItem
import solradex.baseui.widget.OnRecyclerViewFocusChangeListener

/**
 * 轮播列表子项获得焦点时，同步位置并切换视频播放或自动滚动
 */
class HolderFocusChangeListener(val presenter: SlideShowItemPresenter, val itemHolder: SlideShowItemPresenter.Holder) :
    OnRecyclerViewFocusChangeListener {
    override fun onRequestChildFocus(
        parent: RecyclerView,
        child: View,
        childPosition: Int,
        focused: View?
    ) {
        // The last focused position is kept as an Int facet on presenter.holder. A missing facet
        // or a null holder counts as 0, so the first focus on child 0 returns early.
        val lastChild: Int = presenter.holder?.getFacet(Int::class.java) as Int? ?: 0
        if (lastChild == childPosition) {
            return
        }
        // Stored first so that a repeated focus on the same child is ignored by the check above.
        presenter.holder?.setFacet(Int::class.java, childPosition)
        presenter.removePlayMessage("onBindViewHolder()")
        presenter.removeScrollMessage("onBindViewHolder()")
        itemHolder.vertical.scrollToCurrentPosition(childPosition)
        itemHolder.slideList.setLastSelectPosition(childPosition)
        // Playback stops before the branch below, so only the newly focused item can start
        // playing.
        presenter.itemPlayerManager.stop()
        val scale: Float
        if (!presenter.isVideoPlay(itemHolder.getFacet(SlideItem::class.java) as SlideItem?, childPosition)) {
            presenter.sendScrollMessage()
            // Non-video items are scaled to 1.06 while auto-scroll resumes; video items stay at
            // 1.0.
            scale = 1.06f
        } else {
            val videoView: SeatView? = presenter.videoViewRoot
            if (videoView != null && presenter.getShowInScreen(videoView)) {
                // Posting runs the play message on a later pass of the handler's queue instead of
                // inside this focus callback.
                presenter.handler.post(object : Runnable {
                    public override fun run() {
                        presenter.sendPlayMessage("onBindViewHolder(onRequestChildFocus)")
                    }
                })
            }
            scale = 1.0f
        }
        presenter.setFocusVerticalScale(scale)
    }
}
