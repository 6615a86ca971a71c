// Stand-in for the NetEase NELivePlayer SDK's NEDecryptionConfig, which no registry serves.
package com.netease.neliveplayer.sdk.model;

public class NEDecryptionConfig {
    public final byte[] key;
    public final int keyLength;

    public NEDecryptionConfig(byte[] key, int keyLength) {
        this.key = key;
        this.keyLength = keyLength;
    }
}
