// Stand-in for the Hippy JS renderer (com.tencent.mtt.hippy), which no registry serves: the native
// views of a page by id.
package com.tencent.mtt.hippy.uimanager;

import android.util.SparseArray;
import android.view.View;

public class ControllerRegistry {
    private final SparseArray<View> mViews = new SparseArray<>();

    public void addView(View view) {
        mViews.put(view.getId(), view);
    }

    public View getView(int id) {
        return mViews.get(id);
    }
}
