/*
 * Registers a Hippy native component named "TestView": the framework calls createViewImpl to build
 * a TestView for each such node. It routes the JS prop "testString" to setTestString.
 */
package com.lorvirel.edu.lexue.frontend.dynamic.hippy4tv;

import android.content.Context;
import android.view.View;

import com.lorvirel.edu.lexue.frontend.dynamic.view.TestView;
import com.tencent.mtt.hippy.annotation.HippyController;
import com.tencent.mtt.hippy.annotation.HippyControllerProps;
import com.tencent.mtt.hippy.uimanager.HippyViewController;

@HippyController(name = TestViewController.CLASS_NAME)
public class TestViewController extends HippyViewController<TestView> {
    public static final String CLASS_NAME = "TestView";
    public static final String TEST_STRING = "testString";

    @Override
    protected View createViewImpl(Context context) {
        return new TestView(context);
    }

    /**
     * The prop is declared as a string, and its value goes to the view unchanged.
     */
    @HippyControllerProps(name = TEST_STRING, defaultType = HippyControllerProps.STRING)
    public void setTestString(TestView view, String testString) {
        view.setTestString(testString);
    }
}
