/*
 * Marker type, checked with is in LexueWaterfallPageView.focusSearch.
 */
package com.lorvirel.edu.lexue.frontend.widget

interface SelectWaterfallDontCenterView {
    //这只是个接口类，不需要任何动作
}
