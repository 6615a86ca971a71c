package huan.tv.menuview

/**
 * 画面比例; ratio is the video view's aspect-ratio code (0 fit, 1 fill, 4 16:9, 5 4:3).
 */
enum class PictureScale(val ratio: Int, private val scaleName: String) {
    ORIGINAL(0, "原始比例"),
    FULL_SCREEN(1, "全屏"),
    SIXTEEN_NINE(4, "16:9"),
    FOUR_THREE(5, "4:3");

    fun getNameVal(): String = scaleName
}
