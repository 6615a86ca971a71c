/*
 * Logs focus changes of the bound view; the listener is attached in init, so only when boundView
 * is already non-null at construction.
 */
package com.lorvirel.edu.tvplayer.widget

import android.util.Log
import solradex.waterfall.HorizontalListComponent

class MyHorizontalListComponent : HorizontalListComponent() {

    init {
        boundView?.setOnFocusChangeListener { v, hasFocus ->
            Log.d("HorizontalListComponent", "boundView ====== :::   " + v)
            Log.d("HorizontalListComponent", "OnFocusChange =============== hasFocus  ::  " + hasFocus)
        }
    }
}
