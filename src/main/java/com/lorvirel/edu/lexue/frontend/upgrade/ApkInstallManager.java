/*
 * Starts APK installs or app-store detail pages by several routes. These are the system installer
 * through an ACTION_VIEW intent, broadcasts with the "android.intent.action.APPSTORE_INSTALL_APK"
 * action, and activity intents for the stores named by APPSTORE_PACKAGE_NAME_TCL and
 * APPSTORE_PACKAGE_NAME_CHANGEHONG. All methods are static and keep no state, and callers pick a
 * route, for example from packageInstallerType. getAppVersionCode and getAppVersionName read a
 * store's installed version, which the detail methods only log when it is low. Every route except
 * installApkNormalWithException catches and logs its own failures instead of throwing.
 */
package com.lorvirel.edu.lexue.frontend.upgrade;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.lorvirel.edu.lexue.frontend.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * APK安装管理器
 */
public class ApkInstallManager {
    private static final String TAG = "ApkInstallManager";


    //当前系统的安装服务类名
    public static final String TCL_INSTALL_SERVICE = "com.ralsadex.packageinstaller.service";

    /**
     * Store package whose version code startTCLHuanStoreDetail and startTCLHuanStoreDetailNormal
     * read before opening its detail page.
     */
    public static final String APPSTORE_PACKAGE_NAME_TCL="com.ralsadex.appmarket2";
    /**
     * Store package whose version code the two SYVOVIO detail methods read before opening its
     * detail page.
     */
    public static final String APPSTORE_PACKAGE_NAME_CHANGEHONG="com.syvovio.appstore";

