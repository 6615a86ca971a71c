/*
 * Runs the splash screen: it shows a background, logs the user in, and opens the home page once
 * both are done and a minimum display time has passed. start() records the start time, fetches
 * fresh splash settings, loads the background from the URL stored in preferences, and starts
 * login. Login and background completion each set a flag and call sendStartHomeMsg, so the message
 * is scheduled only when the second of the two finishes. Settings fetched during a run are saved
 * to preferences, so a later start() reads them.
 */
package com.lorvirel.edu.lexue.frontend.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.SplashView;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapLoader;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.ImageModel;
import com.lorvirel.edu.lexue.frontend.models.UserModel;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LoginUtil;

public class SplashPresenter extends BasePresenter<SplashView> {
    /**
     * The default minimum display time in milliseconds, used when no positive "splash_delayed"
     * value is stored.
     */
    private final long SPLASH_DISPLAY_LENGHT = 2000;
    private final int MSG_START_HOME = 0x0065;
    private Context mContext;
    private Handler mHandler;
    /**
     * Set when login succeeds, fails or is cancelled. Both this flag and isLoadedBg must be true
     * before the home message is scheduled.
     */
    private boolean isLogined = false;
    private boolean isLoadedBg = false;
    private long startTime = 0;

    @SuppressLint("HandlerLeak")
    public SplashPresenter(Context context) {
        // Only the application context is kept, so this field holds no reference to the screen
        // that created the presenter.
        mContext = context.getApplicationContext();

        // A Handler built without a Looper argument uses the Looper of the constructing thread, so
        // handleMessage runs on that thread. It opens the home page only if a view is still
        // attached.
        mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_START_HOME:
                        if (existsView()) {
                            mView.startHomePage();
                        }
                        break;

                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void detach() {
        super.detach();
        mContext = null;
    }

    public void start(Activity activity) {
        startTime = System.currentTimeMillis();

        downloadSplashBgPic();
        loadSplashBgPic();

        login(activity);
    }

    private void login(Activity activity) {
        // Failure is routed to onCancelledLogin. A failed or cancelled login therefore gives the
        // view a null user, and the splash still proceeds.
        LoginUtil.login(activity, false, new LoginUtil.LoginCallback() {

            @Override
            public void onSuccessed(UserModel userModel) {
                if (existsView()) {
                    mView.loginResult(userModel);
                }
                logined();
            }

            @Override
            public boolean onFailured(Exception exception, String exceptionMsg) {
                onCancelledLogin();
                return true;
            }

            @Override
            public void onCancelledLogin() {
                if (existsView()) {
                    mView.loginResult(null);
                }
                logined();
            }
        });
    }

    private void logined() {
        isLogined = true;
        sendStartHomeMsg();
    }

    private void loadSplashBgPic() {
        // Reads the URL saved by an earlier downloadSplashBgPic. R.drawable.splash_bg_default is
        // passed to the loader alongside it as the fallback image.
        String url = GlobalMethod.getPreferences(mContext, "splash_bg_url");

        BitmapHelp.loader().load(mContext, url, 0, R.drawable.splash_bg_default, new BitmapLoader.BitmapCallback() {

            @Override
            public void onFailed(Exception exception, Drawable drawable) {
                if (existsView()) {
                    mView.setDefaultBackground(drawable);
                }
                loadedBg();
            }

            @Override
            public void onSuccess(Drawable drawable) {
                if (existsView()) {
                    mView.setBackground(drawable);
                }
                loadedBg();
            }
        });
    }

    private void loadedBg() {
        isLoadedBg = true;
        sendStartHomeMsg();
    }

    private void sendStartHomeMsg() {
        // With "splash_delayed" stored as 3, the display length is 3000 ms, and if 1200 ms have
        // passed since start(), the message is delayed 1800 ms. With the default 2000 ms and 2500
        // ms already spent, Math.max clamps the delay to 0.
        if (isLogined && isLoadedBg) {
            int delayed = GlobalMethod.getPreferences(EduApp.getInstance(), "splash_delayed", 0);

            long displayLenght = 0;
            if (delayed > 0) {
                // The stored value is treated as seconds.
                displayLenght = delayed * 1000;
            } else {
                displayLenght = SPLASH_DISPLAY_LENGHT;
            }

            long loadTime = System.currentTimeMillis() - startTime;
            long delayedStartHomeTime = Math.max(0, displayLenght - loadTime);
            mHandler.sendEmptyMessageDelayed(MSG_START_HOME, delayedStartHomeTime);
        }
    }

    private void downloadSplashBgPic() {
        // Nothing here changes the current screen. The image URL and residence value are saved for
        // a later start, and the image is requested through BitmapHelp without a callback.
        HttpApi.queryImgRes("res_startloading", new HttpHandler.HttpCallBack<ImageModel>() {

            @Override
            public void onSuccessed(ImageModel imageModel) {
                if (imageModel != null) {
                    GlobalMethod.savePreference(EduApp.getInstance(), "splash_bg_url",
                            imageModel.image);
                    GlobalMethod.savePreference(EduApp.getInstance(), "splash_delayed",
                            imageModel.residence);
                    BitmapHelp.loader().load(EduApp.getInstance(), imageModel.image);
                }
            }

            @Override
            public boolean onFailured(Exception e, String msg) {
                return true;
            }
        });
    }
}
