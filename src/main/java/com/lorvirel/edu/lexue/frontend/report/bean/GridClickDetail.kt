package com.lorvirel.edu.lexue.frontend.report.bean

/**
 * Immutable; all seven fields, including source, must be given when built.
 */
class GridClickDetail(
    val channel_code: String,//所在页面频道代码
    val channel_name: String,//所在页面频道名称
    val plate_id: String,//所在板块编号
    val plate_name: String,//所在板块名称
    val grid_id: String,//点击元素编号
    val grid_name: String,//点击元素名称
    val source: String//点击元素所示内容
)
