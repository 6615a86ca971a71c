/*
 * Base application class that installs multidex support when the base context is attached, starts
 * crash collection, and tracks activities through lifecycle callbacks. A counter of created minus
 * destroyed activities tells when no activity is left. mTopActivity is repointed on every create,
 * start and resume, and cleared when the counter returns to zero. When the process starts while
 * the app is not in the foreground, checkProcessState asks EPUtils to exit the app; otherwise it
 * records the start time. Subclasses hook in by overriding onActivityCreated.
 */
package com.lorvirel.edu.lexue.frontend.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.boost_multidex.BoostMultiDex;
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.lorvirel.edu.lexue.frontend.utils.CompatUtil;
import com.lorvirel.edu.lexue.frontend.utils.DeviceUtil;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.utils.PlatformCompat;
import com.lorvirel.edu.tvplayer.utils.EPUtils;

import java.lang.ref.WeakReference;

public class EduAppExt extends Application {
    private static final String TAG = "EduAppExt";
    public static String pageFromName = "应用内";
    /**
     * Weak, so a finished activity can still be garbage-collected; read through
     * EduApp.getTopActivity.
     */
    protected WeakReference<Activity> mTopActivity = new WeakReference<>(null);
    public static boolean mHasVip; // 默认false

    /**
     * Counts created minus destroyed activities, not started or stopped ones, so it reaches zero
     * only after every activity is destroyed.
     */
    private int activityCount = 0; //用于统计应用是否退到后台

    @Override
    public void onCreate() {
        super.onCreate();
        //Crash日志收集
        CrashHandler.INSTANCE.init(this);
        PlatformCompat.Companion.getCompatInstance().logDevice(this);
        checkProcessState();

        //注册生命周期监听
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
                activityCount++;
                mTopActivity = new WeakReference<>(activity);
                // The display refresh rate is read once, from the first activity created while the
                // count was zero.
                if (activityCount == 1) {
                    CompatUtil.INSTANCE.getRefreshRate(activity);
                }
                EduAppExt.this.onActivityCreated(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                mTopActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                mTopActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                activityCount--;
                if (activityCount == 0) {
                    mTopActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public void onActivityCreated(Activity activity) {

    }

    /**
     * 检查进程前后台状态
     */
    public void checkProcessState() {
        if (DeviceUtil.isAppForeground(this)) {
            LogUtil.d("EduAppExt -=- 应用在前台");
            EPUtils.systemStartTime = System.currentTimeMillis();
        } else {
            LogUtil.d("EduAppExt -=- 应用在后台");
            EPUtils.exitApp(null, false, false,
                    ChannelUtil.isCoocaaChannel(this));
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        LogUtil.i("EduAppExtattachBaseContext: " + base);
        // Installed right after the base context is attached, before onCreate runs any code from
        // the other dex files.
        BoostMultiDex.install(base);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }
}
