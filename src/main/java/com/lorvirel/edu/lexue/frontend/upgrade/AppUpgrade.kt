/*
 * Defines the contract for checking for, offering and installing app upgrades, and for reacting to
 * package install, replace and remove events. The companion gives one process-wide implementation
 * through instance(), built on first use. It can also report whether a given installer service
 * package is present, and it can start the system installer for a downloaded APK file.
 */
package com.lorvirel.edu.lexue.frontend.upgrade

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper

import java.io.File

interface AppUpgrade {

    public interface Callback {
        fun onNewVersion()
    }

    public var callback: Callback?

    fun initApp(app: Application)

    /**
     * 手动检查是否可以升级
     */
    fun checkUpgrade(context: Context)

    /**
     * 需要安装的时候，弹出Dialog給用户进行安装
     */
    fun showDialogIfNeed(activity: Activity)

    fun onAppInstalled(packages: String, intent: Intent)

    fun onAppReplaced(packages: String, intent: Intent)

    fun onAppRemoved(packages: String, intent: Intent)

    fun release()

    fun attachBaseContext(base: Context)

    companion object {
        
        private var TCL_TAG = "com.ralsadex.packageinstaller.service"
        // by lazy builds the object once, on first access, and is synchronized by default, so
        // every caller of instance() gets the same object.
        private val sInstance: AppUpgrade by lazy { BuglyAppUpgrade() }

        /**
         * The app's upgrade checker (Bugly's upgrade service).
         */
        fun instance(): AppUpgrade = sInstance


        /**
         * 判断当前系统是否存在tcl 安装服务
         */
        fun hasTCLInstallService(context: Context): Boolean {
            // Looks the package up through the context from ContextWrapper.getContext(), not
            // through the context argument.
            return ApkInstallManager.isInstalledApp(ContextWrapper.getContext() as Context , TCL_TAG)
        }

        fun installApkStandard(context: Context, newApkFile: File){
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // NEW_TASK lets this start an activity from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val data: Uri
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                data = Uri.fromFile(newApkFile)
            } else {
                data = FileProvider.getUriForFile(context,
                        context.packageName + ".fileProvider", newApkFile)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            intent.setDataAndType(data, "application/vnd.android.package-archive")
            context.startActivity(intent)
        }
    }


}
