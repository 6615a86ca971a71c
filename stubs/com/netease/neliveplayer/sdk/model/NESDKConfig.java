// Stand-in for the NetEase NELivePlayer SDK's NESDKConfig, which no registry serves.
package com.netease.neliveplayer.sdk.model;

import com.netease.neliveplayer.sdk.NELivePlayer;

public class NESDKConfig {
    public NELivePlayer.OnDataUploadListener dataUploadListener;
    public NELivePlayer.OnLogListener logListener;
    public boolean isCloseTimeOutProtect;
}
