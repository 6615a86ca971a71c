/*
 * Fetches order records on an io thread and appends them, on the main thread, into the list the
 * caller supplies. It reports through a Boolean LiveData whether anything was added.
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
import com.lorvirel.edu.lexue.frontend.models.OrderRecordModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class OrderRecordRepository extends Repository {
    public void queryOrderRecordList(Lifecycle lifecycle, ObservableArrayList<OrderRecordModel> models, MutableLiveData<Boolean> mLiveData) {
        EduApi.queryOrderRecordList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(lifecycle, new BaseApiListener<BaseEntity<ArrayList<OrderRecordModel>>>() {
                    @Override
                    public void onApiSuccess(BaseEntity<ArrayList<OrderRecordModel>> entity) {
                        // With 2 records, addAll grows models by 2 and sets true. An empty record
                        // list, a null entity or null data all set false, and records build up
                        // across calls unless the caller clears models.
                        if (entity != null && entity.getData() != null) {
                            boolean success = models.addAll(entity.getData());
                            mLiveData.setValue(success);
                        } else {
                            mLiveData.setValue(false);
                        }
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        // A failed request keeps models unchanged and sets false.
                        models.addAll(new ArrayList<>());
                        mLiveData.setValue(false);
                    }
                }));
    }
}
