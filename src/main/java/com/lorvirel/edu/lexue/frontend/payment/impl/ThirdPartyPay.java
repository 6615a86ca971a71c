/*
 * Pays an OrderModel through the TVPayment SDK. pay builds the SDK's PayInfo from the order and
 * starts the payment, and the SDK's status listener is mapped onto PayCallBack.onFinish with
 * PAYMENT_METHOD_THIRD_PARTY. TVPaymentExtend holds the status codes that the listener switches
 * on. PayManager creates this class by reflection through its no-argument constructor.
 */
package com.lorvirel.edu.lexue.frontend.payment.impl;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.lorvirel.edu.lexue.frontend.callback.PayCallBack;
import com.lorvirel.edu.lexue.frontend.models.OrderModel;
import com.lorvirel.edu.lexue.frontend.payment.Pay;
import com.lorvirel.edu.lexue.frontend.payment.PayManager;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.xmxgame.pay.PayInfo;
import com.xmxgame.pay.TVPayment;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPartyPay implements Pay {

    private Context mContext;

    @Override
    public void pay(Activity activity, OrderModel orderModel, PayCallBack payCallBack) {
        mContext = activity;
        PayInfo payInfo = new PayInfo();
        JSONObject customerJsonDate = new JSONObject();
        try {
            customerJsonDate.put("orderNum", orderModel.getOrderNum());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The order number is both the SDK callback id and the orderNum field of the custom JSON;
        // the name comes from the buy name, and the quantity is fixed at 1.
        payInfo.setCallbackId(orderModel.getOrderNum());
        payInfo.setCustomData(customerJsonDate);
        payInfo.setName(orderModel.getBuyName());
        payInfo.setQuantity(1);
        payInfo.setPrice(orderModel.getPrice());
        Log.i("ygxx",orderModel.getPrice()+"::::");
        // Only STATUS_PAYMENT_SUCCESS sets isSuccess. Every status except order-created, including
        // unknown codes, calls onFinish once, with false for all except STATUS_PAYMENT_SUCCESS.
        TVPayment.create(payInfo, (status, callbackInfo) -> {
            boolean isSuccess = false;
            switch (status) {
                case TVPaymentExtend.STATUS_CANCELED:
                    LogUtil.e(Pay.TAG + "订单取消: 订单号 " + callbackInfo.getCallbackOrderID());
                    break;
                case TVPaymentExtend.STATUS_CREATE_ORDER_FAILED:
                    LogUtil.e(Pay.TAG + "订单创建失败");
                    break;
                case TVPaymentExtend.STATUS_CREATE_ORDER_SUCCESS:
                    LogUtil.d(Pay.TAG + "订单创建成功 " + callbackInfo.getCallbackOrderID());
                    // Returning here skips onFinish, so the caller keeps waiting for a later
                    // payment status.
                    return;
                case TVPaymentExtend.STATUS_PAYMENT_SUCCESS:
                    LogUtil.d(Pay.TAG + "支付成功 订单号" + callbackInfo.getCallbackOrderID());
                    isSuccess = true;
                    break;
                case TVPaymentExtend.STATUS_PAYMENT_FAILED:
                    LogUtil.e(Pay.TAG + "支付失败 订单号 " + callbackInfo.getCallbackOrderID());
                    break;
                default:
                    LogUtil.e(Pay.TAG + "未知回调信息: 订单号 " + callbackInfo.getCallbackOrderID());
            }
            // onStart and onJumpOther are never called from this class; PayCallBack only receives
            // onFinish.
            payCallBack.onFinish(isSuccess, PayManager.PAYMENT_METHOD_THIRD_PARTY);
        });
    }

    @Override
    public void destroy() {

    }

    /**
     * Local copies of the SDK status codes that pay's switch compares against the status.
     */
    static class TVPaymentExtend {
        static final int STATUS_CANCELED = -1;
        static final int STATUS_CREATE_ORDER_SUCCESS = 1;
        static final int STATUS_CREATE_ORDER_FAILED = 2;
        static final int STATUS_PAYMENT_SUCCESS = 11;
        static final int STATUS_PAYMENT_FAILED = 12;
    }

}
