/*
 * Loads the courses the user has ordered: the repository fills data and posts the outcome to
 * success, and that same LiveData is returned so the caller can observe it.
 */
package com.lorvirel.edu.lexue.frontend.viewModel;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lorvirel.edu.lexue.frontend.modelRepository.MyCourseRepository;
import com.lorvirel.edu.lexue.frontend.models.OnOrderModel;

public class MyCourseViewModel extends ViewModel {

    public ObservableArrayList<OnOrderModel.Info> data = new ObservableArrayList<>();
    public MutableLiveData<Boolean> success = new MutableLiveData<>();
    private MyCourseRepository repository = new MyCourseRepository();

    public MutableLiveData<Boolean> getOnOrderData(Lifecycle lifecycle) {
        repository.queryOrderList(lifecycle, data, success);
        return success;
    }
}
