/*
 * Ranks the device into three levels by total RAM and logs CPU and RAM details. Both methods have
 * default bodies, so Impl adds nothing, and compatInstance builds a new Impl on every read. A
 * failure falls back to the Low level or a printed stack trace.
 */
package com.lorvirel.edu.lexue.frontend.utils

import android.content.Context

/**
 * 平台差异性兼容
 */
interface PlatformCompat {
    enum class DeviceLevel(val level: Int) {
        High(2), Medium(1), Low(0)
    }

    fun getLevel(context: Context): DeviceLevel {
        return try {
            val ram = DevicesUtil.getTotalRamMB(context)
            when {
                ram < 800 -> DeviceLevel.Low
                // Both bounds are inclusive: 1024 MB is Medium, 2048 is High and 799 is Low.
                800 <= ram && 1500 >= ram -> DeviceLevel.Medium
                else -> DeviceLevel.High
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // Any error while reading RAM ranks the device Low.
            DeviceLevel.Low
        }
    }

    fun logDevice(context: Context) {
        try {
            LogUtil.d("PlatformCompat  ===  Device:{cpuFreq=" +
                    "${DevicesUtil.getCurCpuFreq()},cores=${DevicesUtil.getNumberOfCPUCores()}," +
                    "ram=${DevicesUtil.getTotalRamMB(context)}")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    class Impl : PlatformCompat

    companion object {
        /**
         * Impl holds no state, so a fresh object on each access is equivalent.
         */
        val compatInstance: PlatformCompat
            get() = Impl()
    }
}
