/*
 * Process-wide holder for device facts. getInstance creates the single instance lazily with
 * double-checked locking, and init must supply a Context before useLowMemoryConfig runs, because
 * the channel check reads that context.
 */
package com.lorvirel.edu.lexue.frontend.device;

import android.content.Context;

import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.lorvirel.edu.lexue.frontend.utils.DeviceUtil;

/**
 * 管理硬件设备等信息的类。
 *
 */
public class DeviceManager {
    /**
     * volatile keeps the double-checked locking in getInstance from publishing a partly built
     * instance.
     */
    private volatile static DeviceManager instance;
    private Context context;

    private DeviceManager() {
    }

    public static DeviceManager getInstance() {
        if (instance == null) {
            synchronized (DeviceManager.class) {
                if (instance == null) {
                    instance = new DeviceManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * 使用低内存配置。
     */
    public boolean useLowMemoryConfig() {
        // Returns true if any one holds: the channel check passes, the app-wide no-cache flag is
        // set, or the device is not classed as large-RAM.
        return ChannelUtil.isCHChannel(context) || EduApp.useNoCacheConfig || !DeviceUtil.isLargeRAMDevice();
    }


}
