package solradex.player.ad;

import solradex.player.model.IADPosition;
import solradex.player.provider.IProvider;

/**
 * 获取广告数据的provider
 */
public interface ADDataProvider extends IProvider<IADPosition,IADPosition> {

}
