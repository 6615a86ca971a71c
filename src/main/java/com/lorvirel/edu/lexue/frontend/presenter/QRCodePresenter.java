/*
 * Shows a payment QR code for an order and polls the server until the view accepts the status or
 * the time window ends. onCreated reads the pay method and order from the Bundle. It then requests
 * a code from the UnionPay endpoint when the method is "UNIONPAY", and from the generic endpoint
 * otherwise. Once the code is shown, it records the start time and begins polling through
 * queryOrderStatus(true). When a poll is not accepted or fails, mHandler posts MSG_WHAT five
 * seconds later, which runs the next poll. Ten minutes after the code appears, the next poll shows
 * a confirm button instead of querying. detach removes queued polls, and destroy cancels requests
 * tagged with this presenter's hashCode.
 */
package com.lorvirel.edu.lexue.frontend.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.fragment.QRCodeView;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.OrderModel;
import com.lorvirel.edu.lexue.frontend.models.QRCodeModel;
import com.lorvirel.edu.lexue.frontend.models.QRCodeStatusModel;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;

/**
 * 二维码支付
 */
public class QRCodePresenter extends BasePresenter<QRCodeView> {
    /**
     * Message code that marks a queued poll in mHandler.
     */
    private final static int MSG_WHAT = 212;
    /**
     * Delay between polls: 5 × 1000 = 5000 ms.
     */
    private final static long MSG_DELAYED = 5 * 1000;
    /**
     * Polling window: 10 × 60 × 1000 = 600000 ms, measured from mStartTime.
     */
    private final static long ROTATION_DURATION = 10 * 60 * 1000;

    private String mPayMethod;
    public OrderModel mOrderModel;
    private Context mContext;
    /**
     * Time the code was shown, in milliseconds since the epoch. Zero until a code request
     * succeeds.
     */
    private long mStartTime;

    public QRCodePresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void detach() {
        super.detach();
        // Removes any queued poll so that no new poll starts from the queue after detach.
        mHandler.removeMessages(MSG_WHAT);
        mContext =null;
    }

    public void onCreated(Bundle bundle){
        getExtraValues(bundle);
        loadQRCode();
    }


    /**
     * With a null bundle both fields stay null, and loadQRCode then reads mOrderModel fields. The
     * bundle must carry "orderInfo".
     */
    private void getExtraValues(Bundle arguments) {
        if (arguments != null) {
            mPayMethod = arguments.getString("payMethod");
            mOrderModel = (OrderModel) arguments.getSerializable("orderInfo");
        }
    }


