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
import com.lorvirel.edu.lexue.frontend.modelRepository.ResourceRepository;
import com.lorvirel.edu.lexue.frontend.models.ExitAdInfo;
import com.lorvirel.edu.lexue.frontend.models.ResourceModel;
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
    public MutableLiveData<ResourceModel> exitResource = new MutableLiveData<>();
    public MutableLiveData<ResourceModel> adResource = new MutableLiveData<>();
    public MutableLiveData<ExitAdInfo> exitAd = new MutableLiveData<>();
    public MutableLiveData<Drawable> bgImg = new MutableLiveData<>();


    /**
     * Posts the EXIST_DETENTION resource into exitResource.
     */
    public MutableLiveData<ResourceModel> getExitResource(Lifecycle lifecycle) {
        return resourceRepository.queryResource(lifecycle, "EXIST_DETENTION", exitResource);
    }

    /**
     * Sets a cached ad again so observers fire again; with none cached it sets null.
     */
    public MutableLiveData<ExitAdInfo> getExitAd() {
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
     * Checks only the first content entry, and sets the ad only when that entry has no landing
     * page type.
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
        resourceRepository.queryResource(lifecycle, "UPGRADE_POP", baseApiListener);
    }


    // Refreshes the clock text every second
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message schedules the next one a second later, so a single send keeps the clock
            // ticking until messages are removed.
            handler.sendEmptyMessageDelayed(10, 1000);
            timeObservable.set(getCurrentTime());
        }
    };


    @SuppressLint("SimpleDateFormat")
    private String getCurrentTime(){
        // Uses a new formatter on each call, because SimpleDateFormat is not thread-safe.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        return simpleDateFormat.format(new Date());
    }

}
