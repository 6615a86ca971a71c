/*
 * Backs a list of collected mistakes. getErrorCollection lets the repository fill data and post
 * the outcome to success, which is returned for observing. setDelete switches every item's delete
 * flag for an edit mode and records the mode in isDeleting, and delete removes one entry by id,
 * returning the repository's LiveData result.
 */
package com.lorvirel.edu.lexue.frontend.viewModel;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lorvirel.edu.lexue.frontend.modelRepository.ErrorCollectionRepository;
import com.lorvirel.edu.lexue.frontend.models.ErrorCollectionModel;

import java.util.ArrayList;

public class ErrorCollectionViewModel extends ViewModel {

    public ObservableArrayList<ErrorCollectionModel> data = new ObservableArrayList<>();
    private ErrorCollectionRepository repository = new ErrorCollectionRepository();
    public MutableLiveData<Boolean> success = new MutableLiveData<>();
    public MutableLiveData<Boolean> isDeleting = new MutableLiveData<>();

    public MutableLiveData<Boolean> getErrorCollection(Lifecycle lifecycle) {
        repository.getErrorCollection(data, success, lifecycle);
        return success;
    }

    /**
     * Re-adding the same items after clear makes the ObservableArrayList send change events, so
     * bound views redraw with the new flag; changing the items in place sends no list
     * notification. On an empty list only isDeleting changes.
     */
    public void setDelete(boolean isDelete) {
        ArrayList<ErrorCollectionModel> models = new ArrayList<>();
        int size = data.size();
        for (int i = 0; i < size; i ++) {
            ErrorCollectionModel model = data.get(i);
            model.setDelete(isDelete);
            models.add(model);
        }
        data.clear();
        data.addAll(models);
        isDeleting.setValue(isDelete);
    }

    /**
     * data is left untouched here.
     */
    public MutableLiveData<Boolean> delete(String collectId, Lifecycle lifecycle) {
        return repository.deleteErrorCollection(collectId, lifecycle);
    }

    public void notifyData(){
    }
}
