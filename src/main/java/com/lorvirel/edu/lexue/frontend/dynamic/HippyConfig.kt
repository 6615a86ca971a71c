package com.lorvirel.edu.lexue.frontend.dynamic

class HippyConfig {
    companion object{
        /**
         * A var, so it can be changed at runtime, unlike the const host below.
         */
        var HIPPY_IS_DEBUG = true //是否开启调试
        /**
         * Host and port passed to createDebugHippyEngineManager for debug bundle loading. The
         * setting (system property) "hippy.debug.host" points it at a debug server on this machine.
         */
        @JvmField
        val HIPPY_DEBUG_HOST: String = System.getProperty("hippy.debug.host") ?: "192.168.50.22:38989"
    }
}
