/*
 * Shows a user's paid packages in two tabs, open and expired, and keeps each tab's list after its
 * first successful load. A tab request either redraws the kept list or creates an empty list and
 * fetches one page of up to 100 orders for that status. The response callback then fills that same
 * list and passes it to the view. Item clicks and monthly-cancel requests index into the list for
 * the current tab, so that list must already be loaded. detach and a successful payment both drop
 * the lists, so the next tab view fetches again.
 */
package com.lorvirel.edu.lexue.frontend.presenter;

import android.app.Dialog;
import android.util.Log;

import com.lorvirel.edu.lexue.frontend.activity.OrderActivity;
import com.lorvirel.edu.lexue.frontend.activity.OrderView;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.CancelMothlyPaidModel;
import com.lorvirel.edu.lexue.frontend.models.PaidListModel;
import com.lorvirel.edu.lexue.frontend.models.PaidModel;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderPresenter extends BasePresenter<OrderView> {


    /**
     * Kept list for the "open" tab. Null means it was never loaded or has been cleared; an empty
     * list means a fetch is pending or returned nothing.
     */
    private List<PaidModel> openDataList;
    private List<PaidModel> expireDataList;


    @Override
    public void detach() {
        super.detach();
        clearData();
    }

    public void start(){
        getOpenOrderPackages();
    }

    public void getOpenOrderPackages() {
        // Null and empty are treated alike, so a tab whose last fetch returned nothing is fetched
        // again each time it is shown.
        boolean isEmpty = openDataList == null || openDataList.size() <= 0;
        if (isEmpty) {
            // The list is created before the request because the success callback clears and fills
            // this instance in place.
            openDataList = new ArrayList<>();
            requestOrder("open");
        } else {
            mView.hideEmptyView();
            mView.notifyDataChanged(openDataList, false);
        }
    }

    public void getExpireOrderPackages() {
        boolean isEmpty = expireDataList == null || expireDataList.size() <= 0;
        if(isEmpty){
            expireDataList = new ArrayList<>();
            requestOrder("expire");
        }else{
            mView.hideEmptyView();
            mView.notifyDataChanged(expireDataList, true);
        }
    }

    private void requestOrder(final String status){
        // Asks for page 1 with page size 100, so at most the first 100 orders of this status are
        // shown.
        HttpApi.queryPaidList(hashCode(), EduApp.getInstance().getHuanId(), 1, 100, status, new HttpHandler.HttpCallBack<PaidListModel>() {
            @Override
            public void onStart() {
                mView.showProgressDialog();
            }

            @Override
            public void onSuccessed(PaidListModel result) {
                mView.cancelProgressDialog();
                // A dataCount below 1 shows the empty view even if dataList has entries. The list
                // stays empty, so the next visit to this tab fetches again.
                if(result == null || result.dataCount < 1){
                    mView.showEmptyView();
                    return;
                }
                mView.hideEmptyView();
                mView.initListener();
                // The status captured by requestOrder picks the target list. "open" fills the open
                // list and any other value fills the expired list.
                if("open".equals(status)){
                    openDataList.clear();
                    openDataList.addAll(result.dataList);
                    mView.setAdapterIsRenew(openDataList, false);
                }else{
                    expireDataList.clear();
                    expireDataList.addAll(result.dataList);
                    mView.setAdapterIsRenew(expireDataList, true);
                }
            }

            @Override
            public boolean onFailured(Exception exception, String msg) {
                // On failure the list stays empty, so showing the tab again retries the request.
                mView.cancelProgressDialog();
                mView.showEmptyView();
                return false;
            }
        });
    }

    private void clearData() {
        expireDataList = null;
        openDataList = null;
    }

    /**
     * tabSelection 0 reads the open list and any other value reads the expired list. selected
     * false leads to buying and true leads to the detail page. The chosen list must be non-null
     * and hold position; after clearData both lists are null.
     */
    public void gridViewOnItemClick(int tabSelection, boolean selected, int position) {
        PaidModel mItemModel;
        if(tabSelection == 0){
            mItemModel = openDataList.get(position);
        }else{
            mItemModel = expireDataList.get(position);
        }
        if(!selected){
            breakToBuyMethod(mItemModel);
        }else{
            breakToDetailMethod(mItemModel);
        }
    }

    private void breakToBuyMethod(PaidModel mItemModel) {
        // A "class" purchase whose buyId differs from zoneId passes both ids, zone first. For
        // example, zoneId 7 and buyId 12 give breakToBuy("7", "12", mediaProperty). Every other
        // case passes buyId alone.
        if("class".equals(mItemModel.buyType) && mItemModel.buyId != mItemModel.zoneId){
            mView.breakToBuy(mItemModel.zoneId+"",mItemModel.buyId+"",mItemModel.mediaProperty);
        }else{
            mView.breakToBuy(mItemModel.buyId+"",mItemModel.mediaProperty);
        }
    }

    private void breakToDetailMethod(PaidModel mItemModel) {
        // A "class" item goes to the zone page: with the zone id alone when buyId equals zoneId,
        // and with both ids otherwise.
        if("class".equals(mItemModel.buyType)){
            if(mItemModel.buyId == mItemModel.zoneId){
                mView.breakToPrefecture(mItemModel.zoneId+"");
            }else{
                mView.breakToPrefecture(mItemModel.zoneId+"",mItemModel.buyId+"");
            }
        }else{
            if("topic".equals(mItemModel.buyType)){ //专题
                mView.breakToTopic(mItemModel.buyId+"");
            }else if("batch".equals(mItemModel.buyType)){//学制
                mView.breakToHome(mItemModel.buyId+"");
            }else{ //都不是，提示数据错了
                mView.toastError();
            }
        }
    }



    /**
     * The lists are dropped before restoreSelectionTab so that the tab it restores fetches fresh
     * orders. A false result changes nothing.
     */
    public void onPayResultEvent(boolean isPayResult) {
        LogUtil.d("isSuccess ? " + isPayResult);
        if(isPayResult){
            clearData();
            mView.restoreSelectionTab();
        }
    }

    /**
     * Only acts when selected is true. Otherwise it sends no request and leaves confirmDialog
     * open.
     */
    public void cancelMonthlyPay(final OrderActivity activity, int tabSelection, boolean selected, int position, final Dialog confirmDialog) {
        PaidModel paidModel;
        if(tabSelection == 0){
            paidModel = openDataList.get(position);
        }else{
            paidModel = expireDataList.get(position);
        }
        if(selected){
            HttpApi.cancelMonthlyOrder(hashCode(), EduApp.getInstance().getHuanId(), paidModel.buyId + "", paidModel.payType, new HttpHandler.HttpCallBack<CancelMothlyPaidModel>() {
                @Override
                public void onSuccessed(CancelMothlyPaidModel result) {
                    // A non-null order number means the renewal was just cancelled; a null one
                    // means it had already been cancelled. Both branches then dismiss the dialog.
                    if(result.getOrderNum() != null){
                        GlobalMethod.showToast(activity, "已取消续包月!");
                    }else{
                        GlobalMethod.showToast(activity, "该产品已经取消续包月，不需要再次取消！");
                    }
                    confirmDialog.dismiss();
                    Log.d("######",result.toString());
                }

                @Override
                public boolean onFailured(Exception exception, String msg) {
                    // A failed request also dismisses the dialog after the toast, so the user has
                    // to reopen it to retry.
                    GlobalMethod.showToast(activity, "取消失败,请重试!");
                    confirmDialog.dismiss();
                    Log.e("######",msg);
                    return false;
                }
            });
        }
    }


}
