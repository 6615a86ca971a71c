/*
 * Process-wide mutable flag, false until some caller sets it.
 */
package com.lorvirel.edu.lexue.frontend.manager

object WaterfallLayoutFlagManager {
    var isCompatibleOld: Boolean = false
}
