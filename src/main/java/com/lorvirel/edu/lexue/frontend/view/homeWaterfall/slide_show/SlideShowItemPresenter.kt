/*
 * Runs a home-page carousel slot with a large pager, a side list of entries and a seat view that
 * can play a preview video. Binding clears the slot and calls fetchSlideData, which requests
 * entries on an IO thread, delivers them on the main thread and lets setContentData fill both
 * lists and start the first timer. One Handler drives the cycle: POST_SCROLL moves to a target
 * index and schedules the next step, and POST_PLAY calls playVideo, which falls back to the scroll
 * timer whenever a play condition fails. State is shared through facets on the Holder (SlideItem
 * data, Integer.TYPE current index, Boolean.TYPE focus flag, String contentId) and through the
 * presenter's holder field, which every timer, click and scaling path reads. Waterfall scrolling
 * reaches the presenter through Holder.onWaterfallScroll, which pauses or resumes the preview, and
 * player errors push the carousel on.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.slide_show

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorvirel.common.newtwork.BaseApiListener
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi
import com.lorvirel.edu.lexue.frontend.models.MediaModel
import com.lorvirel.edu.lexue.frontend.models.slideShow.SlideItem
import com.lorvirel.edu.lexue.frontend.utils.CommonUtil
import com.lorvirel.edu.lexue.frontend.utils.CompatUtil
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.DeviceUtil
import com.lorvirel.edu.lexue.frontend.utils.getInt
import com.lorvirel.edu.lexue.frontend.utils.NavHelper
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.cell.IItemPlayer
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.cell.ItemPlayer
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.cell.VideoListPlayerItemPlugin
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.cell.WaterfallPlayerControl
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.FlagTitleItemPresenterPlugin
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.PlateItemPresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.URLDecoder

import solradex.analysis.CommonClickAnalyzeManager
import solradex.analysis.EventID
import solradex.baseui.misc.ItemDecorations
import solradex.baseui.widget.OnItemClickListener
import solradex.baseui.widget.OnRecyclerViewFocusChangeListener
import solradex.item.presenter.SimpleItemPresenter
import solradex.item.utils.DimensUtil
import solradex.item.widget.BuilderWidget
import solradex.leanback.ArrayObjectAdapter
import solradex.leanback.Presenter
import solradex.leanback.SinglePresenterSelector
import solradex.player.logging.PLog
import solradex.player.manager.DefaultPlayerManagerCallback
import solradex.player.manager.IPlayerManager
import solradex.player.player.PlayerError
import solradex.waterfall.Waterfall
import solradex.waterfall.app.WaterfallPagePresenter
import solradex.waterfall.app.WaterfallViewPagerMod

/**
 * mContext must be an Activity, because it is cast to Activity for the item player and for every
 * Holder. The base presenter is built with no shimmer, no border, no shadow, no cover and focus
 * scale 1, and uses layout as its host view.
 */
