// Stand-in for the Hippy JS renderer (com.tencent.mtt.hippy), which no registry serves: a JS bundle read from the
// app's assets (nothing here runs it).
package com.tencent.mtt.hippy.bridge.bundleloader;

import android.content.Context;

public class HippyAssetBundleLoader {
    public HippyAssetBundleLoader(Context context, String assetName) {
    }
}
