/*
 * Prepares the payment screen. It always saves an order on the server and passes the saved order
 * to the view. Unless isOnePay is true, it also fetches the list of payment methods. Before that
 * list is shown, it drops any method type that PayManager does not report as available. The two
 * requests start one after the other without waiting, so their responses may arrive in either
 * order.
 */
package com.lorvirel.edu.lexue.frontend.presenter;

import android.content.Context;

import com.lorvirel.edu.lexue.frontend.activity.PayMethodView;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.OrderModel;
import com.lorvirel.edu.lexue.frontend.models.PayInfoModel;
import com.lorvirel.edu.lexue.frontend.models.PayMethodModel;
import com.lorvirel.edu.lexue.frontend.payment.PayManager;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;

import java.util.Iterator;
import java.util.List;

public class PayMethodListPresenter extends BasePresenter<PayMethodView> {
    /**
     * Set in the constructor and set to null in detach.
     */
    private Context mContext;

    public PayMethodListPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void detach() {
        super.detach();
        mContext =null;
    }

    /**
     * With isOnePay true, only the order is saved and no method list is requested.
     */
    public void start(PayInfoModel payInfoModel,boolean isOnePay){
        if (!isOnePay){
            loadPayMethodList();
        }
        loadOrder(payInfoModel);
    }


    private void loadPayMethodList() {
        // The loading indicator is shown and hidden only while a view is attached. A null result
        // hides the indicator and leaves the shown list unchanged.
        HttpApi.queryPayMethodList(hashCode(),
                new HttpHandler.HttpCallBack<List<PayMethodModel>>() {
                    @Override
                    public void onStart() {
                        if (existsView()){
                            mView.showLoading();
                        }
                    }
                    @Override
                    public void onSuccessed(List<PayMethodModel> result) {
                        if (existsView()) {
                            mView.hideLoading();
                            if (result != null) {
                                // Filters the list in place, so the view gets the same list object
                                // with the unsupported types removed.
                                excludePayMethod(result);
                                mView.showPayMethodList(result);
                            }
                        }
                    }

                    @Override
                    public boolean onFailured(Exception exception, String msg) {
                        if (existsView()) {
                            mView.hideLoading();
                        }
                        return false;
                    }
                });
    }

    private void loadOrder(PayInfoModel payInfoModel) {
        String price = GlobalMethod.subZeroAndDot(String.valueOf(payInfoModel.price));
        // The order carries the user id and the buy, zone and pay details from payInfoModel, with
        // price sent as the text produced by subZeroAndDot.
        HttpApi.saveOrder(hashCode(), EduApp.getInstance().getHuanId(),
                payInfoModel.buyId,payInfoModel.buyType,price,
                payInfoModel.payType,payInfoModel.zoneId,
                new HttpHandler.HttpCallBack<OrderModel>() {
                    @Override
                    public void onSuccessed(OrderModel result) {
                        mView.showPayView(result);
                    }
                    @Override
                    public boolean onFailured(Exception exception, String msg) {
                        return false;
                    }
                });
    }

    /**
     * 排除不需要的支付方式
     *
     * @param paymentModelList 网络获取的支付方式
     */
    private void excludePayMethod(List<PayMethodModel> paymentModelList) {
        // Removes through the iterator; calling List.remove inside a for-each loop would throw
        // ConcurrentModificationException. The list must support removal.
        Iterator<PayMethodModel> iterator = paymentModelList.iterator();
        while (iterator.hasNext()) {
            PayMethodModel payMethod = iterator.next();
            if (!PayManager.hasPaymentMethod(payMethod.type)) {
                iterator.remove();
            }
        }
    }

}
