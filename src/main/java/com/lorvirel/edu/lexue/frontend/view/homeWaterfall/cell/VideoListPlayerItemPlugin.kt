/*
 * Embeds an inline video player in one home-waterfall item and starts, pauses or stops it as the
 * item moves into and out of view. onBindViewHolder stores a Holder on each item view as a tag.
 * initItemRootView later finds that view by id inside the page's RecyclerView and uses the
 * Holder's root to set up the player view. Playback runs through a main-looper Handler:
 * getPlayVideoData posts PLAY_VIDEO when the item's PlateDetailModel already has a video list, or
 * GET_PLAY_VIDEO_DATA to build a one-entry list first. onItemEnabled must run before anything
 * plays, because playVideo checks that the player is enabled; onItemDisabled cancels pending
 * messages and stops the player.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.cell

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.app3rdutil.ActionUtil
import com.lorvirel.edu.lexue.frontend.models.MediaModel
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel
import com.lorvirel.edu.lexue.frontend.utils.CommonUtil
import com.lorvirel.edu.lexue.frontend.utils.getInt
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.domain.Item
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.FlagTitleItemPresenterPlugin

import solradex.item.host.ItemHostView
import solradex.item.widget.AbsWidget
import solradex.item.widget.BuilderWidget
import solradex.item.widget.LazyWidgetsHolder
import solradex.leanback.Presenter
import solradex.player.logging.PLog
import solradex.player.manager.DefaultPlayerManagerCallback
import solradex.player.manager.IPlayerManager
import solradex.waterfall.Waterfall
import solradex.waterfall.app.WaterfallPagePresenter

/**
 * Builds one IItemPlayer per plugin and hands that same instance to every Holder created in
 * onRegisterWidgetBuilder, so holder.itemPlayer and this plugin's itemPlayer always refer to one
 * player.
 */
