// Stand-in for the Hippy JS renderer (com.tencent.mtt.hippy), which no registry serves: the view a page
// renders into; here it stays empty.
package com.tencent.mtt.hippy;

import android.content.Context;
import android.widget.FrameLayout;

public class HippyRootView extends FrameLayout {
    public HippyRootView(Context context) {
        super(context);
    }
}
