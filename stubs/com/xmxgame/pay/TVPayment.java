// Stand-in for the xmxgame TV pay SDK, which no registry serves: billing can't be had here, so every
// payment ends unpaid (status 12, payment failed) for the order it was asked for.
package com.xmxgame.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TVPayment {
    /** The SDK's status for a payment that did not go through. */
    public static final int STATUS_PAYMENT_FAILED = 12;

    public interface Callback {
        void onResult(int status, CallbackInfo callbackInfo);
    }

    public static class CallbackInfo {
        private final String callbackOrderID;

        CallbackInfo(String callbackOrderID) {
            this.callbackOrderID = callbackOrderID;
        }

        public String getCallbackOrderID() {
            return callbackOrderID;
        }
    }

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void create(PayInfo payInfo, Callback callback) {
        CallbackInfo info = new CallbackInfo(payInfo.getCallbackId());
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(STATUS_PAYMENT_FAILED, info));
    }
}
