/*
 * Schedules mid-roll ads against the progress of the content video. Call setCenterAdList first: it
 * stores the ad slots, turns each slot's adverPlace percentage into a time in milliseconds,
 * computes the 5-second lead as a fraction of the total, and keeps the video view and content URL.
 * setCurrentProgress is then called on each progress tick. When a slot is reached or is five
 * seconds away, it removes that slot, asks mCenterAdProvider for an ad id, and getCenterAd loads
 * the ad through HuanAdHelper and has the view play it. onCenterAdPlayFinish resumes the content
 * at the saved position.
 */
package com.lorvirel.edu.tvplayer

import android.content.Context

import com.lorvirel.common.utils.LogUtil
import com.lorvirel.edu.tvplayer.bean.CenterAdBean
import com.lorvirel.edu.tvplayer.bean.MediaBean
import com.lorvirel.edu.tvplayer.entry.GetAdIdEntry
import com.lorvirel.edu.tvplayer.widget.EduIMediaController
import com.lorvirel.edu.tvplayer.widget.EduIVideoView

import java.math.BigDecimal

import tv.huan.ad.bean.Ad

/**
 * 插播广告帮助类
 */

object CenterAdHelper {

    // 插播广告获取提供者
    var mCenterAdProvider: CenterAdProvider? = null

    // 插播广告列表
    private val mCenterAdList = mutableListOf<CenterAdBean>()

    // 当前正在播放 插播广告数据
    private var mCenterAdInfo = CenterAdBean()

    // 内容视频 进度保存 变量
    private var mCenterProgress: Int = 0

    // 媒资总长度 (方便计算 百分比，计算百分比值，在0-1 之间 )
    private var mTotal: Int = 0

    // 提前5秒 对应的 媒资播放进度百分比值
    private var mFrontPercent: Float = 0f

    // 初始化 上下文对象
    private var mContext: Context? = null

    // 视频播放 界面，用于获取 ad id 开始播放广告
    private var mVideoView: EduIVideoView? = null

    // 内容视频 播放 URL
    private var mContentUrl: String = ""

    // 中插广告 地址
    private var mCenterAdUrl : String = ""

    // 中插广告 信息
    private var mAdInfo : Ad = Ad()


    /**
     *      控制 是否进行插播广告的数据获取，等插播广告信息以及视频资源等都准备好之后进行广告展示
     */
    private var isReadyPlayAd = false

    /**
     *      是否需要倒计时 提示
     *                         true ： 需要
     *                         false : 不需要
     */
    private var mIsNeedHint = false

    private const val TAG = "CenterAdHelper"

    /**
     *      装在插播广告列表 数据
     */
    fun setCenterAdList(centerAdList: List<CenterAdBean>
        , mediaTotal : Int
        , context: Context
        , videoView: EduIVideoView) {
        mCenterAdList.clear()
        mCenterAdList.addAll(centerAdList)
        for (bean in mCenterAdList) {
            try {
                // adverPlace is read as a percentage of mediaTotal. For example, "30" with a total
                // of 600000 gives 180000. A value that is not a number gives 0.
                bean.adPercentTime = (bean.adverPlace.toInt() / 100f * mediaTotal).toLong()
            } catch (e: Exception) {
                bean.adPercentTime = 0
            }
        }


        // 提前5秒 对应的百分比值
        mFrontPercent = if (mediaTotal.toFloat() == 0f) 0f else get2LengthFloat(5000 / mediaTotal.toFloat())

        // The lead is 5000 divided by the total, rounded to 2 places. For example, 5000/200000 =
        // 0.025, which becomes 0.03. A zero total, or a lead that rounds to 0, is stored as 0.01.
        // With a lead of 0.01, only the five-seconds-ahead branch in setCurrentProgress can match.
        mFrontPercent = if (mFrontPercent == 0f) 0.01f else mFrontPercent
        LogUtil.d(TAG, "mFrontPercent ==== $mFrontPercent")
        this.mTotal = mediaTotal

        // 全局 上下文
        mContext = context.applicationContext

        // 视频播放界面
        mVideoView = videoView

        // 内容视频 播放 URL
        mContentUrl = videoView.getCurrentPlayUrl()
    }

