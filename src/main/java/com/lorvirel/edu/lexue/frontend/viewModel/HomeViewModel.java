/*
 * Drives the home screen. It asks HomeRepository and ResourceRepository for menus and ad
 * resources, which they post into LiveData fields held here. It keeps an HH:mm clock in
 * timeObservable through a Handler that reposts itself every second: setTime starts the loop and
 * onCleared stops it by removing the pending message. loadBgImage loads one background per tab
 * with Glide and publishes them together. Several fields, such as contentTopSide and
 * viewPagerScroll, are not written here and only relay signals between views.
 */
package com.lorvirel.edu.lexue.frontend.viewModel;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import androidx.databinding.ObservableField;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.entity.BaseEntity;
import com.lorvirel.common.utils.LogUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvirel.edu.lexue.frontend.modelRepository.HomeRepository;
import com.lorvirel.edu.lexue.frontend.modelRepository.ResourceRepository;
import com.lorvirel.edu.lexue.frontend.models.ExitAdInfo;
import com.lorvirel.edu.lexue.frontend.models.ResourceModel;
import com.lorvirel.edu.lexue.frontend.models.menuContent.MenuModel;
import com.lorvirel.edu.lexue.frontend.utils.ConstantUtil;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import tv.huan.ad.bean.Ad;
import tv.huan.ad.bean.Content;

public class HomeViewModel extends ViewModel {

    public static final String EXIT_AD_ID = "LEXUE-QUIT";
    public ObservableField<String> timeObservable = new ObservableField<>();
    public MutableLiveData<Integer> mNetStatus = new MutableLiveData<>();
    private ResourceRepository resourceRepository = new ResourceRepository();
    private HomeRepository homeRepository = new HomeRepository();

    public MutableLiveData<List<MenuModel>> menuData = new MutableLiveData<>();
    public MutableLiveData<Drawable[]> bgImgs = new MutableLiveData<>();
    // position of the selected child menu tab in the whole tab row, and its name
    public MutableLiveData<Integer> mSelectMenu = new MutableLiveData<>();
    public MutableLiveData<String> mSelectMenuName = new MutableLiveData<>();
    // true when the content list hands focus up past its top
    public MutableLiveData<Boolean> contentTopSide = new MutableLiveData<>();
    public MutableLiveData<Integer> childViewSideObservable = new MutableLiveData<>();
    public MutableLiveData<Integer> viewPagerScroll = new MutableLiveData<>();

    /**
     * Posts the tab menus, with the mine tab added, into menuData.
     */
    public void getHomeMenuData(Lifecycle lifecycle) {
        homeRepository.homeMenu(menuData);
    }

    /**
     * Posts the HOME_TOP resource, the ad shown in the title bar, into adResource.
     */
    public MutableLiveData<ResourceModel> getTopADResource(Lifecycle lifecycle) {
        // adResource is declared further down, but field initializers run at construction, before
        // any method can be called.
        return resourceRepository.queryResource(lifecycle, ConstantUtil.RESOURCE_TYPE_HOME_TOP, adResource);
    }

    /**
     * Starts the clock in timeObservable.
     */
    public void setTime() {
        // Shows the time at once, then drops any queued tick before scheduling the next, so
        // repeated calls do not start parallel loops.
        timeObservable.set(getCurrentTime());
        handler.removeMessages(10);
        handler.sendEmptyMessageDelayed(10, 1000);
    }

    /**
     * Loads one background per tab and posts them all into bgImgs once every load has ended; a
     * failed load leaves a null at its place.
     */
    public void loadBgImage(List<String> images) {
        // pending is a one-element array so the anonymous targets can share and decrement one
        // count; with an empty list no load ends and nothing is posted.
        Drawable[] drawables = new Drawable[images.size()];
        int[] pending = {images.size()};
        for (int i = 0; i < images.size(); i++) {
            final int index = i;
            Glide.with(ContextWrapper.getContext()).load(images.get(i)).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    // index is captured per target, so each drawable lands at its tab's position
                    // whatever order the loads finish in.
                    drawables[index] = resource;
                    loaded();
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // A failed load still counts as finished, so one broken image does not hold
                    // back the others.
                    loaded();
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }

                private void loaded() {
                    // With three images, bgImgs is set once, when the last callback to arrive
                    // brings pending from 1 to 0.
                    if (--pending[0] == 0) {
                        bgImgs.setValue(drawables);
                    }
                }
            });
        }
    }

    @Override
    protected void onCleared() {
        // Message 10 is the clock tick; removing it ends the self-rescheduling loop in handler.
        handler.removeMessages(10);
    }
    public MutableLiveData<ResourceModel> exitResource = new MutableLiveData<>();
    public MutableLiveData<ResourceModel> adResource = new MutableLiveData<>();
    public MutableLiveData<ExitAdInfo> exitAd = new MutableLiveData<>();
    public MutableLiveData<Drawable> bgImg = new MutableLiveData<>();


    public MutableLiveData<ResourceModel> getExitResource(Lifecycle lifecycle) {
        return resourceRepository.queryResource(lifecycle, "EXIST_DETENTION", exitResource);
    }

    public MutableLiveData<ExitAdInfo> getExitAd() {
        // A cached ad is set again so observers receive it once more; with nothing cached it logs
        // and posts null, and no request is made here.
        ExitAdInfo exitAdInfo = exitAd.getValue();
        if (exitAdInfo != null) {
            exitAd.setValue(exitAd.getValue());
        } else {
            LogUtil.d("HomeViewModel", "获取广告平台退出挽留广告");
            exitAd.setValue(null);
        }
        return exitAd;
    }

    /**
     * Posts the ad only when its first content item has no landing page or no landing page type; a
     * null ad or missing or empty content is ignored.
     */
    private void checkAdClick(ExitAdInfo exitAdInfo){
        Ad ad = exitAdInfo.getAd();
        if (ad == null) {
            return;
        }
        List<?> adContents = ad.getContent();
        if (adContents == null || adContents.isEmpty()) {
            return;
        }
        ContextWrapper.getContext();
        Content content = (Content) adContents.get(0);
        if (content.getLdp() == null || content.getLdp().getLdpType() == null) {
            exitAd.setValue(exitAdInfo);
        }
    }

    public void getUpgradePopResource(Lifecycle lifecycle, BaseApiListener<BaseEntity<ResourceModel>> baseApiListener) {
        // This overload hands the result to the listener instead of posting into a LiveData.
        resourceRepository.queryResource(lifecycle, "UPGRADE_POP", baseApiListener);
    }


    // Refreshes the clock text every second
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handler.sendEmptyMessageDelayed(10, 1000);
            timeObservable.set(getCurrentTime());
        }
    };


    @SuppressLint("SimpleDateFormat")
    private String getCurrentTime(){
        // 24-hour hours and minutes in the device's default time zone, for example 09:05.
        return new SimpleDateFormat("HH:mm").format(new Date());
    }

}
