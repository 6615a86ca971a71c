/*
 * Loads images for Hippy through Glide and returns them as HippyDrawable objects via the request
 * callback. fetchImage starts a Glide load, and on success a task on the shared Timer thread fills
 * a HippyDrawable, then the main-looper Handler reports success. destroyIfNeed nulls both fields,
 * after which the safe calls silently skip any result still arriving.
 */
package tv.huan.channelzero.dynamic.adapter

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

class MyImageLoader: HippyImageLoader() {

    /**
     * Daemon thread shared by every request; its tasks run one at a time, in scheduling order.
     */
    var mTimer: Timer? = Timer("MyImageLoader", true)
    var mHandler: Handler? = Handler(Looper.getMainLooper())

    /**
     * Cancelling discards tasks still queued, so their callbacks are never invoked.
     */
    override fun destroyIfNeed() {
        mTimer?.cancel()
        mHandler = null
        mTimer = null
    }

    override fun fetchImage(url: String, requestCallback: Callback, param: Any) {
            // Local copy shadows the parameter so the debug rewrite below can replace it.
            var url = url
            // In Hippy debug mode, point loopback dev-server image URLs at the LAN host
            if (HippyConfig.HIPPY_IS_DEBUG) {
                if (!TextUtils.isEmpty(url) && url.contains("127.0.0.1:38989")) {
                    url = url.replace("127.0.0.1:38989", "192.168.70.191:38989")
                }
            }
        Glide.with(ContextWrapper.getContext())
                .load(url)
                .error(R.drawable.shape_all_bg)
                .placeholder(R.drawable.shape_all_bg)
                .into(object : SimpleTarget<Drawable>() {
                    // Failure is reported with an exception and a null second argument.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        requestCallback.onRequestFail(IllegalAccessException("loadFail"), null)
                    }

                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        val drawable = HippyDrawable()
                        // Drawables that are neither GIF nor bitmap get no success or failure
                        // callback.
                        if (resource is GifDrawable) {
                            // Delay 0 runs the task as soon as the timer thread is free; only the
                            // callback is moved to the main thread.
                            mTimer?.schedule(object : TimerTask() {
                                override fun run() {
                                    // Only the first frame is kept, so a GIF displays as a still
                                    // image.
                                    drawable.setData(resource.getFirstFrame())
                                    mHandler?.post(Runnable { requestCallback.onRequestSuccess(drawable) })
                                }
                            }, 0)
                        } else if (resource is BitmapDrawable) {
                            mTimer?.schedule(object : TimerTask() {
                                override fun run() {
                                    drawable.setData(resource.getBitmap())
                                    mHandler?.post(Runnable { requestCallback.onRequestSuccess(drawable) })
                                }
                            }, 0)
                        }

                    }
                })
    }

}