    /**
     *      封装 获取中插广告 部分
     */
    internal fun getCenterAd(adId: String) {
        // Clears any URL left from an earlier ad before the new load starts.
        mCenterAdUrl = ""
        mContext?.let {
            // Setting isReadyPlayAd to true in either success callback stops setCurrentProgress
            // from starting another slot until a play method clears it.
            HuanAdHelper().getAd(adId, it,  object : HuanAdHelper.IAdLoadCallback {
                override fun onVideoAd(adInfo: Ad, adUrl: String) {
                    isReadyPlayAd = true
                    mCenterAdUrl = adUrl
                    mAdInfo = adInfo
                    // mIsNeedHint was set by setCurrentProgress. When it is true, the slot was
                    // caught five seconds early, so a 5-second countdown is shown and the ad plays
                    // when the countdown hides.
                    if(mIsNeedHint){
                        mVideoView?.showsSoonCenterAd(5,object : EduIMediaController.IOnSoonAdHideCallback{
                            override fun onHide() {
                                playCenterVideoAd()
                            }
                        })
                    }else{
                        playCenterVideoAd()
                    }
                }

                override fun onImageAd(adInfo: Ad, adUrl: String, showTime: Int) {
                    isReadyPlayAd = true
                    mCenterAdUrl = adUrl
                    mAdInfo = adInfo
                    if(mIsNeedHint){
                        mVideoView?.showsSoonCenterAd(5,object : EduIMediaController.IOnSoonAdHideCallback{
                            override fun onHide() {
                                playCenterImageAd(showTime)
                            }
                        })
                    }else{
                        playCenterImageAd(showTime)
                    }
                }

                // The slot was removed from the list before the request started, so a failed load
                // means that slot is not tried again.
                override fun onFail() {
                    mCenterAdUrl = ""
                }

            })
        }

    }

    /**
     *      中插广告是视频的时候
     */
    internal fun  playCenterVideoAd(){
        // Clearing the flag lets progress checks pick up the next slot. History is uploaded before
        // playback switches away from the content.
        isReadyPlayAd = false
        mVideoView?.upLoadHistory(false)
        // 开始播放广告
        mCenterProgress = mVideoView?.getCurrentPosition() ?: 0
        // mCenterAdInfo is the slot that setCurrentProgress chose before requesting the ad id.
        mVideoView?.setAdId(mCenterAdInfo.advertId)
        mVideoView?.setCenterAdInfo(mCenterAdInfo)
        mVideoView?.playCenterAd(mAdInfo,mCenterAdUrl)
        // The URL has been handed to the view, so it is cleared.
        mCenterAdUrl = ""
    }


    /**
     *      中插广告是图片的时候
     */
    internal fun playCenterImageAd(showTime: Int){
        isReadyPlayAd = false
        mVideoView?.upLoadHistory(false)
        mVideoView?.setAdId(mCenterAdInfo.advertId)
        mVideoView?.setCenterAdInfo(mCenterAdInfo)
        mVideoView?.playCenterImageAd(mAdInfo,mCenterAdUrl,showTime)
        mCenterAdUrl = ""
    }

