/*
 * Provider parameters carrying one untyped payload alongside the provider type from
 * ProviderParams.
 */
package solradex.player.watermark;

import solradex.player.provider.ProviderParams;

/**
 * IWatermarkProviderParams
 */
public interface IWatermarkProviderParams extends ProviderParams {
  Object getParams();
}
