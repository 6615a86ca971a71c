/*
 * Helps install APK files on the device. packageInstallerType checks, through isInstalledApp,
 * whether a given installer service package is present and returns code 2 if it is, 3 if not.
 * startTCLClientInstall first runs chmodPath on the file and then sends a broadcast that carries
 * the file path and package name. Failures are caught and logged, and nothing reports an outcome
 * back to the caller.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

public class ApkInstallManager {
    private static final String TAG = "ApkInstallManager";
    public static final String TCL_INSTALL_SERVICE = "com.ralsadex.packageinstaller.service";

    //安装apk
    private static void installApkNormal(Context context, File downloadFile) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            String type = "application/vnd.android.package-archive";
            intent.setDataAndType(Uri.fromFile(downloadFile), type);
            context.startActivity(intent);
        } catch (Exception e) {
            com.lorvirel.common.utils.LogUtil.d(TAG, "安装失败信息");
        }
    }

    /**
     * TCL静默安装
     */
    public static void startTCLClientInstall(final Context context, File file, String packageName) {
        try {
            // Mode 644 makes the file readable by every user, which matters because the broadcast
            // hands over only the path and the receiving process must open the file itself.
            ApkInstallManager.chmodPath("644",file.getAbsolutePath());
            Intent mIntent = new Intent("android.intent.action.APPSTORE_INSTALL_APK");
            mIntent.putExtra("is_save_db", true);
            mIntent.putExtra("appid", "");
            mIntent.putExtra("PackageName", packageName);
            mIntent.putExtra("appver", "");
            mIntent.putExtra("Name", "");
            mIntent.putExtra("currentClassName", "桌面");
            mIntent.putExtra("Fileurl", file.getAbsolutePath());
            mIntent.putExtra("isDownload", false);
            // A broadcast has no return value, so success is unknown here; only exceptions while
            // building or sending it are caught and logged.
            context.sendBroadcast(mIntent);
            com.lorvirel.common.utils.LogUtil.d(TAG, "huan_unity_tcl_install client is started== file.getAbsolutePath()==" + file.getAbsolutePath() + "=packageName=" + packageName);
        } catch (Exception e) {
            com.lorvirel.common.utils.LogUtil.d(TAG, "huan_unity_tcl_install_faild--安装失败信息");
        }
    }


    /**
     * 安装方式 返回码
     */
    private final static int INSTALL_TYPE_NORMAL = 3;
    /**
     * Return codes of packageInstallerType; callers compare against the values 2 and 3.
     */
    private final static int INSTALL_TYPE_TCL = 2;

    /**
     * 获取包安装方式
     */
    public static int packageInstallerType(Context context) {
        // Decided only by whether the service package constant resolves to an installed package.
        return isInstalledApp(context, TCL_INSTALL_SERVICE) ? INSTALL_TYPE_TCL : INSTALL_TYPE_NORMAL;
    }


    public static void chmodPath(String perssions, String path) {
        try {
            // The path and mode are joined into one command string; waitFor blocks until chmod
            // exits, and destroy in finally frees the process even if waiting is interrupted.
            Process process = Runtime.getRuntime().exec("chmod " + perssions + " " + path);
            try {
                process.waitFor();
            } finally {
                process.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 检查文件是否存在
     */
    private static boolean isFileNotExists(File downloadFile, String path) {
        if (path == null || path.length() == 0) {
            return true;
        }
        //下载的文件
        File installFile = new File(path);
        if (installFile.length() <= 0 || !installFile.exists() || !installFile.isFile()) {
            return true;
        }
        return false;
    }

    /**
     * 判断某个应用程序是否安装
     *
     * @param packageName 包名
     */
    public static boolean isInstalledApp(Context context, String packageName) {
        boolean hasInstalled = false;
        try {
            //Return the single package with the given name if found.
            if (packageName != null && !"".equalsIgnoreCase(packageName)) {
                // With GET_UNINSTALLED_PACKAGES, a package that was uninstalled but kept its data
                // can still be found, so it counts as installed.
                PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                hasInstalled = pi != null && pi.packageName.equals(packageName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            hasInstalled = false;
        }
        return hasInstalled;
    }
}
