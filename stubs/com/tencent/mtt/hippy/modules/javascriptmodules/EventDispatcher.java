// Stand-in for the Hippy JS renderer (com.tencent.mtt.hippy), which no registry serves: sends native events to a page.
package com.tencent.mtt.hippy.modules.javascriptmodules;

import com.tencent.mtt.hippy.common.HippyMap;

public interface EventDispatcher extends HippyJavaScriptModule {
    void receiveUIComponentEvent(int id, String event, Object params);
}
