/*
 * Loads and deletes answer records through EduApi, running each request on an io thread and
 * handling its result on the main thread. Loading appends into a list the caller owns and reports
 * through the caller's Boolean LiveData, while deleting returns a new LiveData on each call. Both
 * paths close the progress dialog whatever the outcome.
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
import com.lorvirel.edu.lexue.frontend.models.ErrorCollectionModel;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ErrorCollectionRepository extends Repository {

    public void getErrorCollection(ObservableArrayList<ErrorCollectionModel> models, MutableLiveData<Boolean> mLiveData, Lifecycle lifecycle) {
        EduApi.getAnswerRecord()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(lifecycle, new BaseApiListener<BaseEntity<ArrayList<ErrorCollectionModel>>>() {
                    @Override
                    public void onApiSuccess(BaseEntity<ArrayList<ErrorCollectionModel>> entity) {
                        if (entity != null && entity.getData() != null) {
                            // addAll returns whether the list changed, so 3 records give true
                            // while an empty data list gives false, the same result as a missing
                            // entity. Records are appended, so a caller that reloads must clear
                            // models first.
                            boolean success = models.addAll(entity.getData());
                            mLiveData.setValue(success);
                        } else {
                            mLiveData.setValue(false);
                        }
                        DialogUtil.cancelProgressDialog();
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        // On failure the list keeps its current contents and the flag is false.
                        models.addAll(new ArrayList<>());
                        mLiveData.setValue(false);
                        DialogUtil.cancelProgressDialog();
                    }
                }));
    }

    /**
     * The returned LiveData has no value until the request ends, so the caller has to observe it.
     * It then holds true for any success response, or false on failure, when the server's error
     * message is also shown as a toast.
     */
    public MutableLiveData<Boolean> deleteErrorCollection(String id, Lifecycle lifecycle) {
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        EduApi.deleteAnswerRecord(id)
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
                        LogUtil.e("deleteErrorCollection",e.toString());
                        result.setValue(false);
                        DialogUtil.cancelProgressDialog();
                        GlobalMethod.showToast(ContextWrapper.getContext(),e.getErrMessage());
                    }
                }));
        return result;
    }

}
