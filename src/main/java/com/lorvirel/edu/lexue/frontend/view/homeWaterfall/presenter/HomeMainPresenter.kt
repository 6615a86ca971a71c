/*
 * Home screen main presenter that reacts to sign-in and sign-out events. It subscribes to EventBus
 * in onCreate and unsubscribes in onDestroy, so onLoginChanged is delivered only between those
 * calls. Each SignUpMessage sets the four MineDataRefreshHelper update flags and refreshes the
 * page at index 0 at once when tab 0 is current. After a sign-in it schedules a check one second
 * later that moves focus out of that page's list and back to the current tab.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter

import android.os.Bundle
import android.os.Handler
import android.util.Log

import com.lorvirel.edu.lexue.frontend.user.message.SignUpMessage
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.MineDataRefreshHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import solradex.blueprint.app.mod.ICommonTabListMod
import solradex.waterfall.Waterfall
import solradex.waterfall.app.BrowserManager
import solradex.waterfall.app.WaterfallMainPresenter
import solradex.waterfall.app.WaterfallViewPagerMod

class HomeMainPresenter(tabList: ICommonTabListMod.Presenter, waterfallContentPresenter: WaterfallViewPagerMod.Presenter) : WaterfallMainPresenter(tabList, waterfallContentPresenter) {
    companion object {
        const val TAG = "HomeMainPresenter"
    }

    var postTask: Runnable? = null

    override fun onCreate(saveInstance: Bundle?) {
        super.onCreate(saveInstance)
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        LogUtil.d("HomeMainPresenter :: onResume ")
    }

    override fun onStartLoadContent() {
        super.onStartLoadContent()
        LogUtil.d("HomeMainPresenter :: onStartLoadContent ")
    }
    /**
     * Delivered on the main thread, which is also the thread whose Looper the Handler below binds
     * to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChanged(ms: SignUpMessage) {
        Log.d(TAG, "onLoginChanged ms :${ms}")
        // The flags are set for sign-in and sign-out alike; when another tab is showing, only the
        // flags change here.
        MineDataRefreshHelper.isNeedUpdateUser = true
        MineDataRefreshHelper.isNeedUpdateHistory = true
        MineDataRefreshHelper.isNeedUpdateVIP = true
        MineDataRefreshHelper.isNeedUpdateOrder = true
        if (currentTabPosition == 0) {
            MineDataRefreshHelper.startRefreshMine(findUserWaterfall())
        }
        if (ms.isLogin) {
            // The Handler is created on the main thread, so loginCoRequestFocus runs there 1000 ms
            // later, and only after a sign-in.
            Handler().postDelayed(Runnable {
                loginCoRequestFocus()
            }, 1000)
        }
    }
    /**
     * 如果用户tab的页面持有焦点，将焦点归位到当前tab
     */
    private fun loginCoRequestFocus() {
        val userPage = findUserWaterfall() ?: return
        val recyclerView = userPage.pageRecyclerView ?: return
        // Focus moves only when it sits inside the page's list; a missing page, list,
        // BrowserManager or main presenter ends the method without doing anything.
        if (recyclerView.hasFocus()) {
            val context = recyclerView.context
            val manager: BrowserManager? = BrowserManager.from(context)
            if (manager != null) {
                val mainPresenter = manager.mainPresenter
                if (mainPresenter != null) {
                    mainPresenter.focusBackToCurrentTab()
                }
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    val viewPagerView: WaterfallViewPagerMod.View
        get() = waterfallContentPresenter?.baseView as WaterfallViewPagerMod.View

    fun findUserWaterfall(): Waterfall.IPageInterface? {
        return viewPagerView.findPageInterface(0)
    }
}
