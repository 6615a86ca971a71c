/*
 * Loads a price table in two steps. It first queries the order modes for keyId and mediaProperty.
 * It then requests the price list using the keyId and buyType of the first returned mode. An empty
 * or failed response at either step shows the empty layout. isBreakBuy is passed through unchanged
 * to the view's initView.
 */
package com.lorvirel.edu.lexue.frontend.presenter;

import android.content.Context;

import com.lorvirel.edu.lexue.frontend.activity.PriceListView;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.OrderTypeModel;
import com.lorvirel.edu.lexue.frontend.models.PriceInfoListModel;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;

import java.util.List;

/**
 * 价格表弹窗
 */
public class PriceListPresenter extends BasePresenter<PriceListView> {
    private Context mContext;

    public PriceListPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void detach() {
        super.detach();
        mContext =null;
    }

    public void onCreated(String keyId,String mediaProperty,boolean isBreakBuy){
        loadOldList(keyId,mediaProperty,isBreakBuy);
    }


    /**
     * Step one. Only its result decides whether the price request runs.
     */
    private void loadOldList(String keyId,String mediaProperty,boolean isBreakBuy){
        HttpApi.queryOrderMode(hashCode(), EduApp.getInstance().getHuanId() , keyId, mediaProperty,
                new HttpHandler.HttpCallBack<List<OrderTypeModel>>() {
            @Override
            public void onStart() {
                if (existsView()){
                    mView.showLoading();
                }

            }
            @Override
            public void onSuccessed(List<OrderTypeModel> result) {
                if (existsView()){
                    mView.hideLoading();
                }
                // Only the first mode is used and any others are ignored. The second request
                // starts even if the view has detached, because only the view calls are guarded.
                if (result!=null && !result.isEmpty()){
                    loadClassList(result.get(0).keyId,result.get(0).buyType,isBreakBuy);
                }else if (existsView()){
                    mView.showEmptyLayout();
                }

            }

            @Override
            public boolean onFailured(Exception exception, String msg) {
                if (existsView()){
                    mView.hideLoading();
                    mView.showEmptyLayout();
                }
                return false;
            }
        });
    }

    /**
     * Step two. It can also be called on its own with a known keyId and buyType, which skips the
     * order-mode lookup.
     */
    public void loadClassList(String keyId,String buyType,boolean isBreakBuy) {
        HttpApi.queryPayInfoPriceList(hashCode(),
                EduApp.getInstance().getHuanId(), keyId, buyType,
                new HttpHandler.HttpCallBack<PriceInfoListModel>() {
                    @Override
                    public void onStart() {
                        if (existsView()){
                            mView.showLoading();
                        }
                    }
                    @Override
                    public void onSuccessed(PriceInfoListModel result) {
                        if (existsView()){
                            mView.hideLoading();
                            // A non-null result fills the view before the empty layout is hidden.
                            // A null result is treated like an empty one.
                            if (result!=null){
                                mView.initView(result,isBreakBuy);
                                mView.hideEmptyLayout();
                            }else {
                                mView.showEmptyLayout();
                            }
                        }
                    }

                    @Override
                    public boolean onFailured(Exception exception, String msg) {
                        if (existsView()){
                            mView.hideLoading();
                            mView.showEmptyLayout();
                        }
                        // Logged whether or not a view is attached.
                        LogUtil.e(exception+"########"+msg);
                        return false;
                    }
                });
    }





}
