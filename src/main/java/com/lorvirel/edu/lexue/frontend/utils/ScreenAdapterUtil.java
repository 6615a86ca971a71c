/*
 * Rescales Android display density so that dp-sized layouts fill the screen as if it were a fixed
 * design width, 960 by default. The first call captures the system density and font-scaled density
 * into static fields and registers a configuration callback that refreshes the font-scaled value;
 * later calls reuse those captured values. Each apply method writes density, scaledDensity and
 * densityDpi into the application's DisplayMetrics, and the activity variants also write them into
 * the activity's.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Log;

public class ScreenAdapterUtil {


    public static final float DEV_DEVICE_WIDTH = 960f;

    /**
     * Zero means the system values have not been captured yet; both apply paths share this guard,
     * so only one callback is ever registered.
     */
    private static float sNoncompatDensity;
    private static float sNoncompatScaledDensity;

    /**
     * 当修改系统字体大小的时候，调用屏幕的scaledDensity也会跟着改变
     *
     * @param activity
     * @param targetDensity
     */
    public static void applyCustomDensity(Activity activity, float targetDensity) {
        applyCustomDensity(activity,activity.getApplication(),targetDensity);
    }

    /**
     * 默认计算目标映射
     * @param activity
     */
    public static void applyDefaultCustomDensity(Activity activity) {

        applyCustomDensity(activity,activity.getApplication(),computeTargetDensity(activity));

    }

    /**
     * Example: a 1920-pixel-wide display gives 1920 / 960 = 2.0, so 1 dp becomes 2 pixels and a
     * 960 dp layout spans the full width.
     */
    private static float computeTargetDensity(Context context){

        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float targetDensity = displayMetrics.widthPixels / DEV_DEVICE_WIDTH;
        Log.d("ScreenAdapt","computeTargetDensity device width :"+displayMetrics.widthPixels+" result :"+targetDensity);
        return targetDensity;
    }

    public static void applyCustomDensity(Activity activity,Application application, float targetDensity) {

        final DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();

        // Captured once, before any override, so the ratio below keeps the user's font scale
        // relative to the real system density rather than to an already replaced one.
        if (sNoncompatDensity == 0) {
            sNoncompatDensity = appDisplayMetrics.density;
            sNoncompatScaledDensity = appDisplayMetrics.scaledDensity;
            Log.d("ScreenAdapt","sNoncompatDensity :"+sNoncompatDensity+",sNoncompatScaledDensity: "+sNoncompatScaledDensity);

            //切换系统字体的时候会触发
            activity.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    // 用户修改系统字体时，更新字体缩放因子
                    if (newConfig != null && newConfig.fontScale > 0) {
                        // Re-reads the application's scaledDensity when the font scale is
                        // positive; the new ratio only takes effect on the next apply call.
                        sNoncompatScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }
        // Example: system density 1.5 with scaledDensity 1.725 is a font ratio of 1.15, so target
        // 2.0 gives 2.3, and densityDpi becomes (int)(160 * 2.0) = 320.
        final float targetScaledDensity = targetDensity * (sNoncompatScaledDensity / sNoncompatDensity);
        final int targetDensityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);

        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;

        // The same three values go into the activity's metrics, so views inflated through this
        // activity's resources use the new density.
        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;

        Log.d("ScreenAdapt","targetDensity:" + targetDensity + " targetScaledDensity is :" + targetScaledDensity+" targetDensityDpi:"+targetDensityDpi);
    }


    public static void applyApplicationCustomDensity(Application application){
        applyApplicationCustomDensity(application,computeTargetDensity(application));
    }

    /**
     * Application-only form: it captures the system values and registers the callback on the
     * application, but leaves every activity's metrics untouched.
     */
    public static void applyApplicationCustomDensity(Application application, float targetDensity){

        final DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();

        if (sNoncompatDensity == 0) {
            sNoncompatDensity = appDisplayMetrics.density;
            sNoncompatScaledDensity = appDisplayMetrics.scaledDensity;
            Log.d("ScreenAdapt","sNoncompatDensity :"+sNoncompatDensity+",sNoncompatScaledDensity: "+sNoncompatScaledDensity);

            //切换系统字体的时候会触发
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    // 用户修改系统字体时，更新字体缩放因子
                    if (newConfig != null && newConfig.fontScale > 0) {
                        sNoncompatScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }
        final float targetScaledDensity = targetDensity * (sNoncompatScaledDensity / sNoncompatDensity);
        final int targetDensityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);

        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;
    }




    /**
     * Density is the application's current width in pixels divided by devWidth; for example, 1280
     * / 640 = 2.0.
     */
    public static void applyCustomDensityFixedWidth(Activity activity,Application application,float devWidth) {

        final DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
        float targetDensity = appDisplayMetrics.widthPixels / devWidth;
        applyCustomDensity(activity,application,targetDensity);
    }



}
