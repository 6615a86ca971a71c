/*
 * Fetches the user's order list in two forms. One appends the orders into a list the caller owns
 * and sets a Boolean LiveData, and the other passes the raw list to an IQueryOrderCallback. Both
 * run the request on an io thread and call back on the main thread.
 */
package com.lorvirel.edu.lexue.frontend.modelRepository;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.entity.BaseEntity;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber;
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi;
import com.lorvirel.edu.lexue.frontend.architecture.repository.Repository;
import com.lorvirel.edu.lexue.frontend.models.OnOrderModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MyCourseRepository extends Repository {

    public void queryOrderList(Lifecycle lifecycle, ObservableArrayList<OnOrderModel.Info> infos, MutableLiveData<Boolean> mLiveData) {
        EduApi.queryOrderList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(lifecycle, new BaseApiListener<BaseEntity<ArrayList<OnOrderModel.Info>>>() {
                    @Override
                    public void onApiSuccess(BaseEntity<ArrayList<OnOrderModel.Info>> entity) {
                        if (entity != null && entity.getData() != null) {
                            // This is true only when addAll changed the list, so an empty order
                            // list reports false, just like a missing entity. Orders are appended
                            // to whatever infos already holds.
                            boolean success = infos.addAll(entity.getData());
                            mLiveData.setValue(success);
                        } else {
                            mLiveData.setValue(false);
                        }
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        infos.addAll(new ArrayList<>());
                        mLiveData.setValue(false);
                    }
                }));
    }


    /**
     * This overload gets no lifecycle. The callback receives null in three cases: a failed
     * request, a null entity, or an entity whose data is null, so it must check before use.
     */
    public void queryOrderList(IQueryOrderCallback callback) {
        EduApi.queryOrderList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(new BaseApiListener<BaseEntity<ArrayList<OnOrderModel.Info>>>() {
                    @Override
                    public void onApiSuccess(BaseEntity<ArrayList<OnOrderModel.Info>> entity) {
                        if (entity != null) {
                            callback.onDataBack(entity.getData());
                        } else {
                            callback.onDataBack(null);
                        }
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        callback.onDataBack(null);
                    }
                }));
    }


    /**
     * A single-method callback for the lifecycle-free queryOrderList, called once per request on
     * the main thread with the orders or null.
     */
    public interface IQueryOrderCallback {
        void onDataBack(ArrayList<OnOrderModel.Info> infos);
    }


}
