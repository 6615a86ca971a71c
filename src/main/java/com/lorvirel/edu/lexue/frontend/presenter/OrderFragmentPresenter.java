/*
 * Presenter for the user's paid packages, split into an "open" tab and an "expire" tab. Each tab's
 * list is cached after its first non-empty load, so switching back redraws from memory instead of
 * sending a request. Clicks on grid items look up the model by tab and position and route to a buy
 * screen or a detail screen, depending on buyType and ids. A successful payment clears both caches
 * and restores the tab so that data is fetched again. Popular and hot recommendations are
 * requested one after the other, and both views are updated only after the second response.
 */
package com.lorvirel.edu.lexue.frontend.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.fragment.OrderFragmentView;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.CancelMothlyPaidModel;
import com.lorvirel.edu.lexue.frontend.models.HotOrPopularListModel;
import com.lorvirel.edu.lexue.frontend.models.PaidListModel;
import com.lorvirel.edu.lexue.frontend.models.PaidModel;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderFragmentPresenter extends BasePresenter<OrderFragmentView> {

    /**
     * Null means never loaded or cleared; empty means a request is pending or returned nothing.
     * Both states cause a new request on the next tab visit.
     */
    private List<PaidModel> expireDataList;
    private List<PaidModel> openDataList;

    @Override
    public void detach() {
        super.detach();
        // Dropping the caches here makes a reattached view load fresh data.
        clearData();
    }

    public void start() {
        getOpenOrderPackages();
    }

    public void getOpenOrderPackages() {
        // A non-empty cache is redrawn without a request. The boolean passed with the list marks
        // the expired tab.
        if (openDataList != null && openDataList.size() > 0) {
            mView.hideEmptyView();
            mView.notifyDataChanged(openDataList, false);
        } else {
            // The list is created before the request so the success handler can clear() and
            // addAll() into it.
            openDataList = new ArrayList<>();
            requestOrder("open");
        }
    }

    public void getExpireOrderPackages() {
        if (expireDataList != null && expireDataList.size() > 0) {
            mView.hideEmptyView();
            mView.notifyDataChanged(expireDataList, true);
        } else {
            expireDataList = new ArrayList<>();
            requestOrder("expire");
        }
    }

    private void requestOrder(final String status) {
        HttpApi.queryPaidList(this.hashCode(), EduApp.getInstance().getHuanId(), 1, 100, status,
                new HttpHandler.HttpCallBack<PaidListModel>() {

                    @Override
                    public void onStart() {
                        mView.showProgressDialog();
                    }

                    @Override
                    public void onSuccessed(PaidListModel result) {
                        Log.e("#####", "" + result);
                        mView.cancelProgressDialog();
                        // A null result or a dataCount below 1 shows the empty view and leaves the
                        // cache empty, so the tab requests again next time.
                        if (result == null || result.dataCount < 1) {
                            mView.showEmptyView();
                        } else {
                            mView.hideEmptyView();
                            mView.initListener();
                            // Any status other than "open" fills the expired cache; the flag
                            // matches the one passed to notifyDataChanged for that tab.
                            if ("open".equals(status)) {
                                openDataList.clear();
                                openDataList.addAll(result.dataList);
                                mView.setAdapterIsRenew(openDataList, false);
                            } else {
                                expireDataList.clear();
                                expireDataList.addAll(result.dataList);
                                mView.setAdapterIsRenew(expireDataList, true);
                            }
                        }
                    }

                    @Override
                    public boolean onFailured(Exception exception, String msg) {
                        mView.cancelProgressDialog();
                        mView.showEmptyView();
                        Log.e("#####", msg);
                        return false;
                    }
                });
    }

    private void clearData() {
        expireDataList = null;
        openDataList = null;
    }

    /**
     * tabPosition 0 reads the open list and any other value reads the expired list. The chosen
     * list must be loaded and position must lie within it, or the get throws.
     */
    public void gridViewOnItemClick(int tabPosition, boolean imgselected, int position) {
        PaidModel paidModel;
        if (tabPosition == 0) {
            paidModel = openDataList.get(position);
        } else {
            paidModel = expireDataList.get(position);
        }
        // An item that is not image-selected goes to purchase; a selected one goes to its detail
        // page.
        if (!imgselected) {
            breakToBuyMethod(paidModel);
        } else {
            breakToDetailMethod(paidModel);
        }

    }

    private void breakToBuyMethod(PaidModel paidModel) {
        // A class purchase whose buyId differs from its zoneId passes both ids. For example, zone
        // 12 with buy 40 gives ("12", "40", mediaProperty), while zone 12 with buy 12 gives only
        // ("12", mediaProperty).
        if ("class".equals(paidModel.buyType) && paidModel.buyId != paidModel.zoneId) {
            mView.breakToBuy(paidModel.zoneId + "", paidModel.buyId + "", paidModel.mediaProperty);
        } else {
            mView.breakToBuy(paidModel.buyId + "", paidModel.mediaProperty);
        }
    }

    private void breakToDetailMethod(PaidModel paidModel) {
        // buyType chooses the destination: class goes to the prefecture (with the buy id when it
        // differs from the zone), topic goes to the topic page, batch goes to home, and any other
        // value shows an error toast.
        if ("class".equals(paidModel.buyType)) {
            if (paidModel.buyId == paidModel.zoneId) {
                mView.breakToPrefecture(paidModel.zoneId + "");
            } else {
                mView.breakToPrefecture(paidModel.zoneId + "", paidModel.buyId + "");
            }
        } else if ("topic".equals(paidModel.buyType)) {
            mView.breakToTopic(paidModel.buyId + "");
        } else if ("batch".equals(paidModel.buyType)) {
            mView.breakToHome(paidModel.buyId + "");
        } else {
            mView.toastError();
        }
    }

    /**
     * 支付成功后返回消息，是否需要刷新订单类容 需要：刷新已订购数据，并切换焦点到已订购
     * 
     * @param isSuccess 是否支付成功
     */
    public void onPayResultEvent(boolean isSuccess) {
        LogUtil.d("isSuccess ? " + isSuccess);
        if (isSuccess) {
            // Both caches are cleared so that restoring the tab fetches fresh lists instead of
            // redrawing old ones.
            clearData();
            mView.restoreSelectionTab();
        }
    }

    public void cancelMonthlyPay(final Activity activity, int tabPosition, boolean selected, int position,
            final Dialog dialog) {
        // Uses the same tab and position lookup as item clicks, so the same preconditions apply.
        PaidModel model = tabPosition == 0 ? openDataList.get(position) : expireDataList.get(position);
        // When selected is false, nothing is sent and the dialog stays open.
        if (selected) {
            HttpApi.cancelMonthlyOrder(hashCode(), EduApp.getInstance().getHuanId(), "" + model.buyId, model.payType,
                    new HttpHandler.HttpCallBack<CancelMothlyPaidModel>() {
                        @Override
                        public void onSuccessed(CancelMothlyPaidModel result) {
                            // start() redraws the cached open list when it is non-empty, so no new
                            // request goes out in that case.
                            start();
                            GlobalMethod.showToast(activity, "该产品已经取消续包月，不需要再次取消！");
                            dialog.dismiss();
                        }

                        @Override
                        public boolean onFailured(Exception exception, String msg) {
                            GlobalMethod.showToast(activity, "取消失败,请重试!");
                            dialog.dismiss();
                            return false;
                        }
                    });
        }
    }

    public void queryPopularAndHotData(final String popularKeyId, final String hotKeyId) {
        // The device string sent to the server depends on whether the named package is installed
        // on this device.
        String device = "";
        if (GlobalMethod.isInstalledApp(EduApp.getInstance(), "com.ralsadex.packageinstaller.service")) {
            device = "TCL";
        } else {
            device = "OTT";
        }
        // The popular request runs first; its result is passed to queryHotData, which shows or
        // hides both views once the hot request answers.
        HttpApi.queryPopularAndHotData(hashCode(), EduApp.getInstance().getHuanId(), popularKeyId, device, "5",
                new HttpHandler.HttpCallBack<HotOrPopularListModel>() {
                    @Override
                    public void onSuccessed(HotOrPopularListModel result) {
                        queryHotData(hotKeyId, result);
                        LogUtil.e(result + "#######");
                    }

                    @Override
                    public boolean onFailured(Exception exception, String msg) {
                        // If the first request fails, the hot request is never made and both views
                        // are hidden.
                        mView.hidePopularView();
                        mView.hideHotView();
                        return true;
                    }
                });
    }

    public void queryHotData(String keyId, final HotOrPopularListModel popularData) {
        String device = "";
        if (GlobalMethod.isInstalledApp(EduApp.getInstance(), "com.ralsadex.packageinstaller.service")) {
            device = "TCL";
        } else {
            device = "OTT";
        }
        HttpApi.queryPopularAndHotData(hashCode(), EduApp.getInstance().getHuanId(), keyId, device, "6",
                new HttpHandler.HttpCallBack<HotOrPopularListModel>() {
                    @Override
                    public void onSuccessed(HotOrPopularListModel hotData) {
                        // Popular data is shown only when its count is above 0; otherwise it is
                        // hidden.
                        if (popularData != null && popularData.count > 0) {
                            mView.showPopularView(popularData);
                        } else {
                            mView.hidePopularView();
                        }
                        if (hotData != null && hotData.count > 0) {
                            LogUtil.e(hotData.toString() + "#######");
                            mView.showHotView(hotData);
                        } else {
                            mView.hideHotView();
                        }

                    }

                    @Override
                    public boolean onFailured(Exception exception, String msg) {
                        // A failed hot request also hides the popular view, even though popular
                        // data arrived.
                        mView.hidePopularView();
                        mView.hideHotView();
                        return true;
                    }
                });
    }
}
