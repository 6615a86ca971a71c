/*
 * Presenter for a price-list fragment. It loads price info for a key and buy type, checks card
 * binding before opening the monthly agreement screen, and reloads the list from the first order
 * mode returned for a model. It also fetches popular and then hot recommendations, showing both
 * after the second reply. Most callbacks check existsView() before touching mView, so responses
 * that arrive after detach() update nothing.
 */
package com.lorvirel.edu.lexue.frontend.presenter;

import android.content.Context;
import android.util.Log;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.MonthlyAgreementActivity;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.fragment.PriceListFragmentView;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.CardBindInfoModel;
import com.lorvirel.edu.lexue.frontend.models.HotOrPopularListModel;
import com.lorvirel.edu.lexue.frontend.models.OrderTypeModel;
import com.lorvirel.edu.lexue.frontend.models.PriceInfoListModel;
import com.lorvirel.edu.lexue.frontend.models.PriceListModel;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;

import java.util.List;

public class PriceListFragmentPresenter extends BasePresenter<PriceListFragmentView> {

    /**
     * Used only for the failure toast in isBind; nulled on detach.
     */
    private Context mContext;

    public PriceListFragmentPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void detach() {
        super.detach();
        mContext = null;
    }

    public void loadClassList(String keyId, String buyType, final boolean isRefreshLocal) {
        // isRefreshLocal is captured and passed unchanged to fillData when the response arrives.
        HttpApi.queryPayInfoPriceList(hashCode(), EduApp.getInstance().getHuanId(), keyId, buyType,
                new HttpHandler.HttpCallBack<PriceInfoListModel>() {
                    @Override
                    public void onStart() {
                        if (existsView()) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccessed(PriceInfoListModel result) {
                        if (existsView()) {
                            mView.hideLoading();
                            // A non-null result is given to both fillData and setZoneCount; null
                            // shows the empty state.
                            if (result != null) {
                                mView.fillData(result, isRefreshLocal);
                                mView.setZoneCount(result);
                            } else {
                                mView.showEmpty();
                            }
                            LogUtil.d("########" + result);
                        }
                    }

                    @Override
                    public boolean onFailured(Exception exception, String msg) {
                        if (existsView()) {
                            mView.hideLoading();
                        }
                        LogUtil.e(exception + "########" + msg);
                        // Hides loading but shows no empty or error state for the view.
                        return false;
                    }
                });
    }


    /**
     * showLoading is called without an existsView() check, so a view must be attached. On success
     * the agreement screen opens with the passed values, whatever the binding info says; the
     * result is only logged.
     */
    public void isBind(final Context context, final String buyName, final String keyId, final String id, final String mBuyType, final String payType, final float price) {
        mView.showLoading();
        HttpApi.queryCardBindInfo(hashCode(), EduApp.getInstance().getHuanId(), new HttpHandler.HttpCallBack<CardBindInfoModel>() {
            @Override
            public void onSuccessed(CardBindInfoModel result) {
                context.startActivity(MonthlyAgreementActivity.newIntent(context, buyName, keyId, id, mBuyType, payType, price));
                if (existsView()) {
                    mView.hideLoading();
                }
                Log.d(result.toString(), "#######");
            }

            @Override
            public boolean onFailured(Exception exception, String msg) {
                // The message text comes from the context passed in, but the toast is shown on the
                // presenter's stored context.
                GlobalMethod.showToast(mContext, context.getString(R.string.text_buy_failed));
                if (existsView()) {
                    mView.hideLoading();
                }
                Log.e(msg, "######");
                return true;
            }
        });
    }

    /**
     * Uses only the first returned order mode and reloads the class list with isRefreshLocal
     * false. An empty or missing result reloads nothing.
     */
    public void setZoneCountNumber(PriceListModel info) {
        HttpApi.queryOrderMode(hashCode(), EduApp.getInstance().getHuanId(), info.keyId, info.mediaProperty, new HttpHandler.HttpCallBack<List<OrderTypeModel>>() {
            @Override
            public void onSuccessed(List<OrderTypeModel> result) {
                if (result == null || result.isEmpty()) {
                    return;
                }
                OrderTypeModel orderTypeModel = result.get(0);
                loadClassList(orderTypeModel.getKeyId(), orderTypeModel.getBuyType(), false);
                Log.d(result.toString(), "#######");
            }

            @Override
            public boolean onFailured(Exception exception, String msg) {
                // Hides loading here even though this method shows none, covering an indicator
                // left by an earlier load.
                if (existsView()) {
                    mView.hideLoading();
                }
                Log.e(msg, "######");
                return false;
            }
        });
    }

    public void queryPopularAndHotData(String popularKeyId, final String hotKeyId) {
        String device = "";
        // The device string depends on whether the named package is installed.
        if (GlobalMethod.isInstalledApp(EduApp.getInstance(), "com.ralsadex.packageinstaller.service")) {
            device = "TCL";
        } else {
            device = "OTT";
        }
        // Popular is requested first and its result is handed to queryHotData; a failure here
        // skips the hot request and hides both views.
        HttpApi.queryPopularAndHotData(hashCode(), EduApp.getInstance().getHuanId(), popularKeyId, device, "5", new HttpHandler.HttpCallBack<HotOrPopularListModel>() {
            @Override
            public void onSuccessed(HotOrPopularListModel result) {
                queryHotData(hotKeyId, result);
                LogUtil.d(result + "#######");
            }

            @Override
            public boolean onFailured(Exception exception, String msg) {
                if (existsView()) {
                    mView.hidePopularView();
                    mView.hideHotView();
                }
                Log.e(msg, "######");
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
        HttpApi.queryPopularAndHotData(hashCode(), EduApp.getInstance().getHuanId(), keyId, device, "6", new HttpHandler.HttpCallBack<HotOrPopularListModel>() {
            @Override
            public void onSuccessed(HotOrPopularListModel hotData) {
                if (existsView()) {
                    // Popular is shown only when its count is above 0, and the same rule applies
                    // to hot data.
                    if (popularData != null && popularData.count > 0) {
                        mView.showPopularView(popularData);
                    } else {
                        mView.hidePopularView();
                    }
                    if (hotData != null && hotData.count > 0) {
                        mView.showHotView(hotData);
                    } else {
                        mView.hideHotView();
                    }
                }
                LogUtil.d(hotData + "#######");
            }

            @Override
            public boolean onFailured(Exception exception, String msg) {
                if (existsView()) {
                    // A failed hot request hides the popular view too, even when popular data
                    // arrived.
                    mView.hidePopularView();
                    mView.hideHotView();
                }
                Log.e(msg, "######");
                return true;
            }
        });
    }
}
