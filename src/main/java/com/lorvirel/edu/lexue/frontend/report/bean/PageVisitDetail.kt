/*
 * Immutable page-visit record holding a page code, name and source, all non-null.
 */
package com.lorvirel.edu.lexue.frontend.report.bean

class PageVisitDetail(
    val page_id: String,//访问页面编码
    val page_name: String,//访问页面名称
    val page_source: String//访问页面来源
)
