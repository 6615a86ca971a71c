/*
 * Runs in-app upgrades through Tencent Bugly's Beta module. initApp configures and starts Bugly,
 * then checkUpgrade creates a NormalUpgradeCompat and asks Bugly to query for a new version.
 * onFindNewVersion and showDialogIfNeed hand the resulting UpgradeInfo to that compat, which opens
 * an UpGradeDialog; the dialog either installs an APK whose MD5 already matches the upgrade info
 * or starts a Bugly download, shows progress and installs through InstallTask when it finishes.
 * upgradeCompat is shared state set only by checkUpgrade, so checkUpgrade has to run before the
 * other entry points can act. Forced upgrades (upgradeType 2) make the dialog uncancelable and
 * finish the host activity when it closes.
 */
package com.lorvirel.edu.lexue.frontend.upgrade

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.FileProvider

import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import com.lorvirel.edu.lexue.frontend.utils.SharedPreferencesUtils
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.HomePageActivity
import com.tencent.bugly.Bugly
import com.tencent.bugly.BuglyStrategy
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.beta.UpgradeInfo
import com.tencent.bugly.beta.download.DownloadListener
import com.tencent.bugly.beta.download.DownloadTask
import com.tencent.bugly.crashreport.CrashReport

import java.io.File
import java.util.Locale

/**
 * 应用升级，基于Bugly
 *
 */
class BuglyAppUpgrade : AppUpgrade {
    override var callback: AppUpgrade.Callback? = null

    /**
     * Set to true by checkUpgrade; hasNewVersion only looks at a downloaded file while this is
     * true.
     */
    private var isRequestUpgrade = false

    companion object {
        /**
         * Period in milliseconds: 2 * 60 * 1000 = 120,000 for the first branch and 2 * 3600 * 1000
         * = 7,200,000 for the second; the literal is compared with "dev" to pick one.
         */
        var CHECK_PERIOD: Int = if ("shafa".lowercase(Locale.getDefault()) == "dev") 2 * 60 * 1000 // 开发环境为2分钟
        else {
            2 * 3600 * 1000 // 正式环境为2小时
        }
        /**
         * SharedPreferences key under which NormalUpgradeCompat.onCheckUpdate stores the time of
         * the last check, in epoch milliseconds.
         */
        const val LAST_CHECK_UPDATA_TIME = "last_checkup_data_time"
        const val TAG = "AppUpgrade  "
        /**
         * App id passed to Bugly.init in initApp.
         */
        const val BUGLY_APP_ID = "YOUR_BUGLY_APP_ID"
        /**
         * 以文本形式返回UpgradeInfo对象
         *
         */
        fun upgradeInfoToString(ui: UpgradeInfo?): String? {
            // Returns null for null input; otherwise gives one line such as "UpgradeInfo:
            // versionCode:12,versionName:1.2,title:...,apkMd5:...", for logging.
            if (ui == null) return null
            return StringBuilder().apply {
                ui.apply {
                    append("UpgradeInfo: ")
                    append("versionCode:$versionCode,")
                    append("versionName:$versionName,")
                    append("title:$title,")
                    append("apkMd5:$apkMd5")
                }
            }.toString()
        }

        /**
         * 安装文件
         *
         */
        fun installApkNormalWithException(context: Context, apkFile: File) {
            // Default authority is the package name plus ".fileProvider", e.g. "a.b" gives
            // "a.b.fileProvider"; it must match a FileProvider declared in the manifest, or
            // getUriForFile throws.
            installApkNormalWithException(
                context,
                apkFile,
                context.packageName + ".fileProvider"
            )
        }

        /**
         * 安装文件，使用传入的Authorities获取文件Uri
         *
         */
        fun installApkNormalWithException(
            context: Context,
            apkFile: File,
            authority: String
        ) {
            // Exceptions are not caught here but go to the caller; InstallTask catches them and
            // reports onInstallFailed.
            val intent = Intent(Intent.ACTION_VIEW)
            // NEW_TASK lets this start from a non-Activity context such as the application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val contentUri = FileProvider.getUriForFile(context, authority, apkFile)
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
            } else {
                intent.setDataAndType(
                    Uri.fromFile(apkFile),
                    "application/vnd.android.package-archive"
                )
            }
            context.startActivity(intent)
        }

