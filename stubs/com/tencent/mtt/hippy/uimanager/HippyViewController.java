// Stand-in for the Hippy JS renderer (com.tencent.mtt.hippy), which no registry serves: makes a native view for a
// page's component.
package com.tencent.mtt.hippy.uimanager;

import android.content.Context;
import android.view.View;

import com.tencent.mtt.hippy.common.HippyArray;
import com.tencent.mtt.hippy.common.HippyMap;
import com.tencent.mtt.hippy.modules.Promise;

public abstract class HippyViewController<T extends View> {
    protected abstract View createViewImpl(Context context);

    protected View createViewImpl(Context context, HippyMap iniProps) {
        return createViewImpl(context);
    }

    /** A page's call on one of its views. */
    public void dispatchFunction(T view, String functionName, HippyArray params, Promise promise) {
    }

    /** Places a view where its page lays it out. */
    public void updateLayout(int id, int left, int top, int width, int height, ControllerRegistry registry) {
        android.view.View view = registry.getView(id);
        if (view != null) {
            view.layout(left, top, left + width, top + height);
        }
    }
}
