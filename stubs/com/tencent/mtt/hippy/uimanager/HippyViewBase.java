// Stand-in for the Hippy JS renderer (com.tencent.mtt.hippy), which no registry serves: a native view of a page.
package com.tencent.mtt.hippy.uimanager;

public interface HippyViewBase {
    NativeGestureDispatcher getGestureDispatcher();

    void setGestureDispatcher(NativeGestureDispatcher dispatcher);
}
