/*
 * Drives an embedded video-list player and a slide show inside waterfall page cells by listening
 * to the page presenter's view holder events. Each holder carries an ItemAttachData facet that
 * records whether its data has loaded and whether it is in front. Playback starts in
 * postLazyPlayTask once both flags are true, triggered by whichever of the two events arrives
 * second. Moving a holder to the back disables both the player plugin and the slide show. The
 * plugins are assigned from outside through the public fields, and while videoListPlayerPlugin is
 * null every callback does nothing beyond its super call.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.cell

import android.util.Log
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.HomePageActivity
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.slide_show.SlideShowItemPresenter
import solradex.leanback.Presenter
import solradex.player.logging.PLog
import solradex.waterfall.app.BasePagePresenter
import solradex.waterfall.app.WaterfallPagePresenter

/**
 * The listener is registered once in init, so the helper stays attached to the given presenter for
 * its whole life; home is used only to look up the default tab.
 */
class HomePlayerItemHelper(private val home: HomePageActivity, waterfallPagePresenter: WaterfallPagePresenter) {

    //视频播放信息列表插件
    var videoListPlayerPlugin: VideoListPlayerItemPlugin? = null
    //图片轮播item检测
    var slideShowItemPresenter: SlideShowItemPresenter? = null

    /**
     * Set to true after the first lazy play task and never reset in this class; it feeds the
     * full-screen check.
     */
    var hasPlayerItemADShown: Boolean = false

    init {
        waterfallPagePresenter.addListener(object : BasePagePresenter.PagePresenterListener {

            override fun onBindHolder(holder: Presenter.ViewHolder, item: Any?) {
                super.onBindHolder(holder, item)
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG, "$this#-------------onBindHolder-------->>>>")
                }
                // Holders bound while no plugin is set get no facet, so later front and data-load
                // events skip them until they are bound again.
                if (null != videoListPlayerPlugin) {
                    // A recycled holder keeps its facet, so both flags are cleared rather than
                    // replaced, and stale state from the previous item cannot start playback.
                    if (holder.getFacet(ItemAttachData::class.java) is ItemAttachData) {
                        val itemData = holder.getFacet(ItemAttachData::class.java) as ItemAttachData
                        itemData.itemSelected = false
                        itemData.itemDataLoad = false
                    } else {
                        holder.setFacet(ItemAttachData::class.java, ItemAttachData())
                    }
                }
            }

            override fun onBringToFront(viewHolder: Presenter.ViewHolder, item: Any?) {
                super.onBringToFront(viewHolder, item)
                // Copied to a local because a mutable property cannot be smart-cast, so the null
                // check covers the later call.
                val listPlayerPlugin = videoListPlayerPlugin
                if (null != listPlayerPlugin) {
                    var itemData = viewHolder.getFacet(ItemAttachData::class.java)
                    if (itemData is ItemAttachData) {
                        itemData.itemSelected = true
                        if (PLog.isLoggable(Log.DEBUG)) {
                            PLog.d(TAG, "$this#-------------onBringToFront-----$itemData---->>>>")
                        }
                        // Data has already loaded, so selection is the second condition met: play
                        // now and enable the slide show.
                        if (itemData.itemDataLoad) {
                            postLazyPlayTask(listPlayerPlugin, viewHolder, item)
                        }
                    }
                }
            }

            override fun onDataLoadSuccess(viewHolder: Presenter.ViewHolder, item: Any?, byCache: Boolean) {
                super.onDataLoadSuccess(viewHolder, item, byCache)
                val listPlayerPlugin = videoListPlayerPlugin
                if (null != listPlayerPlugin) {
                    var itemData = viewHolder.getFacet(ItemAttachData::class.java)
                    if (itemData is ItemAttachData) {
                        itemData.itemDataLoad = true
                        if (PLog.isLoggable(Log.DEBUG)) {
                            PLog.d(TAG, "$this#-------------onDataLoadSuccess-----$itemData---->>>>")
                        }
                        // The holder is already in front, so the data load is the second condition
                        // met; passing true skips enabling the slide show.
                        if (itemData.itemSelected) {
                            postLazyPlayTask(listPlayerPlugin, viewHolder, item, true)
                        }
                    }
                }
            }

            override fun onBringToBack(viewHolder: Presenter.ViewHolder, item: Any?) {
                super.onBringToBack(viewHolder, item)
                val listPlayerPlugin = videoListPlayerPlugin
                if (null != listPlayerPlugin) {
                    if (PLog.isLoggable(Log.DEBUG)) {
                        PLog.d(TAG, "$this#-------------onBringToBack-----$item--->>>>")
                    }
                    (viewHolder.getFacet(ItemAttachData::class.java) as? ItemAttachData)?.itemSelected = false
                    listPlayerPlugin.onItemDisabled()
                    slideShowItemPresenter?.onItemDisabled()
                }
            }

        })
    }

    /**
     * Returns true only when item equals the tab-list entry at the default tab position; a null
     * mainP gives -1, so the result is false.
     */
    private fun isHomePage(item: Any?): Boolean {
        val defaultTab = home.mainP?.defaultTabPosition ?: -1
        if (defaultTab >= 0) {
            val defaultTabItem = home.mainP?.getTabList()?.getItemAt(defaultTab)
            if (defaultTabItem == item) {
                return true
            }
        }

        return false
    }

    /**
     * The plugin is enabled, sized, given the holder's root view and only then asked for its play
     * data. For example, when called from onBringToFront after the data has loaded, isDataLoaded
     * is false, so the slide show is also enabled on the same holder.
     */
    private fun postLazyPlayTask(listPlayerPlugin: VideoListPlayerItemPlugin?, viewHolder: Presenter.ViewHolder?, item: Any?, isDataLoaded: Boolean = false) {
        if (null != listPlayerPlugin) {
            listPlayerPlugin.onItemEnabled()
            listPlayerPlugin.initItemSize(isPlayerItemFullScreen(item))
            listPlayerPlugin.initItemRootView(viewHolder)
            listPlayerPlugin.getPlayVideoData()
            hasPlayerItemADShown = true

            if (!isDataLoaded) {
                //播放ITEM未加载过数据时启用图片轮播
                slideShowItemPresenter?.onItemEnabled()
                slideShowItemPresenter?.initItemRootView(viewHolder)
            }
        }
    }

    /**
     * 判断当前加载好的播放Item是否全屏
     */
    private fun isPlayerItemFullScreen(item: Any?): Boolean {
        val fullScreen = !hasPlayerItemADShown && isHomePage(item)
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "$this#-------------isPlayerItemFullScreen----fullScreen-$fullScreen------\n--!hasPlayerItemADShown-${!hasPlayerItemADShown}------\n--isHomePage(item)-${isHomePage(item)}------\n-->>>>")
        }
        return false
    }

    companion object {
        private const val TAG = "HomeItemPlayer"
    }
}
