/*
 * Runs a payment in two steps. loadShellCount fetches the user's shell count and, when a result
 * comes back, chains into loadOrderData, which creates an order with pay type "rcKeepMonth" and
 * passes the order and the count to the view. The created order is kept in mOrderModel, and
 * shellPay() pays it by its order number, so shellPay must only be called after an order has been
 * loaded. A payment whose reply contains "success" is announced on EventBus as a PayResultEvent.
 */
package com.lorvirel.edu.lexue.frontend.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.event.PayResultEvent;
import com.lorvirel.edu.lexue.frontend.fragment.MonthlyPayByBeiView;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.OrderModel;
import com.lorvirel.edu.lexue.frontend.models.PayInfoModel;
import com.lorvirel.edu.lexue.frontend.models.ResultIntModel;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class MonthlyPayByBeiPresenter extends BasePresenter<MonthlyPayByBeiView> {
    private Context mContext;

    /**
     * Order from the last successful saveOrder call; shellPay reads its order number, so it must
     * be set before shellPay runs.
     */
    private OrderModel mOrderModel;

    public MonthlyPayByBeiPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void detach() {
        super.detach();
        mContext = null;
    }

    /**
     * The pay info is final so the callback can pass it on to loadOrderData, which changes its
     * payType.
     */
    public void loadShellCount(final PayInfoModel mPayInfoModel) {
        HttpApi.queryShellCount(hashCode(), EduApp.getInstance().getHuanId(),
                new HttpHandler.HttpCallBack<ResultIntModel>() {
                    @Override
                    public void onStart() {
                        if (existsView()) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccessed(ResultIntModel result) {
                        if (existsView()) {
                            mView.hideLoading();
                        }
                        // A null count shows the error view with true, while a null order in
                        // loadOrderData passes false, so the flag differs by step.
                        if (result == null) {
                            mView.setErrorView(true);
                        } else {
                            // The order is created only after the count has arrived, and the count
                            // is forwarded so the view receives both values together.
                            loadOrderData(result, mPayInfoModel);
                        }
                    }

                    @Override
                    public boolean onFailured(Exception e, String msg) {
                        if (existsView()) {
                            mView.hideLoading();
                        }
                        return true;
                    }
                });
    }

    /**
     * Shows loading itself because this saveOrder callback overrides no onStart.
     */
    private void loadOrderData(final ResultIntModel mResultIntModel, PayInfoModel payInfoModel) {
        if (existsView()) {
            mView.showLoading();
        }
        // Writes into the caller's PayInfoModel, so the caller's object keeps "rcKeepMonth" after
        // this call.
        payInfoModel.payType = "rcKeepMonth";
        // The double price is turned into a string and passed through GlobalMethod.subZeroAndDot
        // before it is sent.
        String priceStr = GlobalMethod.subZeroAndDot(String.valueOf(payInfoModel.price));
        HttpApi.saveOrder(hashCode(), EduApp.getInstance().getHuanId(),
                payInfoModel.buyId, payInfoModel.buyType, priceStr, payInfoModel.payType,
                payInfoModel.zoneId, new HttpHandler.HttpCallBack<OrderModel>() {
                    @Override
                    public void onSuccessed(OrderModel result) {
                        if (existsView()) {
                            mView.hideLoading();
                        }
                        if (result == null) {
                            mView.setErrorView(false);
                        } else {
                            mView.loadOrder(result, mResultIntModel);
                            // Stored only for a non-null order, and shellPay depends on it.
                            mOrderModel = result;
                        }
                    }

                    @Override
                    public boolean onFailured(Exception e, String msg) {
                        if (existsView()) {
                            mView.hideLoading();
                        }
                        return false;
                    }
                });
    }

    /**
     * Needs mOrderModel from a prior successful loadOrderData call.
     */
    public void shellPay() {
        HttpApi.shellPay(hashCode(), mOrderModel.getOrderNum(), new HttpHandler.HttpCallBack<String>() {
            @Override
            public void onStart() {
                if (existsView()) {
                    mView.showLoading();
                }
            }

            @Override
            public void onSuccessed(String result) {
                if (existsView()) {
                    mView.hideLoading();
                }
                LogUtil.i("SHELL_PAY result=" + result);
                // Success is judged only by the reply text containing "success". Any other reply
                // just hides loading, with no event posted and no change to the view.
                if (!TextUtils.isEmpty(result) && result.contains("success")) {
                    mView.paySuccess(mOrderModel);
                    EventBus.getDefault().post(new PayResultEvent(true, null, null));
                }
            }

            @Override
            public boolean onFailured(Exception e, String msg) {
                if (existsView()) {
                    mView.hideLoading();
                    // A failed payment request closes the view.
                    mView.finishView();
                }
                return true;
            }
        });
    }
}
