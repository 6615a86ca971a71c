package com.lorvirel.edu.lexue.frontend.dynamic.module

import com.tencent.mtt.hippy.HippyEngineContext
import com.tencent.mtt.hippy.annotation.HippyNativeModule
import com.tencent.mtt.hippy.modules.nativemodules.HippyNativeModuleBase

/**
 * The app's native module that MyAPIProvider registers for its pages under the name MyModule.
 */
@HippyNativeModule(name = "MyModule")
class MyModule(context: HippyEngineContext) : HippyNativeModuleBase(context)
