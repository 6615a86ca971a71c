/*
 * Image view that plays a frame animation set as its background, starting it when shown and
 * stopping it when hidden.
 */
package huan.tv.components.SetChoiceView.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class GifImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    var animation: Drawable? = null
    fun setGifResource(resourceId: Int) {
        visibility = VISIBLE
        // The animation is loaded from the resource only while no foreground drawable is set.
        // Otherwise the stored animation is reapplied and resourceId is ignored.
        if (drawable == null) {
            setBackgroundResource(resourceId)
            animation = background
        } else {
            background = animation
        }
        if (animation is AnimationDrawable) {
            (animation as AnimationDrawable).start()
        }
    }

    fun setVisible(visible: Boolean) {
        if (visible) {
            visibility = VISIBLE
            if (background is AnimationDrawable) {
                (background as AnimationDrawable).start()
            }
        } else {
            visibility = GONE
            // Stopping on hide keeps the animation from running while gone, and setVisible(true)
            // restarts it from the current background.
            if (background is AnimationDrawable) {
                (background as AnimationDrawable).stop()
            }
        }
    }

    val isShowing: Boolean
        get() = visibility == VISIBLE
}
