// Stand-in for the Hippy JS renderer (com.tencent.mtt.hippy), which no registry serves: hands a view's touches to its page.
package com.tencent.mtt.hippy.uimanager;

public class NativeGestureDispatcher {
}
