package com.lorvirel.edu.lexue.frontend.dynamic

class HippyConfig {
    companion object{
        /**
         * A var, so it can be changed at runtime, unlike the const host below.
         */
        var HIPPY_IS_DEBUG = true //是否开启调试
        /**
         * Host and port passed to createDebugHippyEngineManager for debug bundle loading.
         */
        const val HIPPY_DEBUG_HOST = "192.168.50.22:38989"
    }
}
