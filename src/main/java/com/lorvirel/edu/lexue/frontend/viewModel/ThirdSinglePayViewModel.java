/*
 * Backs a single-product payment screen: it fetches an order through ThirdSinglePayRepository,
 * turns its price into two display labels, and queries agreement and product-rights data through
 * EduApi. getPayCode passes singlePayModel to the repository to fill, then observes it. When a
 * non-null model arrives, it stores payUrl, publishes realPayInfo and scanPayInfo, and flips the
 * returned flag to true. queryAgreement and productAuth run on the IO scheduler and deliver on the
 * main thread. On failure they write null into their LiveData, so observers see an outcome either
 * way.
 */
package com.lorvirel.edu.lexue.frontend.viewModel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.entity.BaseEntity;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.common.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber;
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.User;
import com.lorvirel.edu.lexue.frontend.modelRepository.ThirdSinglePayRepository;
import com.lorvirel.edu.lexue.frontend.models.AgreementModel;
import com.lorvirel.edu.lexue.frontend.models.CheckProRightModel;
import com.lorvirel.edu.lexue.frontend.models.PayBaseInfoEntry;
import com.lorvirel.edu.lexue.frontend.models.PayQRCodeModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ThirdSinglePayViewModel extends ViewModel {

    /**
     * 协议相关信息实体类
     */
    public MutableLiveData<AgreementModel> agreementModel = new MutableLiveData<>();

    /**
     * 产品权限 抓取模块返回的实体类
     */
    public MutableLiveData<CheckProRightModel> productRightModel = new MutableLiveData<>();

    /**
     * 支付界面相关信息
     */
    public MutableLiveData<PayBaseInfoEntry> payInfo = new MutableLiveData<>();

    /**
     * 用户信息实体类
     */
    public MutableLiveData<User> user = new MutableLiveData<>();

    /**
     * 产品扫码支付实体类
     */
    public MutableLiveData<PayQRCodeModel.ThirdSinglePayQrCodeModel> singlePayModel = new MutableLiveData<>();

    public MutableLiveData<String> qrCode = new MutableLiveData<>();

    private ThirdSinglePayRepository repository = new ThirdSinglePayRepository();

    public MutableLiveData<PayStandardViewModel.PriceTextInfo> realPayInfo = new MutableLiveData<>();
    public MutableLiveData<PayStandardViewModel.PriceTextInfo> scanPayInfo = new MutableLiveData<>();

    /**
     * Empty until the first non-null order model arrives in getPayCode.
     */
    public String payUrl = "";
    private final static long MSG_DELAYED = 5000;
    private final static int MSG_WHAT = 212;

    private static final long ROTATION_DURATION = 600000L;

    /**
     * Stored by getPayCode and only used inside that call.
     */
    private LifecycleOwner mLifecycleOwner;
    private Lifecycle mLifecycle;

    /**
     * Returns a new LiveData that starts as false and becomes true once a non-null order model
     * arrives; nothing sets it back to false, so a failed order simply leaves it false.
     */
    public MutableLiveData<Boolean> getPayCode(Lifecycle lifecycle, LifecycleOwner lifecycleOwner, String productId) {
        MutableLiveData<Boolean> isSuccess = new MutableLiveData<>();
        isSuccess.setValue(false);
        mLifecycle = lifecycle;
        mLifecycleOwner = lifecycleOwner;
        //计费
        repository.getProductOrderHtml(mLifecycle, productId, singlePayModel);
        // Observing after starting the request still catches the result, because LiveData hands
        // its latest value to each newly active observer.
        singlePayModel.observe(mLifecycleOwner, thirdSinglePayQrCodeModel -> {
            if (null != thirdSinglePayQrCodeModel) {
                payUrl = thirdSinglePayQrCodeModel.getPayUrl();
                isSuccess.setValue(true);
                // Both labels show the same price; they differ only in front text and front colour
                // (orange for the amount paid, black for scan-to-pay). The colours are six-digit
                // hex strings without a leading '#'.
                PayStandardViewModel.PriceTextInfo realPayPriceTextInfo = new PayStandardViewModel.PriceTextInfo();
                realPayPriceTextInfo.frontText = "实付金额";
                realPayPriceTextInfo.frontColor = "FA6400";
                realPayPriceTextInfo.priceColor = "FA6400";
                realPayPriceTextInfo.priceText = thirdSinglePayQrCodeModel.getPrice();
                realPayInfo.setValue(realPayPriceTextInfo);

                PayStandardViewModel.PriceTextInfo scanPayPriceTextInfo = new PayStandardViewModel.PriceTextInfo();
                scanPayPriceTextInfo.frontText = "扫码支付";
                scanPayPriceTextInfo.frontColor = "000000";
                scanPayPriceTextInfo.priceColor = "FA6400";
                scanPayPriceTextInfo.priceText = thirdSinglePayQrCodeModel.getPrice();
                scanPayInfo.setValue(scanPayPriceTextInfo);
            }
        });
        return isSuccess;
    }


    /**
     * 获取协议信息接口
     */
    public void queryAgreement(Lifecycle lifecycle, String appKey, String channelSign) {
        EduApi.queryAgreement(appKey, channelSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(lifecycle, new BaseApiListener<BaseEntity<AgreementModel>>() {
            @Override
            public void onApiSuccess(BaseEntity<AgreementModel> data) {
                // The inner data is published as-is, so observers may receive null even on
                // success.
                agreementModel.setValue(data.getData());
            }

            @Override
            public void onApiFailed(ApiException e) {
                LogUtil.e("checkClass", "e " + e);
                agreementModel.setValue(null);
            }
        }));
    }


    /**
     * 获取产品权限信息接口
     */
    public MutableLiveData<CheckProRightModel> productAuth(Lifecycle lifecycle, String appKey, String channelSign) {
        // Returns the shared productRightModel field before the response arrives; every call's
        // result lands in the same LiveData.
        EduApi.productAuthen(appKey, channelSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(lifecycle, new BaseApiListener<BaseEntity<CheckProRightModel>>() {
            @Override
            public void onApiSuccess(BaseEntity<CheckProRightModel> data) {
                // A null response and a failed call both publish null, so observers should read
                // null as "no rights information".
                if (null != data) {
                    productRightModel.setValue(data.getData());
                } else {
                    productRightModel.setValue(null);
                }
            }

            @Override
            public void onApiFailed(ApiException e) {
                productRightModel.setValue(null);
            }
        }));
        return productRightModel;
    }

}
