/*
 * Requests the shell ranking for the current user's huanId when start() is called and passes the
 * reply to the view. Loading is shown when the request starts and hidden on success or failure.
 * The view is touched only while existsView() holds, and a failure leaves the shown ranking as it
 * was.
 */
package com.lorvirel.edu.lexue.frontend.presenter;

import android.content.Context;

import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.fragment.ShellRankingView;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.ShellRankingModel;

public class ShellRankingPresenter extends BasePresenter<ShellRankingView> {
    private Context mContext;

    public ShellRankingPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void detach() {
        super.detach();
        mContext = null;
    }

    public void start() {
        loadRanking();
    }

    /**
     * 获取欢贝排行榜
     */
    private void loadRanking() {
        HttpApi.queryShellRanking(hashCode(), EduApp.getInstance().getHuanId(), new HttpHandler.HttpCallBack<ShellRankingModel>() {
            @Override
            public void onStart() {
                if (existsView()) {
                    mView.showLoading();
                }
            }

            @Override
            public void onSuccessed(ShellRankingModel shellRankingModel) {
                if (existsView()) {
                    mView.hideLoading();
                    // The model is passed on as received, with no null check.
                    mView.refreshRanking(shellRankingModel);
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
