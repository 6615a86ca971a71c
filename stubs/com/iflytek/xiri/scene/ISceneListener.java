// Stand-in for iFlytek Xiri's voice scene (com.iflytek.xiri), which no registry serves: the screen's side of a voice scene.
package com.iflytek.xiri.scene;

import android.content.Intent;

public interface ISceneListener {
    /** The scene's commands, as JSON. */
    String onQuery();

    /** A recognised command, in the extras _scene and _command. */
    void onExecute(Intent intent);
}
