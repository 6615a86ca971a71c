/*
 * Reads package data through PackageManager: app label, version name, version code, package name
 * and launcher icon. The one-argument overloads use the caller's own package. On failure, most
 * lookups return a fallback instead of throwing: null for the name lookups, "" for a missing
 * package's version name, and -1 for its version code. The icon is returned as a Bitmap, drawing
 * non-bitmap drawables onto a new bitmap.
 */
package tv.huan.port_library.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/***
 * Function：应用工具
 * */
public class AppUtil {
    /**
     * Delegates with context.getPackageName(), so the result is this app's own label.
     */
    public static synchronized String getAppName(Context context) {
        return getAppName(context, context.getPackageName());
    }
    /**
     * Loads the label through the target app's own Resources using its labelRes id. Any exception
     * is printed and yields null. This covers a missing package and a label with no resource id,
     * where getString(0) throws.
     */
    public static synchronized String getAppName(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return packageManager.getResourcesForApplication(packageInfo.applicationInfo).getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static synchronized String getVersionName(Context context) {
        return getVersionName(context, context.getPackageName());
    }
    /**
     * Returns "" only when the package is not installed. This overload is not synchronized, unlike
     * its one-argument wrapper.
     */
    public static String getVersionName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();

        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }

        return packageInfo.versionName;
    }

    public static synchronized int getVersionCode(Context context) {
        return getVersionCode(context, context.getPackageName());
    }
    /**
     * Returns -1 for a package that is not installed, so callers can tell that apart from a real
     * version code.
     */
    public static int getVersionCode(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();

        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }

        return packageInfo.versionCode;
    }

    /**
     * 获取包名
     */
    public static synchronized String getPackageName(Context context) {
        // Looks up this app's own PackageInfo and returns its packageName. Any exception is
        // printed and gives null.
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(),0);
            return packInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 获取icon
     */
    public static synchronized Bitmap getBitmap(Context context) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        Drawable icon = packageManager.getApplicationIcon(applicationInfo);
        Bitmap bitmap;
        if (icon instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable)icon).getBitmap();
        } else {
            // Draws other drawables onto an ARGB_8888 bitmap at their intrinsic size. Math.max(1,
            // ...) is needed because drawables with no intrinsic size report -1, and createBitmap
            // rejects sizes below 1. Such a drawable, for example a ColorDrawable, gives a 1x1
            // bitmap.
            bitmap = Bitmap.createBitmap(Math.max(1, icon.getIntrinsicWidth()),
                    Math.max(1, icon.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Sets the bounds to the whole canvas so that draw fills the bitmap. Without bounds, a
            // drawable draws into an empty rectangle.
            icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            icon.draw(canvas);
        }
        return bitmap;
    }
}
