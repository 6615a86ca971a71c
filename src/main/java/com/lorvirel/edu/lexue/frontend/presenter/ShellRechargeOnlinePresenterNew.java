/*
 * start() sends one request for the online shell recharge options, shows loading while it runs and
 * hands the returned list to the view's adapter. Every view call is guarded by existsView(), so a
 * response after detach() is dropped.
 */
package com.lorvirel.edu.lexue.frontend.presenter;

import android.app.Activity;

import com.lorvirel.edu.lexue.frontend.fragment.ShellRechargeOnlineView;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.ShellRechargeModel;

import java.util.List;

public class ShellRechargeOnlinePresenterNew extends BasePresenter<ShellRechargeOnlineView> {

    /**
     * Stored by the constructor and cleared on detach; no method here reads it.
     */
    private Activity mContext;

    public ShellRechargeOnlinePresenterNew(Activity context) {
        this.mContext = context;
    }

    @Override
    public void detach() {
        super.detach();
        mContext = null;
    }

    public void start() {
        loadRechargeData();
    }

    private void loadRechargeData() {
        HttpApi.queryShellOnlineRechargeList(hashCode(),
                new HttpHandler.HttpCallBack<List<ShellRechargeModel>>() {
                    @Override
                    public void onStart() {
                        if (existsView()) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccessed(List<ShellRechargeModel> result) {
                        if (existsView()) {
                            mView.hideLoading();
                            // The list is passed as received, possibly null or empty, so the
                            // adapter must handle both.
                            mView.setAdapter(result);
                        }
                    }

                    @Override
                    public boolean onFailured(Exception exception, String msg) {
                        if (existsView()) {
                            mView.hideLoading();
                        }
                        // On failure only the loading indicator is hidden; no empty state is shown
                        // and no retry is made.
                        return false;
                    }
                });
    }
}
