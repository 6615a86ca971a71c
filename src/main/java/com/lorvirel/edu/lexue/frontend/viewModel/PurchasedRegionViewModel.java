/*
 * Holds one zone's purchased products: getProductByZone has a new repository fill data for the tag
 * id and report the outcome through success, which it returns.
 */
package com.lorvirel.edu.lexue.frontend.viewModel;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lorvirel.edu.lexue.frontend.modelRepository.PurchasedRegionRepository;
import com.lorvirel.edu.lexue.frontend.models.PurchasedRegionModel;

public class PurchasedRegionViewModel extends ViewModel {

    public final ObservableArrayList<PurchasedRegionModel> data = new ObservableArrayList<>();

    public final MutableLiveData<Boolean> success = new MutableLiveData<>();

    public final MutableLiveData<String> title = new MutableLiveData<>();


    public PurchasedRegionViewModel() {
    }

    public MutableLiveData<Boolean> getProductByZone(String tagId, Lifecycle lifecycle) {
        PurchasedRegionRepository repository = new PurchasedRegionRepository();
        // data is the same list object on every call, so a later zone's load goes into that same
        // list.
        repository.getProductByZone(tagId, lifecycle, data, success);
        return success;
    }
}
