/*
 * Describes a watermark: replaceable content, a fallback image resource, provider parameters, a
 * support flag and replaceable free-form extra data.
 */
package solradex.player.watermark;

public interface IWatermark {

  /**
   * 水印内容
   * 【数据封装bean】
   */
  IWatermarkContent getWatermarkContent();

  /**
   * 水印内容setter
   */
  void setWatermarkContent(IWatermarkContent content);

  /**
   * 默认水印资源图片
   */
  int getDefaultWatermarkResource();

  /**
   * 水印接口提供者参数封装bean
   */
  IWatermarkProviderParams getProviderParams();

  /**
   * 是否支持水印
   */
  boolean support();

  /**
   * 额外信息数据封装
   */
  Object getExtra();

  void setExtra(Object extra);
}