    /**
     * 普通安装
     * @param context
     * @param file
     */
    public static void installApkNormal(Context context, File file) {
        Intent installIntent = new Intent();
        installIntent.setAction(Intent.ACTION_VIEW);
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try
        {
            installIntent.setDataAndType(Uri.fromFile(file),
            "application/vnd.android.package-archive");
            context.startActivity(installIntent);
        }catch(Exception e){
            LogUtil.d(TAG + "安装失败信息",e);
        }
        
    }
    /**
     * 普通安装需要捕获异常
     * @param context
     * @param file
     */
    public static void installApkNormalWithException(Context context, File file,String authority) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 24 the file is shared as a FileProvider content URI, and
        // FLAG_GRANT_READ_URI_PERMISSION lets the installer read it. The authority must match a
        // provider the app declares for the file's directory, or getUriForFile throws
        // IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(context, authority, file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // Nothing is caught here, so a missing installer activity reaches the caller as
        // ActivityNotFoundException.
        context.startActivity(intent);
    }


    /**===========================================TCL安装 开始===========================================**/
    /**
     * TCL客户端安装
     */
    public static void startTCLClientInstall(Context context, File file, String packageName) {

        try {
            // Mode 644 lets other users read the file. The broadcast receiver gets only the
            // absolute path and must be able to open it.
            chmodPath("644", file.getAbsolutePath());
            // The install is requested by broadcast, so whichever receiver handles this action
            // does the work. With no receiver registered, the broadcast is dropped without an
            // error.
            Intent intent = new Intent("android.intent.action.APPSTORE_INSTALL_APK");
            intent.putExtra("is_save_db", true);
            intent.putExtra("appid", "");
            intent.putExtra("PackageName", packageName);
            intent.putExtra("appver", "");
            intent.putExtra("Name", "");
            intent.putExtra("currentClassName", "桌面");
            intent.putExtra("Fileurl", file.getAbsolutePath());
            intent.putExtra("isDownload", false);
            context.sendBroadcast(intent);
            LogUtil.d(TAG + "huan_unity_tcl_install client is started== file.getAbsolutePath()==" + file.getAbsolutePath() + "=packageName=" + packageName);
        }catch(Exception e){
            LogUtil.d(TAG + "huan_unity_tcl_install_faild--安装失败信息",e);
        }

    }
    
    /**
     *
     * @param context
     * @param packageName 安装 包名
     */
    public static void startInstallByHuanStore(Context context, String packageName) {

        try {

            // Uses the same action as startTCLClientInstall but sends no file. It carries a
            // one-element package-name list and isDownload set to true instead of a path.
            Intent intent = new Intent("android.intent.action.APPSTORE_INSTALL_APK");
            ArrayList<String> strings = new ArrayList<>();
            strings.add(packageName);
            intent.putStringArrayListExtra("apkpkgnameList", strings);
            intent.putExtra("entryDownloadPage", true);
            intent.putExtra("isDownload", true );
            context.sendBroadcast(intent);
            LogUtil.d(TAG + "huan_unity_tcl_install" + "=packageName=" + packageName);

        }catch(Exception e){
            LogUtil.d(TAG + "huan_unity_tcl_install_faild--安装失败信息",e);
        }

    }

    /**
     * 唤起TCL客户端
     */
    public static void startTCLHuanStoreDetail(Context context, String packageName, @Nullable String appId) {
        try {
            // The version check only logs. A store below 50000000, including a missing store
            // reported as 0, still gets the detail intent below.
            long versionCode = getAppVersionCode(context, APPSTORE_PACKAGE_NAME_TCL);
            if (versionCode < 50000000L) {
                LogUtil.e(TAG + "商店版本过低：" + "VersionCode:" + versionCode
                        + " versionName" + getAppVersionName(context, APPSTORE_PACKAGE_NAME_TCL));

            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        try {
            Intent intent = new Intent("com.ralsadex.appmarlet2.intent.action.APPDETAIL");
            if (appId != null) {
                intent.putExtra("appid", appId);
            }
            // packageName is appended without URL encoding, so it must be a plain package name.
            intent.setData(Uri.parse("appstore://?apkpkgname=" + packageName));

            // NEW_TASK lets a non-activity context, such as a service or the application context,
            // start the page.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }catch(Exception e){
            LogUtil.d(TAG + "huan_unity_tcl_install_faild--安装失败信息",e);
            e.printStackTrace();
        }
    }

    /**
     * 唤起长虹客户端
     */
    public static boolean startSYVOVIOHuanStoreDetailNormal(Context context, String packageName, @Nullable String appId) {
        try {
            long versionCode = getAppVersionCode(context, APPSTORE_PACKAGE_NAME_CHANGEHONG);
            // The threshold here is 5000000. Below it only a log line is written, and the page is
            // still opened.
            if (versionCode < 5000000L) {
                LogUtil.e(TAG + "商店版本过低：" + "VersionCode:" + versionCode
                        + " versionName" + getAppVersionName(context, APPSTORE_PACKAGE_NAME_CHANGEHONG));

            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        try {
            Intent intent = new Intent("com.syvovio.appstore.intent.action.APPDETAIL");
            if (appId != null) {
                intent.putExtra("appid", appId);
            }
            intent.setData(Uri.parse("appstore://?apkpkgname=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // true only means startActivity returned without throwing. false covers cases such as
            // no activity handling the action (ActivityNotFoundException).
            return true;
        }catch(Exception e){
            LogUtil.d(TAG + "huan_unity_SYVOVIO_install_faild--安装失败信息",e);
            return false;
        }
    }

    /**
     * 唤起TCL客户端
     */
    public static boolean startTCLHuanStoreDetailNormal(Context context, String packageName, @Nullable String appId) {
        try {
            long versionCode = getAppVersionCode(context, APPSTORE_PACKAGE_NAME_TCL);
            // As in startTCLHuanStoreDetail, a low or missing store version is only logged.
            if (versionCode < 50000000L) {
                LogUtil.e(TAG + "商店版本过低：" + "VersionCode:" + versionCode
                        + " versionName" + getAppVersionName(context, APPSTORE_PACKAGE_NAME_TCL));

            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        try {
            Intent intent = new Intent("com.ralsadex.appmarlet2.intent.action.APPDETAIL");
            if (appId != null) {
                intent.putExtra("appid", appId);
            }
            intent.setData(Uri.parse("appstore://?apkpkgname=" + packageName));

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }catch(Exception e){
            LogUtil.d(TAG + "huan_unity_tcl_install_faild--安装失败信息",e);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns 0 when the package is not installed, which the detail methods then log as too low.
     */
    public static long getAppVersionCode(Context context, String packageName) {
        long version = 0;
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From API 28, getLongVersionCode puts versionCodeMajor in the upper 32 bits above
                // versionCode, so values can exceed the int range. Older releases give the int
                // versionCode.
                version = info.getLongVersionCode();
            } else {
                version = info.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            //没有找到目标应用的话
            LogUtil.e(e.getMessage() + "");
            return 0;
        }
        return version;
    }

    /**
     * Returns "" when the package is missing. versionName itself can be null for a package that
     * declares none.
     */
    public static String getAppVersionName(Context context, String packageName) {
        String versionName = "";
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            //没有找到目标应用的话
            LogUtil.e(e.getMessage() + "");
            return "";
        }
        return versionName;
    }

    /**
     * 唤起长虹客户端
     */
    public static void startSYVOVIOHuanStoreDetail(Context context, String packageName, @Nullable String appId) {
        try {
            long versionCode = getAppVersionCode(context, APPSTORE_PACKAGE_NAME_CHANGEHONG);
            if (versionCode < 5000000L) {
                LogUtil.e(TAG + "商店版本过低：" + "VersionCode:" + versionCode
                        + " versionName" + getAppVersionName(context, APPSTORE_PACKAGE_NAME_CHANGEHONG));
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        try {
            Intent intent = new Intent("com.syvovio.appstore.intent.action.APPDETAIL");
            if (appId != null) {
                intent.putExtra("appid", appId);
            }
            intent.setData(Uri.parse("appstore://?apkpkgname=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }catch(Exception e){
            LogUtil.d(TAG + "huan_unity_tcl_install_faild--安装失败信息",e);
        }
    }

    /**============================================TCL安装 结束==========================================**/
    
    public static int packageInstallerType(Context context) {
        // Returns INSTALLER_TYPE_TCL when the TCL_INSTALL_SERVICE package is installed and
        // INSTALLER_TYPE_SYS otherwise. INSTALLER_TYPE_NONE and INSTALLER_TYPE_HUAN are never
        // returned here.
        if (ApkInstallManager.isInstalledApp(context, ApkInstallManager.TCL_INSTALL_SERVICE)) {
            return InstallerType.INSTALLER_TYPE_TCL;
        } else {
            return InstallerType.INSTALLER_TYPE_SYS;
        }
    }
    

    /**
     * 效验File路径
     *
     * @param file
     * @param absolutePath
     * @return true:无文件或这文件异常,false:文件正常
     */
    private static boolean isFileNotExists(File file, String absolutePath) {
        // Returns true for a null or empty path. It also returns true for a path that is missing,
        // zero-length or not a regular file.
        if (absolutePath == null || absolutePath.length() == 0) {//空路径
            return true;
        }
        file = new File(absolutePath);//新的安装文件
        if (file.length() <= 0 || !file.exists() || !file.isFile()) {
            return true;
        }
        return false;
    }
    
    /**
     * 作用是判断包名是否存在
     *
     * @param context
     * @param pkgName
     * @return
     */
    public static boolean isInstalledApp(Context context, String pkgName) {
        // A null or empty name counts as not installed, and PackageManager is not queried.
        if (pkgName == null || "".equalsIgnoreCase(pkgName)) {
            return false;
        }
        PackageInfo info = null;
        try {
            
            //判断当前包是否存在，如果存在则有packageInfo的值
            info = context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
            if (info == null) {//不存在或者没安装
                return false;
            }
            // Confirms the returned info is for exactly the requested package. A package that is
            // not found raises NameNotFoundException, which returns false.
            if (info.packageName.equals(pkgName)) {//已经安装了
                return true;
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        
    }

    /**
     * 以指定权限修改文件或文件夹
     * @param permissionCode 权限码
     * @param filePath 文件地址
     */
    public static void chmodPath(String permissionCode, String filePath) {
        try {

            // exec(String) splits the command on whitespace, so filePath must not contain spaces.
            // permissionCode is passed to chmod unchanged.
            Process process = java.lang.Runtime.getRuntime().exec("chmod " + permissionCode + " " + filePath);
            try {
                // waitFor blocks the calling thread until chmod exits, and destroy in finally
                // releases the process even if the wait is interrupted. A non-zero exit or an
                // exception is never reported to the caller.
                process.waitFor();
            } finally {
                process.destroy();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
