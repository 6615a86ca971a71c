/*
 * Holds the play-history list and a delete-mode flag. getPlayHistory has the repository fill
 * historys and report through success. The delete methods return the repository's result LiveData.
 * setDelete marks every item for the current mode.
 */
package com.lorvirel.edu.lexue.frontend.viewModel;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lorvirel.edu.lexue.frontend.modelRepository.PlayHistoryRepository;
import com.lorvirel.edu.lexue.frontend.models.PlayHistoryModel;

import java.util.ArrayList;

public class PlayHistoryViewModel extends ViewModel {
    private PlayHistoryRepository repository;

    public final ObservableArrayList<PlayHistoryModel> historys = new ObservableArrayList<>();

    public final MutableLiveData<Boolean> success = new MutableLiveData<>();
    //非删除模式下设为false ，删除模式下设为true
    public final MutableLiveData<Boolean> isDeleting = new MutableLiveData<>();

    public PlayHistoryViewModel() {
        repository = new PlayHistoryRepository();
    }

    public MutableLiveData<Boolean> getPlayHistory(Lifecycle lifecycle) {
        repository.getPlayHistory(lifecycle, historys, success);
        return success;
    }

    public MutableLiveData<Boolean> deletePlayHistory(String id, Lifecycle lifecycle) {
        return repository.deletePlayHistory(id, lifecycle);
    }

    public MutableLiveData<Boolean> deleteAllPlayHistory(Lifecycle lifecycle) {

        return repository.deleteAllPlayHistory(lifecycle);
    }

    /**
     * Each item is flagged, then the list is cleared and refilled with the same items so that
     * observers of historys are notified and rebind them; isDeleting is set last.
     */
    public void setDelete(boolean isDelete) {
        ArrayList<PlayHistoryModel> temp = new ArrayList<>();
        for (int i = 0, length = historys.size(); i < length; i++) {
            PlayHistoryModel history = historys.get(i);
            history.setDelete(isDelete);
            temp.add(history);
        }
        historys.clear();
        historys.addAll(temp);
        isDeleting.setValue(isDelete);
    }
}
