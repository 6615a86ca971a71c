// Stand-in for the Huan pay SDK (tv.huan.sdk.pay2), which no registry serves: the result callback of a payment.
package tv.huan.sdk.pay2.jar;

public interface HuanCallback {
    /**
     * state 1 means paid; any other state means the payment did not happen.
     */
    void callback(int state, String log);
}
