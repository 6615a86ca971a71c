/*
 * Contract for matching a key sequence: feed presses, check progress or completion, reset.
 */
package com.lorvirel.edu.lexue.frontend.mult_key

interface IMultKeyTrigger {
    fun checkKey(keycode: Int, eventTime: Long): Boolean
    fun isStartCheck(): Boolean
    fun checkMultKey(): Boolean
    fun clearKeys()
    fun allowTrigger(): Boolean
}
