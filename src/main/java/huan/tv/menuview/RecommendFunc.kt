package huan.tv.menuview

/**
 * 推荐功能
 */
enum class RecommendFunc(val recommendName: String) {
    //播放下一集
    NEXT("下一集"),
    //单集循环播放
    SINGLE_SET("单集循环")
}
