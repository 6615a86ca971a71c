/*
 * Registers a Hippy view controller named "TestView". It creates TestView instances and forwards
 * the JS "testString" prop to them. Unlike a silent skip, a null context or a null prop value
 * throws NullPointerException.
 */
package com.lorvirel.edu.lexue.frontend.dynamic.controller

import android.content.Context
import android.view.View
import com.lorvirel.edu.lexue.frontend.dynamic.view.TestView
import com.tencent.mtt.hippy.annotation.HippyController
import com.tencent.mtt.hippy.annotation.HippyControllerProps
import com.tencent.mtt.hippy.uimanager.HippyViewController

@HippyController(name = TestViewController.CLASS_NAME)
class TestViewController : HippyViewController<TestView>() {

    companion object {
        const val CLASS_NAME = "TestView"

        /**
         * 属性名
         */
        const val TEST_STRING = "testString"
    }

    /**
     * 创建View
     */
    override fun createViewImpl(context: Context?): View {
        // run with this as the context builds the view, and a null context reaches the elvis
        // throw.
        return context?.run {
            TestView(this)
        } ?: throw NullPointerException()
    }

    /**
     * 注解驱动维护View的属性或者方法， 用 @HippyControllerProps 注解它， 其中 name 必须与 JS 侧 props 保持一致
     */
    @HippyControllerProps(name = TEST_STRING, defaultType = HippyControllerProps.STRING)
    fun setTestString(testView: TestView, content: String?) {
        // A null prop value throws here, before setTestString is reached.
        content ?: throw  NullPointerException()
        testView.setTestString(content)
    }

}
