/*
 * Singleton that VideoTagerUtils calls to build a WebParamsBean of user, device and location
 * values. Identity comes from UserService, and device data comes from GlobalMethod, ChannelUtil,
 * the app context and SharedPreferencesUtils. Province, city and coordinates come from the LBS_
 * preference keys. Every preference read falls back to an empty string, and all values are read
 * again on each call.
 */
package com.lorvirel.edu.lexue.frontend.view.detail_waterfall.presenter

import com.lorvirel.edu.lexue.frontend.app.EduApp
import com.lorvirel.edu.lexue.frontend.user.UserService
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod
import com.lorvirel.edu.lexue.frontend.utils.SharedPreferencesUtils
import com.lorvirel.edu.tvplayer.bean.WebParamsBean
import com.lorvirel.edu.tvplayer.utils.VideoTagerUtils

object DetailWaterfallWebParamsListener : VideoTagerUtils.GenerateUrlParamsListener {
    override fun generateUrl(): WebParamsBean {
        val userId= UserService.getInstance().userId
        val token= UserService.getInstance().userToken
        //系统
        var deviceToken =  GlobalMethod.getMacAddress(ContextWrapper.getContext())
        var wifiMAC = SharedPreferencesUtils.getString("Eth_Mac", "")
        var version = GlobalMethod.getVersionCode(EduApp.getInstance()).toString()
        val pkg = ContextWrapper.getContext().packageName
        val deviceNum= SharedPreferencesUtils.getString("device_num", "")
        val client = "OTT"
        var channel = ChannelUtil.getChannelName(EduApp.getInstance())
        val dev_model= SharedPreferencesUtils.getString("dev_model","")
        //定位
        val province = SharedPreferencesUtils.getString("LBS_PROVINCE","")
        val city = SharedPreferencesUtils.getString("LBS_CITY","")
        val lat = SharedPreferencesUtils.getString("LBS_LATITUDE","")
        val log = SharedPreferencesUtils.getString("LBS_LONGITUDE","")
        // The arguments are positional and must match the constructor's order; lat and log are
        // both strings, so swapping them would still compile.
        return WebParamsBean(userId,token,
                deviceToken,wifiMAC,version,
                pkg,deviceNum,client,
                channel,dev_model,
                province,city,lat,log)
    }
}
