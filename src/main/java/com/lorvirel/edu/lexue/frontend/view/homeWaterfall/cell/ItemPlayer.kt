/*
 * Drives one shared IPlayerManager as a small video window laid over a home waterfall cell, and
 * can zoom that window to full screen and back. initPlayerManager installs the cell window UI and
 * loop and auto-next settings. initPlayView records the anchor view's size and screen position and
 * pins the player root view there. playVideo hands the media to the manager, and the zoom
 * animations use the recorded size and offset. Full-screen switches only take effect between
 * initPlayView/playVideo and stop, because changeToFullScreen checks the initPosition and initData
 * flags that those calls set and clear.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.cell

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import com.lorvirel.edu.lexue.frontend.models.MediaModel
import com.lorvirel.edu.lexue.frontend.models.slideShow.SlideItem

import solradex.player.logging.PLog
import solradex.player.manager.DefaultPlayerManagerCallback
import solradex.player.manager.IPlayerManager
import solradex.player.model.IVideoSeries
import solradex.player.model.VideoTypeModel
import solradex.player.player.PlayerStatus
import solradex.player.player.PlayerStatusEnum
import solradex.player.ui.IPlayerUI
import solradex.player.ui.view.anim.PlayerViewAnimationUtils
import solradex.player.ui.view.video.VideoCellWindowPlayerRootView
import solradex.player.utils.ScreenUtils
import solradex.player.volume.PlayerVolumeModel

/**
 * 播放器
 * @param playerManager 播放器
 * @param context 上下文
 */
class ItemPlayer(var playerManager: IPlayerManager, val context: Context) : IItemPlayer {

    /** 播放器根视图*/
    private var playerRootView: VideoCellWindowPlayerRootView? = null

    /** 小窗口的父view*/
    private var rootView: View? = null

    /** 动画*/
    private var valueAnimator: ValueAnimator? = null

    /** 是否是全屏播放器*/
    private var initFullScreenPlayer: Boolean = false

    /** 初始化坐标*/
    var initPosition: Boolean = false

    /** 是否初始化数据*/
    private var initData = false

    /** 是否停止*/
    private var isStopped = false
    override val slideDataMap: HashMap<String, SlideItem> = hashMapOf()

    /** 屏幕宽*/
    var screenWidth: Int = ScreenUtils.getScreenWidth(context.applicationContext)

    /** 屏幕高*/
    var screenHeight: Int = ScreenUtils.getScreenHeight(context.applicationContext)

    /** 播放器宽*/
    private var playerWidth: Int = 0

    /** 播放器高*/
    private var playerHeight: Int = 0

    /** 位移x*/
    private var translationX: Float = 0f

    /** 位移y*/
    private var translationY: Float = 0f

