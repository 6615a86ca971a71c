/*
 * Looks up the display name for a grade id through EduApi and delivers it on the main thread into
 * the caller's MutableLiveData<String>.
 */
package com.lorvirel.edu.lexue.frontend.modelRepository;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.entity.BaseEntity;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber;
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi;
import com.lorvirel.edu.lexue.frontend.models.ClassProp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ClassPropRepository {
    /**
     * 获取GradeId对应的名称
     */
    public void getClassProp(@NonNull Lifecycle lifecycle,
                             @NonNull String gradeId,
                             MutableLiveData<String> name){
        // The request runs on the io scheduler and the callbacks on the main thread, where
        // LiveData.setValue is allowed.
        EduApi.getClassProp(gradeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(lifecycle, new BaseApiListener<BaseEntity<ClassProp>>(){
                    @Override
                    public void onApiSuccess(BaseEntity<ClassProp> entity) {
                        // A success without data posts nothing and keeps the previous value, while
                        // the failure branch posts null.
                        if(entity.getData() != null){
                            name.setValue(entity.getData().getName());
                        }
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        name.setValue(null);
                    }
                }));
    }
}
