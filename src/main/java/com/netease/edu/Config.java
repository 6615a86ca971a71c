/*
 * Holds the settings handed to NeteaseEduPlayer initialization: an app id, an SDK config, a
 * preload refresh interval (1800000 ms, i.e. 30 minutes) and a switch for the timeout protection.
 */
package com.netease.edu;

import com.netease.neliveplayer.sdk.model.NESDKConfig;

/**
 * Config 用于配置{@link NeteaseEduPlayer} 中的所有参数： appid 等
 */

public class Config {
    private String appId;

    /**
     * Created together with the Config, so getSdkConfig never returns null.
     */
    private NESDKConfig sdkConfig = new NESDKConfig();

    /**
     * 预下载的时间单位是毫秒
     */
    public long refreshPreLoadDuration = 1800000;

    /**
     * 用于关闭视频超时保护逻辑
     */
    public boolean isCloseTimeOutProtect = false;
    public Config(){
    }

    public void setAppid(String appId) {
        this.appId = appId;
    }

    String getAppid(){
        return this.appId;
    }

    NESDKConfig getSdkConfig(){
        return sdkConfig ;
    }

}
