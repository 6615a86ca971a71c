/*
 * Backs a favourites list. getCollection lets the repository fill collections and post the outcome
 * to success, which is returned for observing. setDelete switches every item's delete flag and
 * records the mode in isDeleting. delete and deleteAll return the repository's LiveData result for
 * one id or for all entries.
 */
package com.lorvirel.edu.lexue.frontend.viewModel;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lorvirel.edu.lexue.frontend.modelRepository.MyCollectionRepository;
import com.lorvirel.edu.lexue.frontend.models.MyCollectionModel;

import java.util.ArrayList;

public class MyCollectionViewModel extends ViewModel {

    public ObservableArrayList<MyCollectionModel> collections = new ObservableArrayList<>();
    public MutableLiveData<Boolean> success = new MutableLiveData<>();
    public MutableLiveData<Boolean> isDeleting = new MutableLiveData<>();
    private MyCollectionRepository repository = new MyCollectionRepository();

    public MutableLiveData<Boolean> getCollection(Lifecycle lifecycle) {
        repository.getCollection(lifecycle, collections, success);
        return success;
    }


    /**
     * Re-adding the same items after clear makes the ObservableArrayList send change events, so
     * bindings redraw with the new flag; on an empty list only isDeleting changes.
     */
    public void setDelete(boolean isDelete) {
        ArrayList<MyCollectionModel> models = new ArrayList<>();
        int size = collections.size();
        for (int i = 0; i < size; i ++) {
            MyCollectionModel model = collections.get(i);
            model.setDelete(isDelete);
            models.add(model);
        }
        collections.clear();
        collections.addAll(models);
        isDeleting.setValue(isDelete);
    }

    public MutableLiveData<Boolean> delete(String id, Lifecycle lifecycle) {
        return repository.deleteCollection(id, lifecycle);
    }

    /**
     * collections is left as it is here.
     */
    public MutableLiveData<Boolean> deleteAll(Lifecycle lifecycle) {
        return repository.deleteAllCollection(lifecycle);
    }
}
