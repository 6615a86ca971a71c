package com.lorvirel.edu.lexue.frontend.dynamic.module

import com.tencent.mtt.hippy.HippyEngineContext
import com.tencent.mtt.hippy.annotation.HippyNativeModule
import com.tencent.mtt.hippy.modules.nativemodules.HippyNativeModuleBase

/**
 * The test native module that MyAPIProvider registers beside the test view.
 */
@HippyNativeModule(name = "TestModule")
class TestModule(context: HippyEngineContext) : HippyNativeModuleBase(context)
