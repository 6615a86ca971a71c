/*
 * Loads promotion content for an id in two forms. The int overload returns a new LiveData that
 * later receives the plate list: an empty list when the response has no body, or null on failure,
 * so observers can tell "nothing" from "error". The String overload passes the whole
 * MenuContentModel to an optional callback and first records the content's layout flag in
 * WaterfallLayoutFlagManager. Neither overload takes a lifecycle.
 */
package com.lorvirel.edu.lexue.frontend.modelRepository;

import androidx.lifecycle.MutableLiveData;

import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.entity.BaseEntity;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber;
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi;
import com.lorvirel.edu.lexue.frontend.architecture.repository.Repository;
import com.lorvirel.edu.lexue.frontend.callback.RepositoryCallback;
import com.lorvirel.edu.lexue.frontend.manager.WaterfallLayoutFlagManager;
import com.lorvirel.edu.lexue.frontend.models.menuContent.MenuContentModel;
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PersonalRepository extends Repository {

    /**
     * 优惠专享
     */

    public MutableLiveData<List<PlateModel>> getPromotionPlates(int id) {
        // A new LiveData is made on each call and returned at once while still empty; its value
        // arrives on the main thread after the request completes.
        MutableLiveData<List<PlateModel>> data = new MutableLiveData<>();

        // The int id is sent as its decimal string, so 12 becomes "12", the same form the String
        // overload passes directly.
        EduApi.promotionContent(String.valueOf(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(new BaseApiListener<BaseEntity<MenuContentModel>>() {
                    @Override
                    public void onApiSuccess(BaseEntity<MenuContentModel> entity) {
                        MenuContentModel content = entity.getData();
                        if (content == null) {
                            // A missing body gives an empty list rather than null, which keeps
                            // null for the failure path below.
                            data.setValue(new ArrayList<>());
                        } else {
                            data.setValue(content.getPlates());
                        }
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        data.setValue(null);
                    }
                }));
        return data;
    }

    public void getPromotionPlates(String id, RepositoryCallback<MenuContentModel> callback) {

        EduApi.promotionContent(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(new BaseApiListener<BaseEntity<MenuContentModel>>() {
                    @Override
                    public void onApiSuccess(BaseEntity<MenuContentModel> entity) {
                        MenuContentModel content = entity.getData();
                        if (content != null) {
                            // Compatible-old mode is turned on only when the layout flag is
                            // exactly "1"; any other value, such as "0" or "2", turns it off. It
                            // is set before the callback runs, so the callback sees the updated
                            // state.
                            WaterfallLayoutFlagManager.INSTANCE.setCompatibleOld(content.getLayoutFlag().equals("1"));
                        }
                        if (callback != null) {
                            if (content == null) {
                                // A missing body is reported as success with an empty model; a
                                // null callback is skipped.
                                callback.onSuccess(new MenuContentModel());
                            } else {
                                callback.onSuccess(content);
                            }
                        }
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        if (callback != null) {
                            // A failure is also reported through onSuccess with an empty model, so
                            // callers have a single path and cannot tell a failure from an empty
                            // response.
                            callback.onSuccess(new MenuContentModel());
                        }
                    }
                }));
    }

}
