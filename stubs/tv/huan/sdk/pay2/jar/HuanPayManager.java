// Stand-in for the Huan pay SDK (tv.huan.sdk.pay2), which no registry serves: billing is not rebuilt, so every payment answers unpaid.
package tv.huan.sdk.pay2.jar;

import android.content.Context;
import android.os.Handler;

public class HuanPayManager {
    private static final int UNPAID = 0;
    private static HuanPayManager instance;
    private Handler handler;

    public static synchronized HuanPayManager getInstance(Context context, Handler handler) {
        if (instance == null) {
            instance = new HuanPayManager();
        }
        instance.handler = handler;
        return instance;
    }

    public void pay(String payParameter, final HuanCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.callback(UNPAID, "no payment service on this host");
            }
        });
    }

    public void destory() {
        handler = null;
    }
}
