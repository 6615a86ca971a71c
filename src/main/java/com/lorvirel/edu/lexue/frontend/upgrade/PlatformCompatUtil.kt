/*
 * Holds operator code constants, and getPlatformOperator ignores its context and returns one fixed
 * upper-cased string.
 */
package com.lorvirel.edu.lexue.frontend.upgrade

import android.content.Context

class PlatformCompatUtil {
    companion object {
        const val OPERATOR_TCL = "TCL"

        const val OPERATOR_SYVOVIO = "CH"

        const val OPERATOR_OTT = "OTT"

        fun getPlatformOperator(context: Context):String {
            return "shafa".toUpperCase()
        }



    }

}