    /**
     * 播放器设置状态回调
     */
    private val playerCallback = object : DefaultPlayerManagerCallback() {

        // Only the playback-completed status is handled; every other status falls through to the
        // empty else branch after the default handling in super.
        override fun onPlayerStatusChanged(playerStatus: PlayerStatus) {
            super.onPlayerStatusChanged(playerStatus)
            when (playerStatus.status) {

                PlayerStatusEnum.PLAYER_STATE_PLAYBACK_COMPLETED -> {
                    // Only an advert that finishes while the player is full screen shrinks the
                    // window back to the cell; normal series keep playing because
                    // initPlayerManager turns on loop and auto-next.
                    if (playerManager.playingSeriesModel?.videoType == VideoTypeModel.AD_VIDEO
                            && playerManager.isFullScreen()) {
                        exitFullScreenAnimation()
                    }
                }
                else -> {}
            }
        }

        override fun onExitFullScreen() {
            super.onExitFullScreen()
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#-------------onExitFullScreen---------->>>>>$rootView")
            }
            // Focus goes back to the anchor view recorded by initPlayView; before initPlayView
            // runs, rootView is null and nothing is requested.
            rootView?.let {
                val requestFocus = it.requestFocus()
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG, "#----Focus-----FocusSystem----请求焦点--------->>>>>>>>>$requestFocus")
                }
            }

        }

        override fun onPlaySeries(videoSeriesModel: IVideoSeries) {
            super.onPlaySeries(videoSeriesModel)
            // Both advert types, AD_VIDEO and AD_ALPHA_VIDEO, get isEnabled set to false on the
            // series model as soon as they start playing, while other series types are left
            // unchanged.
            if (videoSeriesModel.videoType == VideoTypeModel.AD_VIDEO) {

                videoSeriesModel.isEnabled = false
            } else if (videoSeriesModel.videoType == VideoTypeModel.AD_ALPHA_VIDEO) {
                videoSeriesModel.isEnabled = false
            }
            // The series name goes to the cell window UI created in initPlayerManager; if that
            // method has not run yet, playerRootView is null and the name is dropped.
            playerRootView?.setName(videoSeriesModel.seriesName)
        }

        // Nothing is done here beyond the default handling and a debug log of the full-screen
        // state.
        override fun onNoSeriesCanPlay(next: Boolean) {
            super.onNoSeriesCanPlay(next)
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#-------------onNoSeriesCanPlay-:${playerManager.isFullScreen()}->>>>>")
            }
        }
    }

    /**
     * 设置播放器状态
     * @param isEnabled 是否启用
     */
    override fun setPlayerEnabled(isEnabled: Boolean) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#-------------setPlayerEnabled--------->>>>>>>>>$isEnabled")
        }
        // The callback is registered before the manager is enabled and unregistered before it is
        // disabled, so the advert, focus and series-name handling above only run while the player
        // is enabled.
        if (isEnabled) {
            playerManager.registerPlayerManagerCallback(playerCallback)
        } else {
            playerManager.unregisterPlayerManagerCallback(playerCallback)
        }
        playerManager.setEnabled(isEnabled)
    }

    /**
     * 获取是否启用
     */
    override fun isPlayerEnabled(): Boolean {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#-------------isPlayerEnabled--------->>>>>>>>>${playerManager.isEnabled()}")
        }
        return playerManager.isEnabled()
    }

    /**
     * 初始化播放view
     * @param view 父view
     * @param isFull 是否全屏
     */
    override fun initPlayView(view: View, isFull: Boolean) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#-------------initPlayView--------->>>>>>>>>root view:$view")
        }
        // These three fields are the inputs for the later steps: rootView receives focus on exit
        // and cancel, initFullScreenPlayer makes playVideo zoom at once, and initPosition is half
        // of the guard in changeToFullScreen.
        rootView = view
        initFullScreenPlayer = isFull
        initPosition = true
        // Measured size is read directly, so the anchor view must already be laid out; an
        // unmeasured view gives 0 x 0, and exitFullScreenAnimation would then shrink to that.
        playerWidth = view.measuredWidth
        playerHeight = view.measuredHeight
        /* 小窗口位置*/
        val screenLocation = intArrayOf(0, 0)
        // Absolute screen coordinates serve as both the layout margins and the zoom offset; for
        // example, a cell at (120, 340) becomes leftMargin 120, topMargin 340 and translation
        // 120f/340f.
        view.getLocationOnScreen(screenLocation)
        val playerLeftMargin = screenLocation[0]
        val playerTopMargin = screenLocation[1]

        translationX = screenLocation[0].toFloat()
        translationY = screenLocation[1].toFloat()

        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#-------------initPlayView----->>>>>playerLeftMargin:" +
                    "$playerLeftMargin--playerTopMargin$playerTopMargin--width:$playerWidth---height:$playerHeight")
        }

        // If the manager is already full screen, the anchor view still takes focus here so that
        // focus stays on the cell row.
        if (playerManager.isFullScreen()) {
            view.requestFocus()
        }

        // The cast requires the manager's root view to be laid out in a FrameLayout; the root view
        // is moved by margins rather than by translation.
        val layoutParams = playerManager.playerRootView.layoutParams as FrameLayout.LayoutParams
        layoutParams.leftMargin = playerLeftMargin
        layoutParams.topMargin = playerTopMargin
        playerManager.playerRootView.layoutParams = layoutParams
        // Translation is reset to zero so that any offset left by an earlier zoom does not add to
        // the new margins.
        playerManager.playerRootView.translationX = 0f
        playerManager.playerRootView.translationY = 0f
        try {
            // The manager's default size becomes the cell size with isFullScreen false, which is
            // the small-window state the zoom animations start from.
            val playerDimension = playerManager.playerDimension
            playerDimension.defaultPlayerWidth = playerWidth
            playerDimension.defaultPlayerHeight = playerHeight
            playerDimension.isFullScreen = false
            playerManager.playerDimension = playerDimension
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#---------焦点----initPlayView-----valueAnimator--cancel-->>>>>>>>>valueAnimator:$valueAnimator")
            }
            // A zoom still running from an earlier cell is cancelled; for the enter zoom this sets
            // its cancelled flag so it never switches to full screen.
            if (valueAnimator != null && valueAnimator!!.isRunning) {
                valueAnimator?.cancel()
            }
            // The window stays hidden until playVideo or start makes it visible.
            setVideoViewVisible(false)
        } catch (ex: Exception) {
        }
    }

    /**
     * 设置视频显示view可见，否则隐藏
     * @param visiable 是否显示
     */
    override fun setVideoViewVisible(visiable: Boolean) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#-------------setVideoViewVisible---------->>>>>$visiable")
        }
        // The root view is brought to the front on every call, even when it is being hidden, and
        // visibility is then delegated to the manager.
        playerManager.playerRootView.bringToFront()
        if (visiable) {
            playerManager.showPlayerRootView(true)
        } else {
            playerManager.showPlayerRootView(false)
        }
    }

    /**
     * 播放视频
     * @param assets 视频数据
     */
    override fun playVideo(assets: List<MediaModel>) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#-------设置播放器数据------playVideo----->>>>>")
        }
        // initData together with initPosition unlocks changeToFullScreen; without this flag, the
        // enter zoom would finish without switching the manager to full screen.
        initData = true
        // When initPlayView was called with isFull true, the zoom starts before the data is passed
        // on, so the video opens growing out of the cell.
        if (initFullScreenPlayer) {
            enterFullScreenAnimation()
        }
        setVideoViewVisible(true)
        // The media list is converted to the player's format by PlayerTypeDataAdapter and the
        // manager takes over playback from there.
        val play = PlayerTypeDataAdapter.generatePlayVideo(assets)
        playerManager.playVideo(play)
    }

    /**
     * 播放视频序列
     * @param position 播放序号
     */
    override fun playSeries(position: Int) {
        val videoSeriesList = playerManager.videoSeriesList
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#${videoSeriesList?.size}------playSeries------------->>>>>position:$position")
        }
        // A null or empty series list makes this a no-op, so no position is passed to the manager
        // without series loaded.
        if (videoSeriesList != null) {
            if (videoSeriesList.isNotEmpty()) {
                playerManager.playSeries(position)
            }
        }
    }

    /**
     * 设置声音
     * @param leftVolume 左声道
     * @param rightVolume 右声道
     */
    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#-------------setVolume----leftVolume:" +
                    "$leftVolume------rightVolume:$rightVolume----->>>>>")
        }
        // Both channels are packed into one volume model; changeToFullScreen uses this with 1f, 1f
        // when going full screen.
        val volume = PlayerVolumeModel.Builder()
                .setLeftVolume(leftVolume)
                .setRightVolume(rightVolume)
                .build()
        playerManager.setVolume(volume)
    }

    /**
     * 初始化play manager
     */
    override fun initPlayerManager() {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#-------------initPlayerManager---------->>>>>")
        }
        // The manager is reset and its UI list cleared before the cell UI is added, so the cell
        // window is the only UI afterwards.
        playerManager.reset()
        playerManager.playerUIManager.clearUI()
        val playerUilList = ArrayList<IPlayerUI>()
        // A fresh cell window UI is created on each call, and that new instance receives series
        // names from onPlaySeries.
        playerRootView = VideoCellWindowPlayerRootView(context)
        playerUilList.add(playerRootView!!)
        playerManager.playerUIManager.addUI(playerUilList)
        // The volume is set to the builder's defaults, and auto-next with looping keeps the cell
        // playing in a cycle until stop is called.
        playerManager.playerConfiguration.let {
            it.playerVolume = PlayerVolumeModel.Builder().build()
            it.isAutoPlayNext = true
            it.isLoopPlay = true
        }
        playerManager.playerRootView.setBackgroundColor(Color.BLACK)
    }

    /**
     * 恢复播放
     */
    override fun resume() {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#-------------resume---------->>>>>")
        }
        playerManager.resume()
    }

    /**
     * 开始播放
     */
    override fun start() {
        if (PLog.isLoggable(Log.DEBUG)) {
            val videoSeriesList = playerManager.videoSeriesList
            PLog.d(TAG, "#${videoSeriesList?.size}------start------------->>>>>")
        }
        // The view is shown before playback starts, and pause below works in the reverse order,
        // pausing first and then hiding.
        setVideoViewVisible(true)
        playerManager.start()
    }

    /**
     * 暂停
     */
    override fun pause() {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#-------------pause---------->>>>>")
        }
        playerManager.pause()
        setVideoViewVisible(false)
    }

    /**
     * 停止
     */
    override fun stop() {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#-------------stop---------->>>>>")
        }
        // Clearing both flags makes changeToFullScreen a no-op until initPlayView and playVideo
        // run again, so a zoom ending after stop cannot switch modes.
        initPosition = false
        initData = false
        isStopped = true
        playerManager.stop()
        setVideoViewVisible(false)
    }

    /**
     * 释放
     */
    override fun release() {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#--------------release---------->>>>>")
        }
        playerManager.release()
    }

    /**
     * 获取当前播放位置
     */
    override fun getPlayIndex(): Int {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#-------------getPlayIndex------" +
                    "${playerManager.playingSeriesIndex}---->>>>>")
        }
        return playerManager.playingSeriesIndex
    }

    /**
     * 获取当前是否正在播放视频
     */
    override fun isPlayingSeries(): Boolean {
        return playerManager.isPlayingSeries()
    }

    override fun getPlayingSeries(): IVideoSeries? {
        return playerManager.playingSeriesModel
    }

    /**
     * 获取当否正在播放的状态
     */
    override fun isPlaying(): Boolean {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#-------------isPlaying------" +
                    "${playerManager.isPlaying()}---->>>>>")
        }
        return playerManager.isPlaying()
    }

    /**
     * 切换全屏，带动画
     */
    override fun changeToFullScreenAnimation(full: Boolean) {
        // Unlike changeToFullScreen, this path animates first and only calls changeToFullScreen
        // when the zoom ends.
        if (full) enterFullScreenAnimation() else exitFullScreenAnimation()
    }

    /**
     * 切换全屏
     */
    override fun changeToFullScreen(full: Boolean) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#-------1------changeToFullScreen----full:" +
                    "$full---initPosition:$initPosition--initData:$initData-->>>>>")
        }
        // Both steps must have run: initPlayView for position and playVideo for data. If either is
        // missing, the call only logs.
        if (initPosition && initData) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#--------2-----changeToFullScreen----full:$full->>>>>")
            }
            if (full) {
                // Going full screen always sets both channels to 1f before the switch; leaving
                // full screen keeps whatever volume was set.
                setVolume(1f, 1f)
            }
            playerManager.changeToFullScreen(full)
        }
    }

    /**
     * 播放器进入全屏动画
     */
    private fun enterFullScreenAnimation() {

        // If the manager is already full screen there is nothing to grow, so no animator is
        // created and valueAnimator keeps its old value.
        if (playerManager.isFullScreen()) {
            return
        }

        // Only one zoom runs at a time; cancelling the old one first means its listener sees the
        // cancel before the new animator replaces it.
        if (valueAnimator != null && valueAnimator!!.isRunning) {
            valueAnimator?.cancel()
        }
        // The grow animation targets the full screen size, with the stored cell offset negated;
        // for example, a cell at (120, 340) is passed as -120f, -340f.
        valueAnimator = PlayerViewAnimationUtils.zoomInViewAnimation(playerManager, screenWidth,
                screenHeight, -translationX, -translationY,
                object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {}
                    private var cancelled = false
                    // ValueAnimator.cancel() also calls onAnimationEnd, so a cancelled zoom returns
                    // early here. A completed zoom reaches changeToFullScreen, which acts only while
                    // both initPosition and initData are set.
                    override fun onAnimationEnd(animation: Animator?) {
                        if (cancelled) return
                        if (PLog.isLoggable(Log.DEBUG)) {
                            PLog.d(TAG, "#----1--焦点----isFullScreen:${playerManager.isFullScreen()}" +
                                    "----播放器动画----放大--onAnimationEnd--->>>>>")
                        }
                        changeToFullScreen(true)
                        if (PLog.isLoggable(Log.DEBUG)) {
                            PLog.d(TAG, "#---2---焦点----isFullScreen:${playerManager.isFullScreen()}" +
                                    "----播放器动画----放大--onAnimationEnd--->>>>>")
                        }
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                        if (PLog.isLoggable(Log.DEBUG)) {
                            PLog.d(TAG, "#------焦点-------播放器动画----放大--onAnimationCancel--->>>>>")
                        }
                        cancelled = true
                        // A cancelled grow hands focus back to the cell, since the manager never
                        // reaches full screen.
                        rootView?.requestFocus()
                    }

                    override fun onAnimationStart(animation: Animator?) {
                        if (PLog.isLoggable(Log.DEBUG)) {
                            PLog.d(TAG, "#------焦点---isFullScreen:${playerManager.isFullScreen()}" +
                                    "----播放器动画----放大--onAnimationStart--->>>>>")
                        }
                        // The player UI manager is enabled as the grow starts, before the
                        // full-screen switch at the end.
                        playerManager.setPlayerUIManagerEnable(true)
                    }

                })
    }

    /**
     * 播放器退出全屏动画
     */
    private fun exitFullScreenAnimation() {
        // The shrink only runs while the manager is full screen; otherwise the call does nothing.
        if (playerManager.isFullScreen()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.d(TAG, "#-------------exitToFullScreenAnimation----执行动画->>>>>")
            }
            if (valueAnimator != null && valueAnimator!!.isRunning) {
                valueAnimator?.cancel()
            }
            // The shrink targets the cell size and positive offset recorded by initPlayView, which
            // are the same values the enter zoom started from.
            valueAnimator = PlayerViewAnimationUtils.zoomOutViewAnimation(playerManager,
                    playerWidth, playerHeight, translationX,
                    translationY, object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                // This listener has no cancelled flag, so cancel(), which also calls
                // onAnimationEnd, still leads to changeToFullScreen(false) when the guard flags
                // are set.
                override fun onAnimationEnd(animation: Animator?) {
                    if (PLog.isLoggable(Log.DEBUG)) {
                        PLog.d(TAG, "#------焦点-------播放器动画----缩小--onAnimationEnd--->>>>>")
                    }
                    changeToFullScreen(false)
                }

                override fun onAnimationCancel(animation: Animator?) {
                    if (PLog.isLoggable(Log.DEBUG)) {
                        PLog.d(TAG, "#------焦点-------播放器动画----缩小--onAnimationCancel--->>>>>")
                    }
                }

                override fun onAnimationStart(animation: Animator?) {
                    if (PLog.isLoggable(Log.DEBUG)) {
                        PLog.d(TAG, "#------焦点-------播放器动画----缩小--onAnimationStart--->>>>>")
                    }
                }

            })
        }
    }

    /**
     * TAG labels every debug line of this class, and each log call is gated by
     * PLog.isLoggable(Log.DEBUG).
     */
    companion object {
        const val TAG = "HomeItemPlayer"
    }
}
