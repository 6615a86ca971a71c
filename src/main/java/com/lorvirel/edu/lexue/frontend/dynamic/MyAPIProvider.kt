/*
 * Tells the Hippy engine which custom view controllers and native modules the JavaScript side may
 * use, and registers no JavaScript modules. The engine asks for controllers and module providers
 * separately, and the modules are built against the engine context it passes in.
 */
package com.lorvirel.edu.lexue.frontend.dynamic

import com.lorvirel.edu.lexue.frontend.dynamic.controller.TestViewController
import com.lorvirel.edu.lexue.frontend.dynamic.hippy4tv.GifImageViewController
import com.lorvirel.edu.lexue.frontend.dynamic.hippy4tv.IJKVideoViewController
import com.lorvirel.edu.lexue.frontend.dynamic.hippy4tv.LoadingViewController
import com.lorvirel.edu.lexue.frontend.dynamic.hippy4tv.MarqueeTextViewController
import com.lorvirel.edu.lexue.frontend.dynamic.hippy4tv.QrImageViewController
import com.lorvirel.edu.lexue.frontend.dynamic.module.AnalyzeModule
import com.lorvirel.edu.lexue.frontend.dynamic.module.MyModule
import com.lorvirel.edu.lexue.frontend.dynamic.module.SharedPreferencesModule
import com.lorvirel.edu.lexue.frontend.dynamic.module.TestModule
import com.lorvirel.edu.lexue.frontend.dynamic.module.TvModule
import com.lorvirel.edu.lexue.frontend.dynamic.view.MyViewController
import com.tencent.mtt.hippy.HippyAPIProvider
import com.tencent.mtt.hippy.HippyEngineContext
import com.tencent.mtt.hippy.common.Provider
import com.tencent.mtt.hippy.modules.javascriptmodules.HippyJavaScriptModule
import com.tencent.mtt.hippy.modules.nativemodules.HippyNativeModuleBase
import com.tencent.mtt.hippy.uimanager.HippyViewController

class MyAPIProvider : HippyAPIProvider {
    /**
     * Builds a fresh list of seven controller classes on every call, so callers may modify it
     * without affecting later calls.
     */
    override fun getControllers(): MutableList<Class<out HippyViewController<*>>>? {
        val controllers = ArrayList<Class<out HippyViewController<*>>>()
        controllers.add(MyViewController::class.java)
        controllers.add(QrImageViewController::class.java)
        controllers.add(LoadingViewController::class.java)
        controllers.add(GifImageViewController::class.java)
        controllers.add(MarqueeTextViewController::class.java)
        controllers.add(TestViewController::class.java)
        controllers.add(IJKVideoViewController::class.java)
        return controllers
    }

    /**
     * Each entry maps a module class to a Provider lambda, so a module object is only created when
     * its provider is invoked, and it is bound to this engine context. A null context yields an
     * empty map, exposing no native modules.
     */
    override fun getNativeModules(context: HippyEngineContext?): Map<Class<out HippyNativeModuleBase>, Provider<out HippyNativeModuleBase>> {
        val modules: MutableMap<Class<out HippyNativeModuleBase>, Provider<out HippyNativeModuleBase>> =
            HashMap()
        if (context != null) {
            modules[MyModule::class.java] = Provider { MyModule(context) }
            modules[TvModule::class.java] = Provider { TvModule(context) }
            modules[AnalyzeModule::class.java] = Provider { AnalyzeModule(context) }
            modules[TestModule::class.java] = Provider { TestModule(context) }
            modules[SharedPreferencesModule::class.java] = Provider { SharedPreferencesModule(context) }
        }

        return modules
    }

    /**
     * Returning null means no Java-side JavaScript module interfaces are declared.
     */
    override fun getJavaScriptModules(): MutableList<Class<out HippyJavaScriptModule>>? {
        return null
    }

}
