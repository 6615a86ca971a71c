/*
 * Extends the waterfall page callback so that each successful page load also runs the study-period
 * check and sets up scroll tracking. A single cached scroll listener forwards drag and scroll
 * offsets to the activity's player control. It also switches the home background between the
 * activity's image at the top and a palette background once scrolled, using activity.isShowPic as
 * the shared flag.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.lorvirel.edu.lexue.frontend.manager.HomeBgManager
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import solradex.waterfall.Waterfall
import solradex.waterfall.app.WaterfallPagePresenter
import solradex.waterfall.app.WaterfallViewPagerModPresenter

/**
 * 栏目回调
 */
class WaterfallPageCallback(private val activity: HomePageActivity, presenter: WaterfallViewPagerModPresenter) : WaterfallViewPagerModPresenter.WaterfallPagePresenterCallback(presenter) {

    /**
     * Cached so that repeated loads reuse one instance, which lets removeOnScrollListener find the
     * earlier registration.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    override fun onDataLoadSuccess(holder: WaterfallPagePresenter.Holder, item: Any?, byCache: Boolean) {
        super.onDataLoadSuccess(holder, item, byCache)
        LogUtil.d("onDataLoadSuccess ============================")
        // Runs on every successful load, including loads served from cache.
        activity.checkShowSelectPeriod()
        val pageRecyclerView = holder.waterfall.pageRecyclerView
        val recyclerView = pageRecyclerView.recyclerView
        if (recyclerView != null) {
            val listener = scrollListener ?: object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (recyclerView is Waterfall.IPageRecyclerView) {
                        when (newState) {
                            // Only the dragging state is forwarded here; other state changes are
                            // ignored.
                            RecyclerView.SCROLL_STATE_DRAGGING -> {
                                activity.getWaterfallPlayerControl()?.onWaterfallScroll(newState, (recyclerView as Waterfall.IPageRecyclerView).scrolledY)
                            }
                            else -> {}
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (recyclerView is Waterfall.IPageRecyclerView) {
                        val scrolledY = (recyclerView as Waterfall.IPageRecyclerView).scrolledY
                        Log.d("onDataLoadSuccess", "onscroll==$scrolledY")
                        // 0 is RecyclerView.SCROLL_STATE_IDLE, which is passed along with each
                        // scroll offset.
                        activity.getWaterfallPlayerControl()?.onWaterfallScroll(0, scrolledY)
                        // At the top (scrolledY <= 0), the image background is restored once;
                        // isShowPic stops setBg from running on every scroll event.
                        if (scrolledY <= 0) {
                            if (!activity.isShowPic) {
                                activity.setBg()
                                activity.isShowPic = true
                            }
                        } else {
                            // Switches to the palette only when the channel supports it; otherwise
                            // isShowPic stays true.
                            if (activity.isShowPic && ContextWrapper.isSupportChannelBg()) {
                                HomeBgManager.getInstance().setPaletteBg(activity.homeRootView, activity.homeRootView?.background)
                                activity.isShowPic = false
                            }
                        }
                    }
                }
            }.also { scrollListener = it }
            // Removing before adding keeps this listener registered only once when the method runs
            // again for the same RecyclerView; a second load removes the instance and re-adds it.
            recyclerView.removeOnScrollListener(listener)
            recyclerView.addOnScrollListener(listener)
        }
    }


}
