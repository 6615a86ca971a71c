/*
 * Queries whether the current user has a bound card. It then either fills the view's fragments
 * with that state or, in refresh mode, moves on to card payment only when a card is bound.
 */
package com.lorvirel.edu.lexue.frontend.presenter;

import android.content.Context;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.MonthlyPayView;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.CardBindInfoModel;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;

public class MonthlyPayPresenter extends BasePresenter<MonthlyPayView> {
    private Context mContext;

    public MonthlyPayPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void detach() {
        super.detach();
        mContext = null;
    }

    /**
     * isRefreshBind selects the mode. The context argument is used only for the failure message,
     * while toasts go through mContext.
     */
    public void isBind(final Context context, final boolean isRefreshBind) {
        if (existsView()) {
            mView.showLoading();
        }
        HttpApi.queryCardBindInfo(hashCode(), EduApp.getInstance().getHuanId(), new HttpHandler
                .HttpCallBack<CardBindInfoModel>() {
            @Override
            public void onSuccessed(CardBindInfoModel cardBindInfoModel) {
                if (existsView()) {
                    mView.hideLoading();
                }
                boolean isBind = false;
                // Counts as bound only when the model and its info are present and status is true;
                // a missing model or info counts as unbound.
                if (cardBindInfoModel != null && cardBindInfoModel.info != null && cardBindInfoModel.info.status) {
                    isBind = true;
                }
                // In refresh mode an unbound result only shows a toast and leaves the view as it
                // is.
                if (isRefreshBind) {
                    if (isBind) {
                        mView.refreshPayForCard();
                    } else {
                        GlobalMethod.showToast(mContext, mContext.getString(R.string.text_please_bind_card));
                    }
                } else {
                    mView.fillFragmentData(isBind);
                }
            }

            @Override
            public boolean onFailured(Exception e, String msg) {
                if (existsView()) {
                    mView.hideLoading();
                }
                // A failed query leaves the view unchanged apart from hiding loading and showing
                // this toast.
                GlobalMethod.showToast(mContext, context.getString(R.string.text_query_bind_failed));
                return true;
            }
        });
    }
}
