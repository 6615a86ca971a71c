/*
 * Checks for an app update, keeps the returned UpdateModel, downloads the package into a cache
 * directory and hands the finished file to an installer. start() must succeed first: download(),
 * deleteDownloadFile(), getAppPackageName() and installUpdateApp() all read mUpdateModel, and they
 * do nothing, or return null or false, while it is null. download() records saveFilePath on that
 * model, and installing and deleting then use that path. detach() cancels a running download and
 * clears the context and the model, so later calls find nothing to act on.
 */
package com.lorvirel.edu.lexue.frontend.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lorvirel.edu.lexue.frontend.activity.ManualUpdateView;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.UpdateModel;
import com.lorvirel.edu.lexue.frontend.utils.CachePathUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 手动更新presenter
 */

public class ManualUpdatePresenter extends BasePresenter<ManualUpdateView> {
    /**
     * Used for the client type, the cache path and the install broadcast or installer activity; it
     * is null after detach.
     */
    private Context mContext;

    /**
     * Result of the last successful update check. It is null until start() succeeds and again
     * after detach, and download() fills in its saveFilePath.
     */
    private UpdateModel mUpdateModel;
    /**
     * Handle of the running download, kept so detach can stop it.
     */
    private Callback.Cancelable mDownloadCancelable;

    public ManualUpdatePresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Cancels the download only if it is still live, so an already cancelled request is not
     * cancelled twice. Clearing the model afterwards makes later install or delete calls do
     * nothing.
     */
    @Override
    public void detach() {
        super.detach();
        if (mDownloadCancelable != null && !mDownloadCancelable.isCancelled()) {
            mDownloadCancelable.cancel();
        }
        mDownloadCancelable = null;
        mContext = null;
        mUpdateModel = null;
    }

    /**
     * 删除下载的文件
     */
    public void deleteDownloadFile() {
        // Acts only once download() has set a save path; a missing file is skipped, and the result
        // of delete() is ignored.
        if (mUpdateModel != null && !TextUtils.isEmpty(mUpdateModel.saveFilePath)) {
            File file = new File(mUpdateModel.saveFilePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Null before an update check has succeeded, or after detach.
     */
    public String getAppPackageName() {
        return mUpdateModel != null ? mUpdateModel.packagename : null;
    }

    /**
     * The request is tagged with this presenter's hashCode. On success the model is stored before
     * the view check, so download() can use it even if the view is already gone.
     */
    public void start() {
        HttpApi.checkUpdate(hashCode(), "manuUpdate", GlobalMethod.getClientType(mContext),
                new HttpHandler.HttpCallBack<UpdateModel>() {
                    @Override
                    public void onStart() {
                        if (existsView()) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccessed(UpdateModel result) {
                        mUpdateModel = result;
                        if (existsView()) {
                            mView.hideLoading();
                            mView.showUpdateInfo(result);
                        }
                    }

                    @Override
                    public boolean onFailured(Exception e, String msg) {
                        if (existsView()) {
                            mView.hideLoading();
                        }
                        return false;
                    }
                });
    }

    /**
     * 下载更新
     */
    public void download() {
        // Does nothing unless a model with a non-empty CDN address exists.
        if (mUpdateModel != null && !TextUtils.isEmpty(mUpdateModel.cdnaddress)) {
            String fileName = mUpdateModel.cdnaddress.substring(mUpdateModel.cdnaddress.lastIndexOf("/"));
            String dirPath = CachePathUtil.getUpdateApkCachePath(mContext) + "/manual/";
            String filePath = dirPath + fileName;
            // Empties the manual directory before each download, so at most this one package stays
            // there.
            CachePathUtil.delAllFile(dirPath);
            // Recorded before the request starts, so deleteDownloadFile and installUpdateApp see
            // the path even if the download later fails.
            mUpdateModel.saveFilePath = filePath;
            RequestParams params = new RequestParams(mUpdateModel.cdnaddress);
            params.setAutoResume(true);//是否在下载是自动断点续传
            params.setAutoRename(false);//是否根据头信息自动命名文件
            params.setSaveFilePath(filePath);
            params.setCancelFast(true);
            // The handle is stored so detach can cancel this request.
            mDownloadCancelable = x.http().get(params, new Callback.ProgressCallback<File>() {

                @Override
                public void onSuccess(File result) {
                    LogUtil.i("downloadApp onSuccess");
                    // 下载完成调用安装方法,安装新版本
                    installUpdateApp();
                    if (existsView()) {
                        mView.downloadSuccess();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("downloadApp onError", ex);
                    if (existsView()) {
                        mView.downloadFailure();
                    }
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    LogUtil.e("downloadApp onCancelled...");
                }

                @Override
                public void onFinished() {
                    LogUtil.i("downloadApp onFinished...");
                }

                @Override
                public void onWaiting() {
                    LogUtil.i("onWaiting...");
                }

                @Override
                public void onStarted() {
                    LogUtil.i("onStarted...");
                }

                @Override
                public void onLoading(long total, long current, boolean isDownloading) {
                    LogUtil.i("downloadApp total = " + total + ", current = " + current + ", " +
                            "isDownloading = " + isDownloading);
                    if (existsView()) {
                        mView.refreshProgress(current, total);
                    }
                }
            });
        }
    }

    /**
     * 安装下载的apk
     */
    public boolean installUpdateApp() {
        // 下载完成调用安装方法,安装新版本
        boolean isInstall = false;
        // The file is set to mode 644 and its directory to 755 before the existence check. This
        // lets another process, such as the system installer, read the package.
        if (mUpdateModel != null && !TextUtils.isEmpty(mUpdateModel.saveFilePath)) {
            File file = new File(mUpdateModel.saveFilePath);
            GlobalMethod.chmodPath("644", file.getPath());
            GlobalMethod.chmodPath("755", file.getParent());
            if (file.exists()) {
                LogUtil.i(" installUpdateApp...开始启动安装....App path=" + file.getPath());
                // If the named installer service package is present, the APK is handed over
                // through a broadcast that carries the app details and the file path. Otherwise
                // the generic VIEW intent for the APK MIME type is used.
                try {
                    // 有系统安装服务时通过广播安装，否则交给系统安装界面
                    if (GlobalMethod.isInstalledApp(mContext.getApplicationContext(),
                            "com.ralsadex.packageinstaller.service")) {
                        Intent intent = new Intent("android.intent.action.APPSTORE_INSTALL_APK");
                        intent.putExtra("appid", mUpdateModel.appid);
                        intent.putExtra("PackageName", mUpdateModel.packagename);
                        intent.putExtra("appver", mUpdateModel.versionName);
                        intent.putExtra("currentClassName","桌面");
                        intent.putExtra("Fileurl", file.getPath());
                        intent.putExtra("isDownload", false);
                        mContext.sendBroadcast(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.addCategory("android.intent.category.DEFAULT");
                        // NEW_TASK is needed because mContext need not be an Activity, and
                        // starting an activity from any other context requires it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // 设置文件类型（MIME）
                        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        mContext.startActivity(intent);
                    }
                    // True only means the broadcast was sent or the activity was started, not that
                    // installation finished.
                    isInstall = true;
                } catch (Exception e) {
                    LogUtil.e(" installUpdateApp...安装失败！启动安装时出错...有可能是系统不支持第三方安装 " + e
                            .getMessage());
                }
            } else {
                LogUtil.e(" installUpdateApp...安装失败！apk文件不存在！！！！");
            }
        }
        return isInstall;
    }
}
