/*
 * Keeps the "mine" waterfall page current by setting MineDataRefreshHelper's update flags on
 * EventBus events and refreshing the first page of the view pager while the page is in front.
 * viewIsFront is the shared state: onBringToFront and onResume set it and start a refresh, and
 * onBringToBack and onPause clear it. Each handler checks it to choose between flagging for later
 * and acting now. The constructor registers with the default EventBus, so destory must be called
 * to unregister.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter

import android.os.Handler
import android.util.Log
import com.lorvirel.edu.lexue.frontend.event.HistoryChangeEvent
import com.lorvirel.edu.lexue.frontend.event.UserBuyEvent
import com.lorvirel.edu.lexue.frontend.user.message.SignUpMessage
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.MineDataRefreshHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import solradex.blueprint.app.mod.IDataModPresenter
import solradex.waterfall.Waterfall
import solradex.waterfall.app.BrowserManager
import solradex.waterfall.app.WaterfallPagePresenter
import solradex.waterfall.app.WaterfallViewPagerMod

class MineWaterfallPagePresenter(listDataProvider: IDataModPresenter.ListDataProvider?) :
    WaterfallPagePresenter(listDataProvider) {
    /**
     * False until the page is first brought to front or resumed.
     */
    private var viewIsFront = false


    init {
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHistoryChanged(event: HistoryChangeEvent) {
        Log.d("MineWaterfallPage","onEventHistoryChanged event :$event")
        // Only sets the flag; no refresh starts here, even when the page is in front.
        MineDataRefreshHelper.isNeedUpdateHistory = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChanged(ms: SignUpMessage) {
        Log.d("HomeMainPresenter","onLoginChanged ms :$ms")
        // When the page is not in front, all four update flags are set and no refresh is started.
        if (!viewIsFront) {
            MineDataRefreshHelper.isNeedUpdateUser = true
            MineDataRefreshHelper.isNeedUpdateHistory = true
            MineDataRefreshHelper.isNeedUpdateVIP = true
            MineDataRefreshHelper.isNeedUpdateOrder = true
        }
        // In front, a login waits 100 ms and, if the user page's list holds focus, sends focus
        // back to the current tab; a logout in front does nothing here.
        if (viewIsFront && ms.isLogin) {
            myHandler.postDelayed( {
                val userPage = findUserWaterfall()
                userPage?.pageRecyclerView?.let { recyclerView ->
                    if(recyclerView.hasFocus()) {
                        BrowserManager.from(recyclerView.context)?.mainPresenter?.focusBackToCurrentTab()
                    }
                }
            }, 100)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserBuy(event: UserBuyEvent) {
        Log.d("HomeMainPresenter","onUserBuy event :$event")
        MineDataRefreshHelper.isNeedUpdateOrder = true
        MineDataRefreshHelper.isNeedUpdateVIP = true

        // Refreshes at once only in front; otherwise the flags stay set until onBringToFront or
        // onResume calls startRefreshMine.
        if (viewIsFront) {
            MineDataRefreshHelper.startRefreshMine(findUserWaterfall())
        }
    }

    /**
     * Handler() binds to the looper of the thread that constructs the presenter; this field is
     * initialized after the init block has registered with EventBus.
     */
    private val myHandler = Handler()

    // The user waterfall is the first page of the view pager
    fun findUserWaterfall() : Waterfall.IPageInterface? {
        return viewPagerView.findPageInterface(0)
    }

    override fun onBringToFront(viewHolder: ViewHolder, item: Any?) {
        super.onBringToFront(viewHolder, item)
        viewIsFront = true
        (viewHolder as Holder)


        Log.d("MineWaterfallPage","onBringToFront current section count ${findUserWaterfall()?.sectionCount}")
        // The refresh is posted 100 ms ahead instead of running inline after super.onBringToFront.
        myHandler.postDelayed( {
            MineDataRefreshHelper.startRefreshMine(findUserWaterfall())
        }, 100)
    }

    override fun onBringToBack(viewHolder: ViewHolder, item: Any?) {
        super.onBringToBack(viewHolder, item)
        Log.d("MineWaterfallPage","onBringToBack")
        viewIsFront = false
    }

    fun onPause() {
        viewIsFront = false
    }

    fun onResume() {
        viewIsFront = true
        MineDataRefreshHelper.startRefreshMine(findUserWaterfall())
    }

    /**
     * Casts waterfallViewPager's base view without a null check, so findUserWaterfall throws if
     * the pager or its base view is not set.
     */
    val viewPagerView: WaterfallViewPagerMod.View
        get() = waterfallViewPager?.baseView as WaterfallViewPagerMod.View

    fun destory() {
        // Any Throwable from unregistering is printed and swallowed, so callers never see it.
        try {
            EventBus.getDefault().unregister(this);
        } catch (e :Throwable) {
            e.printStackTrace()
        }
    }
}
