/*
 * A plain ImageView that implements HippyViewBase, so it can be used where Hippy expects that
 * type. Its constructors only forward to ImageView. It opts out of native gesture handling: the
 * getter returns null and the setter drops whatever dispatcher it receives.
 */
package tv.huan.channelzero.dynamic.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.RequiresApi
import com.tencent.mtt.hippy.uimanager.HippyViewBase
import com.tencent.mtt.hippy.uimanager.NativeGestureDispatcher

/**
 * gif 播放 view
 */
@SuppressLint("AppCompatCustomView")
class GifImageView : ImageView, HippyViewBase {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * The setter keeps nothing, so this view never has a NativeGestureDispatcher.
     */
    override fun getGestureDispatcher(): NativeGestureDispatcher? = null

    override fun setGestureDispatcher(gestureDispatcher: NativeGestureDispatcher?) {
    }
}
