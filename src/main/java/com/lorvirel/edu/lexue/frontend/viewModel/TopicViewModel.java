/*
 * Loads the content for one promotion id and publishes it for the UI. The background image goes to
 * bgImg, and the plate list goes both into an ObservableArrayList for data binding and into a
 * LiveData for observers. getTopicData starts the request, and the listener's success and failure
 * callbacks write these three holders.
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
import com.lorvirel.edu.lexue.frontend.models.menuContent.MenuContentModel;
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TopicViewModel extends ViewModel {
    public ObservableArrayList<PlateModel> observablePlateModel = new ObservableArrayList<>();
    public MutableLiveData<List<PlateModel>> mutablePlateModel = new MutableLiveData<>();
    public MutableLiveData<String> bgImg = new MutableLiveData<>();

    public void getTopicData(Lifecycle lifecycle, String id) {
        // The request runs on the io scheduler and the results arrive on the main thread, which
        // MutableLiveData.setValue requires. The lifecycle is passed to ApiSubscriber together
        // with the listener.
        EduApi.promotionContent(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<>(lifecycle, new BaseApiListener<BaseEntity<MenuContentModel>>() {
                    @Override
                    public void onApiSuccess(BaseEntity<MenuContentModel> response) {
                        MenuContentModel data = response.getData();
                        // With no data, the observable list is cleared, mutablePlateModel
                        // is set to null, and bgImg is not updated.
                        if (data == null) {
                            observablePlateModel.clear();
                            mutablePlateModel.setValue(null);
                            return;
                        }

                        bgImg.setValue(data.getImage());
                        List<PlateModel> plates = data.getPlates();

                        // When data arrives without plates, bgImg has already been updated, but
                        // the earlier plates stay in both holders and mutablePlateModel emits
                        // nothing new.
                        if (plates == null || plates.isEmpty()) {
                            return;
                        }

                        // Previous plates are replaced by those of this load.
                        observablePlateModel.clear();
                        observablePlateModel.addAll(plates);
                        mutablePlateModel.setValue(plates);
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        // On failure both plate holders are emptied, the same as for a response
                        // with no data, while bgImg keeps its last value.
                        observablePlateModel.clear();
                        mutablePlateModel.setValue(null);
                    }
                }));
    }
}
