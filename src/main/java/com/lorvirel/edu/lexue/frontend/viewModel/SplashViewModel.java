/*
 * Decides what the splash screen shows and when to leave it. getAD observes SplashRepository's
 * open-ad LiveData and, on the first true value, calls loadSplashBgPic. That method reads stored
 * preferences in priority order: ad video URL, then ad image URL, then ad GIF URL, else the splash
 * background URL. The video path starts no timer here, an image waits 5000 ms and a plain
 * background 3000 ms before onNeedToHome. gitvAuth reports pass or fail through the same callback,
 * so setSplashViewModelCallback must run first for any result to reach the screen.
 */
package com.lorvirel.edu.lexue.frontend.viewModel;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber;
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi;
import com.lorvirel.edu.lexue.frontend.modelRepository.SplashRepository;
import com.lorvirel.edu.lexue.frontend.models.GitvAuthBean;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashViewModel extends ViewModel {

    private final String TAG = "SplashViewModel";

    private SplashRepository splashRepository = new SplashRepository();

    public MutableLiveData<String> versionCode = new MutableLiveData<>();

    public MutableLiveData<String> backgroundData = new MutableLiveData<>();
    private final long SPLASH_DISPLAY_LENGHT = 3000; //启动屏，3000毫秒
    private final long AD_DISPLAY_LENGHT = 5000; // 广告等待5000毫秒

    /**
     * Set to true only on the video path.
     */
    public MutableLiveData<Boolean> isAd = new MutableLiveData<>();

    /**
     * Makes sure the splash content loads only once, even if the ad LiveData emits true again
     * later.
     */
    private boolean isLoadSplash = false;

    /**
     * Every use checks this for null, so results are silently dropped while no callback is set.
     */
    private SplashViewModelCallback mSplashViewModelCallback;

    public void setSplashViewModelCallback(SplashViewModelCallback callback){
        mSplashViewModelCallback = callback;
    }


    public interface SplashViewModelCallback {
        void onNeedToHome();

        void onAdImage(String url);

        void onAdVideo(String url);

        void gitvAuthResult(boolean isSuccess);
    }

    /**
     * 获取开机广告
     *
     * @param lifecycleOwner
     */
    public void getAD(LifecycleOwner lifecycleOwner) {
        splashRepository.getOpenAd().observe(lifecycleOwner, isLoad -> {

            if (isLoad) {

                // 如果已经加载过启动页图片了，就不再加载了。
                if (isLoadSplash) {
                    return;
                }
                isLoadSplash = true;
                loadSplashBgPic();
            }
        });
    }


    /**
     * 加载开机界面图片
     */
    public void loadSplashBgPic() {

        String adVideo = GlobalMethod.getPreferences(EduApp.getInstance(), "ad_video_url");
        // The video path returns early: it does not set backgroundData and schedules no delayed
        // move to home.
        if (!TextUtils.isEmpty(adVideo)){

            isAd.setValue(true);
            if (mSplashViewModelCallback != null){
                mSplashViewModelCallback.onAdVideo(adVideo);
            }

            return;
        }

        String adPicUrl = GlobalMethod.getPreferences(EduApp.getInstance(), "ad_img_url");
        // The GIF URL is only read when the image URL is empty, so an image takes priority over a
        // GIF.
        if (TextUtils.isEmpty(adPicUrl)){
            adPicUrl = GlobalMethod.getPreferences(EduApp.getInstance(), "ad_gif_url");
        }


        if (!TextUtils.isEmpty(adPicUrl)) {
            if (mSplashViewModelCallback != null){
                mSplashViewModelCallback.onAdImage(adPicUrl);
            }

            backgroundData.setValue(adPicUrl);
            delayStartHomeAd();

        } else {
            // The background URL may be empty; the 3000 ms timer still runs, so the screen always
            // moves on.
            backgroundData.setValue(GlobalMethod.getPreferences(EduApp.getInstance(), "splash_bg_url"));
            delayStartHome(SPLASH_DISPLAY_LENGHT);
        }

    }


    /**
     * 延迟 5 秒 将启动窗口结束
     */
    private void delayStartHomeAd() {

        // A no-argument Handler binds to the calling thread's Looper; here that is the main
        // thread, because the LiveData observer calls loadSplashBgPic.
        new Handler().postDelayed(() -> {
            if (mSplashViewModelCallback != null){
                // 等待结束将 广告一次性使用 置为空
                GlobalMethod.savePreference(EduApp.getInstance(), "ad_img_url", "");
                GlobalMethod.savePreference(EduApp.getInstance(), "ad_gif_url", "");
                mSplashViewModelCallback.onNeedToHome();
            }
        }, AD_DISPLAY_LENGHT);


    }


    /**
     * 延迟指定时间后 将启动窗口结束
     */
    private void delayStartHome(long mDelay) {
        new Handler().postDelayed(() -> {

            if (mSplashViewModelCallback != null){
                mSplashViewModelCallback.onNeedToHome();
            }
        }, mDelay);
    }


    /**
     * 调用 gitvAuth 接口，返回码为 A000000 时回调成功
     */
    public void gitvAuth(String appKey, String channelSign) {
        EduApi.gitvAuth(appKey, channelSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(new BaseApiListener<GitvAuthBean>() {
            @Override
            public void onApiSuccess(GitvAuthBean data) {
                Log.d(TAG, "onApiSuccess: ========"+ JSON.toJSONString(data));
                if (mSplashViewModelCallback != null){
                    // Only the exact code "A000000" gives true; any other code, or an empty or
                    // null code, gives false.
                    if (!TextUtils.isEmpty(data.getCode()) && data.getCode().equals("A000000")) {
                        mSplashViewModelCallback.gitvAuthResult(true);

                    } else {
                        mSplashViewModelCallback.gitvAuthResult(false);
                    }
                }

            }

            @Override
            public void onApiFailed(ApiException e) {
                Log.d(TAG, "onApiFailed: ==="+e.getErrCode()+"=="+e.getErrMessage());
                if (mSplashViewModelCallback != null){
                    // A network or API failure reports the same false as a wrong code, so the
                    // callback cannot tell the two apart.
                    mSplashViewModelCallback.gitvAuthResult(false);
                }
            }
        }));

    }

}
