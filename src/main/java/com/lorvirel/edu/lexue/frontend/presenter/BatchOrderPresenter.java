/*
 * Loads the batch price list in two chained requests: system parameters first, then the price list
 * for the parameters' rootId. Both requests are tagged with hashCode() so detach can cancel them,
 * and the loading indicator stays up from the first request's start until the second request ends
 * or the first one fails.
 */
package com.lorvirel.edu.lexue.frontend.presenter;

import com.lorvirel.edu.lexue.frontend.activity.BatchOrderView;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.PriceListModel;
import com.lorvirel.edu.lexue.frontend.models.SystemParamModel;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;

import java.util.List;

public class BatchOrderPresenter extends BasePresenter<BatchOrderView> {


    public BatchOrderPresenter() {
    }

    @Override
    public void detach() {
        super.detach();
    }

    public void loadData() {
        HttpApi.querySystemParamInfo(this.hashCode(), new HttpHandler.HttpCallBack<SystemParamModel>() {
            @Override
            public void onStart() {
                if (existsView()) {
                    mView.showLoading();
                }
            }

            @Override
            public void onSuccessed(SystemParamModel result) {
                // rootId is passed as the classId of the price list query.
                loadPriceList(result.rootId);
            }

            @Override
            public boolean onFailured(Exception exception, String msg) {
                if (existsView()) {
                    mView.hideLoading();
                }
                LogUtil.e("querySystemParamInfo onFailured " + exception);
                return false;
            }
        });
    }

    private void loadPriceList(String classId) {
        HttpApi.queryBatchPriceList(hashCode(), EduApp.getInstance().getHuanId(), classId, new HttpHandler.HttpCallBack<List<PriceListModel>>() {

            @Override
            public void onStart() {
                // Shown again here although the first request already showed it; hideLoading comes
                // once, from this request's success or failure.
                mView.showLoading();
            }

            @Override
            public void onSuccessed(List<PriceListModel> result) {
                mView.hideLoading();
                // A null list shows the empty layout; an empty but non-null list still goes to
                // fillData with the empty layout hidden.
                if (result != null) {
                    mView.hideEmptyLayout();
                    mView.fillData(result);
                } else {
                    mView.showEmptyLayout();
                }
            }

            @Override
            public boolean onFailured(Exception exception, String msg) {
                mView.hideLoading();
                LogUtil.e(exception + "#######" + msg);
                return false;
            }
        });
    }
}
