/*
 * Forwards screen lifecycle steps to a Hippy script engine as events. initView and the onResume,
 * onPause, onStop and onDestroy overrides each check the subclass-supplied hippyEngine. If it is
 * non-null they send a "lifecycle" event whose payload is the Events name string, such as
 * "onResume". If it is null they only write a debug log, and the script side gets nothing for that
 * step. The Activity callbacks call super before sending. The base page hooks are fixed: content
 * id 0, no MVVM, an empty page name and no page upload.
 */
package com.lorvirel.edu.lexue.frontend.dynamic.view

import android.os.Bundle

import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity
import com.tencent.mtt.hippy.HippyEngine

import solradex.player.logging.PLog

/**
 * 动态视图 Base Activity
 */
abstract class DynamicBaseActivity : BaseActivity() {

    private val TAG = "DynamicLifecycle"

    /**
     * Read again on every lifecycle callback, so an engine that is assigned later still receives
     * the events that follow.
     */
    abstract val hippyEngine: HippyEngine?
    protected val EVENT_PROP_LIFECYCLE = "lifecycle"

    override fun getContentId(): Int {
        return 0
    }

    /**
     * The create event is sent from initView rather than onCreate, so when it fires depends on
     * when the base class calls initView.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (hippyEngine != null) {
            // The isLoggable check skips building the log string when that level is disabled.
            if (PLog.isLoggable(3)) {
                PLog.d(TAG, "$this#---------onCreate---sendEvent--->>>>>")
            }
            hippyEngine!!.sendEvent(EVENT_PROP_LIFECYCLE, Events.EVENT_ON_CREATE.toString())
        } else if (PLog.isLoggable(3)) {
            PLog.d(TAG, "$this#---------onCreate---getHippyEngine is null--->>>>>")
        }
    }


    override fun onResume() {
        super.onResume()
        if (hippyEngine != null) {
            if (PLog.isLoggable(3)) {
                PLog.d(TAG, "$this#---------onResume---sendEvent--->>>>>")
            }
            hippyEngine!!.sendEvent(EVENT_PROP_LIFECYCLE, Events.EVENT_ON_RESUME.toString())
        } else if (PLog.isLoggable(3)) {
            PLog.d(TAG, "$this#---------onResume---getHippyEngine is null--->>>>>")
        }
    }

    override fun onPause() {
        super.onPause()
        if (hippyEngine != null) {
            if (PLog.isLoggable(3)) {
                PLog.d(TAG, "$this#---------onPause---sendEvent--->>>>>")
            }
            hippyEngine!!.sendEvent(EVENT_PROP_LIFECYCLE, Events.EVENT_ON_PAUSE.toString())
        } else if (PLog.isLoggable(3)) {
            PLog.d(TAG, "$this#---------onPause---getHippyEngine is null--->>>>>")
        }
    }

    override fun onStop() {
        super.onStop()
        if (hippyEngine != null) {
            if (PLog.isLoggable(3)) {
                PLog.d(TAG, "$this#---------onStop---sendEvent--->>>>>")
            }
            hippyEngine!!.sendEvent(EVENT_PROP_LIFECYCLE, Events.EVENT_ON_STOP.toString())
        } else if (PLog.isLoggable(3)) {
            PLog.d(TAG, "$this#---------onStop---getHippyEngine is null--->>>>>")
        }
    }

    override fun onDestroy() {
        // super.onDestroy runs first, so the script hears onDestroy only after the base class's
        // own destroy logic has finished.
        super.onDestroy()
        if (hippyEngine != null) {
            if (PLog.isLoggable(3)) {
                PLog.d(TAG, "$this#---------onDestroy---sendEvent--->>>>>")
            }
            hippyEngine!!.sendEvent(EVENT_PROP_LIFECYCLE, Events.EVENT_ON_DESTROY.toString())
        } else if (PLog.isLoggable(3)) {
            PLog.d(TAG, "$this#---------onDestroy---getHippyEngine is null--->>>>>")
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Maps each lifecycle step to the payload string sent under the "lifecycle" event; toString
     * returns that string, so EVENT_ON_PAUSE yields "onPause".
     */
    enum class Events(private val mName: String) {
        EVENT_ON_CREATE("onCreate"),
        EVENT_ON_RESUME("onResume"),
        EVENT_ON_PAUSE("onPause"),
        EVENT_ON_STOP("onStop"),
        EVENT_ON_DESTROY("onDestroy");

        override fun toString(): String {
            return mName
        }
    }

    override fun isMVVM(): Boolean {
        return false
    }

    override fun getPageName(): String {
        return ""
    }

    override fun needUploadPage(): Boolean {
        return false
    }
}
