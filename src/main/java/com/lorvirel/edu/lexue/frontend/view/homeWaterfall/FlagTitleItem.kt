package com.lorvirel.edu.lexue.frontend.view.homeWaterfall

/**
 * 首页瀑布流单个节目，顶部带标记项
 */
interface FlagTitleItem{
    /**
     * 标记文字内容
     */
    var flagText: String?
    /**
     * 标记文字类型
     */
    var flagTypeText: String?
    /**
     * 内容类型
     */
    var contentType: String
}
