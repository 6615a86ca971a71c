/*
 * Requests payment QR codes for an order and polls its payment state through EduApi, each call
 * running on the io scheduler and delivering on the Android main thread. unionPayByCode and
 * keepPayByCode work the same way but hit different endpoints. Each reads the order number, buy
 * price and pay type from the PayBaseInfoEntry. Each publishes the returned QR model and its
 * qrcode string into the caller's two LiveData objects and dismisses the global progress dialog.
 * queryOrderState only forwards the raw response to a listener the caller supplies.
 */
package com.lorvirel.edu.lexue.frontend.modelRepository;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.entity.BaseEntity;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber;
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi;
import com.lorvirel.edu.lexue.frontend.architecture.repository.Repository;
import com.lorvirel.edu.lexue.frontend.models.PayBaseInfoEntry;
import com.lorvirel.edu.lexue.frontend.models.PayQRCodeModel;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PayStandardRepository extends Repository {

    public void unionPayByCode(Lifecycle lifecycle,
                               PayBaseInfoEntry info, MutableLiveData<PayQRCodeModel.QRCodeModel> data, MutableLiveData<String> qrCode) {
        // Observing on the main thread lets the callbacks below call MutableLiveData.setValue,
        // which must run on the main thread.
        EduApi.unionPayByCode(info.getOrderNum(), info.getBuyPrice(), info.getPayType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(lifecycle, new BaseApiListener<BaseEntity<PayQRCodeModel>>() {
                    @Override
                    public void onApiSuccess(BaseEntity<PayQRCodeModel> entity) {
                        PayQRCodeModel.QRCodeModel qrCodeModel = entity.getData().getInfo();
                        // A response counts only if it has a model with a non-empty order number;
                        // data is set before qrCode, so the qrcode string is read from the model
                        // that was just stored.
                        if (qrCodeModel != null && !TextUtils.isEmpty(qrCodeModel.getOrderNum())) {
                            data.setValue(qrCodeModel);
                            qrCode.setValue(data.getValue().getQrcode());
                            DialogUtil.cancelProgressDialog();
                        } else {
                            // Otherwise the same request is sent again with the same arguments as
                            // a new subscription. Requests go on until a response carries an order
                            // number or a call fails, and the progress dialog stays up in the
                            // meantime.
                            unionPayByCode(lifecycle, info, data, qrCode);
                        }
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        // On failure both outputs are reset, the model to null and the code to an
                        // empty string, so observers see a cleared state before the server's error
                        // message is shown as a toast.
                        data.setValue(null);
                        qrCode.setValue("");
                        DialogUtil.cancelProgressDialog();
                        GlobalMethod.showToast(ContextWrapper.getContext(), e.getErrMessage());
                    }
                }));
    }

    public void keepPayByCode(Lifecycle lifecycle,
                              PayBaseInfoEntry info, MutableLiveData<PayQRCodeModel.QRCodeModel> data, MutableLiveData<String> qrCode) {
        // Same flow as unionPayByCode but against the weixinKeepPayByCode endpoint; the success
        // check, the repeat and the failure reset are identical.
        EduApi.weixinKeepPayByCode(info.getOrderNum(), info.getBuyPrice(), info.getPayType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(lifecycle, new BaseApiListener<BaseEntity<PayQRCodeModel>>() {
                    @Override
                    public void onApiSuccess(BaseEntity<PayQRCodeModel> entity) {
                        PayQRCodeModel.QRCodeModel qrCodeModel = entity.getData().getInfo();
                        if (qrCodeModel != null && !TextUtils.isEmpty(qrCodeModel.getOrderNum())) {
                            data.setValue(qrCodeModel);
                            qrCode.setValue(data.getValue().getQrcode());
                            DialogUtil.cancelProgressDialog();
                        } else {
                            // Repeats keepPayByCode, not unionPayByCode, so a repeat stays on the
                            // same endpoint.
                            keepPayByCode(lifecycle, info, data, qrCode);
                        }
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        data.setValue(null);
                        qrCode.setValue("");
                        DialogUtil.cancelProgressDialog();
                        GlobalMethod.showToast(ContextWrapper.getContext(), e.getErrMessage());
                    }
                }));
    }

    /**
     * There is no handling here: the caller's listener gets the success and failure callbacks
     * directly, wrapped in an ApiSubscriber with the given lifecycle.
     */
    public void queryOrderState(Lifecycle lifecycle,String orderNum, BaseApiListener observer) {
        EduApi.queryOrderState(orderNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(lifecycle, observer));
    }
}
