/*
 * Requests the home menus and posts them into the LiveData the caller passes, always with the
 * personal tab from HomeMenuManager in front. On failure the posted list holds only that tab, so
 * the home screen still has one menu to show.
 */
package com.lorvirel.edu.lexue.frontend.modelRepository;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber;
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi;
import com.lorvirel.edu.lexue.frontend.architecture.repository.Repository;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.MossEntity;
import com.lorvirel.edu.lexue.frontend.manager.HomeMenuManager;
import com.lorvirel.edu.lexue.frontend.models.menuContent.MenuModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeRepository extends Repository {

    public void homeMenu(MutableLiveData<List<MenuModel>> data) {
        EduApi.homeMenu()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(new BaseApiListener<MossEntity<List<MenuModel>>>() {
                    @Override
                    public void onApiSuccess(MossEntity<List<MenuModel>> entity) {
                        List<MenuModel> menuModels = entity.getData();
                        // With 4 menus from the server the LiveData receives 5, with the personal
                        // tab at index 0. The server's list itself is changed in place.
                        data.setValue(HomeMenuManager.getInstance().addMineToTabData(menuModels));
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        Log.d("HomeRepository", e.toString());
                        data.setValue(HomeMenuManager.getInstance().addMineToTabData(new ArrayList<>()));
                    }
                }));
    }
}
