// Stand-in for the Hippy JS renderer (com.tencent.mtt.hippy), which no registry serves: the context of a page's views.
package com.tencent.mtt.hippy;

import android.content.Context;
import android.content.ContextWrapper;

public class HippyInstanceContext extends ContextWrapper {
    private final HippyEngineContext mEngineContext;

    public HippyInstanceContext(Context base, HippyEngineContext engineContext) {
        super(base);
        mEngineContext = engineContext;
    }

    public HippyEngineContext getEngineContext() {
        return mEngineContext;
    }
}
