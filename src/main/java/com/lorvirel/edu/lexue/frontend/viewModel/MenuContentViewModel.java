/*
 * Loads plate sections for one menu through MenuContentRepository at the page held by
 * ListViewModel. getPlates saves the lifecycle and menu id so that refreshData, called by the
 * inherited refresh and load-more paths, can repeat the request with the current page. getPlates
 * must therefore run before refreshData.
 */
package com.lorvirel.edu.lexue.frontend.viewModel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

import com.lorvirel.edu.lexue.frontend.modelRepository.MenuContentRepository;
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateModel;

import java.util.List;

public class MenuContentViewModel extends ListViewModel<PlateModel> implements LifecycleObserver {

    private MenuContentRepository menuContentRepository = new MenuContentRepository();
    private int menuId;
    private Lifecycle lifecycle;

    public MutableLiveData<List<PlateModel>> getPlates(Lifecycle lifecycle,int menuId) {
        // Runs on every call; Lifecycle ignores an observer that is already registered.
        lifecycle.addObserver(this);
        this.menuId = menuId;
        this.lifecycle = lifecycle;
        return menuContentRepository.getPlates(lifecycle, menuId, getPage());
    }

    @Override
    public void refreshData() {
        getPlates(lifecycle, menuId);
    }
}
