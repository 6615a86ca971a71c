package com.lorvirel.edu.lexue.frontend.dynamic.module

import com.tencent.mtt.hippy.HippyEngineContext
import com.tencent.mtt.hippy.annotation.HippyMethod
import com.tencent.mtt.hippy.annotation.HippyNativeModule
import com.tencent.mtt.hippy.modules.nativemodules.HippyNativeModuleBase
import solradex.analysis.CommonAnalyzeManager
import solradex.analysis.CommonClickAnalyzeManager
import solradex.analysis.CommonExposureAnalyzeManager
import solradex.analysis.PageAnalyzeManager
import solradex.analysis.PlayerAnalyzeManager
import solradex.analysis.PluginAnalyzeManager
import solradex.analysis.TabExposureAnalyzeManager
import solradex.analysis.bean.AnalyzeStatus
import solradex.analysis.bean.PluginUpdateStatus
import solradex.analysis.bean.VideoSource
import solradex.analysis.bean.VideoType

/**
 * JS calls these methods by the module name "AnalyzeModule". Codes arrive as strings and are
 * mapped to solradex enums here, and each mapping has its own fallback for unknown values.
 */
@HippyNativeModule(name = "AnalyzeModule")
class AnalyzeModule(context: HippyEngineContext):HippyNativeModuleBase(context) {


    @HippyMethod(name = "onCommonEvent")
    fun onCommonEvent(eventId:String, eventValue:String){
        CommonAnalyzeManager.getInstance().onCommonEvent(eventId, eventValue)
    }

    /**
     * 点击事件上报
     * @param eventId       事件ID
     * @param eventName     事件名称
     * @param pageId        页面ID
     * @param pageName      页面名称
     */
    @HippyMethod(name = "onClickEvent")
    fun onClickEvent(eventId: String, eventName: String, pageId: String, pageName: String) {
        CommonClickAnalyzeManager.getInstance()
            .onClickEvent(eventId, eventName, pageId, pageName)
    }


    /**
     * 开始曝光上报
     * @param eventId       事件ID
     * @param eventName     事件名称
     * @param pageId        页面ID
     * @param pageName      页面名称
     */
    @HippyMethod(name = "onStartExposureEvent")
    fun onStartExposureEvent(eventId: String, eventName: String, pageId: String, pageName: String) {
        CommonExposureAnalyzeManager.getInstance()
            .onStartExposureEvent(eventId, eventName, pageId, pageName)
    }

    /**
     * 停止曝光上报
     */
    @HippyMethod(name = "onStopExposureEvent")
    fun onStopExposureEvent() {
        CommonExposureAnalyzeManager.getInstance().onStopExposureEvent()
    }
    /**
     * 页面开始加载上报
     *
     * @param pageId      页面ID
     * @param pageName    页面名称
     * @param from        来源页面
     */
    @HippyMethod(name = "onPageStartEvent")
    fun onPageStartEvent(pageId: String, pageName: String, from: String) {
        PageAnalyzeManager.getInstance().onPageStartEvent(pageId, pageName, from)
    }

    /**
     * 页面加载情况上报
     *
     * @param pageId       页面ID
     * @param pageName     页面名称
     * @param loadTime     页面加载时长
     * @param status       页面加载状态：1 成功，其他 失败
     * @param errorCode    页面加载出错原因
     */
    @HippyMethod(name = "onPageLoadEvent")
    fun onPageLoadEvent(pageId: String, pageName: String, loadTime: String, status: String, errorCode: String) {
        // Only the exact string "1" counts as success. Values such as "01", " 1" or an empty
        // string are reported as ERROR.
        val analyzeStatus: AnalyzeStatus =
            if ("1" == status) AnalyzeStatus.SUCCESS else AnalyzeStatus.ERROR
        PageAnalyzeManager.getInstance().onPageLoadEvent(pageId, pageName, loadTime, analyzeStatus, errorCode)
    }

    /**
     * 栏目开始曝光上报
     *
     * @param tabId   tab id 唯一ID
     * @param tabName tab 名字
     */
    @HippyMethod(name = "onTabStartExposureEvent")
    fun onTabStartExposureEvent(tabId: String, tabName: String) {
        TabExposureAnalyzeManager.getInstance().onTabStartExposureEvent(tabId, tabName)
    }

    /**
     * @param tabId   tab id 唯一ID
     * @param tabName tab 名字
     * @param delay   延时时长
     */
    @HippyMethod(name = "onTabStartExposureDelayEvent")
    fun onTabStartExposureDelayEvent(tabId: String, tabName: String, delay: Long) {
        // This goes to the same manager call as onTabStartExposureEvent, with the delay as an
        // extra argument.
        TabExposureAnalyzeManager.getInstance().onTabStartExposureEvent(tabId, tabName, delay)
    }

    /**
     *  停止栏目曝光上报
     */
    @HippyMethod(name = "onTabStopExposureEvent")
    fun onTabStopExposureEvent() {
        TabExposureAnalyzeManager.getInstance().onTabStopExposureEvent()
    }
    /**
     * 插件请求统计
     *
     * @param requestTime 请求时间
     * @param channel     渠道
     * @param version     版本号
     */
    @HippyMethod(name = "onPluginRequestEvent")
    fun onPluginRequestEvent(requestTime: String, channel: String, version: String) {
        PluginAnalyzeManager.getInstance().onPluginRequestEvent(requestTime, channel, version)
    }

