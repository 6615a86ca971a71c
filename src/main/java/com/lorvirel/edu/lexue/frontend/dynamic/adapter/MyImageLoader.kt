/*
 * Loads images for the Hippy engine with Glide and returns them as HippyDrawable objects through
 * the engine callback. fetchImage may rewrite a debug URL and start a Glide request. When it
 * succeeds, a task on the daemon Timer thread copies the bitmap, or a GIF's first frame, into a
 * HippyDrawable, and mHandler then posts the success callback to the main looper. init creates the
 * timer and the handler, and destroyIfNeed releases them.
 */
package com.lorvirel.edu.lexue.frontend.dynamic.adapter

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.dynamic.HippyConfig
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.tencent.mtt.hippy.adapter.image.HippyDrawable
import com.tencent.mtt.hippy.adapter.image.HippyImageLoader
import java.util.Timer
import java.util.TimerTask

class MyImageLoader :HippyImageLoader(){

    /**
     * Passing true makes the timer thread a daemon, so it does not keep the process alive.
     */
    private var mTimer: Timer? = null
    private var mHandler: Handler? = null

    init {
        mTimer = Timer("MyImageLoader",true)
        // The handler is bound to the main looper, so onRequestSuccess always runs on the UI
        // thread.
        mHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Cancelling drops any pending copy tasks. Nulling both fields makes the later ?. calls skip
     * scheduling and posting, so results that arrive after this produce no callback.
     */
    override fun destroyIfNeed() {
        mTimer?.cancel()
        mHandler = null
        mTimer = null
    }

    override fun fetchImage(
        url: String,
        requestCallback: Callback, param: Any
    ) {
        var mUrl = url

        // In debug builds the local debug server address is redirected to the development machine
        if (HippyConfig.HIPPY_IS_DEBUG) {
            if (!TextUtils.isEmpty(mUrl) && mUrl.contains("127.0.0.1:38989")) {
                mUrl = url.replace("127.0.0.1:38989", HippyConfig.HIPPY_DEBUG_HOST)
            }
        }

        // The same shape drawable serves as both placeholder and error image, but only the
        // Drawable passed to onResourceReady is handed to Hippy.
        Glide.with(ContextWrapper.getContext())
            .load(mUrl).error(R.drawable.shape_all_bg).placeholder(R.drawable.shape_all_bg).into(object :
                SimpleTarget<Drawable>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // The errorDrawable is ignored, and Hippy receives only a failure with a fixed
                    // message.
                    requestCallback.onRequestFail(IllegalAccessException("loadFail"), null)
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    val drawable = HippyDrawable()
                    // For a GIF only the first frame is delivered, so Hippy shows a still image.
                    // Drawables that are neither GIF nor bitmap match no branch, and no callback
                    // is made for them.
                    if (resource is GifDrawable) {
                        mTimer?.schedule(object : TimerTask() {
                            override fun run() {

                                drawable.data = resource.firstFrame
                                mHandler?.post { requestCallback.onRequestSuccess(drawable) }
                            }
                        }, 0)
                    } else if (resource is BitmapDrawable) {
                        mTimer?.schedule(object : TimerTask() {
                            override fun run() {

                                drawable.data = resource.bitmap
                                mHandler?.post { requestCallback.onRequestSuccess(drawable) }
                            }
                        }, 0)
                    }
                }
            })

    }
}
