/*
 * Loads the products of one zone by id into the caller's ObservableArrayList and reports through a
 * Boolean LiveData whether anything was added. Neither outcome touches the progress dialog.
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
import com.lorvirel.edu.lexue.frontend.models.PurchasedRegionModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class PurchasedRegionRepository extends Repository {

    public void getProductByZone(String id, Lifecycle lifecycle, ObservableArrayList<PurchasedRegionModel> data, MutableLiveData<Boolean> success){
        EduApi.getProductByZone(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(lifecycle,new BaseApiListener<BaseEntity<ArrayList<PurchasedRegionModel>>>() {
                    @Override
                    public void onApiSuccess(BaseEntity<ArrayList<PurchasedRegionModel>> entity) {
                        // Unlike the play history fetch, the list is not cleared first, so new
                        // items are appended to whatever it already holds. Success is the return
                        // value of addAll: true for a non-empty response and false for an empty
                        // one, so zero products reports false.
                        if(entity != null && entity.getData() != null){
                            success.setValue(data.addAll(entity.getData()));
                        }else{
                            success.setValue(false);
                        }
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        // Adding an empty list changes nothing, so on failure the list keeps its
                        // contents and false is reported.
                        data.addAll(new ArrayList<>());
                        success.setValue(false);
                    }
                }));
    }
}
