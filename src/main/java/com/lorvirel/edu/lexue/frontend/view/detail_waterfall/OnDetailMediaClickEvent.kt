/*
 * Carries the clicked detail media position; init replaces the -1 default at once.
 */
package com.lorvirel.edu.lexue.frontend.view.detail_waterfall

class OnDetailMediaClickEvent(_position: Int) {
    var position = -1

    init {
        position = _position
    }
}
