/*
 * A placeholder view that sets its layout width to 16:9 of its measured height. After each layout,
 * once a player is set, it hands itself to the player through initPlayView if it lies fully on
 * screen vertically.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.slide_show

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.cell.IItemPlayer
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.cell.ItemPlayer

class SeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var mItemPlayerManager: IItemPlayer? = null
    fun setItemPlayerManager(itemPlayerManager: IItemPlayer) {
        mItemPlayerManager = itemPlayerManager
    }

    private fun setShowInScreen(showInScreen: View, show: Boolean) {
    }

    /**
     * Counts as shown when it is VISIBLE, its top edge is below screen y 0 and its bottom is not
     * past the player's screenHeight. The manager is cast to ItemPlayer, so any other IItemPlayer
     * type throws ClassCastException.
     */
    private fun getShowInScreen(showInScreen: View): Boolean {
        val location = intArrayOf(0, 0)
        showInScreen.getLocationOnScreen(location)
        val top = location[1]
        val bottom = top + showInScreen.measuredHeight
        return (showInScreen.visibility == VISIBLE
                && top > 0 && (mItemPlayerManager as ItemPlayer).screenHeight >= bottom)
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val p = layoutParams
        // Integer division happens first. A height of 360 gives 640 and a layout width of 624; a
        // height of 100 gives 11*16=176 and a width of 160.
        val w = (measuredHeight) / 9 * 16
        if (p != null) {
            p.width = w - 16
        }
        // Without a player set, layout only resizes and never starts playback.
        if (mItemPlayerManager != null) {
            if (getShowInScreen(this)) {
                (mItemPlayerManager)?.initPlayView(this)
            }
        }
    }
}
