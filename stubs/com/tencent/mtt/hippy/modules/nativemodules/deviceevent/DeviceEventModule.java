// Stand-in for the Hippy JS renderer (com.tencent.mtt.hippy), which no registry serves: device events such as BACK.
package com.tencent.mtt.hippy.modules.nativemodules.deviceevent;

public class DeviceEventModule {
    public interface InvokeDefaultBackPress {
        void callSuperOnBackPress();
    }
}