    private void loadQRCode() {
        // TextUtils.equals accepts null, so a missing pay method takes the generic branch.
        if (TextUtils.equals("UNIONPAY", mPayMethod)) {
            HttpApi.queryUnionPayCode(hashCode(), EduApp.getInstance().getHuanId(),
                    mOrderModel.buyId, mOrderModel.buyName, mOrderModel.zoneId, mOrderModel.buyType,
                    mOrderModel.price,mOrderModel.payType, new HttpHandler.HttpCallBack<QRCodeModel>() {
                        @Override
                        public void onStart() {
                            if (existsView()) {
                                mView.showLoading();
                            }
                        }

                        @Override
                        public void onSuccessed(QRCodeModel result) {
                            if (existsView()) {
                                mView.hideLoading();
                                if (result != null) {
                                    // Set before the first poll so the ten-minute window starts
                                    // when the code is displayed.
                                    mStartTime = System.currentTimeMillis();
                                    mView.fillQRCodeView(result, mOrderModel);
                                    queryOrderStatus(true);
                                    LogUtil.d(result.toString());
                                } else {
                                    // A null result goes through the same path as a failed
                                    // request: hide loading, show a toast, log.
                                    onFailured(null, "result=null");
                                }
                            }
                        }

                        @Override
                        public boolean onFailured(Exception exception, String msg) {
                            if (existsView()) {
                                mView.hideLoading();
                            }
                            GlobalMethod.showToast(mContext.getApplicationContext(), R.string.qrcode_pay_failure);
                            LogUtil.e("exception:" + exception + "msg:" + msg);
                            return true;
                        }
                    });
        } else {
            HttpApi.queryQRCode(hashCode(), EduApp.getInstance().getHuanId(),
                    mOrderModel.buyId, mOrderModel.buyName,mOrderModel.zoneId,mOrderModel.buyType,
                    mOrderModel.price,mOrderModel.payType, mPayMethod,
                    new HttpHandler.HttpCallBack<QRCodeModel>() {
                        @Override
                        public void onStart() {
                            if (existsView()) {
                                mView.showLoading();
                            }
                        }

                        @Override
                        public void onSuccessed(QRCodeModel result) {
                            if (existsView()) {
                                mView.hideLoading();
                                if (result != null) {
                                    mStartTime = System.currentTimeMillis();
                                    mView.fillQRCodeView(result, mOrderModel);
                                    queryOrderStatus(true);
                                    LogUtil.d(result.toString());
                                } else {
                                    onFailured(null, "result=null");
                                }
                            }
                        }

                        @Override
                        public boolean onFailured(Exception exception, String msg) {
                            if (existsView()) {
                                mView.hideLoading();
                            }
                            GlobalMethod.showToast(mContext.getApplicationContext(), R.string.qrcode_pay_failure);

                            LogUtil.e("exception" +exception  + "msg：" +msg);
                            return true;
                        }
                    });
        }
    }


    /**
     * isRotation true is an automatic poll limited by the window. isRotation false is a single
     * check with no time limit that shows loading and does not reschedule itself on success.
     */
    public void queryOrderStatus(final boolean isRotation) {
        if (mOrderModel != null) {
            // Example: a code shown at time T polled at T+598000 ms still queries. The poll queued
            // 5000 ms later sees 603000 ≥ 600000, shows the confirm button and queues nothing
            // more.
            long interval = System.currentTimeMillis() - mStartTime;
            if (isRotation && interval >= ROTATION_DURATION) {
                if (existsView()) {
                    mView.showConfirmBtn();
                }
            } else {
                HttpApi.queryQRCodeOrderStatus(mPayMethod,
                        hashCode(),EduApp.getInstance().getHuanId(), mOrderModel.orderNum,
                        new HttpHandler.HttpCallBack<QRCodeStatusModel>() {
                            @Override
                            public void onStart() {
                                if (existsView() && !isRotation) {
                                    mView.showLoading();
                                }
                            }

                            @Override
                            public void onSuccessed(QRCodeStatusModel result) {
                                if (existsView()) {
                                    if (!isRotation) {
                                        mView.hideLoading();
                                    }
                                    // Reschedules only automatic polls that the view does not
                                    // accept. A true return from queryStatusResult ends the
                                    // polling.
                                    if (!mView.queryStatusResult(result, isRotation) && isRotation) {
                                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_WHAT), MSG_DELAYED);
                                    }
                                }
                            }

                            @Override
                            public boolean onFailured(Exception exception, String msg) {
                                // A manual check with an attached view just hides loading. Every
                                // other failure, including an automatic one, queues another poll
                                // 5000 ms later, so failed polls keep retrying until the window
                                // check stops them.
                                boolean isConsume;
                                if (existsView() && !isRotation) {
                                    mView.hideLoading();
                                    isConsume = false;
                                } else {
                                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_WHAT), MSG_DELAYED);
                                    isConsume = true;
                                }
                                return isConsume;
                            }
                        });
            }
        }
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * presenter, so construction must happen on a thread with a Looper, such as the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT:
                    queryOrderStatus(true);
                    break;
            }
        }
    };

    public void destroy(){
        // Cancels requests registered under hashCode(), the value every HttpApi call in this class
        // passes. Queued poll messages are left to detach to remove.
        HttpApi.handler().cancel(hashCode());
    }
}
