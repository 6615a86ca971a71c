/*
 * Exposes GifImageView to Hippy JS under the name "GifImage". Each "src" prop value is loaded by
 * Glide as a GIF directly into the view.
 */
package com.lorvirel.edu.lexue.frontend.dynamic.hippy4tv

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.tencent.mtt.hippy.annotation.HippyController
import com.tencent.mtt.hippy.annotation.HippyControllerProps
import com.tencent.mtt.hippy.uimanager.HippyViewController
import tv.huan.channelzero.dynamic.view.GifImageView

/**
 * Gif View Hippy ViewController.
 */
@HippyController(name = GifImageViewController.CLASS_NAME)
class GifImageViewController : HippyViewController<GifImageView>() {

    override fun createViewImpl(context: Context?): View {
        return GifImageView(context)
    }

    @HippyControllerProps(name = GIF_SRC, defaultType = HippyControllerProps.STRING)
    fun setGifImageSrc(gifImageView: GifImageView, src: String?) {
        // A null src starts no request, so the view keeps whatever it showed before.
        src?.let {
            // Glide is scoped to the view's context. Loading into the same view replaces any
            // earlier request on it.
            Glide.with(gifImageView.context).asGif().load(it).into(gifImageView)
        }
    }

    companion object {
        const val CLASS_NAME: String = "GifImage"

        /**
         * 属性名
         */
        const val GIF_SRC: String = "src"
    }
}
