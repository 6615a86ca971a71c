/*
 * Speed choices for playback, each holding its numeric factor and the text shown for it.
 */
package huan.tv.menuview

/**
 * 倍速播放
 */
enum class DoubleSpeed(var value: Double,val nameVal:String) {
    ZERO_POINT_FIVE(0.5,"0.5"),
    ZERO_POINT_SEVEN_FIVE(0.75,"0.75"),
    ONE(1.00,"1"),
    ONE_POINT_TWO_FIVE(1.25,"1.25"),
    ONE_POINT_FIVE(1.50,"1.5"),
    TWO(2.00,"2");

    val values: Double
        get() = value
}
