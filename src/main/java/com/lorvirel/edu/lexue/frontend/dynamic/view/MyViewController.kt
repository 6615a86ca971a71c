/*
 * Registers a view type under the name MyView. The annotation takes that name from CLASS_NAME, and
 * every view it creates is a plain HippyViewGroup container.
 */
package com.lorvirel.edu.lexue.frontend.dynamic.view

import android.content.Context
import android.view.View
import com.tencent.mtt.hippy.annotation.HippyController
import com.tencent.mtt.hippy.uimanager.HippyViewController
import com.tencent.mtt.hippy.views.view.HippyViewGroup

/**
 * Controller of the app's plain container view MyView.
 */
@HippyController(name = MyViewController.CLASS_NAME)
class MyViewController : HippyViewController<HippyViewGroup>() {
    override fun createViewImpl(context: Context): View {
        return HippyViewGroup(context)
    }

    companion object {
        /**
         * The annotation reads this value, so it must stay a compile-time constant.
         */
        const val CLASS_NAME = "MyView"
    }
}
