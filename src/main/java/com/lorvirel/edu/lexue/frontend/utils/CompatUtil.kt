/*
 * Decides whether costly visual effects should run, based on display refresh rate, device model
 * and screen width. The refresh rate is cached in mRefreshRate, which starts at 0 and is set only
 * by getRefreshRate. Until an Activity has been passed to getRefreshRate, isLowRefreshRate reports
 * true and the shake animation stays hidden. Focus shadows are hidden on the two matched models or
 * on screens narrower than 1300 px.
 */
package com.lorvirel.edu.lexue.frontend.utils

import android.app.Activity
import android.content.Context

/**
 * 兼容 工具类
 * 单指高刷 或者 像素超过 1300
 *
 */
object CompatUtil {
    /**
     * 是否展示抖动的动画
     * true 展示   false 隐藏
     */
    fun isDisplayShakeAnimation(context: Context): Boolean {
        return !isLowRefreshRate()
    }

    /**
     * 是否展示焦点阴影
     * true 展示   false 隐藏
     */
    fun isDisplayFocusShadow(context: Context): Boolean {
        return !(isCH848Devices() || isCH5510Devices() || isLowResolution(context))
    }

    /**
     * 判断是低端机   CH848
     */
    private fun isCH848Devices(): Boolean {
        val model = DevicesUtil.getDeviceModel(ContextWrapper.getContext())
        return model != null && model.contains("ZLS82Gi")
    }

    /**
     * 判断是低端机 CH5510
     */
    private fun isCH5510Devices(): Boolean {
        val deviceModel = DevicesUtil.getDeviceModel(ContextWrapper.getContext())
        return deviceModel != null && deviceModel.contains("ZLM75HiS")
    }

    /**
     * 判断是低像素
     */
    fun isLowResolution(context: Context): Boolean {
        // Only the current width counts, so it can change with orientation; for example, 1280
        // returns true and 1920 returns false.
        return context.resources.displayMetrics.widthPixels < 1300
    }

    /**
     * 判断是低刷新率 60Hz  120Hz
     */
    fun isLowRefreshRate(): Boolean {
        // Exactly 60 is not low, but the initial 0 is.
        return mRefreshRate < 60f
    }

    /**
     * 刷新率
     */
    private var mRefreshRate: Float = 0f

    /**
     * 获取屏幕刷新率
     */
    fun getRefreshRate(activity: Activity) {
        mRefreshRate = activity.windowManager.defaultDisplay.refreshRate
        LogUtil.d("CompatUtil  mRefreshRate :: $mRefreshRate")
    }
}
