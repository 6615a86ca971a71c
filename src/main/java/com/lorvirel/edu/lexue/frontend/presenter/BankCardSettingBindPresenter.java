/*
 * Drives a bank-card binding screen: it either shows a QR code for binding or queries and shows
 * the current binding, and it can release a binding or recheck one. Each server call goes through
 * HttpApi, most are tagged with hashCode() so BasePresenter.detach can cancel them, and each shows
 * the view's loading state before the request and hides it on success or failure. mContext serves
 * toasts and resources and is cleared on detach, after which existsView() is false.
 */
package com.lorvirel.edu.lexue.frontend.presenter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.BankCardSettingBindView;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.BindInfoModel;
import com.lorvirel.edu.lexue.frontend.models.CardBindInfoModel;
import com.lorvirel.edu.lexue.frontend.models.ImageModel;
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.lorvirel.edu.lexue.frontend.utils.DevicesUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.utils.QRCodeUtil;
import com.lorvirel.edu.lexue.frontend.utils.ToastUtil;

public class BankCardSettingBindPresenter extends BasePresenter<BankCardSettingBindView> {

    private Context mContext;

    public BankCardSettingBindPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void detach() {
        super.detach();
        // Dropped so the presenter holds no Context once the view is gone.
        mContext = null;
    }

    /**
     * isSetBind true shows the QR code for binding; false loads the current binding state instead.
     */
    public void setDate(boolean isSetBind) {
        if (isSetBind) {
            loadQRCodeInfo();
        } else {
            getBindInfo();
        }
    }

    public void setUnbind() {
        if (existsView()) {
            mView.showLoading();
        }
        // On success the binding is queried again, so the view shows the state the server reports
        // after the release.
        HttpApi.setReleaseCardBind(hashCode(), EduApp.getInstance().getHuanId(), new HttpHandler.HttpCallBack<String>() {
            @Override
            public void onSuccessed(String result) {
                LogUtil.d("URL: " + result);
                getBindInfo();
                if (existsView()) {
                    mView.hideLoading();
                }
            }

            @Override
            public boolean onFailured(Exception exception, String msg) {
                GlobalMethod.showToast(mContext, mContext.getString(R.string.text_unbind_failed));
                if (existsView()) {
                    mView.hideLoading();
                }
                return true;
            }
        });
    }

    public void getBindInfo() {
        if (existsView()) {
            mView.showLoading();
        }
        HttpApi.queryCardBindInfo(hashCode(), EduApp.getInstance().getHuanId(), new HttpHandler.HttpCallBack<CardBindInfoModel>() {
            @Override
            public void onSuccessed(CardBindInfoModel result) {
                // info may be null; the bound flag passed to the view is true only when info
                // exists and its status is true, so a missing info block shows as unbound.
                BindInfoModel info = result.info;
                mView.showBindView(result, info != null && info.isStatus());
                if (existsView()) {
                    mView.hideLoading();
                }
            }

            @Override
            public boolean onFailured(Exception exception, String msg) {
                GlobalMethod.showToast(mContext, mContext.getString(R.string.text_query_bind_failed));
                if (existsView()) {
                    mView.hideLoading();
                }
                return true;
            }
        });
    }

    /**
     * Binds nothing itself: it queries the same endpoint as getBindInfo and reports the result as
     * a success or failure toast. isPay is final because the anonymous callback reads it.
     */
    public void setBind(final boolean isPay) {
        mView.showLoading();
        HttpApi.queryCardBindInfo(hashCode(), EduApp.getInstance().getHuanId(), new HttpHandler.HttpCallBack<CardBindInfoModel>() {
            @Override
            public void onSuccessed(CardBindInfoModel result) {
                if (result.info != null && result.info.isStatus()) {
                    GlobalMethod.showToast(mContext, mContext.getString(R.string.text_bind_success));
                    // When isPay, a confirmed binding moves on to payment and closes this view; an
                    // unbound result leaves the view open with a retry toast.
                    if (isPay) {
                        mView.setIntentPay();
                        mView.finishView();
                    }
                } else {
                    GlobalMethod.showToast(mContext, mContext.getString(R.string.text_bind_failed_again));
                }
                mView.showBindView(result, result.info != null && result.info.isStatus());
                if (existsView()) {
                    mView.hideLoading();
                }
            }

            @Override
            public boolean onFailured(Exception exception, String msg) {
                if (existsView()) {
                    mView.hideLoading();
                }
                GlobalMethod.showToast(mContext, mContext.getString(R.string.text_bind_fail));
                // A failed query closes the view when isPay, whereas a successful query that finds
                // no binding keeps it open.
                if (isPay) {
                    mView.finishView();
                }
                return true;
            }
        });
    }

    public void loadQRCodeInfo() {
        if (existsView()) {
            mView.showLoading();
        }
        // Fetches the image resource keyed res_boundMessage, whose address becomes the base of the
        // QR code URL; unlike the other calls it is given no hashCode() tag.
        HttpApi.queryImgRes("res_boundMessage", new HttpHandler.HttpCallBack<ImageModel>() {
            @Override
            public void onSuccessed(ImageModel result) {
                createQRCodeBitmap(result);
                if (existsView()) {
                    mView.hideLoading();
                }
            }

            @Override
            public boolean onFailured(Exception exception, String msg) {
                if (existsView()) {
                    mView.hideLoading();
                }
                return false;
            }
        });
    }

    /**
     * 生成二维码
     *
     * @param imageModel
     */
    private void createQRCodeBitmap(ImageModel imageModel) {
        // A null model or an empty address shows a toast and draws no code.
        if (imageModel == null || TextUtils.isEmpty(imageModel.address)) {
            ToastUtil.getInstance(mContext).Short("二维码返回失败，请稍后重试！");
            return;
        }
        // Skipped once detached, since the result would go to mView.
        if (existsView()) {
            //地址
            StringBuffer urlSb = new StringBuffer(imageModel.address);
            // Appends app and device details as query parameters, ending with a fixed clientCode
            // of standard, the Android model and the SDK level.
            urlSb.append("?huanId=" + EduApp.getInstance().getHuanId());
            urlSb.append("&versionName=" + GlobalMethod.getVersionName(EduApp.getInstance()));
            urlSb.append("&versionCode=" + GlobalMethod.getVersionCode(EduApp.getInstance()));
            urlSb.append("&deviceModel=" + DevicesUtil.getDeviceModel(EduApp.getInstance()));
            urlSb.append("&mac=" + GlobalMethod.getMacAddress(EduApp.getInstance()));
            urlSb.append("&ip=" + DevicesUtil.getLocalIPAddress());
            urlSb.append("&dns=" + DevicesUtil.getLocalDns());
            urlSb.append("&channel=" + ChannelUtil.getChannelName(EduApp.getInstance()));
            urlSb.append("&clientCode=standard");
            // Spaces are stripped from Build.MODEL, and an empty model yields an empty parameter
            // value.
            urlSb.append("&androidModel=" + (TextUtils.isEmpty(Build.MODEL) ? "" : Build.MODEL.replaceAll(" ", "")));
            urlSb.append("&androidSdk=" + Build.VERSION.SDK_INT);
            LogUtil.i("feedback url = " + urlSb.toString());
            try {
                // The code embeds the app icon as a logo and is sized by the x320 dimension
                // resource; an exception from generation is only printed, and the code view is
                // then left unset.
                mView.showCodeView(QRCodeUtil.createLogoCode(urlSb.toString(), BitmapFactory.decodeResource(mContext
                        .getResources(), R.drawable.app_icon), mContext.getResources().getDimensionPixelOffset(R
                        .dimen.x320)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
