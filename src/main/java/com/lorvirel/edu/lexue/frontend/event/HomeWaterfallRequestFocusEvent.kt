package com.lorvirel.edu.lexue.frontend.event

/**
 * @Description: 首页瀑布流请求焦点 event
 */
class HomeWaterfallRequestFocusEvent
