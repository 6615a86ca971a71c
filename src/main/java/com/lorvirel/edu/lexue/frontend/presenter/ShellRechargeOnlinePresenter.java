/*
 * Loads the list of online shell recharge options when start() is called and hands it to the view
 * as adapter data. The request is tagged with hashCode(). Loading is shown at start and hidden on
 * success or failure, and the view is only touched while existsView() holds.
 */
package com.lorvirel.edu.lexue.frontend.presenter;

import android.app.Activity;

import com.lorvirel.edu.lexue.frontend.fragment.ShellRechargeOnlineView;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.ShellRechargeModel;

import java.util.List;

public class ShellRechargeOnlinePresenter extends BasePresenter<ShellRechargeOnlineView> {
    /**
     * Held as an Activity rather than a plain Context, and kept until detach() clears it.
     */
    private Activity mContext;

    public ShellRechargeOnlinePresenter(Activity context) {
        mContext = context;
    }

    @Override
    public void detach() {
        super.detach();
        mContext = null;
    }

    public void start() {
        loadRechargeData();
    }

    /**
     * 获取充值的数据列表
     */
    private void loadRechargeData() {
        HttpApi.queryShellOnlineRechargeList(hashCode(), new HttpHandler.HttpCallBack<List<ShellRechargeModel>>() {
            @Override
            public void onStart() {
                if (existsView()) {
                    mView.showLoading();
                }
            }

            @Override
            public void onSuccessed(List<ShellRechargeModel> shellRechargeModels) {
                if (existsView()) {
                    mView.hideLoading();
                    // The list goes to the view as received, with no null or empty check.
                    mView.setAdapter(shellRechargeModels);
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

}
