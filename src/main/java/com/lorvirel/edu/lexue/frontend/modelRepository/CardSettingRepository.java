/*
 * Fetches the data behind a card-binding settings screen: the bound card info, the result of
 * cancelling the binding, and a QR code URL built from a server resource. Each public method
 * starts an EduApi request on the RxJava io scheduler and receives its callbacks on the Android
 * main thread. It then publishes the result into a MutableLiveData the caller supplies, so callers
 * observe that LiveData rather than a return value. Failures are only logged under TAG and leave
 * the caller's LiveData unchanged. getQRCodeInfo passes the returned resource URL through
 * generateUrl, which appends device and client details as query parameters.
 */
package com.lorvirel.edu.lexue.frontend.modelRepository;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.entity.BaseEntity;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.common.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiEntity;
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber;
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi;
import com.lorvirel.edu.lexue.frontend.architecture.repository.Repository;
import com.lorvirel.edu.lexue.frontend.models.BindCardInfo;
import com.lorvirel.edu.lexue.frontend.models.CancelBindCardModel;
import com.lorvirel.edu.lexue.frontend.models.ResourceModel;
import com.lorvirel.edu.lexue.frontend.user.UserService;
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.DevicesUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CardSettingRepository extends Repository {

    /**
     * Log tag shared by the failure callbacks of all three requests.
     */
    private final String TAG = "CardSettingRepository";

    public void getBindCardInfo(@NonNull Lifecycle lifecycle,
                                MutableLiveData<BindCardInfo> bindCardInfo){
        // observeOn(mainThread) is what allows setValue in the callbacks, because
        // LiveData.setValue must run on the main thread; the request itself runs on the io
        // scheduler.
        EduApi.getBindCardInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(lifecycle, new BaseApiListener<ApiEntity<BindCardInfo>>(){

                    @Override
                    public void onApiSuccess(ApiEntity<BindCardInfo> entity) {
                        BindCardInfo cardInfo = entity.getData();
                        // The payload is stored as received, so a null data field from the server
                        // reaches observers as null.
                        bindCardInfo.setValue(cardInfo);
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        LogUtil.d(TAG, e.toString());
                    }
                }));
    }

    public void cancelBindCardInfo(@NonNull Lifecycle lifecycle, MutableLiveData<CancelBindCardModel>cancelModel ){
        EduApi.cancelBindCardInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(lifecycle, new BaseApiListener<ApiEntity<CancelBindCardModel>>(){

                    @Override
                    public void onApiSuccess(ApiEntity<CancelBindCardModel> entity) {
                        cancelModel.setValue(entity.getData());
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        LogUtil.d(TAG, e.toString());
                    }
                }));
    }

    public void getQRCodeInfo(@NonNull Lifecycle lifecycle, MutableLiveData<String> qrCode){
        // Requests the resource keyed by "BANK_CARD_BIND" with an empty second argument; its URL
        // is decorated by generateUrl before being posted to qrCode.
        EduApi.queryResource("BANK_CARD_BIND", "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(lifecycle, new BaseApiListener<BaseEntity<ResourceModel>>(){

                    @Override
                    public void onApiSuccess(BaseEntity<ResourceModel> entity) {
                        ResourceModel resourceModel = entity.getData();
                        qrCode.setValue(generateUrl(resourceModel.getUrl()));
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        LogUtil.d(TAG, e.toString());
                    }
                }));
    }

    private String generateUrl(String url) {
        // The query string is opened with '?', so the url from the server is expected to carry no
        // query part of its own; every later parameter is joined with '&' in the fixed order
        // below.
        StringBuffer urlBuffer = new StringBuffer(url);
        urlBuffer.append("?userId=" + UserService.getInstance().getUserToken());
        urlBuffer.append("&versionName=" + GlobalMethod.getVersionName(EduApp.getInstance()));
        urlBuffer.append("&versionCode=" + GlobalMethod.getVersionCode(EduApp.getInstance()));
        urlBuffer.append("&deviceModel=" + DevicesUtil.getDeviceModel(EduApp.getInstance()));
        urlBuffer.append("&mac=" + GlobalMethod.getMacAddress(EduApp.getInstance()));
        urlBuffer.append("&ip=" + DevicesUtil.getLocalIPAddress());
        urlBuffer.append("&dns=" + DevicesUtil.getLocalDns(ContextWrapper.getContext()));
        urlBuffer.append("&channel=" + ChannelUtil.getChannelName(EduApp.getInstance()));
        urlBuffer.append("&clientCode=standard");
        // Spaces are stripped from Build.MODEL, so "Pixel 4a" becomes "Pixel4a"; a null or empty
        // model gives an empty value instead of the text "null".
        String androidModel = !TextUtils.isEmpty(Build.MODEL) ? Build.MODEL.replaceAll(" ", "") : "";
        urlBuffer.append("&androidModel=" + androidModel);
        urlBuffer.append("&androidSdk=" + Build.VERSION.SDK_INT);
        return urlBuffer.toString();
    }
}
