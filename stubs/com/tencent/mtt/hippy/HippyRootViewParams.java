// Stand-in for the Hippy JS renderer (com.tencent.mtt.hippy), which no registry serves: what an instance of the
// older host API is loaded with.
package com.tencent.mtt.hippy;

import android.app.Activity;

import com.tencent.mtt.hippy.bridge.bundleloader.HippyAssetBundleLoader;
import com.tencent.mtt.hippy.common.HippyMap;

public class HippyRootViewParams {
    private Activity mActivity;

    public Activity getActivity() {
        return mActivity;
    }

    public static class Builder {
        private final HippyRootViewParams mParams = new HippyRootViewParams();

        public Builder setBundleLoader(HippyAssetBundleLoader loader) {
            return this;
        }

        public Builder setActivity(Activity activity) {
            mParams.mActivity = activity;
            return this;
        }

        public Builder setName(String name) {
            return this;
        }

        public Builder setLaunchParams(HippyMap params) {
            return this;
        }

        public HippyRootViewParams build() {
            return mParams;
        }
    }
}
