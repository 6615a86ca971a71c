package solradex.player.watermark;

import solradex.player.provider.IProvider;

/**
 * IWatermarkProvider
 * 【provider接口】
 */
public interface IWatermarkProvider extends IProvider<IWatermarkProviderParams, IWatermarkContent> {

}
