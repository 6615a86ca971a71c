package solradex.player.watermark;

/**
 * WatermarkType
 */
public enum WatermarkType {
  //图片水印
  WATERMARK_TYPE_IMAGE,

}
