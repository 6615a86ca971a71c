/*
 * Loads what the pay-type screen needs: price options, whether the user already has rights to a
 * product, agreement data, the user's profile and an agreement resource. Each network call runs on
 * the io scheduler and delivers on the main thread through an ApiSubscriber tied to the given
 * lifecycle. The result goes to a LiveData field or to a LiveData handed back to the caller.
 * getPayPrice keeps only the price entries that have an image in dataList and passes that same
 * list to the registered IOnDataListChange. cancelKeep takes its order number from the last
 * checkClass result when there is one.
 */
package com.lorvirel.edu.lexue.frontend.viewModel;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.entity.BaseEntity;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber;
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.User;
import com.lorvirel.edu.lexue.frontend.modelRepository.ResourceRepository;
import com.lorvirel.edu.lexue.frontend.models.AgreementModel;
import com.lorvirel.edu.lexue.frontend.models.CheckProRightModel;
import com.lorvirel.edu.lexue.frontend.models.PayTypeModel;
import com.lorvirel.edu.lexue.frontend.models.ResourceModel;
import com.lorvirel.edu.lexue.frontend.user.UserService;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class PayTypeViewModel extends ViewModel {

    /**
     * Filtered copy of the price list, holding only entries whose image is non-empty; data keeps
     * the full model.
     */
    public final ObservableArrayList<PayTypeModel.PriceList> dataList = new ObservableArrayList<>();

    public final MutableLiveData<PayTypeModel> data = new MutableLiveData<>();

    public final MutableLiveData<ResourceModel> resource = new MutableLiveData<>();

    public final MutableLiveData<CheckProRightModel> checkClassModel  = new MutableLiveData<>();

    /**
     * Set by queryAgreement's callbacks: the loaded model on success, null on failure; read it
     * after the LiveData that queryAgreement returned has received its value.
     */
    public AgreementModel agreementModel;

    public final MutableLiveData<AgreementModel> agreementInfo = new MutableLiveData<>();

    /**
     * Filled synchronously by getInfo from the user service.
     */
    public final MutableLiveData<User> mUser = new MutableLiveData<>();

    public void getPayPrice(Lifecycle lifecycle,
                            String productCode,
                            String isMemberPrice) {
        EduApi.getPayPrice(productCode, isMemberPrice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<>(lifecycle, new BaseApiListener<BaseEntity<PayTypeModel>>() {
                    @Override
                    public void onApiSuccess(BaseEntity<PayTypeModel> payTypeModelBaseEntity) {
                                DialogUtil.cancelProgressDialog();
                                PayTypeModel model = payTypeModelBaseEntity.getData();
                                // A response without a model or list changes nothing and calls no
                                // listener; the dialog has already been dismissed above.
                                if(model!=null&&model.getList()!=null) {
                                    data.setValue(model);
                                    ArrayList<PayTypeModel.PriceList> temp = new ArrayList<>();
                                    for (int i = 0, length = model.getList().size(); i < length; i++) {
                                        PayTypeModel.PriceList bean = model.getList().get(i);
                                        // Example: entries with images "a", "" and "b" give a list
                                        // of two; an entry with an empty or null image is dropped.
                                        if (!TextUtils.isEmpty(bean.getImg()))
                                            temp.add(bean);
                                    }
                                    // Cleared and refilled rather than replaced, because dataList
                                    // is final and its observers stay attached to this one list.
                                    dataList.clear();
                                    boolean isAdd = dataList.addAll(temp);
                                    // addAll returns false for an empty temp, so the empty case is
                                    // tested separately; the listener is therefore called in both
                                    // cases, even with no entries.
                                    if (isAdd || temp.isEmpty()) {
                                        if(mOnDataListChange != null) {
                                            mOnDataListChange.onDataListChange(temp);
                                        }
                                    }
                                }
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        DialogUtil.cancelProgressDialog();
                        // On failure the server's error message is shown as a toast.
                        GlobalMethod.showToast(ContextWrapper.getContext(), e.getErrMessage());
                    }
                }));
    }

    public void checkClass(Lifecycle lifecycle, String productCode) {
        EduApi.checkClass(productCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<>(lifecycle, new BaseApiListener<BaseEntity<CheckProRightModel>>() {
                    @Override
                    public void onApiSuccess(BaseEntity<CheckProRightModel> checkProRightModelBaseEntity) {
                        if (checkProRightModelBaseEntity == null) return ;
                        // Publishes the rights check result; cancelKeep later reads its order
                        // number from here.
                        checkClassModel.setValue(checkProRightModelBaseEntity.getData());
                        DialogUtil.cancelProgressDialog();
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        LogUtil.e("checkClass  e :: " + e);
                        DialogUtil.cancelProgressDialog();
                    }
                }));
    }

    public MutableLiveData<Boolean> queryAgreement(Lifecycle lifecycle, String tabCode, String productCode) {
        // Each call creates a fresh LiveData, so a caller observes only its own request: true
        // after agreementModel has been set, false after it has been cleared.
        final MutableLiveData<Boolean> success = new MutableLiveData<>();
        EduApi.queryAgreement(tabCode, productCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<>(lifecycle, new BaseApiListener<BaseEntity<AgreementModel>>() {
                    @Override
                    public void onApiSuccess(BaseEntity<AgreementModel> agreementModelBaseEntity) {
                      LogUtil.d("queryAgreement success");
                      agreementModel = agreementModelBaseEntity.getData();
                      success.setValue(true);
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                      LogUtil.e("queryAgreement  e :: " + e);
                      agreementModel = null;
                      success.setValue(false);
                    }
                }));
      return success;
    }

    public MutableLiveData<Boolean> cancelKeep(Lifecycle lifecycle) {
        // This local name hides the data field; the returned LiveData receives true on success and
        // false on failure.
        final MutableLiveData<Boolean> data = new MutableLiveData<>();
        // Without a check result, the order number of a newly built CheckProRightModel is sent
        // instead.
        EduApi.cancelKeepMonthOrder(checkClassModel.getValue() == null ? new CheckProRightModel().getOrderNum() : checkClassModel.getValue().getOrderNum())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<>(lifecycle, new BaseApiListener<BaseEntity>() {
                    @Override
                    public void onApiSuccess(BaseEntity baseEntity) {data.setValue(true);}

                    @Override
                    public void onApiFailed(ApiException e) {
                        LogUtil.e("cancelKeep  e :: " + e);
                        data.setValue(false);
                    }
                }));
        return data;
    }

    /**
     * Builds a User from the avatar, nickname and phone held by UserService and publishes it at
     * once, without a network call.
     */
    public void getInfo() {
        User user  = new User();
        UserService userService = UserService.getInstance();
        user.setHeadImage(userService.getAvatar());
        user.setNickname(userService.getNickName());
        user.setPhone(userService.getUserPhone());
        mUser.setValue(user);
    }



    /**
     * Loads the resource keyed "VIP_STU_AGREEMENT" into the shared resource field and returns that
     * field, so repeated calls return the same LiveData.
     */
    public MutableLiveData<ResourceModel> getAgreement(Lifecycle lifecycle) {
        ResourceRepository repository = new ResourceRepository();
        repository.queryResource(lifecycle, "VIP_STU_AGREEMENT", resource);
        return resource;
    }

    /**
     * A single listener; setting a new one replaces the old one, and null stops notifications.
     */
    private IOnDataListChange mOnDataListChange;

    public void setOnDataListChange(IOnDataListChange onDataListChange) {
        mOnDataListChange = onDataListChange;
    }

    /**
     * Receives the filtered price list after each successful getPayPrice that has a list,
     * including an empty one.
     */
    public interface IOnDataListChange {

        void onDataListChange(ArrayList<PayTypeModel.PriceList> dataList);
    }

}
