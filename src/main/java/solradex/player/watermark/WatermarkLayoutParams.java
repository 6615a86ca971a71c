/*
 * Mutable watermark placement: size and margins as float ratios and an integer gravity, held in
 * public fields that default to zero.
 */
package solradex.player.watermark;

/**
 * WatermarkLayoutParams
 * 水印Layout参数封装
 */
public class WatermarkLayoutParams {

  /**
   * 宽比例
   */
  public float widthRatio;

  /**
   * 高比例
   */
  public float heightRatio;

  /**
   * 显示位置
   */
  public int gravity;

  /**
   * 垂直方向Margin
   */
  public float verticalMarginRatio;

  /**
   * 水平方向Margin
   */
  public float horizontalMarginRatio;

  /**
   * Labels omit the Ratio suffix of the field names.
   */
  @Override public String toString() {
    return "WatermarkLayoutParams{" +
        "width=" + widthRatio +
        ", height=" + heightRatio +
        ", gravity=" + gravity +
        ", verticalMargin=" + verticalMarginRatio +
        ", horizontalMargin=" + horizontalMarginRatio +
        '}';
  }
}
