package com.lorvirel.edu.lexue.frontend.dynamic

import android.app.Application
import com.tencent.mtt.hippy.HippyAPIProvider
import com.tencent.mtt.hippy.HippyEngineHost

/**
 * The engine host of the debug pages: their engines get the app's modules and views.
 */
class MyHippyEngineHost(application: Application) : HippyEngineHost(application) {
    override fun getPackages(): List<HippyAPIProvider> = listOf(MyAPIProvider())
}