class SlideShowItemPresenter(
    /**
     * 根上下文
     */
    var mContext: Context,

    /**
     * 全局播放器对象
     */
    val playerManager: IPlayerManager,

    /**
     * page View
     */
    val pageModView: WaterfallViewPagerMod.View?,

    var layout: Int = R.layout.item_slide_show_layout
) : SimpleItemPresenter(
    SimpleItemPresenter.Builder()
        .enableShimmer(false)
        .setFocusScale(1f)
        .enableBorder(false)
        .setActiveFocusShadow(false)
        .enableCover(false)
        .setHostViewLayout(layout)
) {

    /**
     * The most recently bound or located Holder. Scroll, play, click, resume and scaling all read
     * their facets from this one field, so only the last bound slot is driven.
     */
    var holder: Holder? = null
    /**
     * Set at bind and by initItemRootView. playVideo refuses to play while it is null, and
     * onViewAttachedToWindow treats null as a sign that it must look the holder up again.
     */
    private var itemViewHolder: Holder? = null
    /**
     * The page view holder remembered by initItemRootView. onViewAttachedToWindow uses it to retry
     * the holder lookup.
     */
    private var presenterViewHolder: Presenter.ViewHolder? = null
    /**
     * The seat view the item player renders into. It is set at bind and by initItemHolderView, and
     * playVideo checks whether it is on screen.
     */
    var videoViewRoot: SeatView? = null

    /**
     * Default delay in ms between automatic carousel steps.
     */
    private val LOOP_TIME = 10000L

    /**
     * The decorations are kept as fields so clearAllSlideData can remove the same instances that
     * setSlideListData adds. Without that, each rebind would stack another copy.
     */
    private val listBetweenDirection = ItemDecorations.SimpleBetweenItem(1, false)
    /**
     * Negative end blank: -76 dp on low-resolution screens, -50 dp otherwise, converted to px.
     */
    private val listEndDirection =
        ItemDecorations.ListEndBlank(-DimensUtil.dp2Px(if (CompatUtil.isLowResolution(ContextWrapper.getContext())) 76f else 50f), 1)

    /**
     * Lets onWaterfallScroll ignore the first idle event at offset 0, so the initial layout does
     * not trigger scrollChangePlay.
     */
    private var isFirstIn = true

    /**
     * Toggled by onItemEnabled and onItemDisabled. While it is false, onViewAttachedToWindow stops
     * after marking the plugin attached.
     */
    private var itemEnabled: Boolean = false
    /**
     * Wraps the global player for this slot. getShowInScreen casts it to ItemPlayer to read
     * screenHeight, so any other IItemPlayer implementation would fail that cast.
     */
    var itemPlayerManager: IItemPlayer = ItemPlayer(playerManager, mContext as Activity)

    /**
     * 记录上次滚动位置
     */
    private var lastScrolledY = -1

    /**
     * 更新消息
     */
    val handler = Handler(
        Handler.Callback {

            // POST_SCROLL carries the target index as an Int in obj, POST_PLAY carries nothing,
            // and POST_RESTART carries the Holder to restart. Returning true marks each message as
            // handled.
            when (it.what) {
                POST_SCROLL -> {
                    // 滚动通用消息
                    val itemPosition = it.obj as Int
                    postScrollToPosition(itemPosition)
                }
                POST_PLAY -> {
                    playVideo()
                }
                POST_RESTART -> {
                    restartVideo(it.obj as Holder)
                }
            }
            true
        }
    )

    /**
     * Registered on the global player manager. When no series can play, the carousel scrolls at
     * once (delay 0). On a player error it waits 1 s before scrolling, so a failed video does not
     * stall the slot.
     */
    private var playManagerCallback: DefaultPlayerManagerCallback = object : DefaultPlayerManagerCallback() {
        override fun onNoSeriesCanPlay(next: Boolean) {
            super.onNoSeriesCanPlay(next)

            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#----------onNoSeriesCanPlay--->")
            }
            sendScrollMessage(0)
        }

        override fun onPlayerError(playerError: PlayerError?) {
            super.onPlayerError(playerError)
            sendScrollMessage(1000)
        }
    }

    /**
     * 是否是屏幕上
     */
    internal fun getShowInScreen(view: View): Boolean {
        // Counts as on screen only when the view is visible, its top is strictly below screen y 0
        // and its bottom fits within screenHeight. Example: top 300, height 400, screen 1080 gives
        // bottom 700 and true; top 900 gives bottom 1300 and false. A partly visible view counts
        // as off screen.
        val location = intArrayOf(0, 0)
        view.getLocationOnScreen(location)

        val viewBottom = view.measuredHeight + location[1]

        return (view.visibility == View.VISIBLE && location[1] > 0 && (itemPlayerManager as ItemPlayer).screenHeight >= viewBottom)
    }

    private fun setShowInScreen(view: View, value: Boolean) {
    }

    /**
     * Wraps the generic view in a Holder and stores it as a facet keyed by this presenter class.
     * Every other method retrieves it that way.
     */
    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val viewHolder = super.onCreateViewHolder(parent)
        val holder = Holder(
            mContext as Activity,
            viewHolder.view,
            viewHolder.view.findViewById(R.id.vertical_scroll),
            viewHolder.view.findViewById(R.id.slide_list),
            viewHolder.view.findViewById(R.id.seat_view),
            itemPlayerManager,
            this
        )
        viewHolder.setFacet(SlideShowItemPresenter::class.java, holder)

        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#----------onCreateViewHolder  holder :: $viewHolder ")
        }
        // The side list's focus state is stored as the Boolean facet. While it is true,
        // sendScrollMessage keeps the current index instead of advancing. Losing focus restarts
        // the 10 s timer.
        val holderFocusChangeListener = HolderFocusChangeListener(this, holder)
        holder.slideList?.setOnRecyclerViewFocusChangeListener(object : OnRecyclerViewFocusChangeListener {
            override fun onRecyclerViewFocusChanged(recyclerView: RecyclerView?, hasFocus: Boolean) {
                holder.setFacet(java.lang.Boolean.TYPE, hasFocus)
                if (!hasFocus) {
                    sendScrollMessage()
                }
            }

            override fun onRequestChildFocus(recyclerView: RecyclerView, child: View, position: Int, focused: View?) {
                holderFocusChangeListener.onRequestChildFocus(recyclerView, child, position, focused)
            }
        })
        // Clicking a side-list row opens that entry with type 1, which records the list-click
        // event.
        holder.slideList?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(itemView: View, position: Int, parent: RecyclerView) {
                turnToAction(position, 1)
            }
        })
        // The same callback is registered again at bind, at attach and in initItemRootView, and
        // onUnbindViewHolder unregisters it.
        playerManager.registerPlayerManagerCallback(playManagerCallback)
        return viewHolder
    }

    /**
     * Resets the player to a single, non-looping play and stops any preview before the slot
     * reloads its data.
     */
    override fun onBindViewHolder(holder: ViewHolder?, item: Any?) {
        super.onBindViewHolder(holder, item)

        val thisHolder = (holder?.getFacet(SlideShowItemPresenter::class.java)) as Holder?
        val isPlateItem = item is PlateItemPresenter.Item
        playerManager.playerConfiguration.loopPlayTime = 1
        playerManager.playerConfiguration.isLoopPlay = false
        stopPlayVideo()

        if (isPlateItem) {
            val rootHeight = (item as PlateItemPresenter.Item).height.toInt()
            // Width is 16:9 of the height minus 16, using integer division. Example: height 360
            // gives 360/9=40, 40*16=640, minus 16 = 624. Height 365 also gives 624.
            val rootWidth = rootHeight / 9 * 16 - 16
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(
                    TAG,
                    "#----------onBindViewHolder  holder:: $holder rootHeight :: $rootHeight  rootWidth :: $rootWidth--->"
                )
            }
            thisHolder?.vertical?.layoutParams = RelativeLayout.LayoutParams(rootWidth, rootHeight)
        }
        // The measured height is only logged.
        val measuredRootHeight = thisHolder?.vertical?.measuredHeight
        PLog.d(TAG, "#----------onBindViewHolder  measuredRootHeight :: $measuredRootHeight  --->")
        // The Holder is stored as a tag under slide_show_presenter_layout so
        // findVideoItemHolderByPagePresenter can recover it from the view found in the page.
        holder?.view?.setTag(R.id.slide_show_presenter_layout, thisHolder)
        // 只有在焦点获取时才会做出反应
        (thisHolder?.root as SlideShowRootLayout?)?.setCustomFocusChangeListener(object : SlideShowRootLayout.CustomFocusChangeListener {
            override fun onFocusChange(focused: Boolean) {
                thisHolder!!.setFacet(java.lang.Boolean.TYPE, focused)
                if (focused) {
                    if ((thisHolder.getFacet(SlideItem::class.java) as SlideItem?)?.detailList?.getOrNull(
                            (thisHolder.getFacet(
                                Integer.TYPE
                            ) as Int?) ?: 0
                        )?.type.toString() == "5"
                    ) {
                        sendPlayMessage("setCustomFocusChangeListener onFocusChange()")
                    } else {
                        sendScrollMessage()
                    }
                    // The return leaves only this listener when no current page view exists.
                    val recycleView = pageModView?.findCurrentWaterfallPageView() ?: return
                    val lm: LinearLayoutManager = recycleView.layoutManager as LinearLayoutManager
                    if (lm.findFirstVisibleItemPosition() == 0) {
                        recycleView.smoothScrollBackToTop()
                    }
                }
            }
        })

        // Clicking the large pager opens the current index with type 0, which records the
        // big-click event.
        thisHolder?.vertical?.setOnClickListener {
            val position = (thisHolder?.getFacet(Integer.TYPE) as Int?) ?: 0
            turnToAction(position, 0)
        }

        // Items that are not plate items fall back to content id "1".
        val contentId = if (isPlateItem) (item as PlateItemPresenter.Item).contentId.toString() else "1"
        // From here on, the shared fields all point to this holder, so later timers act on it.
        videoViewRoot = thisHolder?.seatView
        itemViewHolder = thisHolder
        this.holder = thisHolder
        thisHolder?.setFacet(String::class.java, contentId)
        PLog.d(
            TAG,
            "#----------onBindViewHolder------contentId :: $contentId---->"
        )

        // Clearing before fetching keeps old entries, pages and decorations from showing while the
        // request runs.
        clearAllSlideData(thisHolder)
        fetchSlideData(contentId, thisHolder)
        playerManager.registerPlayerManagerCallback(playManagerCallback)
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#----------onBindViewHolder registerPlayerManagerCallback--->")
        }
    }

    /**
     * 清除设置的data数据
     */
    private fun clearAllSlideData(thisHolder: Holder?) {
        // Decorations are removed only when an adapter is already set, which is the case after an
        // earlier setSlideListData. Inside the adapter block, removeItemDecoration still resolves
        // to the list view.
        thisHolder?.slideList?.run {
            objectAdapter?.run {
                (this as ArrayObjectAdapter).clear()
                removeItemDecoration(listBetweenDirection)
                removeItemDecoration(listEndDirection)
            }
        }
        thisHolder?.vertical?.removeAllViews()
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder?) {
        super.onViewDetachedFromWindow(holder)
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#-----------onViewDetachedFromWindow------- holder:$holder---->>>>>")
        }
    }

    /**
     *
     * 获取轮播数据
     */
    private fun fetchSlideData(contentId: String, vh: Holder?) {
        // 加载轮播数据
        fetchLoopData(contentId, object : CallBack {
            // The data is cast to SlideItem and stored as a facet before setContentData runs,
            // because scroll, play and click logic read it from the holder.
            override fun onSuccess(contentId: String, data: Any) {
                val slideItem = data as SlideItem
                vh?.setFacet(SlideItem::class.java, data)

                PLog.d(TAG, "#----------setContentData------fetchLoopData onSuccess---->")
                setContentData(slideItem, contentId, vh)
            }

            // A failure is only logged. The slot keeps its cleared lists and no timer is
            // scheduled.
            override fun onErr(code: Int) {
                PLog.d(TAG, "#----------fetchSlideData------请求轮播数据失败 code==$code---->")
            }
        })
    }

    /**
     * 设置内容数据
     */
    private fun setContentData(data: SlideItem, contentId: String, vh: Holder?) {
        // The pager gets a copy of detailList. loopDisplayType 2 selects the text style, which
        // uses five rows instead of four.
        vh?.vertical?.setAdapter(VerticalAdapter(
            mContext,
            (data).detailList.toMutableList()
        ))

        setSlideListData(vh?.slideList, data, data.loopDisplayType == 2)
        // A new data set always starts at index 0.
        vh?.setFacet(Integer.TYPE, 0)
        PLog.d(
            TAG,
            "#----------fetchLoopData------contentId :: $contentId ------- loopLength :: ${data.detailList.size} -------- data.detailList :: ${data.detailList} ---->"
        )
        // If the seat view exists but is off screen, no timer is scheduled and no player view is
        // set up. Scroll, attach or resume paths start the cycle later.
        if (vh?.seatView != null && !getShowInScreen(vh.seatView)) {
            return
        }
        val verticalScale: Float
        // If the first entry is a playable video, scale 1 is used and play is scheduled in 2 s.
        // Otherwise the pager uses 1.06 and scrolls in 10 s.
        if (isVideoPlay(data, 0)) {
            verticalScale = 1f
            sendPlayMessage("onBindViewHolder(fetchLoopData)")
        } else {
            verticalScale = 1.06f
            sendScrollMessage()
        }
        initItemHolderView(vh)
        setFocusVerticalScale(verticalScale)
    }

    override fun onUnbindViewHolder(holder: ViewHolder?) {
        playerManager.unregisterPlayerManagerCallback(playManagerCallback)
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(
                TAG,
                "#----------onUnbindViewHolder  holder::$holder unregisterPlayerManagerCallback--->"
            )
        }
        super.onUnbindViewHolder(holder)
    }

    /**
     * 点击操作，根据布局不同而不同
     *
     * @param position 位置
     * @param type 类型
     */
    private fun turnToAction(position: Int, type: Int) {
        // Reads entries from the shared holder field, not from the clicked view. A toast is shown
        // when there is no SlideItem facet or no entry.
        val slideItem = holder?.getFacet(SlideItem::class.java) as SlideItem?
        slideItem?.detailList?.get(position)?.also {
            val eventID =
                if (type == 0) {
                    EventID.LOOP_ITEM_BIG_CLICK_EVENT_ID
                } else {
                    EventID.LOOP_ITEM_N_CLICK_EVENT_ID
                }
            // Event keys join the event id or name with the entry's content id or name. Example:
            // type 0 uses LOOP_ITEM_BIG_CLICK_EVENT_ID.
            CommonClickAnalyzeManager.getInstance().onClickEvent(
                "${eventID.eventId}_${it.contentId}",
                "${eventID.eventName}_${it.contentName}",
                "home",
                "首页"
            )

            // The single-argument URLDecoder.decode uses the platform default charset.
            var url = URLDecoder.decode(it.newAction)

            // The scene is joined with "&", so it extends the decoded URL's query. The slot index
            // is appended, for example 2 gives 首页轮播格子2.
            url += "&from_scene=首页轮播格子$position"
            NavHelper.router(mContext, Uri.parse(url))
            return
        }
        Toast.makeText(mContext, "参数配置错误", Toast.LENGTH_SHORT).show()
    }

    /**
     * 滚动定时器
     */
    fun sendScrollMessage(loopTime: Long = LOOP_TIME) {

        // Both pending scroll and play messages are cancelled first, so at most one timer is
        // waiting.
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#----------sendScrollMessage---------->")
        }
        removeScrollMessage("sendScrollMessage()")
        removePlayMessage("sendScrollMessage()")

        val slideItem = holder?.getFacet(SlideItem::class.java) as SlideItem?
        val itemCount = slideItem?.detailList?.size?.takeIf { it > 0 } ?: 1
        val currentPosition = (holder?.getFacet(Integer.TYPE) as Int?) ?: 0
        val calculateNextIndex = (currentPosition + 1) % itemCount

        val isTouchFocus: Boolean = (holder?.getFacet(java.lang.Boolean.TYPE) as Boolean?) ?: false
        // While the side list has focus, the target is the current index, so the carousel stays
        // where the user is.
        val i = if (isTouchFocus) currentPosition else calculateNextIndex

        val msg: Message = handler.obtainMessage(POST_SCROLL, i)
        handler.sendMessageDelayed(msg, loopTime)
    }

    /**
     * 视频播放定时器
     */
    internal fun sendPlayMessage(method: String) {

        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#----------sendPlayMessage------$method---->")
        }
        removeScrollMessage("sendPlayMessage()")
        removePlayMessage("sendPlayMessage()")

        // Cancels both message kinds, then plays after a fixed 2 s.
        val msg: Message = handler.obtainMessage(POST_PLAY)
        handler.sendMessageDelayed(msg, 2000)
    }

    /**
     * 移除滚动定时器
     */
    internal fun removeScrollMessage(method: String) {

        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#----------removeScrollMessage----$method------>")
        }
        handler.removeMessages(POST_SCROLL)
    }

    /**
     * 移除播放定时器
     */
    internal fun removePlayMessage(method: String) {

        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#----------removePlayMessage-----$method----->")
        }
        handler.removeMessages(POST_PLAY)
    }

    /**
     * 定时滚动
     */
    private fun postScrollToPosition(itemPosition: Int) {
        // Does nothing without a holder. Otherwise it cancels timers and stops the preview before
        // moving.
        if (holder != null) {

            removeScrollMessage("postScrollToPosition($itemPosition)")
            removePlayMessage("postScrollToPosition($itemPosition)")

            itemPlayerManager.stop()
            val currentPosition = (holder?.getFacet(Integer.TYPE) as Int?) ?: 0
            // The pager and side list move only when the index changes. The list receives one row
            // height plus 1 as its offset.
            if (currentPosition != itemPosition) {
                holder?.vertical?.scrollToCurrentPosition(itemPosition)
                val offset = (holder?.slideList?.getItemHeight() ?: 0) + 1
                holder?.slideList?.scrollToPositionWithOffset(itemPosition, offset)
            }

            var verticalScale = 1.06f
            val slideItem = holder?.getFacet(SlideItem::class.java) as SlideItem?
            if (isVideoPlay(slideItem, itemPosition)) {
                verticalScale = 1f
                sendPlayMessage("postScrollToPosition($itemPosition)")
            } else {
                val isShowInScreen = getShowInScreen(holder?.root!!)
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG, "#----------postScrollToPosition-----isShow :: $isShowInScreen----->")
                }
                if (isShowInScreen) {
                    sendScrollMessage()
                } else {
                    removePlayMessage("postScrollToPosition")
                    removeScrollMessage("postScrollToPosition")

                }
            }
            setFocusVerticalScale(verticalScale)
            // Stores the shown index, which later scroll, play, click and resume paths read.
            holder?.setFacet(Integer.TYPE, itemPosition)
        }
    }

    /**
     * Scheduled by scrollChangePlay 2 s after scrolling settles while a series is already loaded.
     * It resumes the holder's player.
     */
    private fun restartVideo(vh: Holder?) {
        vh?.itemPlayer?.start()
    }

    /**
     * 根据滚动暂停播放
     */
    private fun scrollChangePlay(holder: Holder?, isPlay: Boolean) {
        // isPlay is true only when the waterfall is idle and the root's top is below 0.
        // getVideoListData is non-null only for a type "5" entry, so this branch plays only
        // videos. In every other case a pending restart is cancelled and a player with index 0 or
        // more is paused.
        if (holder != null) {
            //在屏幕上才会处理
            if (isPlay && getShowInScreen(holder.root) && getVideoListData() != null) {
                initItemHolderView(holder)
                if (!itemPlayerManager.isPlayingSeries()) {
                    playVideo()
                } else {
                    val msg: Message = handler.obtainMessage()
                    msg.obj = holder
                    msg.what = POST_RESTART
                    handler.sendMessageDelayed(msg, 2000)
                }
            } else {
                //滚动暂停播放器的播放
                handler.removeMessages(POST_RESTART)
                if (itemPlayerManager.getPlayIndex() >= 0) {
                    holder.itemPlayer.pause()
                }
            }
        }
    }

    /**
     * 暂停播放器
     */
    private fun stopPlayVideo() {
        // Cancels pending play and stops the player. The scroll timer is left as it is.
        removePlayMessage("stopPlayVideo")
        itemPlayerManager.stop()
    }

    /**
     * 视频播放
     */
    fun playVideo() {

        // The checks run in order: grid play support, player enabled, seat view present, on
        // screen, not already playing, holder known, data present. Each failed check except
        // "already playing" falls back to the scroll timer, so the carousel keeps moving.
        if (!ContextWrapper.isSupportGridPlay()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#----------playVideo----!isSupportSmallWindowPlay send scroll return --->")
            }
            sendScrollMessage()
            return
        }

        removeScrollMessage("playVideo()")
        removePlayMessage("playVideo()")

        if (!itemPlayerManager.isPlayerEnabled()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#----------playVideo----!playerManager.isEnabled--->")
            }
            sendScrollMessage()
            return
        }

        if (videoViewRoot == null) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#----------playVideo---rootView == null--->")
            }
            sendScrollMessage()
            return
        }

        // If the remembered seat view is off screen but the holder's seat view is on screen, the
        // remembered one is stale. It is replaced and playVideo retries, and the retry passes this
        // check.
        if (!getShowInScreen(videoViewRoot!!)) {

            if (holder == null || holder!!.seatView == null || !getShowInScreen(holder!!.seatView)) {
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG, "#----------playVideo---不在屏幕上--->")
                }
                sendScrollMessage()
                return
            } else {
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG, "#----------playVideo---不在屏幕上重新赋值--->")
                }
                initItemHolderView(holder!!)
                playVideo()
                return
            }
        }

        if (holder != null && holder!!.seatView != null && !getShowInScreen(holder!!.seatView)) {

            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#----------playVideo---不在屏幕上--->")
            }
            sendScrollMessage()
            return
        }

        // Already playing: no timer is scheduled, so progress depends on the player callbacks.
        if (itemPlayerManager.isPlaying()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#----------playVideo--itemPlayer!!.isPlaying()-->")
            }
            return
        }

        if (itemViewHolder == null) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#----------playVideo--itemViewHolder == null-->")
            }
            sendScrollMessage()
            return
        }

        val data = getVideoListData()
        if (data.isNullOrEmpty()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#----------playVideo--data is empty-->")
            }
            sendScrollMessage()
            return
        }

        // A one-item list is played from series 0, and the pager is unscaled while the video
        // shows.
        itemPlayerManager.playVideo(data)
        itemPlayerManager.playSeries(0)
        setFocusVerticalScale(1f)
    }

    /**
     * 获取视频列表的data数据
     */
    private fun getVideoListData(): MutableList<MediaModel>? {
        // Builds one MediaModel from the current entry. The URL comes from posterVideoUrl, the id
        // from contentId, and start and end from getInt(0).
        val mediaModel = MediaModel()
        val slideItem = holder?.getFacet(SlideItem::class.java) as SlideItem?
        val loopAsset = slideItem?.detailList?.get((holder?.getFacet(Integer.TYPE) as Int?) ?: 0)
        mediaModel.name = ""
        mediaModel.setPlayURL(loopAsset?.posterVideoUrl ?: "")
        mediaModel.id = (loopAsset?.contentId?.toInt() ?: 0)
        mediaModel.setExtParams(
            MediaModel.ExtParams().apply {
                setStartTime(loopAsset?.videoPlayStart?.getInt(0) ?: 0)
                setEndTime(loopAsset?.videoPlayEnd?.getInt(0) ?: 0)
            }
        )
        // type is compared through toString, so a null type becomes "null" and never matches.
        // Non-video entries give null.
        return if (loopAsset?.type.toString() == "5") {
            mutableListOf(mediaModel)
        } else {
            null
        }
    }

    /**
     * 设置视频播放器
     */
    fun onItemEnabled() {

        // Cancels both timers, marks the slot enabled and starts the player. Attach or
        // initItemRootView schedule the next step.
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#-------------onItemEnabled------->")
        }
        removePlayMessage("onItemEnabled")
        removeScrollMessage("onItemEnabled")

        if (itemPlayerManager == null) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#-------------onItemEnabled----itemPlayerManager is null--->")
            }
            return
        }
        itemEnabled = true
        initPlayerManager()
    }

    /**
     * 关闭视频播放器
     */
    fun onItemDisabled() {
        // Stops playback, cancels pending play and restart messages, and disables the player.
        itemEnabled = false
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#-------*****CCCCCC****-------onItemDisabled------->")
        }
        stopPlayVideo()
        handler.removeMessages(POST_RESTART)
        itemPlayerManager.setPlayerEnabled(false)
    }

    /**
     * 初始化播放器
     */
    private fun initPlayerManager() {
        // The player is initialised before it is enabled.
        itemPlayerManager.initPlayerManager()
        itemPlayerManager.setPlayerEnabled(true)
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#------*****CCCCCC****-------onItemEnabled---------->")
        }
    }

    /**
     * 设置落子数据
     */
    private fun setSlideListData(recyclerView: SlideListView?, slideItem: SlideItem, isTextStyle: Boolean) {
        recyclerView?.run {
            // Row height comes from the list's current height: four rows with 3 px of gaps, or
            // five rows with 4 px in text style. Example: 403 gives (403-3)/4=100, or
            // (403-4)/5=79. Height 0 gives 0, because integer division truncates toward zero.
            var itemHeight = (height - 3) / 4
            if (isTextStyle) {
                itemHeight = (height - 4) / 5
            }
            setItemHeight(itemHeight)
            // Each entry carries the row height so the row presenter can size it.
            slideItem.detailList.forEach {
                it.height = itemHeight
            }
            disableFocusIntercept(true)
            addItemDecoration(listBetweenDirection)
            addItemDecoration(listEndDirection)

            // A fresh adapter with one row presenter is set on each fill. The list scrolls to the
            // top after 100 ms.
            val adapter = ArrayObjectAdapter()
            adapter.clear()
            adapter.presenterSelector = SinglePresenterSelector(SlideShowListPresenter(mContext))
            setObjectAdapter(adapter)
            adapter.addAll(0, slideItem.detailList)
            postDelayed({ scrollToPosition(0) }, 100)
        }
    }

    /**
     * A null holder throws. The index facet is reset and the plugin holder, if any, is marked
     * attached before the enabled check.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder?) {
        super.onViewAttachedToWindow(holder)
        if (holder == null) {
            throw (NullPointerException())
        }
        val plugin = holder.getFacet(VideoListPlayerItemPlugin::class.java)
        holder.setFacet(Integer.TYPE, 0)
        (plugin as? VideoListPlayerItemPlugin.Holder)?.isAttached = true
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#-----------onViewAttachedToWindow------- holder:$holder---->>>>>")
        }
        if (!itemEnabled) {
            return
        }

        if (itemViewHolder == null) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(
                    TAG,
                    "#------onViewAttachedToWindow-----itemViewHolder为空，重新获取holder------- holder:$holder---->>>>>"
                )
            }
            // When enabled but no holder is known, the lookup is retried after 200 ms.
            // initItemRootView then waits another 1000 ms.
            presenterViewHolder?.let {
                handler.postDelayed({ initItemRootView(it) }, 200)
            }
        }

        playerManager.registerPlayerManagerCallback(playManagerCallback)
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#----------onViewAttachedToWindow registerPlayerManagerCallback--->")
        }
    }

    /**
     * 初始化根布局
     */
    fun initItemRootView(viewHolder: ViewHolder?) {

        // After 1 s, finds the Holder through the page's views, re-registers the callback and
        // remembers the page holder. If data is loaded and the side list is on screen, that Holder
        // becomes holder and play or scroll is scheduled. itemViewHolder takes the lookup result,
        // even null.
        handler.postDelayed(
            {
                val vh = findVideoItemHolderByPagePresenter(viewHolder)
                playerManager.registerPlayerManagerCallback(playManagerCallback)
                presenterViewHolder = viewHolder
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG, "#------1-------initItemRootView-------->$viewHolder")
                }
                if (vh != null && (vh.getFacet(SlideItem::class.java) as SlideItem?) != null) {
                    if (vh.slideList != null && getShowInScreen(vh.slideList)) {
                        holder = vh
                        var verticalScale = 1.06f
                        if (isVideoPlay(holder?.getFacet(SlideItem::class.java) as SlideItem?, 0)) {
                            verticalScale = 1f
                            initItemHolderView(holder)
                            sendPlayMessage("initItemRootView")
                        } else {
                            sendScrollMessage()
                        }
                        setFocusVerticalScale(verticalScale)
                    }
                }
                itemViewHolder = vh
                if (itemViewHolder == null && PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG, "#-------3------initItemRootView-------->itemViewHolder:$itemViewHolder")
                }
            }, 1000
        )
    }

    /**
     * getOrNull makes an out-of-range index return false. Only a type "5" entry with grid play
     * support returns true.
     */
    internal fun isVideoPlay(data: SlideItem?, position: Int): Boolean {
        val loopAsset = data?.detailList?.getOrNull(position)
        if (loopAsset?.type.toString() == "5") {
            if (ContextWrapper.isSupportGridPlay()) {
                return true
            }
        }
        return false
    }

    internal fun setFocusVerticalScale(scale: Float) {
        var verticalScale = scale

        // On this device the scale is always forced to 1.
        if (DeviceUtil.isTclAM6C()) {
            verticalScale = 1f
        }
        holder?.vertical?.focusScale = verticalScale

        //只在当前轮播获取焦点或缩放为1时重新赋值
        if (holder != null && holder!!.vertical != null && holder!!.vertical.hasFocus() || verticalScale == 1f) {
            holder?.vertical?.scaleX = verticalScale
            holder?.vertical?.scaleY = verticalScale
        }
    }

    /**
     * Attaches the seat view to the item player. The play view is set up only when the seat view
     * is on screen.
     */
    private fun initItemHolderView(viewHolder: Holder?) {
        videoViewRoot = viewHolder?.seatView
        if (videoViewRoot == null) {
            return
        }

        videoViewRoot?.setItemPlayerManager(itemPlayerManager)
        if (itemPlayerManager != null && videoViewRoot != null && getShowInScreen(videoViewRoot!!)) {
            itemPlayerManager.initPlayView(videoViewRoot!!)
        }
    }

    /**
     * The request runs on the IO scheduler and its result is delivered on the main thread, so
     * callbacks can touch views. The content id goes into the listener too.
     */
    private fun fetchLoopData(communityId: String, callback: CallBack) {
        EduApi.fetchLoopCommunity(communityId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApiSubscriber(FetchLoopDataListener(callback, communityId)))
    }

    /**
     * Declared inner, so it reads and writes presenter state such as lastScrolledY, isFirstIn and
     * holder. The waterfall drives stop, resume, scroll and cover display through ControlHolder.
     */
    inner class Holder(
        val activity: Activity,
        val root: View,
        val vertical: VerticalScrollView,
        val slideList: SlideListView,
        val seatView: SeatView,
        val itemPlayer: IItemPlayer,
        private val playerItemPlugin: SlideShowItemPresenter
    ) : Presenter.ViewHolder(root), WaterfallPlayerControl.ControlHolder {
        private var tag: Any? = null
        override fun getTag(): Any? = tag
        override fun setTag(obj: Any?) {
            tag = obj
        }
        override fun getPlayIndex(): Int {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#-----------getPlayIndex--------->>>>>")
            }
            return itemPlayer.getPlayIndex()
        }
        var isAttached: Boolean = false
        var cover: BuilderWidget<*>? = null
        var flagWidget: FlagTitleItemPresenterPlugin.FlagWidget? = null
        private var pageNumber: Int = 0
        override fun getPageNumber(): Int = pageNumber
        override fun setPageNumber(pageNumber: Int) {
            this.pageNumber = pageNumber
        }

        /**
         * The first idle event at offset 0 is skipped once. A repeated scroll position is only
         * logged, not skipped.
         */
        override fun onWaterfallScroll(newState: Int, scrolledY: Int) {
            val location = intArrayOf(0, 0)
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#-------onWaterfallScroll-newState:$newState--scrolledY:$scrolledY------>>>>>")
            }
            root.getLocationOnScreen(location)
            if (scrolledY == lastScrolledY && PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#-------onWaterfallScroll--滚动位置相同，直接返回----lastScrolledY:$lastScrolledY----->>>>>")
            }
            lastScrolledY = scrolledY
            if (scrolledY == 0 && isFirstIn && newState == RecyclerView.SCROLL_STATE_IDLE) {
                return
            }
            isFirstIn = false
            // Playback is allowed only when scrolling has stopped and the root's top is below 0.
            val isScroll = location[1] > 0 && newState == RecyclerView.SCROLL_STATE_IDLE
            playerItemPlugin.scrollChangePlay(this, isScroll)
        }

        /**
         * Cancels timers only; the player itself keeps its state.
         */
        override fun tryStop() {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#-----------tryStop--------->>>>>")
            }
            removePlayMessage("tryStop()")
            removeScrollMessage("tryStop()")
        }

        /**
         * Reads the presenter's holder field rather than this instance. A type "5" entry schedules
         * play; anything else schedules scroll.
         */
        override fun tryResume() {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#-----------tryResume--------->>>>>")
            }
            val current = holder?.getFacet(SlideItem::class.java) as SlideItem?
            val type = current?.detailList?.getOrNull((holder?.getFacet(Integer.TYPE) as Int?) ?: 0)?.type
            if (type.toString() == "5") {
                sendPlayMessage("tryResume()")
            } else {
                sendScrollMessage()
            }
        }

        override fun tryRelease() {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#-----------tryRelease--------->>>>>")
            }
        }

        override fun showPlayerContent(show: Boolean) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#-----------showPlayerContent--------->>>>>")
            }
            // The cover is hidden while player content is shown and shown otherwise.
            cover?.setVisible(!show, false)
        }
    }

    /**
     * onSuccess passes data as Any; fetchSlideData casts it to SlideItem.
     */
    interface CallBack {
        fun onSuccess(contentId: String, data: Any)
        fun onErr(code: Int)
    }

    companion object {
        private val TAG = "SlideShowItemPresenter"

        /**
         * The what codes used by handler.
         */
        val POST_SCROLL = 1
        val POST_PLAY = 2
        val POST_RESTART = 3

        /**
         * Collects every view under the page's recycler view and returns the first whose id is
         * slide_show_presenter_layout. The return inside map leaves the whole function, and null
         * means no such view.
         */
        private fun findPlayerItemInWaterfall(waterfall: Waterfall.IPageInterface?): View? {
            waterfall?.pageRecyclerView?.recyclerView?.also {

                val allViews = ArrayList<View>()
                CommonUtil.getAllViews(it, allViews)

                allViews
                    .map {
                        if (it.id == R.id.slide_show_presenter_layout) {
                            allViews.clear()
                            return@findPlayerItemInWaterfall it
                        }
                    }
            }
            return null
        }

        /**
         * 获取视频view
         */
        fun findVideoItemHolderByPagePresenter(pageViewHolder: Presenter.ViewHolder?): Holder? {
            // Handles only WaterfallPagePresenter holders. It returns the Holder stored as a tag
            // on the found view, or null.
            if (pageViewHolder is WaterfallPagePresenter.Holder) {
                val playerItem = findPlayerItemInWaterfall(pageViewHolder.waterfall)
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG, "#-------1----findVideoItemHolderByPagePresenter-----$playerItem---->>>>>")
                }
                if (playerItem != null) {
                    val videoItemHolder = playerItem.getTag(R.id.slide_show_presenter_layout)
                    if (PLog.isLoggable(Log.DEBUG)) {
                        PLog.d(TAG, "#-----2------findVideoItemHolderByPagePresenter-----$videoItemHolder---->>>>>")
                    }
                    if (videoItemHolder != null && videoItemHolder is Holder) {
                        return videoItemHolder
                    }
                }
            } else if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#-----3------findVideoItemHolderByPagePresenter-----$pageViewHolder---->>>>>")
            }
            return null
        }
    }
}