    /**
     *      设置媒资 播放进度，来判断是否需要播放插播广告
     */
    fun setCurrentProgress(currentProgress: Int, media: MediaBean) {
        // If mTotal is 0, the division gives NaN or Infinity, and BigDecimal throws in
        // get2LengthFloat. The catch below swallows that and any other exception, so nothing
        // happens on that tick.
        try {
            val percentBefore = currentProgress.toFloat() / mTotal
            LogUtil.d(TAG, "percentBefore ==== $percentBefore")
            // The position is rounded to 2 places. For example, 90000/600000 gives 0.15.
            val curPercentage = get2LengthFloat(percentBefore)
            LogUtil.d(TAG, "curPercentage ==== $curPercentage")
            for (bi in mCenterAdList) {
                LogUtil.d(TAG, "" + bi.toString())
            }
            LogUtil.d(TAG, "||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||")
            // 中插广告 数据还没获取完，不进行请求 广告ID操作，不过视频播放进度提前5秒，必须判断
            if (mCenterAdList.isNotEmpty() && !isReadyPlayAd && media.isPlayAd) {
                // Slots are checked only while no ad is loaded and waiting, and only when the
                // media allows ads. A slot counts as reached if the rounded percentages match or
                // if its time is within about a second of the current position.
                for (centerInfo in mCenterAdList) {
                    // A non-numeric adverPlace skips that ad, and the check goes on with the
                    // remaining ads this tick.
                    val place = (centerInfo.adverPlace.toIntOrNull() ?: continue) / 100f
                    // 当前总长度 为0时，也会出现 前比例值 == 目标比例值
                    if (mFrontPercent > 0.01f && (curPercentage == place
                                    || check2NumIsAbout(
                                centerInfo.adPercentTime,
                                currentProgress.toLong()
                            ))
                    ) {
                        // 播放插播广告
                        mIsNeedHint = false
                        // Removing the slot and then returning at once keeps the loop from going
                        // on over the changed list. It also makes each slot fire at most once.
                        mCenterAdList.remove(centerInfo)
                        mCenterAdInfo = centerInfo
                        // 获取 插播广告 ID
                        getCenterAdId(mCenterAdInfo)
                        // Only one slot is handled per tick.
                        return
                    } else if (get2LengthFloat(curPercentage + mFrontPercent) == place || check2NumIsAbout(
                                    centerInfo.adPercentTime, currentProgress + 5000.toLong()
                            )
                    ) {
                        // 将要播放插播广告
                        mIsNeedHint = true
                        // For example, with a total of 600000 and a place of 30, adPercentTime is
                        // 180000. At a position of 175000, 175000 + 5000 matches that time, so the
                        // countdown hint is set.
                        mCenterAdList.remove(centerInfo)
                        mCenterAdInfo = centerInfo
                        // 获取 插播广告 ID
                        getCenterAdId(mCenterAdInfo)
                        return
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     *      检测2个 long型 时间的前后一秒是否相同
     */
    private fun check2NumIsAbout(adPercentTime: Long, currentTime: Long): Boolean {
        val currentSecond = currentTime / 1000
        val adSecond = adPercentTime / 1000
        // True when adPercentTime equals currentTime exactly, or its whole seconds are within
        // one second of currentTime's whole seconds. For example, 12500 matches 11000 to 13999.
        return (currentSecond - 1 <= adSecond && adSecond <= currentSecond + 1)
                || (currentTime == adPercentTime)
    }


    /**
     *                                   FUNCTION
     ********************************************************************************************************
     **************                           private 方法集                               ******************
     ********************************************************************************************************
     */

    /**
     *      小数点保留2位
     */
    private fun get2LengthFloat(value: Float): Float {
        // The value goes through the float's decimal text before BigDecimal, so the rounding works
        // from that text form. Rounding is half-up to 2 places.
        val value_d = value.toString().toDouble()
        return BigDecimal(value_d).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
    }

    /**
     *      顺序获取 广告 ID
     */
    private fun getCenterAdId(centerAdInfo: CenterAdBean) {
        val category = centerAdInfo.category
        val advertPlace = centerAdInfo.adverPlace
        val contentId = centerAdInfo.contentId
        val total = mTotal.toString()
        // The current media id is an empty string when there is no view or no media.
        val currentId = mVideoView?.getCurrentPlaMedia()?.id ?: ""
        val entry = GetAdIdEntry(category, advertPlace, contentId, total, currentId)
        // The provider's feedback chains into getCenterAd. If no provider is set, nothing is
        // requested, and the slot is already gone from the list.
        mCenterAdProvider?.requestCenterAdId(entry,
                object : CenterAdFeedback {
                    override fun feedback(centerAdId: String) {
                        getCenterAd(centerAdId)
                    }
                })
    }



    /**
     *      中插广告播放完成回调
     *      将广告ID 置空
     *      播放广告后的 剩余的内容视频
     */
    fun onCenterAdPlayFinish() {
        // Clears the ad id and slot on the view, then replays the content URL that was captured in
        // setCenterAdList from mCenterProgress.
        mVideoView?.setAdId("")
        mVideoView?.setCenterAdInfo(null)
        mVideoView?.centerAdAfterPlay(mContentUrl, mCenterProgress.toLong())
    }

    /**
     *      释放资源
     */
    fun release() {
        // Only these references are dropped. The slot list and the progress values stay until the
        // next setCenterAdList call replaces the list.
        mCenterAdProvider = null
        mContext = null
        mVideoView = null
    }





    /**
     *                                   CLASS
     ********************************************************************************************************
     **************                           接口回调类                                   ******************
     ********************************************************************************************************
     */

    /**
     *      插播广告获取提供者
     */
    interface CenterAdProvider {
        // 提供给 使用者，收集相关数据
        fun requestCenterAdId(getAdIdEntry: GetAdIdEntry, feedback: CenterAdFeedback)
    }

    /**
     *      插播广告通过 广告ID 通知调用者，获取真实的 媒资信息
     */
    interface CenterAdFeedback {
        // 获取 插播广告ID 进行反馈
        fun feedback(centerAdId: String)
    }
}
