/*
 * Holds the state of a child menu tab row: the child menus as LiveData, plus plain int fields that
 * callers read and write directly or through the getters and setters.
 */
package com.lorvirel.edu.lexue.frontend.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.lorvirel.edu.lexue.frontend.models.menuContent.MenuModel;

import java.util.List;

public class ChildMenuViewModel extends ViewModel {

    public MutableLiveData<List<MenuModel.ChildrenBean>> childMenus = new MutableLiveData<>();

    /**
     * -1 in tabRealSelect and selectionTabPosition means no tab has been recorded yet.
     */
    public int tabRealSelect = -1;
    public int lastChildCount;
    public int selectionTabPosition = -1;
    public Observer<List<MenuModel.ChildrenBean>> listObserver;

    public int getLastChildCount() {
        return lastChildCount;
    }

    public void setLastChildCount(int lastChildCount) {
        this.lastChildCount = lastChildCount;
    }

    public int getSelectionTabPosition() {
        return selectionTabPosition;
    }

    public void setSelectionTabPosition(int selectionTabPosition) {
        this.selectionTabPosition = selectionTabPosition;
    }

}
