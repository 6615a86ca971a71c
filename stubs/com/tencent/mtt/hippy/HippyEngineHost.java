// Stand-in for the Hippy JS renderer (com.tencent.mtt.hippy), which no registry serves: the older host API that
// makes engines with an app's providers.
package com.tencent.mtt.hippy;

import android.app.Application;

import java.util.List;

public abstract class HippyEngineHost {
    public HippyEngineHost(Application application) {
    }

    public abstract List<HippyAPIProvider> getPackages();

    /** An engine that would load the bundle from the debug server at host:port. */
    public HippyEngineManager createDebugHippyEngineManager(String bundleName, String debugHost, List<HippyAPIProvider> packages) {
        return new HippyEngineManager(true);
    }
}
