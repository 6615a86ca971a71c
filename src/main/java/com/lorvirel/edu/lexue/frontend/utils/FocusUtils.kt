/*
 * Locks focus onto a view and later releases it. Blocking stops descendants from taking focus and
 * gives focus to the view itself. Unblocking lets children take focus before their parent again.
 */
package com.lorvirel.edu.lexue.frontend.utils

import android.util.Log
import android.view.View
import android.view.ViewGroup

/**
 *  阻断焦点 和请求焦点
 *
 */
object FocusUtils {
    fun blockFocusAndRequestFocus(view: View?) {
        Log.d("FocusUtils", "blockFocusAndRequestFocus called  $view")
        if (view is ViewGroup) {
            // Under this mode only the group itself can hold focus, so the requestFocus below
            // lands on it.
            view.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
        view?.isFocusable = true
        view?.requestFocus()
    }

    fun unBlockFocusAndReleaseFocus(view: View?) {
        // Existing focus is not cleared here; the view is only marked non-focusable.
        view?.isFocusable = false
        Log.d("FocusUtils", "unBlockFocusAndReleaseFocus called  $view")
        if (view is ViewGroup) {
            view.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        }
    }
}
