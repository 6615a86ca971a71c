/*
 * Refreshes preferences read at startup: the splash background from the resource "START" and an
 * open-ad image from "OPEN_AD". downloadSplashImage stores the poster URL and a delay of 3 and
 * starts loading the image through BitmapHelp; an empty body or a failure stores an empty URL
 * instead. getOpenMossAd goes through ResourceRepository's listener overload. getOpenAd makes no
 * request and returns a LiveData that already holds true.
 */
package com.lorvirel.edu.lexue.frontend.modelRepository;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.entity.BaseEntity;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.common.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber;
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi;
import com.lorvirel.edu.lexue.frontend.architecture.repository.Repository;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.models.ResourceModel;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashRepository extends Repository {
    /**
     * Tag used for this repository's log lines.
     */
    private final String TAG = "SplashRepository";

    public void downloadSplashImage() {
        EduApi.queryResource("START", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(new BaseApiListener<BaseEntity<ResourceModel>>() {
                    @Override
                    public void onApiSuccess(BaseEntity<ResourceModel> entity) {
                        ResourceModel ad = entity.getData();
                        if (ad == null) {
                            // No start image: cleared as on a failed refresh.
                            GlobalMethod.savePreference(EduApp.getInstance(), "splash_bg_url", "");
                            return;
                        }
                        // The URL is stored before the image load starts. The delay is stored only
                        // together with a URL, so a run that clears the URL leaves the earlier
                        // delay in place.
                        GlobalMethod.savePreference(EduApp.getInstance(), "splash_bg_url", ad.poster);
                        GlobalMethod.savePreference(EduApp.getInstance(), "splash_delayed", 3);
                        // The image load starts right after the URL is saved, with the application
                        // instance as the context.
                        BitmapHelp.loader().load(EduApp.getInstance(), ad.poster);
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        LogUtil.d(TAG, e.toString());
                        GlobalMethod.savePreference(EduApp.getInstance(), "splash_bg_url", "");
                    }
                }));
    }

    public MutableLiveData<Boolean> getOpenAd() {
        // No request is made; the value is set synchronously, so an active observer receives true
        // as soon as it starts observing.
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        LogUtil.d(TAG, "获取广告平台开屏广告");
        data.setValue(true);
        return data;
    }

    public void getOpenMossAd() {
        // A new ResourceRepository is made on each call; its listener overload has no lifecycle
        // and no dialog handling.
        ResourceRepository repository = new ResourceRepository();
        repository.queryResource("OPEN_AD", new BaseApiListener<BaseEntity<ResourceModel>>() {
            @Override
            public void onApiSuccess(BaseEntity<ResourceModel> entity) {
                ResourceModel resource = entity.getData();
                if (resource != null) {
                    // Only a non-empty poster updates the preferences, and the GIF URL is cleared
                    // whenever an image URL is stored. A null body or an empty poster leaves both
                    // keys unchanged.
                    if (!TextUtils.isEmpty(resource.poster)) { //  图片
                        GlobalMethod.savePreference(EduApp.getInstance(), "ad_img_url", resource.poster);
                        GlobalMethod.savePreference(EduApp.getInstance(), "ad_gif_url", "");
                    }
                }
            }

            @Override
            public void onApiFailed(ApiException e) {
                LogUtil.d(TAG, e.toString());
                // A failure clears both keys, whereas an empty response keeps them.
                GlobalMethod.savePreference(EduApp.getInstance(), "ad_gif_url", "");
                GlobalMethod.savePreference(EduApp.getInstance(), "ad_img_url", "");
            }
        });
    }
}