    /**
     * 插件安装成功或失败或不需要安装的统计数
     *
     * @param channel         渠道
     * @param version         原版本号
     * @param targetVersion   要安装的新版号
     * @param result          安装状态 0 成功; 1 失败; 2 不需要安装
     * @param error           错误信息
     */
    @HippyMethod(name = "onPluginUpdateEvent")
    fun onPluginUpdateEvent(
        channel: String,
        version: String,
        targetVersion: String,
        result: String,
        error: String
    ) {
        // Starts as UPDATE_SUCCESS, so a result outside "0", "1" and "2" (for example "3" or "")
        // is reported as success.
        var status = PluginUpdateStatus.UPDATE_SUCCESS
        if ("0" == result) {
            status = PluginUpdateStatus.UPDATE_SUCCESS
        } else if ("1" == result) {
            status = PluginUpdateStatus.UPDATE_ERROR
        } else if ("2" == result) {
            status = PluginUpdateStatus.UPDATE_NO_NEED
        }
        PluginAnalyzeManager.getInstance()
            .onPluginUpdateEvent(channel, version, targetVersion, status, error)
    }
    /**
     * 播放器准备信息上报
     *
     * @param videoId   视频ID
     * @param videoName 视频名称
     * @param videoType 视频类型：0 直播，其他 点播
     */
    @HippyMethod(name = "onPlayerPrepareEvent")
    fun onPlayerPrepareEvent(videoId: String, videoName: String, videoType: String) {
        // Only "0" means live. Any other value, including an empty string, is reported as
        // on-demand.
        val type = if ("0" == videoType) VideoType.VIDEO_TYPE_LIVE else VideoType.VIDEO_TYPE_DEMAND
        PlayerAnalyzeManager.getInstance().onPlayerPrepareEvent(videoId, videoName, type)
    }

    /**
     * 播放器播放信息上报
     *
     * @param videoId          视频ID
     * @param videoName        视频名称
     * @param videoPrepareTime 视频准备时长
     * @param videoPlayStatus  视频播放状态：0 失败，其他 成功
     */
    @HippyMethod(name = "onPlayerPlayingEvent")
    fun onPlayerPlayingEvent(
        videoId: String,
        videoName: String,
        videoPrepareTime: String,
        videoPlayStatus: String
    ) {
        // This is the inverse of onPageLoadEvent. Here only "0" is a failure, and any other value,
        // even an empty string, counts as success.
        val status =
            if ("0" == videoPlayStatus) AnalyzeStatus.ERROR else AnalyzeStatus.SUCCESS
        PlayerAnalyzeManager.getInstance()
            .onPlayerPlayingEvent(videoId, videoName, videoPrepareTime, status)
    }

    /**
     * 播放器缓冲信息上报
     *
     * @param videoId       视频ID
     * @param videoName     视频名称
     * @param videoPlayTime 播放时长
     */
    @HippyMethod(name = "onPlayerBufferEvent")
    fun onPlayerBufferEvent(videoId: String, videoName: String, videoPlayTime: String) {
        PlayerAnalyzeManager.getInstance().onPlayerBufferEvent(videoId, videoName, videoPlayTime)
    }

    /**
     * 播放器播放完整信息上报
     *
     * @param videoId               视频ID
     * @param videoName             视频名称
     * @param videoType             视频类型：0 直播，其他 点播
     * @param videoUrl              视频URL
     * @param videoDuration         视频时长
     * @param videoPlayTime         视频播放时长
     * @param videoPlaySource       视频来源 0: 从频道，1：从栏目，其他：其他
     * @param videoChannelCode      频道code
     * @param videoChannelName      频道名称
     * @param videoColumnCode       栏目code
     * @param videoColumnName       栏目名称
     * @param videoTabChannelCode   所在tab的频道code
     * @param videoTabChannelName   所在tab的频道name
     * @param videoPlateId          板块ID
     * @param videoPlateName        板块名称
     */
    @HippyMethod(name = "onPlayerPlayingCompleteEvent")
    fun onPlayerPlayingCompleteEvent(
        videoId: String,
        videoName: String,
        videoType: String,
        videoUrl: String,
        videoDuration: String,
        videoPlayTime: String,
        videoPlaySource: String,
        videoChannelCode: String,
        videoChannelName: String,
        videoColumnCode: String,
        videoColumnName: String,
        videoTabChannelCode: String,
        videoTabChannelName: String,
        videoPlateId: String,
        videoPlateName: String
    ) {
        // Same type rule as onPlayerPrepareEvent: only "0" means live.
        val type = if ("0" == videoType) VideoType.VIDEO_TYPE_LIVE else VideoType.VIDEO_TYPE_DEMAND
        // Every branch below overwrites this initial value. "0" maps to channel, "1" to column,
        // and anything else to other.
        var source = VideoSource.VIDEO_SOURCE_CHANNEL
        if ("0" == videoPlaySource) {
            source = VideoSource.VIDEO_SOURCE_CHANNEL
        } else if ("1" == videoPlaySource) {
            source = VideoSource.VIDEO_SOURCE_COLUMN
        } else {
            source = VideoSource.VIDEO_SOURCE_OTHER
        }
        PlayerAnalyzeManager.getInstance().onPlayerPlayingCompleteEvent(
            videoId, videoName, type, videoUrl, videoDuration, videoPlayTime, source,
            videoChannelCode, videoChannelName, videoColumnCode, videoColumnName,
            videoTabChannelCode, videoTabChannelName, videoPlateId, videoPlateName
        )
    }
}
