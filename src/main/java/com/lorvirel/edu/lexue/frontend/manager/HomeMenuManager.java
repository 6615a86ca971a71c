/*
 * Holds the home screen's menu list in a process-wide singleton LiveData and builds the personal
 * tab that goes in front of the server's menus. Callers observe getMenuModel, and release clears
 * the list and drops the instance so the next getInstance starts fresh.
 */
package com.lorvirel.edu.lexue.frontend.manager;

import androidx.lifecycle.MutableLiveData;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.models.menuContent.MenuModel;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;

import java.util.List;

public class HomeMenuManager {

    private static HomeMenuManager _instance;

    private MutableLiveData<List<MenuModel>> menuModel = new MutableLiveData<>();

    private HomeMenuManager() {
    }

    public MutableLiveData<List<MenuModel>> getMenuModel() {
        return menuModel;
    }

    public synchronized static HomeMenuManager getInstance() {
        if (_instance == null) {
            synchronized (HomeMenuManager.class) {
                if (_instance == null) {
                    _instance = new HomeMenuManager();
                }
            }
        }
        return _instance;
    }

    /**
     * Changes and returns the same list with the mine entry at index 0, so 4 menus come back as 5.
     * The list passed in must accept add.
     */
    public List<MenuModel> addMineToTabData(List<MenuModel> menuModels) {
        MenuModel model = new MenuModel();
        model.setMenuId(1210);
        model.setType("mine");
        model.setCode("mine");
        model.setName(ContextWrapper.getResources().getString(R.string.personal_menu_name));
        menuModels.add(0, model);
        return menuModels;
    }

    public void release() {
        menuModel.setValue(null);
        _instance = null;
    }
}
