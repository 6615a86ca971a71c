/*
 * Turns install broadcasts into a success or failure result for a pending APK. It accepts either a
 * custom installer action carrying packagename and error extras, or the platform package-added
 * broadcast, and picks which one counts by whether the installer service package is present. On
 * success it deletes the APK at filePath, then reports the outcome to the optional callback and as
 * an InstalledResultEvent on the default EventBus. setFilePath should be called before the install
 * starts, so package-added broadcasts for other packages can be filtered out.
 */
package com.lorvirel.edu.lexue.frontend.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.lorvirel.edu.lexue.frontend.event.InstalledResultEvent;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class AppInstalledReceiver extends BroadcastReceiver {

    public interface AppInstalledResultCallback {
        void onInstalledResult(boolean isSuccess);
    }

    private AppInstalledResultCallback mAppInstalledResultCallback;
    private String filePath;


    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setInstalledCallBack(AppInstalledResultCallback callback) {
        mAppInstalledResultCallback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String packageName = intent.getStringExtra("packagename");
        String error = intent.getStringExtra("error");
        String appInstallAction;
        final String ACTION = "com.android.packageinstaller.PackageInstall";
        final String ACTION_7 = Intent.ACTION_PACKAGE_ADDED;

        // When the installer service is present, only its custom action counts as a result;
        // otherwise ACTION_PACKAGE_ADDED does, so a broadcast of the other kind is logged but
        // dropped by the action check below.
        boolean isInstalled = GlobalMethod.isInstalledApp(context, "com.ralsadex.packageinstaller.service");

        if (isInstalled) {
            appInstallAction = ACTION;
        } else {
            appInstallAction = ACTION_7;
        }

        if (intent.getAction().equals(ACTION_7)) {
            // Package-added broadcasts carry the package name in the data URI (package:name), not
            // in extras, and have no error extra, so a matching one is marked as success below.
            packageName = intent.getData().getSchemeSpecificPart();
            // A broadcast for a package other than the one in the pending APK is not our result.
            if (!TextUtils.isEmpty(filePath)) {
                PackageInfo apkInfo = context.getPackageManager().getPackageArchiveInfo(filePath, 0);
                if (apkInfo != null && !packageName.equals(apkInfo.packageName)) {
                    return;
                }
            }
            error = "sucessful";
        }

        LogUtil.i("app installed receiver onReceive()..." + "packagename==" + packageName + "#####error:" + error);

        if (intent.getAction().equals(appInstallAction)) {//action不匹配，防止其他action也进行广播通知
            boolean isSuccess;

            if ("sucessful".equals(error)) {
                LogUtil.i("安装结果 ：：安装成功");
                LogUtil.i("packagename = " + packageName);
                isSuccess = true;

                if (!TextUtils.isEmpty(filePath)) {
                    File apkFile = new File(filePath);
                    //安装成功后，删除apk文件
                    if (apkFile.exists()) {
                        apkFile.delete();
                    }
                }
            } else {
                // The "begin" status is an interim notice, not a result, so it returns without
                // calling the callback or posting an event.
                if (error.equals("begin")) {
                    return;
                }
                LogUtil.i("安装结果 ：：packagename ：：安装失败");
                isSuccess = false;
            }

            if (mAppInstalledResultCallback != null) {
                mAppInstalledResultCallback.onInstalledResult(isSuccess);
            }
            // The event is posted even when no callback is set, so EventBus subscribers get the
            // result either way.
            EventBus.getDefault().post(new InstalledResultEvent(packageName, isSuccess));
        }
    }
}
