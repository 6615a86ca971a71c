// Stand-in for iFlytek Xiri's voice scene (com.iflytek.xiri), which no registry serves: there is no voice service here, so a scene only holds its listener.
package com.iflytek.xiri.scene;

import android.content.Context;

public class Scene {
    private ISceneListener mListener;

    public Scene(Context context) {
    }

    public void init(ISceneListener listener) {
        mListener = listener;
    }

    public void release() {
        mListener = null;
    }
}
