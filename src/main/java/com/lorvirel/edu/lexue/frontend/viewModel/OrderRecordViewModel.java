/*
 * Provides order history and a resource hint for an order screen. getOrderRecord creates a new
 * OrderRecordRepository on each call and lets it fill data and post to success. getOldUserHint
 * queries the resource keyed "OLD_USER_HINT" into resource. Both return the field LiveData, so
 * repeated calls feed the same observers.
 */
package com.lorvirel.edu.lexue.frontend.viewModel;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lorvirel.edu.lexue.frontend.modelRepository.OrderRecordRepository;
import com.lorvirel.edu.lexue.frontend.modelRepository.ResourceRepository;
import com.lorvirel.edu.lexue.frontend.models.OrderRecordModel;
import com.lorvirel.edu.lexue.frontend.models.ResourceModel;

public class OrderRecordViewModel extends ViewModel {

    public ObservableArrayList<OrderRecordModel> data = new ObservableArrayList<>();
    public MutableLiveData<ResourceModel> resource = new MutableLiveData<>();
    public MutableLiveData<Boolean> success = new MutableLiveData<>();

    public MutableLiveData<Boolean> getOrderRecord(Lifecycle lifecycle) {
        OrderRecordRepository repository = new OrderRecordRepository();
        repository.queryOrderRecordList(lifecycle, data, success);
        return success;
    }


    public MutableLiveData<ResourceModel> getOldUserHint(Lifecycle lifecycle) {
        ResourceRepository repository = new ResourceRepository();
        repository.queryResource(lifecycle, "OLD_USER_HINT", resource);
        return resource;
    }
}
