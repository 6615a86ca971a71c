/*
 * Reads facts about an installed package from PackageManager: its label, version name and code,
 * package name and launcher icon. The single-Context forms pass context.getPackageName() to the
 * lookup, so they describe the calling app. The lookups other than getBitmap turn failures into
 * fallback values instead of exceptions: null for the name lookups, "" for the version name and -1
 * for the version code. The single-Context methods and getAppName(Context, String) lock on the
 * class, while the two-argument version methods do not.
 */
package com.lorvirel.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

public class AppPackageUtil {

    public static synchronized String getAppName(Context context) {
        return getAppName(context, context.getPackageName());
    }

    public static synchronized String getAppName(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            // The label is resolved through the package manager for the given package; any exception
            // is printed and null is returned.
            return packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static synchronized String getVersionName(Context context) {
        return getVersionName(context, context.getPackageName());
    }

    public static String getVersionName(Context context, String packageName) {
        String versionName = "";
        try {
            PackageManager pManager = context.getPackageManager();
            PackageInfo pInfo = pManager.getPackageInfo(packageName, 0);
            // versionName keeps its "" start value only when the package is not found; other
            // exceptions from the lookup are not caught here.
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    public static synchronized int getVersionCode(Context context) {
        return getVersionCode(context, context.getPackageName());
    }

    public static int getVersionCode(Context context, String packageName) {
        // -1 marks a missing package, since a found package supplies its own versionCode.
        int versionCode = -1;
        try {
            PackageManager pManager = context.getPackageManager();
            PackageInfo pInfo = pManager.getPackageInfo(packageName, 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    public static synchronized String getPackageName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // The package is looked up by the context's own name and its packageName is read back,
            // so a successful result equals context.getPackageName().
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The app icon is returned directly when it is a BitmapDrawable; any other drawable type is drawn
     * into a new bitmap.
     */
    public static synchronized Bitmap getBitmap(Context context) {
        ApplicationInfo info = null;
        PackageManager manager = null;
        try {
            manager = context.getApplicationContext().getPackageManager();
            info = manager.getApplicationInfo(
                    context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        Drawable icon = manager.getApplicationIcon(info);
        if (icon instanceof BitmapDrawable) {
            // The drawable's own bitmap is returned, not a copy.
            return ((BitmapDrawable) icon).getBitmap();
        }
        // Drawables without an intrinsic size report -1, and Bitmap.createBitmap rejects sizes
        // below 1, so Math.max turns such an icon into a 1x1 bitmap; a 48x48 icon gives a 48x48
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, icon.getIntrinsicWidth()),
                Math.max(1, icon.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds are set to the whole canvas so the drawable fills the bitmap it is drawn into.
        icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        icon.draw(canvas);
        return bitmap;
    }

    /**
     * Whether the disk cache is supported (KitKat and above).
     */
    public static boolean diskCache() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
