/*
 * An image view that plays a frame animation set as its background and starts or stops it along
 * with its visibility. setGifResource loads the resource into the background and keeps that
 * drawable in animation. setVisible starts or stops whatever AnimationDrawable the background
 * holds.
 */
package huan.tv.menuview.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

class GifResourceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    var animation: Drawable? = null

    fun setGifResource(resourceId: Int) {
        visibility = View.VISIBLE
        // This checks the foreground drawable, not the background. While no image drawable is set,
        // each call reloads the resource. Otherwise the drawable kept in animation is put back.
        if (drawable == null) {
            setBackgroundResource(resourceId)
            animation = background
        } else {
            setBackgroundDrawable(animation)
        }
        // Only an AnimationDrawable is started. Any other drawable is just shown.
        if (animation is AnimationDrawable) {
            (animation as AnimationDrawable).start()
        }
    }

    fun setVisible(visible: Boolean) {
        if (visible) {
            visibility = View.VISIBLE;
            if (background is AnimationDrawable) {
                (background as AnimationDrawable).start()
            }
        } else {
            visibility = View.GONE;
            if (background is AnimationDrawable) {
                (background as AnimationDrawable).stop()
            }
        }
    }

    fun isShowing(): Boolean {
        return visibility == View.VISIBLE
    }
}
