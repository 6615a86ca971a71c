// Stand-in for the Hippy JS renderer (com.tencent.mtt.hippy), which no registry serves: the plain container view of a page.
package com.tencent.mtt.hippy.views.view;

import android.content.Context;
import android.widget.FrameLayout;

public class HippyViewGroup extends FrameLayout {
    public HippyViewGroup(Context context) {
        super(context);
    }
}
