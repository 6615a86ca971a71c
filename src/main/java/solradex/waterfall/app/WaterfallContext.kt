/*
 * Host context for the waterfall, exposing the Android context and a browser manager whose DOM
 * manager domManager returns.
 */
package solradex.waterfall.app

import android.content.Context

interface WaterfallContext {
    var androidContext: Context

    var browserManager: BrowserManager

    fun domManager(): DomManager = browserManager.domManager

    companion object {
        /**
         * Returns null when the context doesn't implement this interface, while forceFrom throws
         * IllegalAccessError instead.
         */
        fun from(activity: Context): WaterfallContext? = activity as? WaterfallContext

        fun forceFrom(activity: Context): WaterfallContext {
            if (activity is WaterfallContext) {
                return activity
            }
            throw IllegalAccessError("请确保当前的context是ActivityContext的实例,context :$activity")
        }
    }
}
