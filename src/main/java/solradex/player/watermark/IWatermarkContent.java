package solradex.player.watermark;

/**
 * 水印内容
 * 【数据封装】
 * 如id,type,url,layout参数
 */
public interface IWatermarkContent {

  /**
   * 水印id
   */
  String getWatermarkId();

  /**
   * 水印url
   */
  String getWatermarkUrl();

  /**
   * 水印layout参数封装bean
   */
  WatermarkLayoutParams getWatermarkLayoutParams();

  /**
   * 水印类型
   */
  WatermarkType getWatermarkType();

}
