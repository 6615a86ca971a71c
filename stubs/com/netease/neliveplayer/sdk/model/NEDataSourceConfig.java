// Stand-in for the NetEase NELivePlayer SDK's NEDataSourceConfig, which no registry serves.
package com.netease.neliveplayer.sdk.model;

public class NEDataSourceConfig {
    public NEDecryptionConfig decryptionConfig;
}
