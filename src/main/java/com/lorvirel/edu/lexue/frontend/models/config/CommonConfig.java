/*
 * Turns string-valued feature switches into booleans. Each getter treats "1" as on and treats
 * null, empty or "2" as "use the default"; any other value means off. The defaults differ:
 * small-window and block play depend on the client type and the device performance level,
 * background images default to on, and both monitors default to off.
 */
package com.lorvirel.edu.lexue.frontend.models.config;

import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.DeviceUtil;
import com.lorvirel.edu.lexue.frontend.utils.PlatformCompat;

public class CommonConfig {
    /**
     * 是否小窗播放
     */
    private String smallWinPlay="";
    private String blockPlay ="";
    /**
     * 是否显示背景图
     */
    private String bgImgShow ="";

    private String appMonitor = "";

    /**
     * 是否启动FPS检测
     */
    private String fpsMonitor="";
    public CommonConfig() {
    }

    /**
     * With no explicit value, returns false for client types that DeviceUtil marks as unable to
     * play in a small window. Otherwise it returns true only if the device level ranks above Low,
     * and this path needs ContextWrapper to supply a context. For example "3" returns false
     * without running the device check.
     */
    public boolean getSmallWinPlay() {
         if (null==smallWinPlay||"".equals(smallWinPlay)||"2".equals(smallWinPlay)){
             if (DeviceUtil.clientTypeNotSupportSmallPlay())return false;
             PlatformCompat instance = PlatformCompat.Companion.getCompatInstance();
             return instance.getLevel(ContextWrapper.getContext()).getLevel() > PlatformCompat.DeviceLevel.Low.getLevel();
         }else{
           return "1".equals(smallWinPlay);
         }
    }

    public void setSmallWinPlay(String smallWinPlay) {
        this.smallWinPlay = smallWinPlay;
    }

    /**
     * Uses the same default rule as getSmallWinPlay, including its client-type check, so both
     * switches agree on any device when unset.
     */
    public boolean getBlockPlay() {
        if (null==blockPlay||"".equals(blockPlay)||"2".equals(blockPlay)){
            if (DeviceUtil.clientTypeNotSupportSmallPlay())return false;
            PlatformCompat instance = PlatformCompat.Companion.getCompatInstance();
            return instance.getLevel(ContextWrapper.getContext()).getLevel() > PlatformCompat.DeviceLevel.Low.getLevel();
        }else{
            return "1".equals(blockPlay);
        }
    }

    public void setBlockPlay(String blockPlay) {
        this.blockPlay = blockPlay;
    }

    public boolean getBgImgShow() {
        if (null==bgImgShow||"".equals(bgImgShow)||"2".equals(bgImgShow)){
            return true;
        }else{
            return "1".equals(bgImgShow);
        }
    }

    public void setBgImgShow(String bgImgShow) {
        this.bgImgShow = bgImgShow;
    }

    public boolean getAppMonitor() {
        if (appMonitor == null||"".equals(appMonitor)||"2".equals(appMonitor)){
            return false;
        }else{
            return "1".equals(appMonitor);
        }
    }

    public void setAppMonitor(String appMonitor) {
        this.appMonitor = appMonitor;
    }

    public boolean getFpsMonitor() {
        if (fpsMonitor==null||"".equals(fpsMonitor)||"2".equals(fpsMonitor)){
            return false;
        }else{
            return "1".equals(fpsMonitor);
        }
    }

    public void setFpsMonitor(String fpsMonitor) {
        this.fpsMonitor = fpsMonitor;
    }
}
