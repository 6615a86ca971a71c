/*
 * Fetches the image resource keyed "res_feedback" and turns its address into a QR code for the
 * feedback view. start() issues the request, and the success callback hands the model to
 * createQRCodeBitmap. That method appends app, device and network details to the address as query
 * parameters and renders the string with the app icon at the configured pixel size. The Context
 * given to the constructor supplies resources until detach() clears it.
 */
package com.lorvirel.edu.lexue.frontend.presenter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.QuestionFeedbackView;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.ImageModel;
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.lorvirel.edu.lexue.frontend.utils.DevicesUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.utils.QRCodeUtil;

public class QuestionFeedbackPresenter extends BasePresenter<QuestionFeedbackView> {
    private Context mContext;

    public QuestionFeedbackPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void detach() {
        super.detach();
        mContext = null;
    }

    public void start() {
        loadQRCodeInfo();
    }

    /**
     * The failure callback does nothing, so after a failed request the view never receives a QR
     * code.
     */
    private void loadQRCodeInfo() {
        HttpApi.queryImgRes("res_feedback", new HttpHandler.HttpCallBack<ImageModel>() {
            @Override
            public void onSuccessed(ImageModel imageModel) {
                createQRCodeBitmap(imageModel);
            }

            @Override
            public boolean onFailured(Exception e, String error) {
                return false;
            }
        });
    }

    private void createQRCodeBitmap(ImageModel imageModel) {
        // A null model, an empty address or a missing view skips the whole build. The build
        // afterwards uses both mView and mContext, and detach() sets mContext to null.
        if (imageModel != null && !TextUtils.isEmpty(imageModel.address) && existsView()) {
            // The address is the base of the string. The first parameter follows "?" and every
            // later one follows "&", giving a shape like
            // base?huanId=...&versionName=...&versionCode=....
            StringBuffer urlSb = new StringBuffer(imageModel.address);
            urlSb.append("?huanId=" + EduApp.getInstance().getHuanId());
            urlSb.append("&versionName=" + GlobalMethod.getVersionName(EduApp.getInstance()));
            urlSb.append("&versionCode=" + GlobalMethod.getVersionCode(EduApp.getInstance()));
            urlSb.append("&deviceModel=" + DevicesUtil.getDeviceModel(EduApp.getInstance()));
            urlSb.append("&mac=" + GlobalMethod.getMacAddress(EduApp.getInstance()));
            urlSb.append("&ip=" + DevicesUtil.getLocalIPAddress());
            urlSb.append("&dns=" + DevicesUtil.getLocalDns());
            urlSb.append("&channel=" + ChannelUtil.getChannelName(EduApp.getInstance()));
            // 此为终端标识,标准版为standard
            urlSb.append("&clientCode=standard");
            // Spaces are removed from the model name, so "Smart TV 4" becomes "SmartTV4". A null
            // or empty model yields an empty value.
            urlSb.append("&androidModel=" + (TextUtils.isEmpty(Build.MODEL) ? "" : Build.MODEL.replaceAll(" ", "")));
            urlSb.append("&androidSdk=" + Build.VERSION.SDK_INT);
            LogUtil.i("feedback url = " + urlSb.toString());

            // Any exception from building the code or decoding the icon is only printed, and the
            // view is left without a QR code.
            try {
                mView.showQRCode(QRCodeUtil.createLogoCode(urlSb.toString(),
                        BitmapFactory.decodeResource(mContext.getResources(), R.drawable.app_icon),
                        mContext.getResources().getDimensionPixelOffset(R.dimen.x322)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
