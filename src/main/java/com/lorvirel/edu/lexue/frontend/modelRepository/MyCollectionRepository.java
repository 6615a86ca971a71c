/*
 * Loads the user's collection and deletes one entry or all entries through EduApi, with requests
 * on an io thread and results on the main thread. Loading appends into an observable list the
 * caller owns and reports a Boolean through the caller's LiveData. Each delete returns a fresh
 * LiveData that is set once when its request ends, and every path closes the progress dialog.
 */
package com.lorvirel.edu.lexue.frontend.modelRepository;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.entity.BaseEntity;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.common.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber;
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi;
import com.lorvirel.edu.lexue.frontend.architecture.repository.Repository;
import com.lorvirel.edu.lexue.frontend.models.MyCollectionModel;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MyCollectionRepository extends Repository {

    public void getCollection(Lifecycle lifecycle, ObservableArrayList<MyCollectionModel> models, MutableLiveData<Boolean> mLiveData) {
        EduApi.getCollection()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(lifecycle, new BaseApiListener<BaseEntity<ArrayList<MyCollectionModel>>>() {
                    @Override
                    public void onApiSuccess(BaseEntity<ArrayList<MyCollectionModel>> entity) {
                        // An empty data list is treated like a missing one and gives false without
                        // touching models. Otherwise addAll appends, so 5 entries added to 2
                        // already shown leave 7 and report true.
                        if (entity != null && entity.getData() != null && !entity.getData().isEmpty()) {
                            boolean success = models.addAll(entity.getData());
                            mLiveData.setValue(success);
                        } else {
                            mLiveData.setValue(false);
                        }
                        DialogUtil.cancelProgressDialog();
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        // Failure leaves models as it was, sets false and logs the error under the
                        // getCollection tag.
                        models.addAll(new ArrayList<>());
                        mLiveData.setValue(false);
                        LogUtil.e("getCollection", e.toString());
                        DialogUtil.cancelProgressDialog();
                    }
                }));
    }

    /**
     * Callers must observe the returned LiveData, which stays empty until the response arrives. It
     * then holds true on any success reply, or false on failure, when the server's error message
     * is also shown as a toast.
     */
    public MutableLiveData<Boolean> deleteCollection(String id, Lifecycle lifecycle) {
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        EduApi.deleteCollection(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(lifecycle, new BaseApiListener<BaseEntity>() {
                    @Override
                    public void onApiSuccess(BaseEntity entity) {
                        result.setValue(true);
                        DialogUtil.cancelProgressDialog();
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        LogUtil.e("deleteCollection", e.toString());
                        result.setValue(false);
                        DialogUtil.cancelProgressDialog();
                        GlobalMethod.showToast(ContextWrapper.getContext(), e.getErrMessage());
                    }
                }));
        return result;
    }

    /**
     * Follows the same contract as deleteCollection but for the whole collection. It does not
     * touch any list already loaded by getCollection.
     */
    public MutableLiveData<Boolean> deleteAllCollection(Lifecycle lifecycle) {
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        EduApi.deleteAllCollection()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(lifecycle, new BaseApiListener<BaseEntity>() {
                    @Override
                    public void onApiSuccess(BaseEntity entity) {
                        result.setValue(true);
                        DialogUtil.cancelProgressDialog();
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        LogUtil.e("deleteAllCollection", e.toString());
                        result.setValue(false);
                        DialogUtil.cancelProgressDialog();
                        GlobalMethod.showToast(ContextWrapper.getContext(), e.getErrMessage());
                    }
                }));
        return result;
    }

}
