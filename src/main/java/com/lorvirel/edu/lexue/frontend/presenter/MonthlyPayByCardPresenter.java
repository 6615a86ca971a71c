/*
 * Handles card monthly payment through two requests. monthlyPay sends the pay info and a class
 * name to create a monthly order and shows the returned order. confirmPayment then opens the
 * monthly payment for a given order number, shows a toast with the outcome, posts a PayResultEvent
 * only on success, and closes the view whether the request succeeds or fails.
 */
package com.lorvirel.edu.lexue.frontend.presenter;

import android.content.Context;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.event.PayResultEvent;
import com.lorvirel.edu.lexue.frontend.fragment.MonthlyPayByCardView;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.MonthlyOrderModel;
import com.lorvirel.edu.lexue.frontend.models.PayInfoModel;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class MonthlyPayByCardPresenter extends BasePresenter<MonthlyPayByCardView> {

    /**
     * Used to show toasts and load the pay result strings; it is null after detach.
     */
    private Context mContext;

    public MonthlyPayByCardPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void detach() {
        super.detach();
        mContext = null;
    }

    /**
     * Loading is shown here because the callback overrides no onStart. The price is sent as it is
     * stored in PayInfoModel, with no formatting.
     */
    public void monthlyPay(PayInfoModel mPayInfoModel, String className) {
        if (existsView()) {
            mView.showLoading();
        }
        HttpApi.setMonthlyPayOrderInfo(hashCode(), EduApp.getInstance().getHuanId(), mPayInfoModel.buyId,
                className, mPayInfoModel.zoneId, mPayInfoModel.buyType, mPayInfoModel.price, mPayInfoModel.payType,
                new HttpHandler.HttpCallBack<MonthlyOrderModel>() {
                    @Override
                    public void onSuccessed(MonthlyOrderModel monthlyOrderModel) {
                        mView.showOrderInfo(monthlyOrderModel);
                        if (existsView()) {
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public boolean onFailured(Exception e, String msg) {
                        if (existsView()) {
                            mView.hideLoading();
                        }
                        LogUtil.e("msg" + msg, e);
                        // Only hides loading and logs, so the view stays open without an order.
                        return true;
                    }
                });
    }

    /**
     * The order number is expected to come from the order that monthlyPay showed.
     */
    public void confirmPayment(String orderNumber) {
        if (existsView()) {
            mView.showLoading();
        }
        HttpApi.openMonthlyPay(hashCode(), orderNumber, new HttpHandler.HttpCallBack<String>() {
            @Override
            public void onSuccessed(String result) {
                // Success is a raw text match on "code":"200" with the quotes, so {"code":"200"}
                // counts, while {"code":200} or a space after the colon counts as failure.
                boolean isSuccessPay = result.contains("\"code\":\"200\"");
                if (isSuccessPay) {
                    EventBus.getDefault().post(new PayResultEvent(true, null, null));
                    GlobalMethod.showToast(mContext, mContext.getString(R.string.success_pay));
                } else {
                    GlobalMethod.showToast(mContext, mContext.getString(R.string.error_pay));
                }
                if (existsView()) {
                    mView.hideLoading();
                }
                // The view closes after every reply, paid or not.
                mView.finishView();
                LogUtil.d("URL:" + result);
            }

            @Override
            public boolean onFailured(Exception e, String msg) {
                // A request failure shows the same error toast as an unsuccessful reply and also
                // closes the view.
                GlobalMethod.showToast(mContext, mContext.getString(R.string.error_pay));
                if (existsView()) {
                    mView.hideLoading();
                }
                mView.finishView();
                LogUtil.e("  msg:" + msg, e);
                return true;
            }
        });
    }
}
