// Stand-in for Getui push (com.igexin.sdk), which no registry serves: there is no push service here, so starting and stopping do nothing.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    public void stopService(Context context) {
    }
}
