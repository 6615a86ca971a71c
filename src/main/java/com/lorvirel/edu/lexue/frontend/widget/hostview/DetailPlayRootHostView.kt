/*
 * Wraps the detail page's player area in a focus-bordered relative layout and reacts to focus
 * changes. On focus, a title view is shown only while the first child is a small-window player
 * that is not full screen. optionPowerView toggles a no-permission notice, and isShowNotPowerView
 * reports whether that notice is visible.
 */
package com.lorvirel.edu.lexue.frontend.widget.hostview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.tvplayer.small_window.SmallWindowPlayView

/**
 *
 * 详情页播放组件父容器
 **/
class DetailPlayRootHostView(context: Context?, attrs: AttributeSet?) :
    MyRelativeLayoutHostView(context, attrs) {
    override fun onFocusChanged(
        gainFocus: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        // The inherited focus handling runs first, so anything the base host view does on focus
        // still happens even when the title view is missing below.
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        val titleTextView: View? = findViewById(R.id.play_title_view)
        val rightTitleTextView: View? = findViewById(R.id.play_right_title_view)
        // Without a title view in the layout there is nothing to toggle, so the method returns
        // after the base handling.
        if (titleTextView == null) {
            return
        }
        if (gainFocus) {
            //如果是小窗模式,则需要将焦点边框显示出来
            val smallPlayView = getChildAt(0)
            if (smallPlayView is SmallWindowPlayView && !smallPlayView.isFullScreen) {
                titleTextView.visibility = View.VISIBLE
            } else {
                titleTextView.visibility = View.INVISIBLE
            }

        } else {
            // Losing focus always hides the title, whatever the player mode.
            titleTextView.visibility = View.INVISIBLE
        }

    }

    /**
     * 提示用户是否可以该内容
     * @param show  是否显示无权限提示View
     */
    fun optionPowerView(show: Boolean) {
        val powerView: TextView = findViewById(R.id.play_not_power_view)
        // A resource id of 0 clears the background, so hiding also drops the notice drawable.
        powerView.setBackgroundResource(if (show) R.drawable.play_not_power_bg else 0)
        powerView.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }


    /**
     * 当前是否显示权限无访问提示window
     */
    fun isShowNotPowerView(): Boolean {
        val powerView: View? = findViewById(R.id.play_not_power_view)
        // Returns false when the notice view is absent; INVISIBLE and GONE both count as not
        // shown.
        return powerView != null && powerView.visibility == View.VISIBLE
    }
}
