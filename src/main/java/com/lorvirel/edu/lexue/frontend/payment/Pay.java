/*
 * Contract for a payment implementation: pay starts paying an order and reports through
 * PayCallBack, destroy releases it, and TAG prefixes log lines.
 */
package com.lorvirel.edu.lexue.frontend.payment;

import android.app.Activity;

import com.lorvirel.edu.lexue.frontend.callback.PayCallBack;
import com.lorvirel.edu.lexue.frontend.models.OrderModel;

public interface Pay {
    String TAG = "ThirdPartyPay  ";

    /**
     * pay
     */
    void pay(Activity activity, OrderModel orderModel, PayCallBack payCallBack);

    /**
     * destroy pay SDK callback
     */
    void destroy();
}
