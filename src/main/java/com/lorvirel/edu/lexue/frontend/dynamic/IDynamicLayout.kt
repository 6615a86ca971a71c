/*
 * Sets the contract between a screen and a dynamic-page view. The owner drives it with lifecycle
 * events, page, params and activity settings, and must call unRegisterEventBus.
 */
package com.lorvirel.edu.lexue.frontend.dynamic

import android.app.Activity

interface IDynamicLayout {
    enum class Events(private val mName: String) {
        EVENT_ON_CREATE("onCreate"),
        EVENT_ON_RESUME("onResume"),
        EVENT_ON_PAUSE("onPause"),
        EVENT_ON_STOP("onStop"),
        EVENT_ON_DESTROY("onDestroy");

        /**
         * The short name returned here is the value sent with "lifecycle" events.
         */
        override fun toString(): String {
            return mName
        }
    }

    fun onLifecycle(events: Events)
    fun setDynamicPage(page: String)
    fun setDynamicParams(params: String)
    fun setActivity(activity: Activity?)
    fun unRegisterEventBus()

    val EVENT_PROP_LIFECYCLE: String
        get() = "lifecycle"
}
