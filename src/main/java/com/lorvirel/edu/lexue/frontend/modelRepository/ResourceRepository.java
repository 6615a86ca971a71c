/*
 * Fetches a ResourceModel by code through EduApi.queryResource in four overloads. Two overloads
 * publish into a caller-supplied LiveData, return that same instance and dismiss the global
 * progress dialog on either outcome. The other two forward the raw response to a caller's
 * listener, one of them with a lifecycle. Only the first overload accepts an end time and caches
 * "exit_resource" results in SharedPreferences; the others always send an empty end time.
 */
package com.lorvirel.edu.lexue.frontend.modelRepository;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.entity.BaseEntity;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.common.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber;
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi;
import com.lorvirel.edu.lexue.frontend.architecture.repository.Repository;
import com.lorvirel.edu.lexue.frontend.models.ResourceModel;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.SharedPreferencesUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ResourceRepository extends Repository {
    /**
     * Tag used when logging failures.
     */
    private final String TAG = "ResourceRepository";

    /**
     * Only the first varargs value is used as the end time; no value, or a null array, sends an
     * empty string. For example, passing "x", "y" sends "x".
     */
    public MutableLiveData<ResourceModel> queryResource(Lifecycle lifecycle, String code, MutableLiveData<ResourceModel> model,String... end) {
        String endTime = "";
        if(end != null && end.length > 0){
            endTime = end[0];
        }
        EduApi.queryResource(code, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(lifecycle, new BaseApiListener<BaseEntity<ResourceModel>>() {
                    @Override
                    public void onApiSuccess(BaseEntity<ResourceModel> entity) {
                        // The dialog is dismissed first, on every success, before any branching.
                        DialogUtil.cancelProgressDialog();
                        ResourceModel resource = entity.getData();
                        // The model is published even when it is null, so observers see null both
                        // for an empty body and for a failure.
                        model.setValue(resource);
                        // Only for the code "exit_resource" is the result also stored under the
                        // same preferences key.
                        if (code.equals("exit_resource")) {
                            if (resource == null) {
                                // A missing body is stored as an empty ResourceModel, so a later
                                // read of the key still gets an object; the method returns early.
                                SharedPreferencesUtils.putJson("exit_resource", new ResourceModel());
                                return;
                            } else {
                                SharedPreferencesUtils.putJson("exit_resource", resource);
                            }
                        }
                        if (resource != null) {
                            TextUtils.isEmpty(resource.poster);
                        }
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        LogUtil.d(TAG, e.toString());
                        DialogUtil.cancelProgressDialog();

                        if (code.equals("exit_resource")) {
                            // A failure overwrites the cached exit resource with an empty model,
                            // the same as a missing body.
                            SharedPreferencesUtils.putJson("exit_resource", new ResourceModel());
                        }
                        model.setValue(null);
                    }
                }));

        return model;
    }

    /**
     * Same request with an empty end time; the raw response goes to the listener, with no dialog
     * handling or caching.
     */
    public void queryResource(String code, BaseApiListener<BaseEntity<ResourceModel>> observer) {
        EduApi.queryResource(code, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(observer));
    }

    /**
     * Same as the listener overload above, but the lifecycle is also passed to ApiSubscriber.
     */
    public void queryResource(Lifecycle lifecycle, String code, BaseApiListener<BaseEntity<ResourceModel>> observer) {
        EduApi.queryResource(code, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(lifecycle, observer));
    }

    /**
     * Works like the first overload but with no end time and no lifecycle, and it does no
     * "exit_resource" caching even for that code.
     */
    public MutableLiveData<ResourceModel> queryResource(String code, MutableLiveData<ResourceModel> model) {
        EduApi.queryResource(code, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(new BaseApiListener<BaseEntity<ResourceModel>>() {
                    @Override
                    public void onApiSuccess(BaseEntity<ResourceModel> entity) {
                        DialogUtil.cancelProgressDialog();
                        ResourceModel resource = entity.getData();
                        model.setValue(resource);
                        if (resource != null) {
                            TextUtils.isEmpty(resource.poster);
                        }
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        LogUtil.d(TAG, e.toString());
                        DialogUtil.cancelProgressDialog();
                        model.setValue(null);
                    }
                }));

        return model;
    }
}
