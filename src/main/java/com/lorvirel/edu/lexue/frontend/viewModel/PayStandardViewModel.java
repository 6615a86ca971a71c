/*
 * Drives a QR-code payment screen: it asks the repository for a payment code, then polls the
 * order's state until the server reports it open. getPayCode uses isKeepPay to choose between the
 * keepPayByCode and unionPayByCode repository calls. The repository fills qrCodeData and qrCode.
 * An observer on qrCodeData starts the first poll whenever a non-null code arrives. Each rotating
 * poll that finds the order unpaid, or fails, schedules the next one through mHandler after
 * MSG_DELAYED, so polling goes on until the order is open or viewDestroy is set. queryAgreement
 * separately loads agreement data into agreementModel.
 */
package com.lorvirel.edu.lexue.frontend.viewModel;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.entity.BaseEntity;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber;
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.User;
import com.lorvirel.edu.lexue.frontend.event.PayResultEvent;
import com.lorvirel.edu.lexue.frontend.modelRepository.PayStandardRepository;
import com.lorvirel.edu.lexue.frontend.models.AgreementModel;
import com.lorvirel.edu.lexue.frontend.models.OrderStatusModel;
import com.lorvirel.edu.lexue.frontend.models.PayBaseInfoEntry;
import com.lorvirel.edu.lexue.frontend.models.PayQRCodeModel;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class PayStandardViewModel extends ViewModel {

     /**
      * The caller sets this before getPayCode; true routes the code request to keepPayByCode,
      * false to unionPayByCode.
      */
     public boolean isKeepPay = false;

     /**
      * The screen sets this when its view goes away; while it is true, neither the success path
      * nor the failure path of a rotating poll queues another delayed poll.
      */
     public boolean viewDestroy ;

    //旋转的持续时间
    private static final long ROTATION_DURATION = 600 * 1000;

    public MutableLiveData<AgreementModel> agreementModel = new MutableLiveData<>();


    /**
     * Identifies the poll message; handleMessage ignores any other what value.
     */
    private static final int MSG_WHAT = 212;
    /**
     * Delay between polls: 5 * 1000 = 5000 ms.
     */
    private static final long MSG_DELAYED = 5 * 1000;
    private Handler mHandler;

    public MutableLiveData<PayBaseInfoEntry> payInfo = new MutableLiveData<>();


    public MutableLiveData<User> user = new MutableLiveData<>();

    //二维码信息
    public MutableLiveData<PayQRCodeModel.QRCodeModel> qrCodeData = new MutableLiveData<>();

    public MutableLiveData<String> qrCode = new MutableLiveData<>();

    public MutableLiveData<PriceTextInfo> realPayInfo = new MutableLiveData<>();

    public MutableLiveData<PriceTextInfo> scanPayInfo = new MutableLiveData<>();



    private PayStandardRepository repository;

    private Lifecycle mLifecycle;
    private LifecycleOwner mLifecycleOwner;

    /**
     * Reset to the current time each time a new non-null code arrives.
     */
    private long mStartTime;

    /**
     * Counts every queryOrderState call that gets past the null-code check, rotating or manual;
     * only the failure log line reads it.
     */
    private int queryCount = 0;

    /**
     * Kept so that getPayCode can detach the previous observer before adding a new one; otherwise
     * each call would stack another observer, and every code change would start an extra poll
     * chain.
     */
    private Observer<PayQRCodeModel.QRCodeModel> mQrCodeObserver;

    public PayStandardViewModel() {
        repository = new PayStandardRepository();

        // The no-argument Handler binds to the looper of the thread that builds the ViewModel, so
        // delayed polls run there; each MSG_WHAT message runs one rotating query.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_WHAT) {
                    queryOrderState(true);
                }
            }
        };
    }

    public void getPayCode(Lifecycle lifecycle, LifecycleOwner lifecycleOwner, PayBaseInfoEntry info) {
        // Stored for queryOrderState, which passes the lifecycle to its repository call;
        // getPayCode has to run before any poll.
        mLifecycle = lifecycle;
        mLifecycleOwner = lifecycleOwner;
        if (mQrCodeObserver != null) {
            qrCodeData.removeObserver(mQrCodeObserver);
        }

        if (isKeepPay) {
            repository.keepPayByCode(mLifecycle, info, qrCodeData, qrCode);
            // Fires on each non-null code: it records the start time and starts the rotating poll.
            qrCodeData.observe(mLifecycleOwner, mQrCodeObserver = new Observer<PayQRCodeModel.QRCodeModel>() {
                @Override
                public void onChanged(PayQRCodeModel.QRCodeModel qrCodeModel) {
                    if (qrCodeModel != null) {
                        mStartTime = System.currentTimeMillis();
                        queryOrderState(true);
                    }
                }
            });
        } else {
            // The observer is the same as in the keep-pay branch; only the repository call
            // differs.
            repository.unionPayByCode(mLifecycle, info, qrCodeData, qrCode);
            qrCodeData.observe(mLifecycleOwner, mQrCodeObserver = new Observer<PayQRCodeModel.QRCodeModel>() {
                @Override
                public void onChanged(PayQRCodeModel.QRCodeModel qrCodeModel) {
                    if (qrCodeModel != null) {
                        mStartTime = System.currentTimeMillis();
                        queryOrderState(true);
                    }
                }
            });
        }
    }

    /**
     * isRotation true means a timed poll that reschedules itself on an unpaid or failed result;
     * false means a one-off check that shows a toast when the order is unpaid and only dismisses
     * the progress dialog on failure.
     */
    public void queryOrderState(boolean isRotation) {
        // Without a code there is no order number to ask about, so nothing is scheduled and the
        // poll chain stops here.
        if (qrCodeData.getValue() == null) {
            return;
        }

        long curTime = System.currentTimeMillis();

        queryCount ++;

        repository.queryOrderState(mLifecycle, qrCodeData.getValue().getOrderNum(), new BaseApiListener<BaseEntity<OrderStatusModel>>() {
            @Override
            public void onApiSuccess(BaseEntity<OrderStatusModel> baseEntity) {
                if (baseEntity != null) {
                    OrderStatusModel status = baseEntity.getData();
                    // The progress dialog is dismissed on any successful response that has a body,
                    // paid or not.
                    DialogUtil.cancelProgressDialog();
                    if (status !=null) {
                        // Only the exact status "open" counts as paid; it posts a successful
                        // PayResultEvent with the order type and schedules nothing, which ends the
                        // polling.
                        if (!TextUtils.isEmpty(status.getOrderStatus()) && "open".equals(status.getOrderStatus())) {
                            EventBus.getDefault().post(new PayResultEvent(true, status.getOrderType()));

                        } else {
                            if (!isRotation) {
                                GlobalMethod.showToast(ContextWrapper.getContext(), "订单未支付！");
                            } else {
                                if (!viewDestroy) {
                                    // Example: an unpaid result at time t queues the next query at
                                    // t + 5000 ms, which comes back to this branch until the
                                    // status is open.
                                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_WHAT), MSG_DELAYED);
                                }
                            }
                        }
                    }

                }
            }

            @Override
            public void onApiFailed(ApiException e) {
                // A failed manual check only dismisses the dialog; a failed rotating poll retries
                // after the same delay, so a network error does not stop the polling.
                if (!isRotation) {
                    DialogUtil.cancelProgressDialog();
                } else {
                    if (!viewDestroy) {
                        LogUtil.d("queryOrderState Failed 发送Message " + queryCount + "  ==  " + e.getErrMessage());
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_WHAT), MSG_DELAYED);
                    }
                }
            }
        });
    }

    /**
     * 检查协议状态
     * @param lifecycle
     * @param tabCode
     * @param productCode
     */
    public void queryAgreement(Lifecycle lifecycle, String tabCode, String productCode) {
        // Results are delivered on the main thread, where setValue is allowed; a failure publishes
        // null, so observers are still notified.
        EduApi.queryAgreement(tabCode, productCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<AgreementModel>>(lifecycle, new BaseApiListener<BaseEntity<AgreementModel>>() {
                    @Override
                    public void onApiSuccess(BaseEntity<AgreementModel> baseEntity) {
                        agreementModel.setValue(baseEntity.getData());
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        com.lorvirel.common.utils.LogUtil.e("checkClass", "e " + e);
                        agreementModel.setValue(null);
                    }
                }));
    }


    /**
     * Holds the texts and colours of one price line; every getter turns null into "", so binding
     * code can use the values without null checks.
     */
    public static class PriceTextInfo {
        String frontText = "";
        String priceText = "";
        String frontColor = "";
        String priceColor = "";

        public String getFrontText() {
            return frontText == null ? "" : frontText;
        }

        public void setFrontText(String frontText) {
            this.frontText = frontText;
        }

        public String getPriceText() {
            return priceText == null ? "" : priceText;
        }

        public void setPriceText(String priceText) {
            this.priceText = priceText;
        }

        public String getFrontColor() {
            return frontColor == null ? "" : frontColor;
        }

        public void setFrontColor(String frontColor) {
            this.frontColor = frontColor;
        }

        public String getPriceColor() {
            return priceColor == null ? "" : priceColor;
        }

        public void setPriceColor(String priceColor) {
            this.priceColor = priceColor;
        }
    }
}
