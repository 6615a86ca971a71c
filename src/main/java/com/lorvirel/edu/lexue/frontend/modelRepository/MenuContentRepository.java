/*
 * Loads a menu's plate content and waterfall page data, running each request on an io thread and
 * handling results on the main thread. getPlates reports through a LiveData it creates, while
 * pageData and promotionContent convert the response with WaterfallPageDataCompatMapper and hand
 * it to the caller's listener.
 */
package com.lorvirel.edu.lexue.frontend.modelRepository;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.entity.BaseEntity;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber;
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi;
import com.lorvirel.edu.lexue.frontend.architecture.repository.Repository;
import com.lorvirel.edu.lexue.frontend.models.menuContent.MenuContentModel;
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateModel;
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.datatransfrom.WaterfallPageDataCompatMapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MenuContentRepository extends Repository {

    /**
     * Observers can tell the outcomes apart: an empty list means the server returned no content,
     * and null means the request failed.
     */
    public MutableLiveData<List<PlateModel>> getPlates(Lifecycle lifecycle, int menuId, int page) {
        final MutableLiveData<List<PlateModel>> data = new MutableLiveData<>();
        EduApi.menuContent(menuId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(lifecycle, new BaseApiListener<BaseEntity<MenuContentModel>>() {
                    @Override
                    public void onApiSuccess(BaseEntity<MenuContentModel> entity) {
                        MenuContentModel menuContent = entity.getData();
                        if (menuContent == null) {
                            data.setValue(new ArrayList<>());
                            return;
                        }
                        data.setValue(menuContent.getPlates());
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        data.setValue(null);
                    }
                }));
        return data;
    }


    /**
     * The result reaches the caller only through baseApiListener, and no lifecycle is handed to
     * the subscriber here.
     */
    public MutableLiveData<List<MenuContentModel>> pageData(int menuId, final BaseApiListener baseApiListener) {

        final MutableLiveData<List<MenuContentModel>> data = new MutableLiveData<>();
        // delay holds each item 200 ms on RxJava's computation scheduler, but an error passes
        // through without waiting. observeOn then moves emission to the main thread, so the mapper
        // after it runs on the main thread.
        EduApi.pageData(menuId)
                .subscribeOn(Schedulers.io())
                .delay(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new WaterfallPageDataCompatMapper())
                .subscribe(new ApiSubscriber(baseApiListener));

        return data;
    }

    /**
     * Uses the same conversion as pageData, without the delay and with the caller's lifecycle
     * passed to ApiSubscriber.
     */
    public void promotionContent(Lifecycle lifecycle, String week, final BaseApiListener baseApiListener) {

        EduApi.promotionContent(week)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new WaterfallPageDataCompatMapper())
                .subscribe(new ApiSubscriber(lifecycle, baseApiListener));
    }

}
