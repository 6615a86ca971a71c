/*
 * Drives a screen that pays an order with shells. onCreated(bundle) reads the order from the
 * "orderInfo" extra, then queries the user's shell count and hands both to the view. shellPay()
 * submits the order number, and a reply containing "success" is broadcast as a PayResultEvent on
 * EventBus and reported to the view. Requests are tagged with hashCode(), which destroy() uses to
 * cancel any that are still pending.
 */
package com.lorvirel.edu.lexue.frontend.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.event.PayResultEvent;
import com.lorvirel.edu.lexue.frontend.fragment.ShellPayView;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.OrderModel;
import com.lorvirel.edu.lexue.frontend.models.ResultIntModel;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class ShellPayPresenter extends BasePresenter<ShellPayView> {
    private Context mContext;
    /**
     * Set only from the bundle, so it stays null if there is no bundle or the bundle lacks
     * "orderInfo". shellPay() reads its order number.
     */
    public OrderModel mOrderModel;
    /**
     * The last shell count received, or 0 when the reply model is null.
     */
    public int mShellCount;

    public ShellPayPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void detach() {
        super.detach();
        mContext = null;
    }

    /**
     * The order is read first because the count callback passes mOrderModel to the view together
     * with the count.
     */
    public void onCreated(Bundle bundle) {
        getExtraValues(bundle);
        loadShellCount();
    }

    /**
     * 获取传递过来的参数
     */
    private void getExtraValues(Bundle bundle) {
        if (bundle != null) {
            mOrderModel = (OrderModel) bundle.getSerializable("orderInfo");
        }
    }

    /**
     * 查询欢贝数
     */
    private void loadShellCount() {
        HttpApi.queryShellCount(hashCode(), EduApp.getInstance().getHuanId(), new HttpHandler.HttpCallBack<ResultIntModel>() {

            @Override
            public void onStart() {
                if (existsView()) {
                    mView.showLoading();
                }
            }

            @Override
            public void onSuccessed(ResultIntModel resultModel) {
                if (existsView()) {
                    mView.hideLoading();

                    // 处理欢贝数
                    mShellCount = resultModel != null ? resultModel.result : 0;
                    mView.fillViewData(mOrderModel, mShellCount);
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

    public void shellPay() {
        HttpApi.shellPay(hashCode(), mOrderModel.getOrderNum(), new HttpHandler.HttpCallBack<String>() {
            @Override
            public void onStart() {
                if (existsView()) {
                    mView.showLoading();
                }
            }

            @Override
            public void onSuccessed(String payResult) {
                if (existsView()) {
                    mView.hideLoading();
                }
                LogUtil.i("SHELL_PAY result=" + payResult);
                // Success is detected by substring, so any non-empty reply containing "success"
                // counts. Any other reply only hides the loading view and reports nothing.
                if (!TextUtils.isEmpty(payResult) && payResult.contains("success")) {
                    // The event is posted outside the existsView() check, so subscribers hear
                    // about the payment even when no view is attached.
                    EventBus.getDefault().post(new PayResultEvent(true, null, null));
                    if (existsView()) {
                        mView.paySuccess(mOrderModel);
                    }
                }
            }

            @Override
            public boolean onFailured(Exception exception, String s) {
                if (existsView()) {
                    mView.hideLoading();
                    mView.payFail();
                }
                return true;
            }
        });
    }

    /**
     * Cancels the requests this presenter started, since each was tagged with the same hashCode().
     */
    public void destroy() {
        HttpApi.handler().cancel(hashCode());
    }
}
