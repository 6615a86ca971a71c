/*
 * Fetches the image resource record keyed "res_boundMessage" and builds a URL from its address
 * with the user and device details added as query parameters. It then renders that URL as a QR
 * code with the app icon in the middle and gives the bitmap to the view. A failed request, a
 * missing record, an empty address or an error while building the bitmap each end in
 * showErrorView.
 */
package com.lorvirel.edu.lexue.frontend.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.fragment.MonthlyPayByCardBindView;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.ImageModel;
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.lorvirel.edu.lexue.frontend.utils.DevicesUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.utils.QRCodeUtil;

public class MonthlyPayByCardBindPresenter extends BasePresenter<MonthlyPayByCardBindView> {
    private Context mContext;

    public MonthlyPayByCardBindPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void detach() {
        super.detach();
        mContext = null;
    }

    /**
     * Loading is shown here because the callback overrides no onStart.
     */
    public void loadQRCodeInfo() {
        if (existsView()) {
            mView.showLoading();
        }
        HttpApi.queryImgRes("res_boundMessage", new HttpHandler.HttpCallBack<ImageModel>() {
            @Override
            public void onSuccessed(ImageModel imageModel) {
                if (existsView()) {
                    mView.hideLoading();
                }
                createQRCodeBitmap(imageModel);
            }

            @Override
            public boolean onFailured(Exception e, String msg) {
                if (existsView()) {
                    mView.hideLoading();
                }
                mView.showErrorView();
                return false;
            }
        });
    }

    private void createQRCodeBitmap(ImageModel imageModel) {
        // Checked before existsView, so an empty record goes to the error view at once.
        if (imageModel == null || TextUtils.isEmpty(imageModel.address)) {
            mView.showErrorView();
            return;
        }

        if (existsView()) {
            StringBuffer urlSb = new StringBuffer(imageModel.address);
            urlSb.append("?huanId=" + EduApp.getInstance().getHuanId());
            urlSb.append("&versionName=" + GlobalMethod.getVersionName(EduApp.getInstance()));
            urlSb.append("&versionCode=" + GlobalMethod.getVersionCode(EduApp.getInstance()));
            urlSb.append("&deviceModel=" + DevicesUtil.getDeviceModel(EduApp.getInstance()));
            urlSb.append("&mac=" + GlobalMethod.getMacAddress(EduApp.getInstance()));
            urlSb.append("&ip=" + DevicesUtil.getLocalIPAddress());
            urlSb.append("&dns=" + DevicesUtil.getLocalDns());
            urlSb.append("&channel=" + ChannelUtil.getChannelName(EduApp.getInstance()));
            urlSb.append("&clientCode=standard");
            // Spaces are stripped from the model name, so "Model X 1" is sent as "ModelX1", and an
            // empty model gives an empty value.
            urlSb.append("&androidModel=" + (TextUtils.isEmpty(Build.MODEL) ? "" : Build
                    .MODEL.replaceAll(" ", "")));
            urlSb.append("&androidSdk=" + Build.VERSION.SDK_INT);
            LogUtil.i("feedback url = " + urlSb.toString());
            try {
                // The app icon is the logo, and the size in pixels comes from the x400 dimension
                // resource.
                Bitmap bitmap = QRCodeUtil.createLogoCode(urlSb.toString(), BitmapFactory
                                .decodeResource(mContext.getResources(), R.drawable.app_icon),
                        mContext.getResources().getDimensionPixelOffset(R.dimen.x400));
                mView.showCodeView(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
                mView.showErrorView();
            }
        }
    }
}
