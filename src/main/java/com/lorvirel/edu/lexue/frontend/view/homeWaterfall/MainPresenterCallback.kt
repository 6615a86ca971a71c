/*
 * Handles the home waterfall's tab-list, content and tab-change callbacks for the given
 * HomePageActivity. When tabs load, it stores the data on the activity, picks a start position
 * from intent extras and posts a delayed task to switch to it. A tab change updates the activity's
 * position, background and exposure tracking. For a valid previous tab, it also reports that tab,
 * refetches page data, notifies the player control and clears Glide's memory cache.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall

import android.os.Handler
import com.bumptech.glide.Glide
import com.lorvirel.edu.lexue.frontend.manager.HomeMenuManager
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import com.lorvirel.edu.lexue.frontend.utils.getInt
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.callback.WaterfallMainModCallback
import solradex.analysis.TabExposureAnalyzeManager

class MainPresenterCallback(
        val activity: HomePageActivity
) :
        WaterfallMainModCallback() {

    override fun onTabListLoaded(data: Any?, tag: Any?) {
        super.onTabListLoaded(data, tag)
        this.activity.mTabData = data
        //  切换到指定的 tab index
        val defaultTabCode = activity.intent.getStringExtra("homeDefaultTabCode") ?: ""
        // The position extra arrives as a string; -1 is passed to getInt as the fallback.
        val position = getInt(activity.intent.getStringExtra("currentPagePosition5_0"), -1)

        val defaultPosition = activity.getDefaultPositionWithCode(defaultTabCode, position)
        LogUtil.d("onTabListLoaded ======= defaultTabCode :: $defaultTabCode ===== defaultPosition :: $defaultPosition ======>>>")

        // A negative result means there is no start tab, so no switch is scheduled.
        if (defaultPosition < 0) {
            return
        }
        // The switch runs 300 ms later on the looper of the thread that created this Handler.
        Handler().postDelayed(
                TabListLoadedRunnable(this, defaultPosition),
                300
        )

    }


    override fun onContentLoaded(data: Any?, tag: Any?) {
        LogUtil.d(" home onContentLoaded")
        // If the loading view is null, nothing is scheduled.
        activity.loading?.postDelayed(
                ContentLoadedRunnable(this),
                1300
        )
    }

    override fun onTabItemChangePosition(newPosition: Int, prePosition: Int) {
        LogUtil.d("onTabItemChangePosition newPosition :: $newPosition  prePosition :: $prePosition")
        // Reselecting the current tab skips all of the work below.
        if (newPosition == prePosition) return

        activity.curPosition = newPosition

//        更改背景样式
        activity.setBg()

        activity.exposureAd(newPosition)

        val menuModel = HomeMenuManager.getInstance().menuModel
        val tabList = menuModel.value
        // With no menu tabs, the method returns after the background and ad calls have already
        // run.
        if (tabList == null || tabList!!.isEmpty()) {
            return
        }
        // The previous tab's exposure is stopped before the new tab's exposure is recorded.
        TabExposureAnalyzeManager.getInstance().onTabStopExposureEvent()
        //  记录页面曝光埋点
        activity.tabExposure(
                "homeCode_" + tabList[newPosition].code,
                tabList[newPosition].name
        )

        //  上一个tab的埋点
        if (prePosition >= 0 && prePosition < tabList!!.size) {
            activity.portTab(
                    if (prePosition > tabList!!.size) "未知" else tabList[prePosition].name,
                    if (prePosition > tabList!!.size) "未知" else tabList[prePosition].code
            )
            activity.regetPageData()

            activity.getWaterfallPlayerControl()?.let {
                it.onPageChanged(prePosition, newPosition)
            }

            //  清除glide 缓存
            try {
                // Any failure is only printed, so the tab change still completes.
                Glide.get(activity).clearMemory()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