class VideoListPlayerItemPlugin(val activity: Activity,
                                val playerManager: IPlayerManager) : FlagTitleItemPresenterPlugin() {

    companion object {
        private const val TAG = "HomeItemPlayer"
        /**
         * These are message "what" codes for mHandler. getPlayVideoData and stopPlayVideo remove
         * both before doing anything, so at most the latest request is pending.
         */
        private const val GET_PLAY_VIDEO_DATA = 1120
        private const val PLAY_VIDEO = 1130

        /**
         * Collects all descendant views of the page's RecyclerView through CommonUtil.getAllViews
         * and returns the first one, in list order, whose id is the video item root. It returns
         * null if the page, its RecyclerView or such a view is missing.
         */
        private fun findPlayerItemInWaterfall(waterfall: Waterfall.IPageInterface?): View? {
            if (waterfall != null) {
                waterfall.pageRecyclerView?.recyclerView?.let { recyclerView ->
                    val result = mutableListOf<View>()
                    CommonUtil.getAllViews(recyclerView, result)
                    result.map {
                        if (it.id == R.id.id_video_list_item_holder_root) {
                            result.clear()
                            return it
                        }
                    }
                }
            }
            return null
        }

        /**
         * Resolves this page's Holder by finding the item root view and reading the Holder that
         * onBindViewHolder stored under key_video_list_item_holder. It returns null when the
         * argument is not a WaterfallPagePresenter.Holder, when no root view is found, or when the
         * tag is not a Holder, for example before the item is bound.
         */
        private fun findVideoItemHolderByPagePresenter(pageViewHolder: Presenter.ViewHolder?): Holder? {
            if (pageViewHolder is WaterfallPagePresenter.Holder) {
                val playerItem = findPlayerItemInWaterfall(pageViewHolder.waterfall)
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG, "#-------1----findVideoItemHolderByPagePresenter-----$playerItem---->>>>>")
                }
                if (playerItem != null) {
                    val tag = playerItem.getTag(R.id.key_video_list_item_holder)
                    if (PLog.isLoggable(Log.DEBUG)) {
                        PLog.d(TAG, "#-----2------findVideoItemHolderByPagePresenter-----$tag---->>>>>")
                    }
                    return if (tag is Holder) {
                        tag
                    } else {
                        null
                    }
                }
            } else {
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG, "#-----3------findVideoItemHolderByPagePresenter-----$pageViewHolder---->>>>>")
                }
            }
            return null
        }

        /**
         * Click handling for a bound item: a non-empty Item action is routed to, and otherwise the
         * Holder's player animates into full screen. Views without a Holder tag are ignored, and
         * any exception is printed instead of thrown.
         */
        fun onItemClick(activity: Activity, v: View, model: Item, pd: PlateDetailModel) {
            try {
                val tag = v.getTag(R.id.key_video_list_item_holder)
                if (tag != null && tag is Holder) {
                    try {
                        // TextUtils.isEmpty is true for both null and "", so the !! on the next
                        // line only runs on a non-empty action.
                        if (!TextUtils.isEmpty(model.action)) {
                            ActionUtil.routerInternal(v.context, model.action!!)
                        } else {
                            tag.itemPlayer.changeToFullScreenAnimation(true)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Set by initItemSize and passed to initPlayView on every initItemHolderView pass, so it only
     * takes effect on passes made after it is set.
     */
    private var initFullScreenPlay: Boolean = false
    /**
     * Root of the located item view, set by initItemHolderView; playVideo returns early while it
     * is null.
     */
    private var rootView: View? = null

    /**
     * item 是否加载进去，并与页面绑定
     */
    private var itemEnabled = false
    /**
     * The same player is shared by every Holder of this plugin, and the layout and scroll paths
     * call it through either reference.
     */
    private var itemPlayer: IItemPlayer? = ItemPlayer(playerManager, activity)
    /**
     * The Holder located by initItemRootView. It stays null until the item view has been bound and
     * found, and most playback paths return early while it is null.
     */
    private var itemViewHolder: Holder? = null

    /**
     * Lets onWaterfallScroll ignore the first idle callback at offset 0; it is cleared by the
     * first scroll event that is not that case.
     */
    private var isFirstIn: Boolean = true
    private var mHandler: Handler
    private var itemPlayerDataProvider: ItemPlayerDataProvider
    private var waterfallScrolledY: Int = 0
    private var lastScrolledY: Int = -1
    /**
     * The page view holder kept by initItemRootView, so onViewAttachedToWindow can retry the
     * lookup later if itemViewHolder is still null.
     */
    private var presenterViewHolder: Presenter.ViewHolder? = null

    /**
     * Registered on bind and attach, and unregistered on detach and unbind. When the player
     * reports no further series entry, the current holder is paused through scrollChangePlay with
     * isPlay false.
     */
    private var playManagerCallback: DefaultPlayerManagerCallback = object : DefaultPlayerManagerCallback() {
        override fun onPlayerProgressChanged(currentPosition: Long, duration: Long) {
            super.onPlayerProgressChanged(currentPosition, duration)
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#----------VideoListPlayerItemPlugin----onPlayerProgressChanged------currentPosition :: $currentPosition" +
                                "   duration :: $duration---->")
            }
        }

        override fun onNoSeriesCanPlay(next: Boolean) {
            super.onNoSeriesCanPlay(next)
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#-----------VideoListPlayerItemPlugin-----onNoSeriesCanPlay------>>>>>")
            }
            scrollChangePlay(itemViewHolder, false)
        }
    }

    /**
     * mHandler uses the main looper, so the delayed data building and playback, which touch views
     * and the player, run on the UI thread whichever thread scheduled them.
     */
    init {
        itemPlayerDataProvider = ItemPlayerDataProvider(activity)
        mHandler = Handler(Looper.getMainLooper(), Handler.Callback {
            when (it.what) {
                GET_PLAY_VIDEO_DATA -> {
                    val model = it.obj
                    if (model == null) {
                        if (PLog.isLoggable(Log.DEBUG)) {
                            PLog.d(TAG, "#-------------GET_PLAY_VIDEO_DATA-----model is null--->>>")
                        }
                    }
                    // A payload of any other type, including null, is logged and dropped without
                    // playing.
                    if (model is PlateDetailModel) {
                        getVideoData(model)
                    } else {
                        if (PLog.isLoggable(Log.DEBUG)) {
                            PLog.d(TAG, "#-------------GET_PLAY_VIDEO_DATA-----model not PlateDetailModel--->>>")
                        }
                    }
                }
                PLAY_VIDEO -> {
                    playVideo()
                }
            }

            // Returning true marks every message, known or not, as handled by this callback.
            true
        })
    }

    /**
     * Inflates the layout without a parent. The cast requires the layout root to be an
     * ItemHostView, and a null parent throws at the !!.
     */
    override fun onCreateHostView(parent: ViewGroup?): ItemHostView? {
        val rootView = View.inflate(parent!!.context, R.layout.item_video_list_player_presenter, null)
        return rootView as ItemHostView
    }

    /**
     * item 页面进入显示
     */
    fun onItemEnabled() {
        // Repeat calls do nothing until onItemDisabled resets itemEnabled. The first call
        // initialises the player manager and enables the player, which playVideo checks before
        // starting.
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#-------------onItemEnabled------->")
        }
        if (itemPlayer == null) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#-------------onItemEnabled----itemPlayerManager is null--->")
            }
            return
        }
        if (itemEnabled) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#-------------onItemEnabled----itemEnabled:$itemEnabled-----不需要再次调用------>")
            }
            return
        }
        itemEnabled = true
        initPlayerManager()
    }

    private fun initPlayerManager() {
        itemPlayer?.initPlayerManager()
        itemPlayer?.setPlayerEnabled(true)
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#------*****CCCCCC****-------onItemEnabled---------->")
        }
    }

    /**
     * item 页面进入消失
     */
    fun onItemDisabled() {
        // Clears itemEnabled first, so the next onItemEnabled initialises again. Pending messages
        // are then cancelled, the player stopped and then disabled, so playVideo returns early
        // until the item is enabled again.
        itemEnabled = false
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#-------*****CCCCCC****-------onItemDisabled------->")
        }
        stopPlayVideo()
        itemPlayer?.setPlayerEnabled(false)
    }

    /**
     * item的size备注
     */
    fun initItemSize(fullScreen: Boolean) {
        // Only records the flag; it takes effect the next time initItemHolderView runs.
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#-------------initItemSize-------->$fullScreen")
        }
        initFullScreenPlay = fullScreen
    }

    /**
     * 初始化瓦片WaterfallPagePresenter信息
     */
    fun initItemRootView(viewHolder: Presenter.ViewHolder?) {
        // Keeps the page holder even when the lookup fails. If no item Holder is found yet, it
        // stops here and onViewAttachedToWindow can retry later with the kept holder.
        presenterViewHolder = viewHolder
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#------1-------initItemRootView-------->$viewHolder")
        }
        itemViewHolder = findVideoItemHolderByPagePresenter(viewHolder)
        if (itemViewHolder == null) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#-------3------initItemRootView-------->itemViewHolder:" + itemViewHolder)
            }
            return
        }
        initItemHolderView(itemViewHolder!!)
    }

    /**
     * Runs on each successful lookup and again each time scrollChangePlay plays an item that is on
     * screen, so initPlayView is called repeatedly with the current initFullScreenPlay.
     */
    private fun initItemHolderView(viewHolder: Holder) {
        rootView = viewHolder.root
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#-------ItemPlayerDataProvider----initXXXXXXXXXXItemHolderView--itemData:${viewHolder.item}" +
                            "----viewHolder:$viewHolder--->>>>>")
        }
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#-------1------initItemHolderView-------->viewHolder:$viewHolder" +
                            "\n----->rootView:$rootView")
        }
        if (rootView == null) {
            return
        }
        itemPlayer?.initPlayView(rootView!!, initFullScreenPlay)
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#------2-------initItemHolderView-------->itemData:")
        }
    }

    /**
     * Turns the PlateDetailModel contentId into a string; for example, contentId 42 gives "42". It
     * returns null when the holder has no Item or the model has no contentId.
     */
    private fun getCommunityId(viewHolder: Holder): String? {
        var communityId: String? = null
        val itemData = viewHolder.item
        if (itemData != null) {
            val plateDetail = itemData.rawData as PlateDetailModel
            val configId = plateDetail.contentId
            if (configId != null) {
                communityId = configId.toString()
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG,
                           "#------configId != 0L-----ItemPlayerDataProvider----initItemHolderView--communityId:$communityId" +
                                   "--->>>>>")
                }
            } else {
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG,
                           "#-----configId == 0L------ItemPlayerDataProvider----initItemHolderView--communityId:$communityId" +
                                   "--->>>>>")
                }
            }
        }
        return communityId
    }

    /**
     * Returns the video list stored on the item's PlateDetailModel, or null if the Item or model
     * is missing. playVideo plays this list, and getPlayVideoData uses it to choose between
     * building data and playing.
     */
    private fun getCommunityData(viewHolder: Holder): List<MediaModel>? {
        val itemData = viewHolder.item
        if (itemData != null && itemData.rawData is PlateDetailModel) {
            val pagerAssetModel: PlateDetailModel = itemData.rawData as PlateDetailModel
            return pagerAssetModel.videoDataList
        }
        return null
    }

    /**
     * Writes the list onto the model object held by the Item. Once getVideoData has filled it,
     * later getPlayVideoData calls go straight to PLAY_VIDEO.
     */
    private fun setCommunityData(viewHolder: Holder, videoAssetList: List<MediaModel>?) {
        val itemData = viewHolder.item
        if (itemData != null && itemData.rawData is PlateDetailModel) {
            val pagerAssetModel: PlateDetailModel = itemData.rawData as PlateDetailModel
            pagerAssetModel.videoDataList = videoAssetList
        }
    }

    private fun deleteCommunityADData(viewHolder: Holder) {
        val itemData = viewHolder.item
        if (itemData != null && itemData.rawData is PlateDetailModel) {
            val pagerAssetModel: PlateDetailModel = itemData.rawData as PlateDetailModel
            val list = pagerAssetModel.videoDataList
            list?.size
        }
    }

    /**
     * Starts playback in steps. It cancels pending messages, sets looping from videoPlayMode, and
     * requires a non-empty contentId. With an existing video list it posts PLAY_VIDEO after 1000
     * ms; otherwise it posts GET_PLAY_VIDEO_DATA. For example, with contentId 7 and no list,
     * getVideoData builds a one-entry list one second later and then calls playVideo.
     */
    fun getPlayVideoData() {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#-----------getPlayVideoData--------------->>>>>")
        }
        mHandler.removeMessages(PLAY_VIDEO)
        mHandler.removeMessages(GET_PLAY_VIDEO_DATA)
        if (itemViewHolder == null) {
            return
        }
        val communityId = getCommunityId(itemViewHolder!!)
        val rawData = itemViewHolder?.item?.rawData
        // 设置为数组循环播放模式
        if (rawData is PlateDetailModel) {
            // For the loop count, videoPlayMode "0" passes Int.MAX_VALUE and any other value
            // passes 1. Loop play itself is switched on in both cases.
            playerManager.playerConfiguration.setLoopPlayTime(if (rawData.videoPlayMode == "0") Int.MAX_VALUE else 1)
            playerManager.playerConfiguration.setLoopPlay(true)
        }
        // The loop settings above are applied even when this id check then returns.
        if (TextUtils.isEmpty(communityId)) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#----1-------ItemPlayerDataProvider--getPlayVideoData----communityId:$communityId--->>>>>")
            }
            return
        }
        val videoAssetList = getCommunityData(itemViewHolder!!)
        if (videoAssetList == null || videoAssetList.isEmpty()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#-----2------ItemPlayerDataProvider--getPlayVideoData----communityId:$communityId--->>>>>")
            }
            val getVideoMsg = mHandler.obtainMessage(GET_PLAY_VIDEO_DATA)
            // The model itself is the payload; the handler only acts on it if it is a
            // PlateDetailModel.
            getVideoMsg.obj = itemViewHolder?.item?.rawData
            val delay = 1000L
            mHandler.sendMessageDelayed(getVideoMsg, delay)
        } else {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#------3-----ItemPlayerDataProvider--getPlayVideoData---communityId:$communityId---->>>>>")
            }
            val playVideoMsg = mHandler.obtainMessage(PLAY_VIDEO)
            val delay = 1000L
            mHandler.sendMessageDelayed(playVideoMsg, delay)
        }
    }

    /**
     * 停止播放视频
     */
    private fun stopPlayVideo() {
        // Removes both pending messages before stopping, so a delayed PLAY_VIDEO already queued
        // cannot restart the player afterwards.
        mHandler.removeMessages(PLAY_VIDEO)
        mHandler.removeMessages(GET_PLAY_VIDEO_DATA)
        itemPlayer?.stop()
        itemViewHolder?.let { viewHolder ->
            deleteCommunityADData(viewHolder)
        }
    }

    /**
     * 滚动切换
     */
    private fun scrollChangePlay(holder: Holder?, isPlay: Boolean) {
        // When isPlay is true and the root is on screen, it re-initialises the player view. It
        // then builds or plays data if no series is playing, or starts the existing series. In
        // every other case it pauses, but only when the play index is 0 or more; a negative index
        // is treated as playback not yet started. holder.itemPlayer and itemPlayer are the same
        // object.
        if (holder == null) {
            return
        }
        //若滑动时在item可视范围内，判断是否有数据，没有开始播放
        if (isPlay && getShowInScreen(holder.root)) {
            initItemHolderView(holder)
            if (!itemPlayer!!.isPlayingSeries()) {
                getPlayVideoData()
            } else {
                holder.itemPlayer.start()
            }
        } else {
            if (itemPlayer!!.getPlayIndex() >= 0) {
                holder.itemPlayer.pause()
            } else {
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG, "#----------scrollChangePlay---播放器没有起播，无需pause--->")
                }
            }
        }
    }

    /**
     * 分类,开始播放视频
     * @return Unit
     */
    private fun playVideo() {
        // The checks run in order: player enabled, root set, root on screen, not already playing,
        // holder located, non-empty list. Any failed check returns without changing state. On
        // success it gives the player the whole list and starts at index 0, so each successful
        // call plays from the first entry.
        if (!itemPlayer!!.isPlayerEnabled()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#----------playVideo----!playerManager.isEnabled--->")
            }
            return
        }
        if (rootView == null) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#----------playVideo---rootView == null--->")
            }
            return
        }
        if (!getShowInScreen(rootView!!)) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#----------playVideo---不在屏幕上--->")
            }
            return
        }
        if (itemPlayer!!.isPlaying()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#----------playVideo--itemPlayer!!.isPlaying()-->")
            }
            return
        }
        if (itemViewHolder == null) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#----------playVideo--itemViewHolder == null-->")
            }
            return
        }
        val videoAssetList = getCommunityData(itemViewHolder!!)
        if (videoAssetList == null || videoAssetList.isEmpty()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#----------playVideo--data is empty-->")
            }
            return
        }
        itemPlayer?.playVideo(videoAssetList)
        itemPlayer?.playSeries(0)
    }

    /**
     * Creates one Holder per item view and stores it as the facet keyed by this class.
     * onBindViewHolder, attach, detach and unbind all read it back with that key. A null
     * widgetsHolder or view throws at the !!.
     */
    override fun onRegisterWidgetBuilder(widgetsHolder: LazyWidgetsHolder?) {
        super.onRegisterWidgetBuilder(widgetsHolder)
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#---------###############---onRegisterWidgetBuilder----###############------->")
        }
        val view = widgetsHolder!!.view!!
        val playerItemHolder = Holder(activity, view, itemPlayer!!, this)
        widgetsHolder.setFacet(VideoListPlayerItemPlugin::class.java, playerItemHolder)
    }

    /**
     * Looks up the widget registered as "Cover". If that widget has another type, the cast throws;
     * the exception is caught and printed, and null is returned.
     */
    private fun findCoverWidget(holder: LazyWidgetsHolder): BuilderWidget<*>? {
        try {
            val widget = holder.getWidget("Cover") as BuilderWidget<*>?
            if (widget is BuilderWidget<*>) {
                return widget
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Builds one MediaModel from the model's poster video URL, title, contentId and start and end
     * times, with 0 passed to getInt as the default, and stores it on the item. It then calls
     * playVideo. If itemViewHolder is null, nothing is stored and playVideo plays nothing.
     */
    private fun getVideoData(model: PlateDetailModel) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#-----------ItemPlayerDataProvider--getVideoData---$model---->>>>>")
        }
        if (itemViewHolder != null) {
            // 添加相关数据
            val list: MutableList<MediaModel> = mutableListOf()
            val mediaModel = MediaModel()
            mediaModel.playURL = model.posterVideoUrl
            mediaModel.id = getInt(model.contentId, 0)
            mediaModel.name = model.videoTitle
            val extParams = MediaModel.ExtParams()
            extParams.startTime = getInt(model.videoPlayStart, 0)
            extParams.endTime = getInt(model.videoPlayEnd, 0)
            mediaModel.extParams = extParams
            list.add(mediaModel)
            setCommunityData(itemViewHolder!!, list)
        }
        playVideo()
    }

    /**
     * Tags the item view with its Holder so findVideoItemHolderByPagePresenter and onItemClick can
     * find it. It copies the Item, flag widget and cover onto the Holder only for a
     * LazyWidgetsHolder bound to an Item. The facet cast assumes onRegisterWidgetBuilder ran for
     * this view.
     */
    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        super.onBindViewHolder(viewHolder, item)
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#-----------onBindViewHolder------- item:$item---->>>>>")
        }
        // 创建控制，并添加到itemView中
        val itemHolder = viewHolder!!.getFacet(VideoListPlayerItemPlugin::class.java) as Holder
        viewHolder.view.setTag(R.id.key_video_list_item_holder, itemHolder)
        if (viewHolder is LazyWidgetsHolder) {
            val flagWidget = getFlagWidget(viewHolder)
            val cover = findCoverWidget(viewHolder)
            if (item is Item) {
                itemHolder.setTag(item)
                itemHolder.flagWidget = flagWidget
                itemHolder.cover = cover
                itemHolder.item = item
            }
        }
        playerManager.registerPlayerManagerCallback(playManagerCallback)
    }

    override fun onItemHostViewSizeChanged(lazyWidgetsHolder: LazyWidgetsHolder?, hostView: ItemHostView?, widthUsed: Int, heightUsed: Int) {
        super.onItemHostViewSizeChanged(lazyWidgetsHolder, hostView, widthUsed, heightUsed)
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#-----------onItemHostViewSizeChanged------>>>>>")
        }
    }

    override fun onWidgetInitialized(widget: AbsWidget?, lwh: LazyWidgetsHolder?) {
        super.onWidgetInitialized(widget, lwh)
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#-----------onWidgetInitialized------>>>>>")
        }
    }

    /**
     * Marks the Holder attached. If the item is enabled but no Holder was located earlier, the
     * lookup and getPlayVideoData are retried together 200 ms later on mHandler, using the kept
     * page holder.
     */
    override fun onViewAttachedToWindow(holder: Presenter.ViewHolder?) {
        super.onViewAttachedToWindow(holder)
        val itemHolder = holder!!.getFacet(VideoListPlayerItemPlugin::class.java)
        if (itemHolder is Holder) {
            itemHolder.isAttached = true
        }
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#-----------onViewAttachedToWindow------- holder:$holder---->>>>>")
        }
        // 检查item是否已经设置
        if (!itemEnabled) {
            return
        }
        if (itemViewHolder == null) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#------onViewAttachedToWindow-----itemViewHolder为空，重新获取holder------- holder:$holder---->>>>>")
            }
            if (presenterViewHolder != null) {
                mHandler.postDelayed({
                    initItemRootView(presenterViewHolder!!)
                    getPlayVideoData()
                }, 200)
            }
        }
        playerManager.registerPlayerManagerCallback(playManagerCallback)
    }

    /**
     * Pauses through scrollChangePlay when the item leaves the window and unregisters the player
     * callback; pending handler messages are not removed here.
     */
    override fun onViewDetachedFromWindow(holder: Presenter.ViewHolder?) {
        super.onViewDetachedFromWindow(holder)
        val itemHolder = holder!!.getFacet(VideoListPlayerItemPlugin::class.java)
        if (itemHolder is Holder) {
            itemHolder.isAttached = false
            scrollChangePlay(itemHolder, false)
        }
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#-----------onViewDetachedFromWindow------- holder:$holder---->>>>>")
        }
        playerManager.unregisterPlayerManagerCallback(playManagerCallback)
    }

    /**
     * Does the same pause and unregister as detach. The cast requires the stored facet to be a
     * Holder.
     */
    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
        super.onUnbindViewHolder(viewHolder)
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#-----------onUnbindViewHolder----------->>>>>")
        }
        val holder = viewHolder!!.getFacet(VideoListPlayerItemPlugin::class.java)
        scrollChangePlay(holder as Holder, false)
        playerManager.unregisterPlayerManagerCallback(playManagerCallback)
    }

    /**
     * Returns true only when the view is VISIBLE, its top on screen is above 0, and its bottom
     * (top plus measured height) is at most the player's screenHeight. For example, with top 300,
     * height 400 and screenHeight 1080, end is 700, so it returns true; top 900 gives end 1300 and
     * false. A top of 0 or less counts as off screen. The cast requires itemPlayer to be an
     * ItemPlayer.
     */
    private fun getShowInScreen(view: View): Boolean {
        val location = intArrayOf(0, 0)
        view.getLocationOnScreen(location)
        // 计算VIEW的实际展示位置
        val end = location[1] + view.measuredHeight
        val visible = view.visibility == View.VISIBLE

        if (visible && location[1] > 0) {
            if ((itemPlayer as ItemPlayer).screenHeight >= end) {
                return true
            }
        }
        return false
    }

    private fun setShowInScreen(view: View, inScreen: Boolean) {
    }

    /**
     * A per-item view holder that also serves as the waterfall's player control. It forwards stop,
     * resume and index queries to the shared itemPlayer and scroll events to the plugin. As an
     * inner class it reads and writes the plugin's scroll state and itemViewHolder.
     */
    inner class Holder(val activity: Activity,
                       val root: View,
                       val itemPlayer: IItemPlayer,
                       private val playerItemPlugin: VideoListPlayerItemPlugin) : Presenter.ViewHolder(root), WaterfallPlayerControl.ControlHolder {
        var isAttached = false
        var flagWidget: FlagTitleItemPresenterPlugin.FlagWidget? = null
        /**
         * Hidden by showPlayerContent(true) and shown again by showPlayerContent(false).
         */
        var cover: BuilderWidget<*>? = null
        var item: Item? = null
        private var tag: Any? = null
        private var pageNumber: Int = 0

        override fun getPageNumber(): Int {
            return pageNumber
        }

        override fun setPageNumber(pageNumber: Int) {
            this.pageNumber = pageNumber
        }

        override fun getPlayIndex(): Int {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#-----------getPlayIndex--------->>>>>")
            }
            return itemPlayer.getPlayIndex()
        }

        /**
         * 该方法在滚动时调用
         */
        override fun onWaterfallScroll(newState: Int, scrolledY: Int) {
            // Only the first idle event at offset 0 is skipped; every later callback chooses
            // between play and pause. The item counts as shown when its top on screen is above 0
            // and newState is 0, which is RecyclerView.SCROLL_STATE_IDLE. So any scrolling pauses,
            // and settling on screen plays, subject to the stricter getShowInScreen check. For
            // example, the first idle event at 0 returns, state 1 pauses, and idle at y 250 plays.
            val location = intArrayOf(0, 0)
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#-------onWaterfallScroll-newState:$newState--scrolledY:$scrolledY---waterfallScrolledY:$waterfallScrolledY--->>>>>")
            }
            root.getLocationOnScreen(location)
            if (scrolledY == lastScrolledY) {
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG, "#-------onWaterfallScroll--滚动位置相同，直接返回----lastScrolledY:$lastScrolledY----->>>>>")
                }
            }
            lastScrolledY = scrolledY
            if (scrolledY == 0 && isFirstIn && newState == RecyclerView.SCROLL_STATE_IDLE) {
                return
            }
            isFirstIn = false
            // 判断子控件是否完全显示可见
            val itemShowInScreen = location[1] > 0 && newState == 0
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#-------onWaterfallScroll-newState:$newState--${location[1] > 0}" +
                        "---waterfallScrolledY:$waterfallScrolledY--->>>>>")
            }
            playerItemPlugin.scrollChangePlay(this, itemShowInScreen)
        }

        /**
         * Stops the shared player outright, whereas the scroll paths only pause it.
         */
        override fun tryStop() {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#-----------tryStop--------->>>>>")
            }
            itemPlayer.stop()
        }

        override fun tryResume() {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#-----------tryResume--------->>>>>")
            }
            // Checks the plugin's located Holder root, not this holder's own root. If no Holder
            // has been located, it returns without resuming.
            val showInScreen = itemViewHolder?.root?.let { getShowInScreen(it) } ?: return

            if (showInScreen) {
                itemPlayer.resume()
            }
        }

        override fun tryRelease() {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#-----------tryRelease--------->>>>>")
            }
        }

        override fun getTag(): Any? {
            return tag
        }

        /**
         * onBindViewHolder stores the bound Item here.
         */
        override fun setTag(tag: Any?) {
            this.tag = tag
        }

        override fun showPlayerContent(shown: Boolean) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#-----------showPlayerContent--------->>>>>")
            }
            // Showing player content hides the cover, and hiding it shows the cover. Nothing
            // happens when no "Cover" widget was found.
            cover?.setVisible(!shown, false)
        }
    }

}
