/*
 * Loads an ad for an ad id and reports the result through IAdLoadCallback.
 */
package com.lorvirel.edu.tvplayer

import android.content.Context

import tv.huan.ad.bean.Ad

class HuanAdHelper {

    companion object{
        const val TAG = "HuanAdHelper"
    }



    interface IAdLoadCallback {
        fun onVideoAd(adInfo: Ad, adUrl: String)
        fun onImageAd(adInfo: Ad, adUrl: String, showTime: Int)
        fun onFail()
    }

    fun getAd(adId: String
                       , context: Context
                       , callback : IAdLoadCallback) {
        // getAd always reports failure at once and does not use the id or the context.
        callback.onFail()
    }
}
