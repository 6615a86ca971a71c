/*
 * Loads the plates of the promotion content for the "more" layout code from EduApi. It exposes
 * them in two forms: an ObservableArrayList for data binding and a LiveData list for observers.
 * The request runs on the io scheduler and delivers on the main thread, as LiveData.setValue
 * requires. ApiSubscriber is given the caller's lifecycle.
 */
package com.lorvirel.edu.lexue.frontend.viewModel;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.entity.BaseEntity;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber;
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi;
import com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding;
import com.lorvirel.edu.lexue.frontend.models.menuContent.MenuContentModel;
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CartoonViewModel extends ViewModel {

    public ObservableArrayList<PlateModel> observablePlateModel = new ObservableArrayList<>();

    public MutableLiveData<List<PlateModel>> mutablePlateModel = new MutableLiveData<>();

    //绘本列表
    public void cartoonList(Lifecycle lifecycle){
        // The layout code is sent as its decimal string.
        Observable<BaseEntity<MenuContentModel>> observable = EduApi.promotionContent(String.valueOf(PlateBinding.MORE_LAYOUT_CODE));
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(lifecycle, new BaseApiListener<BaseEntity<MenuContentModel>>() {
                    @Override
                    public void onApiSuccess(BaseEntity<MenuContentModel> entity) {
                        MenuContentModel data = entity.getData();
                        if (data == null){
                            // When data is null the list is cleared and null is posted, so
                            // observers can tell that nothing came back.
                            observablePlateModel.clear();
                            mutablePlateModel.setValue(null);
                            return;
                        }

                        List<PlateModel> plate = data.getPlates();
                        // A response whose plate list is null or empty changes nothing: both
                        // holders keep the previous load's plates, and observers get no new value.
                        if(plate == null || plate.isEmpty()){
                            return;
                        }
                        // Previous plates are replaced by those of this load.
                        observablePlateModel.clear();
                        observablePlateModel.addAll(plate);
                        mutablePlateModel.setValue(plate);
                    }
                    @Override
                    public void onApiFailed(ApiException e) {
                        // A failed request is treated like a null payload: the list is emptied and
                        // null is posted.
                        observablePlateModel.clear();
                        mutablePlateModel.setValue(null);
                    }
                }));
    }
}
