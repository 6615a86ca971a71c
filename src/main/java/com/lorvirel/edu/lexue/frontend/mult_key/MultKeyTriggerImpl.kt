/*
 * Matches key presses against a fixed sequence of key codes. Each checkKey call compares the code
 * with the next expected entry and moves the shared position counter forward. A mismatch restarts
 * the counter, and so does a gap of more than 800 ms since the last accepted press. checkMultKey
 * reports a full match once the counter equals the sequence length, and clearKeys resets both
 * counter and timestamp.
 */
package com.lorvirel.edu.lexue.frontend.mult_key

import android.content.Context
import android.util.Log

class MultKeyTriggerImpl(private val context: Context, private val multKeyCode: IntArray) :
    IMultKeyTrigger {

    private val TAG: String = "MultKeyTriggerImpl"
    private var lastEventTime: Long = 0

    private val ALLAW_SETTING_DELAYED_FLAG = true //判断按下第一次和第二次之间的时间开关

    private val CHECK_NUM_ALLAW_MAX_DELAYED = 800 //判断按下第一次和第二次之间的时间阈值

    override fun checkKey(keycode: Int, eventTime: Long): Boolean {
        Log.i(TAG, "checkKey lastEventTime=" + lastEventTime)
        Log.i(TAG, "checkKey keycode= $keycode , eventTime = $eventTime")
        val checkKeyValid: Boolean =
            checkKeyValid(
                keycode,
                if (lastEventTime == 0L) 0 else (eventTime - lastEventTime).toInt()
            )
        lastEventTime = if (checkKeyValid) eventTime else 0
        Log.i(TAG, "checkKey check key valid = $checkKeyValid")
        return checkKeyValid
    }

    override fun isStartCheck(): Boolean {
        return check_num > 0
    }

    private fun checkKeyValid(code: Int, delayed: Int): Boolean {
        Log.i(TAG, "checkKey code= $code , delayed = $delayed")

        // With a threshold of 800, a press 900 ms after the last accepted one resets to position
        // 0. It can still start a new run if it equals the first code.
        if (ALLAW_SETTING_DELAYED_FLAG && delayed > CHECK_NUM_ALLAW_MAX_DELAYED) {
            check_num = 0
        }
        // The size check keeps the index in range after a full match, so a further press fails and
        // resets.
        if (check_num < multKeyCode.size && multKeyCode[check_num] == code) {
            check_num++;
            return true;
        }
        check_num = 0;
        return false;
    }

    override fun clearKeys() {
        lastEventTime = 0
        check_num = 0
    }

    private var check_num = 0
    override fun checkMultKey(): Boolean {
        Log.i(TAG, "checkKey check_num = $check_num   multKeyCode.size = ${multKeyCode.size}")
        return check_num == multKeyCode.size
    }

    override fun allowTrigger(): Boolean = true
}
