package com.lorvirel.edu.lexue.frontend.report.bean

/**
 * Every field must be supplied at construction and cannot change afterwards.
 */
class CollectDetail(
    val collect_status: String,//收藏状态
    val collect_pricing: String,//收藏资源计费类型
    val collect_package_id: String,//收藏资源包ID
    val collect_package_name: String,//收藏资源包名称
    val collect_class: String,//收藏资源分类名称
    val collect_label: String,//收藏资源标签
    val channel_name: String,//入口频道名称
    val channel_code: String//入口频道代码
)
