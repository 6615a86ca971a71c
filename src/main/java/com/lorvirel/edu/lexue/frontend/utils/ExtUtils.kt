/*
 * Extension helpers that parse nullable strings into numbers or booleans with a fallback, check
 * that a string holds every given substring, and check whether a view sits at positive screen
 * coordinates. Null or empty input returns the fallback, or false where there is none.
 */
package com.lorvirel.edu.lexue.frontend.utils

import android.view.View

/**
 * 判断 String 是否包含 CharSequenceArray 中的所有字符串
 */
fun String?.containsArr(charArray: Array<CharSequence>): Boolean {
    // A non-empty string checked against an empty array returns true.
    if (this.isNullOrEmpty()) return false
    charArray.forEach {
        if (!this.contains(it)) {
            return false
        }
    }
    return true
}

/**
 * 获取 int 值
 */
fun String?.getInt(default: Int): Int {
    if (this.isNullOrEmpty()) return default
    return try {
        // Input such as "12a", or a number beyond the Int range, falls to the catch and returns
        // default.
        this.toString().toInt()
    } catch (exception: Exception) {
        default
    }
}

/**
 * 获取 long 值
 */
fun String?.getLong(default: Long): Long {
    if (this.isNullOrEmpty()) return default
    return try {
        this.toString().toLong()
    } catch (exception: Exception) {
        default
    }
}

/**
 * 获取 Boolean 值
 */
fun String?.getBoolean(): Boolean {
    if (this.isNullOrEmpty()) return false
    return try {
        // Only "true", in any letter case, gives true; "yes" or "1" give false.
        this.toString().toBoolean()
    } catch (exception: Exception) {
        false
    }
}

/**
 * 获取 Boolean 值
 */
fun String?.getBoolean(default: Boolean): Boolean {
    if (this.isNullOrEmpty()) return default
    return try {
        // The default applies only to null or empty input; other non-true text gives false, not
        // default.
        this.toString().toBoolean()
    } catch (exception: Exception) {
        default
    }
}

/**
 * View 是否在屏幕上
 */
val View.showInScreen: Boolean
    get() {
        val location = intArrayOf(0, 0)
        getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        // A view whose left or top edge is at 0 counts as off-screen.
        return (this.visibility == View.VISIBLE && x > 0 && y > 0)
    }
