// Stand-in for the Hippy JS renderer (com.tencent.mtt.hippy), which no registry serves: a module on the JS side.
package com.tencent.mtt.hippy.modules.javascriptmodules;

public interface HippyJavaScriptModule {
}
