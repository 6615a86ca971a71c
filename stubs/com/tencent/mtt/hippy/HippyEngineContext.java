// Stand-in for the Hippy JS renderer (com.tencent.mtt.hippy), which no registry serves: what native modules
// get from their engine.
package com.tencent.mtt.hippy;

import com.tencent.mtt.hippy.modules.HippyModuleManager;

public class HippyEngineContext {
    private final HippyModuleManager mModuleManager = new HippyModuleManager();

    public HippyModuleManager getModuleManager() {
        return mModuleManager;
    }
}