        /**
         * 获取已下载的文件
         *
         */
        fun getDownloadedApkFile(dt: DownloadTask?, ui: UpgradeInfo?): File? {
            // A file counts as downloaded only if it exists on the task and its MD5 equals
            // ui.apkMd5; a partial or stale file with another hash gives null, so callers start a
            // new download.
            return if (dt != null && ui != null) {
                val saveFile = dt.saveFile
                if (saveFile != null && MD5Util.getFileMD5(saveFile) == ui.apkMd5) saveFile
                else null
            } else null
        }
    }

    init {
        LogUtil.i(TAG + "BuglyAppUpgrade init")
    }


    /**
     * Only logs; base is not used.
     */
    override fun attachBaseContext(base: Context) {
        LogUtil.d(TAG + "attachBaseContext patch 1--------------")
    }

    /**
     * These package-change hooks only log the package name.
     */
    override fun onAppInstalled(packages: String, intent: Intent) {
        LogUtil.d(TAG + "onAppInstalled packages:$packages")
    }

    override fun onAppRemoved(packages: String, intent: Intent) {
        LogUtil.d(TAG + "onAppRemoved packages:$packages")
    }

    override fun onAppReplaced(packages: String, intent: Intent) {
        LogUtil.d(TAG + "onAppReplaced packages:$packages ")
    }

    /**
     * 解除回调引用
     */
    override fun release() {
        // Drops the callback reference so it does not hold on to an Activity.
        callback = null
    }

    override fun showDialogIfNeed(activity: Activity) {
        // hasNewVersion returns true only when upgradeCompat is non-null, which makes the !! below
        // hold. When no matching APK exists it starts the download itself and returns false, so
        // the dialog appears here only for an APK that is already complete.
        if (hasNewVersion(activity)) {
            showDialog(activity, upgradeCompat!!)
        }
    }

    /**
     * 只有用户显示调用升级，才会显示。显示最新版本
     */
    fun isRequestUpgrade(): Boolean {
        return this.isRequestUpgrade
    }

    /**
     * 设置用户是否手动触发
     *
     */
    fun setRequestUpgrade(isRequestUpgrade: Boolean) {
        this.isRequestUpgrade = isRequestUpgrade
    }

    /**
     * Shared state: replaced by a new NormalUpgradeCompat on each checkUpgrade call;
     * onFindNewVersion, hasNewVersion and MyCallback all read it.
     */
    var upgradeCompat: UpgradeCompat? = null

    /**
     * 调用checkUpdate方法，Bugly会查询是否有新版本更新
     *
     */
    override fun checkUpgrade(context: Context) {
        LogUtil.d(TAG + "checkUpgrade ")
        // The platform string is only logged, but the !! throws if getPlatformOperator gives null,
        // before upgradeCompat is replaced.
        val platform = PlatformCompatUtil.getPlatformOperator(context)!!.uppercase(Locale.getDefault())
        // Constructing NormalUpgradeCompat also turns on Bugly's automatic download on Wi-Fi (see
        // its init block).
        upgradeCompat = NormalUpgradeCompat()
        LogUtil.d(TAG + "checkUpgrade platform:" + platform + ",upgradeCompat:" + upgradeCompat)
        isRequestUpgrade = true
        // Records the check time and calls Beta.checkUpgrade; results come back through Bugly, not
        // as a return value.
        upgradeCompat?.onCheckUpdate(context)
    }
    /**
     * 是否存在新版本且已下载更新文件
     *
     */
    private fun hasNewVersion(activity: Activity): Boolean {
        // Refreshes the compat's info from Bugly; if upgradeCompat is null the safe call does
        // nothing and the method returns false.
        upgradeCompat?.upgradeInfo = Beta.getUpgradeInfo()
        return if (upgradeCompat != null && upgradeCompat!!.upgradeInfo != null) {
            val upgradeInfo = upgradeCompat!!.upgradeInfo
            // Only updateType 1 with a user-requested check goes on to look for the downloaded
            // file; every other case removes the saved file and returns false.
            when (upgradeInfo!!.updateType == 1 && isRequestUpgrade) {
                true -> {
                    try {
                        val dt = Beta.getStrategyTask()
                        val downloadedApkFile = getDownloadedApkFile(dt, upgradeInfo)
                        // No matching APK yet: start the download through the forced or normal
                        // handler (null means download, not install) and report false so no dialog
                        // is shown now.
                        if (downloadedApkFile == null) {
                            // 2：强制升级
                            if (upgradeInfo.upgradeType == 2)
                                upgradeCompat?.onForceUpdateConfirmBtnClicked(activity, null)
                            else
                                upgradeCompat?.onNormalUpdateConfirmBtnClicked(activity, null)
                            false
                        } else
                            true
                    } catch (e: Exception) {
                        // Any failure while reading the task or hashing the file is logged and
                        // treated as no new version.
                        LogUtil.e(TAG + "检查已下载的更新文件出错:" + e)
                        false
                    }
                }
                else -> {
                    // Deletes whatever file the current Bugly task saved, so a later check starts
                    // from a fresh download.
                    val dt = Beta.getStrategyTask()
                    dt.saveFile.delete()
                    false
                }
            }
        } else {
            false
        }
    }

    /**
     * 升级初始化
     *
     */
    override fun initApp(app: Application) {
        LogUtil.d(TAG + "initApp ")
        /**
         * true表示app启动自动初始化升级模块
         */
        try {
            // Bugly starts the upgrade module with the app, but autoCheckUpgrade false means
            // checks run only when checkUpgrade calls Beta.checkUpgrade.
            Beta.autoInit = true
            /**
             * false表示不会自动检查升级
             */
            Beta.autoCheckUpgrade = false
            /** 设置更新周期  */
            Beta.upgradeCheckPeriod = 60 * 1000L

            Beta.strToastCheckingUpgrade = null

            /** 设置启动延时为1s */
            Beta.initDelay = 1 * 1000L

            /**
             * 设置默认下载的存储目录
             */
            Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            Beta.showInterruptedStrategy = true

            /**
             * 添加允许显示更新弹窗的Activity
             */
            val cls = HomePageActivity::class.java
            // Bugly's own upgrade UI is allowed only on HomePageActivity.
            Beta.canShowUpgradeActs.add(cls)
            val buglyStrategy = BuglyStrategy()
            // Reports carry the channel "shafa".
            buglyStrategy.setAppChannel("shafa")
            // The setting (system property) "lexue.server" points Bugly's reports at a server on this machine.
            System.getProperty("lexue.server")?.let { CrashReport.setServerUrl(it.trimEnd('/') + "/bugly") }
            // The whole setup sits in a Throwable catch, so a Bugly failure is logged and app
            // start-up goes on without upgrades.
            Bugly.init(app, BUGLY_APP_ID, false, buglyStrategy)
        } catch (e: Throwable) {
            LogUtil.e(TAG + "Bugly 初始化出错:" + e)
        }
    }

    /**
     * 发现新版本时，记录升级信息并交给upgradeCompat处理
     */
    fun onFindNewVersion(ui: UpgradeInfo?, context: Context) {
        // A null info is ignored. Otherwise checkUpgrade must already have set upgradeCompat, or
        // the !! throws; the info is stored on the compat so showDialog and the install path can
        // read it later.
        if (ui != null) {
            val upgradeCompat = this.upgradeCompat!!
            upgradeCompat.upgradeInfo = ui
            upgradeCompat.onFindNewVersion(ui, context)

        }
    }

    /**
     * 显示升级提示框
     */
    fun showDialog(activity: Activity, upt: UpgradeCompat) {
        val upgradeInfo = upt.upgradeInfo
        // Only updateType 1 opens a dialog; any other type or a missing info does nothing.
        if (upgradeInfo != null && upgradeInfo.updateType == 1) {
            upt.showUpdateDialog(activity, upgradeInfo)
        }
    }

    /**
     * Shows the upgrade dialog on the given activity when a new version is reported, if
     * checkUpgrade has set a compat.
     */
    inner class MyCallback(val activity: Activity) : AppUpgrade.Callback {
        override fun onNewVersion() {
            val upgradeCompat = this@BuglyAppUpgrade.upgradeCompat
            if (upgradeCompat != null) {
                showDialog(activity, upgradeCompat)
                // Cleared after the dialog is shown, so later reports do not open it again through
                // this callback.
                callback = null
            }
        }
    }

    /**
     * Full-screen upgrade dialog with three panels in one layout (normal prompt, forced prompt,
     * download progress), switched by visibility. setUpgradeInfo must be called before show, and
     * both the click handlers and dismiss read mUpgradeInfo.
     */
    class UpGradeDialog(val activity: Activity, val compatExecutor: UpgradeCompat) :
        Dialog(activity, R.style.Dialog) {
        private var mUpgradeInfo: UpgradeInfo? = null
        private var mDownloadTask: DownloadTask? = null

        fun setUpgradeInfo(mUpgradeInfo: UpgradeInfo) {
            this.mUpgradeInfo = mUpgradeInfo
        }

        override fun show() {
            // Without upgrade info nothing is built or shown, which also keeps the !! reads in
            // initViews from throwing.
            if (mUpgradeInfo == null) {

                LogUtil.d("$TAG-----升级信息字段为null return")
                return
            }
            initViews()
            // Color 0 is fully transparent, so only the inflated layout is visible, not the
            // default dialog frame.
            window?.setBackgroundDrawable(ColorDrawable(0))
            super.show()
        }

        private fun initViews() {
            val inflater = LayoutInflater.from(context)
            val rootView = inflater!!.inflate(R.layout.upgrade_dialog_root, null)
            val voluntaryView = rootView.findViewById<View>(R.id.normal_update_show)
            val foreView = rootView.findViewById<View>(R.id.force_update_show)
            val progressView = rootView.findViewById<View>(R.id.normal_update_progress)

            val title = rootView.findViewById<TextView>(R.id.dialog_update_title)
            title.text = mUpgradeInfo!!.title
            val versionInfo = rootView.findViewById<TextView>(R.id.dialog_update_info)
            val versionName = """版本:${mUpgradeInfo!!.versionName}"""
            versionInfo.text = versionName
            // 更新说明
            val descList = rootView.findViewById<TextView>(R.id.dialog_update_desc_list)
            descList.text = mUpgradeInfo!!.newFeature
            // upgradeType 2 means forced upgrade and uses the uncancelable panel; every other
            // value gets the optional panel with a cancel button.
            if (mUpgradeInfo!!.upgradeType == 2) fore(
                voluntaryView,
                foreView,
                progressView
            ) else voluntary(voluntaryView, foreView, progressView)
            // -1 is MATCH_PARENT for both width and height.
            setContentView(rootView, WindowManager.LayoutParams(-1, -1))
            val manager = activity.windowManager
            val display = manager.defaultDisplay // 获取屏幕

            val params = window?.attributes // 获取对话框当前的参数值
            if (params == null) return
            // The window is sized to the full display, so the dialog covers the whole screen.
            params.height = display.height // 高度

            params.width = display.width //宽度
            window?.attributes = params
        }

        private fun fore(voluntaryView: View, foreView: View, progressView: View) {
            foreView.visibility = View.VISIBLE
            voluntaryView.visibility = View.GONE
            // Back and outside taps cannot close a forced-upgrade dialog.
            setCancelable(false)
            //强制升级
            val foreConfirmButton = foreView.findViewById<TextView>(R.id.fore_confirm)
            val percentView = progressView.findViewById<TextView>(R.id.progress_bar_percent)
            val progressBar = progressView.findViewById<ProgressBar>(R.id.progress_bar)
            /**
             * 确认框获取焦点
             */
            foreConfirmButton.post { foreConfirmButton.requestFocus() }
            /**
             * 确认按钮
             */
            foreConfirmButton.setOnClickListener {
                val dt = Beta.getStrategyTask()
                logDownloadTask(dt)
                // A complete APK is installed at once; otherwise the view switches to progress and
                // a listener is registered before the download starts, so no progress event is
                // missed.
                val downloadedApkFile = getDownloadedApkFile(dt, mUpgradeInfo)
                if (downloadedApkFile != null) {
                    compatExecutor.onForceUpdateConfirmBtnClicked(activity, downloadedApkFile)
                } else {
                    voluntaryView.visibility = View.GONE
                    foreView.visibility = View.GONE
                    progressView.visibility = View.VISIBLE
                    Beta.registerDownloadListener(object : DownloadListener {
                        override fun onReceive(downloadTask: DownloadTask) {
                            progressBar.max = downloadTask.totalLength.toInt()
                            progressBar.progress = downloadTask.savedLength.toInt()
                            // Percent from bytes, e.g. 512 of 2048 saved gives 512 * 100 / 2048 =
                            // 25, shown as "25%".
                            val percent = (downloadTask.savedLength * 100 / downloadTask.totalLength).toInt()
                            percentView.text = "$percent%"
                        }

                        override fun onCompleted(downloadTask: DownloadTask) {
                            // If the dialog was closed during the download nothing is installed.
                            // Otherwise install starts 2000 ms later and the forced panel returns,
                            // so the user can press confirm again if install does not go ahead.
                            if (isShowing) {
                                progressBar.postDelayed({
                                    compatExecutor.onDownLoadComplete(downloadTask)
                                    foreView.visibility = View.VISIBLE
                                    progressView.visibility = View.GONE
                                }, 2000)
                            } else {
                                LogUtil.e(TAG + "提示更新框消失，安装被取消")
                            }
                        }

                        override fun onFailed(dt: DownloadTask, code: Int, reason: String) {
                            // On failure the dialog closes; for a forced upgrade dismiss also
                            // finishes the activity.
                            dismiss()
                        }
                    })
                    compatExecutor.onForceUpdateConfirmBtnClicked(activity, null)
                }
            }
        }

        private fun voluntary(voluntaryView: View, foreView: View, progressView: View) {
            foreView.visibility = View.GONE
            val confirmButton = voluntaryView.findViewById<TextView>(R.id.upgrade_confirm)
            val percentView = progressView.findViewById<TextView>(R.id.progress_bar_percent)
            val progressBar = progressView.findViewById<ProgressBar>(R.id.progress_bar)
            /**
             * 确认按钮
             */
            confirmButton.setOnClickListener {
                // Here the listener is registered before the downloaded-file check, so it stays
                // registered even when an existing APK is installed at once, until dismiss removes
                // it.
                Beta.registerDownloadListener(object : DownloadListener {
                    override fun onReceive(downloadTask: DownloadTask) {
                        /**
                         * 下载进度回调
                         */
                        LogUtil.d("$TAG ---upgrade - 强制更新进度 --- " + downloadTask.savedLength + " ：" + downloadTask.totalLength)
                        progressBar.max = downloadTask.totalLength.toInt()
                        progressBar.progress = downloadTask.savedLength.toInt()
                        val percent = (downloadTask.savedLength * 100 / downloadTask.totalLength).toInt()
                        percentView.text = "$percent%"
                    }

                    override fun onCompleted(downloadTask: DownloadTask) {
                        LogUtil.d("$TAG ---upgrade -onCompleted --- " + downloadTask.savedLength + " ：" + downloadTask.totalLength)
                        if (isShowing) {
                            progressBar?.postDelayed({
                                // After install is launched, the normal panel returns so the user
                                // can confirm again or cancel.
                                compatExecutor?.onDownLoadComplete(downloadTask)
                                voluntaryView.visibility = View.VISIBLE
                                foreView.visibility = View.GONE
                                progressView.visibility = View.GONE

                            }, 2000)
                        } else {
                            LogUtil.e(TAG + "提示更新框消失，安装被取消")
                        }

                    }

                    override fun onFailed(dt: DownloadTask, code: Int, reason: String) {
                        dismiss()
                    }
                })
                // Same rule as the forced path: a file with matching MD5 is installed, and any
                // other case switches to progress and starts a download.
                val dt = Beta.getStrategyTask()
                logDownloadTask(dt)
                val downloadedApkFile = getDownloadedApkFile(dt, mUpgradeInfo)
                if (downloadedApkFile != null) {
                    compatExecutor.onNormalUpdateConfirmBtnClicked(activity, downloadedApkFile)
                } else {
                    voluntaryView.visibility = View.GONE
                    foreView.visibility = View.GONE
                    progressView.visibility = View.VISIBLE
                    compatExecutor.onNormalUpdateConfirmBtnClicked(activity, null)
                }
            }
            // post runs after layout, so the confirm button can take focus; this matters for key
            // or remote navigation.
            confirmButton.post { confirmButton.requestFocus() }
            rootCancel(voluntaryView)
        }

        private fun rootCancel(voluntaryView: View) {
            /**
             * 取消按钮
             */
            val cancelButton =
                voluntaryView.findViewById<TextView>(R.id.upgrade_cancel)
            // Only the optional panel has a cancel button; closing also removes the download
            // listener through dismiss.
            cancelButton.setOnClickListener { dismiss() }
        }


        companion object {
            /**
             * Mutable and separate from the outer TAG; inside this dialog, references to TAG use
             * this value.
             */
            var TAG = "UpGradeDialog"
        }

        fun logDownloadTask(dt: DownloadTask) {
            // Logs only. It checks the saved file against the task's own MD5, while
            // getDownloadedApkFile checks against UpgradeInfo.apkMd5.
            LogUtil.d(TAG + "download Task :" + "," + "status:" + dt.status + "," + "md5=" + dt.getMD5() + "," + "saveFile=" + dt.saveFile)
            val saveFile = dt.saveFile
            if (saveFile != null) {
                val fileMD5 = MD5Util.getFileMD5(saveFile)
                LogUtil.d(
                    TAG + "saveFile md5 == dt.md5:" + (fileMD5 == dt.getMD5())
                )
            } else {
                LogUtil.d(TAG + "saveFile == null")

            }
        }

        override fun dismiss() {
            super.dismiss()
            // Removes the download listener so a running download no longer updates views of a
            // closed dialog.
            Beta.unregisterDownloadListener()
            // Needs mUpgradeInfo set; closing a forced-upgrade dialog finishes the host activity,
            // so the user cannot carry on in the old version from it.
            if (mUpgradeInfo!!.upgradeType == 2) {
                activity.finish()
            }
        }


    }

    /**
     * Strategy used by BuglyAppUpgrade and UpGradeDialog. The confirm handlers receive null to
     * start a download or a verified APK to install, and onDownLoadComplete and onFindNewVersion
     * do nothing unless overridden.
     */
    interface UpgradeCompat {
        var upgradeInfo: UpgradeInfo?
        var installTask: InstallTask?
        fun onForceUpdateConfirmBtnClicked(context: Context, downloadedApk: File?)
        fun onNormalUpdateConfirmBtnClicked(context: Context, downloadedApk: File?)

        fun onInstallFailed(context: Context, downloadedApk: File?, e: Throwable?)

        /**
         * 展示更新提示框（UI由各子类实现）
         */
        fun showUpdateDialog(activity: Activity, ui: UpgradeInfo)
        fun onCheckUpdate(context: Context)
        fun onDownLoadComplete(task: DownloadTask?) {
        }

        fun onFindNewVersion(info: UpgradeInfo?, context: Context) {

        }

    }

    open class NormalUpgradeCompat : UpgradeCompat {

        init {
            // 设置Wifi下自动下载
            Beta.autoDownloadOnWifi = true
        }

        override var installTask: InstallTask? = null
        override var upgradeInfo: UpgradeInfo? = null
        /**
         * Set by showUpdateDialog; onDownLoadComplete installs only when this is non-null.
         */
        var context: Context? = null

        override fun onFindNewVersion(info: UpgradeInfo?, context: Context) {
            super.onFindNewVersion(info, context)
        }

        fun startInstallTask(context: Context, apkFile: File, upgradeInfo: UpgradeInfo) {
            // run is called directly, so the install intent starts on the calling thread; the task
            // is kept in installTask.
            installTask = InstallTask(context, apkFile, upgradeInfo, this)
            installTask!!.run()
        }

        override fun onForceUpdateConfirmBtnClicked(context: Context, downloadedApk: File?) {
            LogUtil.i(TAG + "onForceUpdateConfirmBtnClicked")
            if (downloadedApk == null) {
                LogUtil.d("${TAG}用户点击确认，开始下载")
                // Starts the Bugly download; progress and completion reach any listener registered
                // by UpGradeDialog.
                Beta.startDownload()
            } else {
                tryInstallApk(context, downloadedApk)
            }
        }

        fun tryInstallApk(context: Context, downloadedApk: File) {
            // upgradeInfo must be set first (by onFindNewVersion or hasNewVersion), or the !!
            // throws.
            startInstallTask(context, downloadedApk, upgradeInfo!!)
        }

        override fun onNormalUpdateConfirmBtnClicked(context: Context, downloadedApk: File?) {
            LogUtil.i(TAG + "onNormalUpdateConfirmBtnClicked")
            if (downloadedApk == null) {
                LogUtil.d("${TAG}用户点击确认，开始下载")
                Beta.startDownload()
            } else {
                tryInstallApk(context, downloadedApk)
            }
        }

        override fun onInstallFailed(context: Context, downloadedApk: File?, e: Throwable?) {
            LogUtil.e(TAG + "onInstallFailed")
        }

        override fun showUpdateDialog(activity: Activity, ui: UpgradeInfo) {
            LogUtil.i(TAG + "showUpdateDialog")
            this.context = activity
            val dialog = UpGradeDialog(activity, this);
            dialog.setUpgradeInfo(ui)
            dialog.show();
        }

        override fun onCheckUpdate(context: Context) {
            LogUtil.i(TAG + "onCheckUpdate")
            // Saves the current time under LAST_CHECK_UPDATA_TIME before asking Bugly to check.
            SharedPreferencesUtils.putLong(LAST_CHECK_UPDATA_TIME, System.currentTimeMillis())
            Beta.checkUpgrade(true, true)
        }

        override fun onDownLoadComplete(task: DownloadTask?) {
            LogUtil.d(TAG + "NormalUpgradeCompat onDownLoadComplete")
            super.onDownLoadComplete(task)
            if (this.context != null) {
                // Checks the file against Bugly's current upgrade info rather than the stored one;
                // a file whose MD5 does not match is not installed.
                val downloadedApkFile = getDownloadedApkFile(task, Beta.getUpgradeInfo())
                if (downloadedApkFile != null) {
                    tryInstallApk(context!!, downloadedApkFile)
                }
            }


        }
    }

    /**
     * 安装任务
     */
    class InstallTask(
        val context: Context,
        val apkFile: File,
        val upgradeInfo: UpgradeInfo,
        val compat: UpgradeCompat
    ) : Runnable {
        /**
         * Any Throwable from starting the installer, such as a missing installer activity or a
         * FileProvider path that does not cover the file, is logged and passed to
         * compat.onInstallFailed instead of crashing.
         */
        override fun run() {
            try {
                installApkNormalWithException(context, apkFile)
                LogUtil.d(TAG + "成功调起安装程序")
            } catch (e: Throwable) {
                e.printStackTrace()
                LogUtil.d(TAG + "调起安装程序失败,Error:e:" + e)
                compat.onInstallFailed(context, apkFile, e)
            }
        }
    }
}
