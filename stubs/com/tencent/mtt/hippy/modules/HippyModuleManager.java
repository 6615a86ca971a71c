// Stand-in for the Hippy JS renderer (com.tencent.mtt.hippy), which no registry serves: the JS modules of an
// engine; without a JS side each call to one does nothing.
package com.tencent.mtt.hippy.modules;

import com.tencent.mtt.hippy.modules.javascriptmodules.HippyJavaScriptModule;

import java.lang.reflect.Proxy;

public class HippyModuleManager {
    @SuppressWarnings("unchecked")
    public <T extends HippyJavaScriptModule> T getJavaScriptModule(Class<T> module) {
        return (T) Proxy.newProxyInstance(module.getClassLoader(), new Class<?>[]{module}, (proxy, method, args) -> null);
    }
}
