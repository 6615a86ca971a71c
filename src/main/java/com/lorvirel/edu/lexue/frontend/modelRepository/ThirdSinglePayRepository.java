/*
 * Fetches the scan-to-pay order for one product and publishes it through LiveData. The EduApi
 * request runs on an io thread and its result arrives on the main thread. ApiSubscriber, given the
 * caller's Lifecycle, passes the result to one of two callbacks, and both write into the caller's
 * MutableLiveData.
 */
package com.lorvirel.edu.lexue.frontend.modelRepository;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.entity.BaseEntity;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber;
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi;
import com.lorvirel.edu.lexue.frontend.architecture.repository.Repository;
import com.lorvirel.edu.lexue.frontend.models.PayQRCodeModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ThirdSinglePayRepository extends Repository {

    /**
     * Asks for the scan-to-pay order of one product; data gets the order (pay URL and price), or
     * null when the request fails.
     */
    public void getProductOrderHtml(Lifecycle lifecycle, String productId,
                                    MutableLiveData<PayQRCodeModel.ThirdSinglePayQrCodeModel> data) {
        // observeOn the main thread is required because MutableLiveData.setValue may only be
        // called from the main thread.
        EduApi.getProductOrderHtml(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(lifecycle, new BaseApiListener<BaseEntity<PayQRCodeModel.ThirdSinglePayQrCodeModel>>() {
                    @Override
                    public void onApiSuccess(BaseEntity<PayQRCodeModel.ThirdSinglePayQrCodeModel> entity) {
                        // The payload is published as is. Observers see null both on failure and
                        // when the entity carries no data.
                        data.setValue(entity.getData());
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        // null marks failure. The ApiException is not passed on, so observers
                        // learn only that no order came back.
                        data.setValue(null);
                    }
                }));
    }
}
