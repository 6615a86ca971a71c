/*
 * Menu categories with display names; only typeName is kept as a property.
 */
package huan.tv.menuview

/**
 * 菜单类型
 */
enum class MenuType(val typeName: String, type: Int) {
    VIDEO_LIST("选集", 0),
    QUALITY("清晰度", 1),
    DOUBLE_SPEED("倍速", 2),
    PICTURE_SCALE("画面比例", 4),
    RECOMMEND_FUNC("推荐功能", 5)
}
