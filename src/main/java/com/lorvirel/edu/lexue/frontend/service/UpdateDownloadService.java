/*
 * Runs a self-stopping update check: creating the service asks EduApi for the latest version and,
 * when the server reports a higher versionCode than the installed one, downloads the APK into the
 * cache update directory. A failed check, a check that finds nothing newer, and a download error
 * each end in stopSelf; a successful hot download leaves the service running. A completed non-hot
 * download records today's date under the "auto_update_date" preference and opens
 * AutoUpdateActivity with the UpdateModel. LocalBinder hands bound clients this service instance.
 */
package com.lorvirel.edu.lexue.frontend.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber;
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi;
import com.lorvirel.edu.lexue.frontend.models.UpdateModel;
import com.lorvirel.edu.lexue.frontend.utils.CachePathUtil;
import com.lorvirel.edu.lexue.frontend.utils.DateUtil;
import com.lorvirel.edu.lexue.frontend.utils.DownloadStatus;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.activity.AutoUpdateActivity;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.reactivestreams.Publisher;

/**
 * @ClassName: UpdateDownloadService
 * @Description:自动更新apk后台下载服务
 */

public class UpdateDownloadService extends Service {
    
    private static final String TAG = UpdateDownloadService.class.getSimpleName();
    /**
     * Returned by every onBind call, so all bound clients share this one LocalBinder instance.
     */
    private IBinder binder = new LocalBinder();
    /**
     * Set to the service itself in onCreate just before the check starts, and null until then.
     */
    private Context mContext = null;
    
    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.i(TAG + " onBind...");
        return binder;
    }
    
    @Override
    public void onCreate() {
        LogUtil.i(TAG + " onCreate...");
        super.onCreate();
        mContext = this;
        // The check starts once per service instance, from onCreate. Later startService calls
        // reach only onStartCommand and do not check again.
        checkAppUpdate(mContext);
    }
    
    @Override
    public void onStart(Intent intent, int startId) {
        LogUtil.i(TAG + " onStart...");
        super.onStart(intent, startId);
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.i(TAG + " onStartCommand...");
        // START_NOT_STICKY means a killed process does not get the service recreated, so an
        // interrupted check or download is not resumed.
        return START_NOT_STICKY;
    }
    
    @Override
    public void onDestroy() {
        LogUtil.i(TAG + " onDestroy...");
        super.onDestroy();
    }
    
    private void checkAppUpdate(Context context) {
        // This path always uses the auto-update mode. The hot-update branches in checkUpdate and
        // download run only when they are called with "hotUpdate".
        final String updateWay = "autoUpdate";
        checkUpdate(context, updateWay);
    }
    
    private void checkUpdate(final Context context, final String updateWay) {
        
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the callbacks below, and the call into download(), run there.
        EduApi.checkUpdate(updateWay, GlobalMethod.getClientType(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<>(new BaseApiListener<UpdateModel>() {
                    @Override
                    public void onApiSuccess(final UpdateModel updateModel) {
                        // Downloads only when the server's versionCode is strictly greater than
                        // the installed one. For example, 12 against 11 downloads, while an equal
                        // 11 or a null model falls through.
                        if (updateModel != null
                                && updateModel.versionCode > GlobalMethod.getVersionCode(context)) {
                            download(updateModel, updateWay);
                        } else if (TextUtils.equals(updateWay, "hotUpdate")) {
                            // 热更新无新版本时，再检查一次自动更新
                            checkUpdate(context, "autoUpdate");
                        } else {
                            // The date is recorded only for auto-update checks that found nothing
                            // newer, so the stored value marks the last check that completed
                            // without an update.
                            if (TextUtils.equals(updateWay, "autoUpdate")) {
                                String currentDate = DateUtil.getYYYY_MM_DD();
                                LogUtil.i("Check App Update Date " + currentDate);
                                GlobalMethod.savePreference(getApplicationContext(), "auto_update_date", currentDate);
                            }
                            stopSelf();
                        }
                    }
                    @Override
                    public void onApiFailed(ApiException e) {
                        LogUtil.e(e.getErrMessage());
                        // Any API failure ends the service without recording a date.
                        stopSelf();
        
                    }
                }));
    }


    @SuppressLint("CheckResult")
    private void download(final UpdateModel updateModel, final String updateWay) {
        // A null model or an empty cdnaddress gives nothing to download, so the service stops
        // here.
        if (null == updateModel || TextUtils.isEmpty(updateModel.cdnaddress)) {

            LogUtil.e("updateModel or cdnaddress is null !!!!");
            stopSelf();
            return;
        }
        
        final String downUrl = updateModel.cdnaddress;
        // Keeps the leading slash. A URL ending in "/pkg/app-2.apk" gives "/app-2.apk", so
        // filePath becomes <cache>/auto//app-2.apk.
        final String fileName = downUrl.substring(downUrl.lastIndexOf("/"));
        String fileDir = CachePathUtil.getUpdateApkCachePath(getApplicationContext());
        if (TextUtils.equals(updateWay, "hotUpdate")) {
            fileDir = fileDir + "/hot/";
        } else {
            fileDir = fileDir + "/auto/";
        }
        final String filePath = fileDir + fileName;
        // 这里先清空下apk数据
        CachePathUtil.delAllFile(fileDir);
        // 判断是否有充足的空间下载apk文件
        long needAvailableSize = updateModel.size * 1024 * 1024;
        // Treats size as megabytes: a size of 50 needs 50 * 1024 * 1024 = 52,428,800 free bytes.
        // The directory has already been emptied, so space held by an earlier APK there counts as
        // free.
        if (!CachePathUtil.isDiskAvailable(getApplication(), needAvailableSize)) {
            LogUtil.e("下载目录空间不够 !!!!");
            stopSelf();
            return;
        }

        // Turns the single ResponseBody into a stream of progress values. Nothing is requested
        // until the subscribe call below.
        Flowable<DownloadStatus> flow = EduApi.downloadAPK(downUrl).flatMap(new Function<ResponseBody, Publisher<DownloadStatus>>() {
            @Override
            public Publisher<DownloadStatus> apply(@NonNull final ResponseBody responseBody) throws Exception {
                return Flowable.create(new FlowableOnSubscribe<DownloadStatus>() {
                    @Override
                    public void subscribe(FlowableEmitter<DownloadStatus> emitter) throws Exception {
                        InputStream inputStream = null;
                        OutputStream outputStream = null;
                        try {
                            byte[] buffer = new byte[8192];
                            int len;
                            int sum = 0;
                            File file = new File(filePath);
                            file.getParentFile().mkdirs();
                            // One DownloadStatus object is changed and emitted again for every
                            // chunk, so a consumer that keeps a reference sees its values change
                            // later.
                            DownloadStatus downloadStatus = new DownloadStatus();
                            inputStream = responseBody.byteStream();
                            outputStream = new FileOutputStream(file);
                            // OkHttp's contentLength() is -1 when the server sends no length, so
                            // totalSize can be negative.
                            downloadStatus.setTotalSize(responseBody.contentLength());
                            while (-1 != (len = inputStream.read(buffer))) {
                                // Reading stops once the subscriber has cancelled. Each chunk is
                                // checked before it is written.
                                if (emitter.isCancelled()) {
                                    break;
                                }
                                sum += len;
                                outputStream.write(buffer, 0, len);
                                downloadStatus.setDownloadSize(sum);
                                emitter.onNext(downloadStatus);
                            }
                            outputStream.flush();
                            emitter.onComplete();
                            LogUtil.i("onSuccess...file=" + file.toString());
                            // Only non-hot downloads record the date, open AutoUpdateActivity and
                            // stop the service. A hot download ends here with the service still
                            // running.
                            if (!TextUtils.equals(updateWay, "hotUpdate")) {
                                LogUtil.i("启动自升级安装提示页面...start AutoUpdateActivity");
                                String currentDate = DateUtil.getYYYY_MM_DD();
                                LogUtil.i("Download App Update Date " + currentDate);
                                GlobalMethod.savePreference(getApplicationContext(), "auto_update_date", currentDate);

                                Intent intent = new Intent(getApplicationContext(), AutoUpdateActivity.class);
                                intent.putExtra("updateModel", updateModel);
                                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started
                                // from a service context, not from an activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                stopSelf();
                            }
                        } catch (Exception ex) {
                            // The output stream is closed before the delete so the partial file is
                            // not held open. The second close in finally goes through
                            // closeQuietly.
                            closeQuietly(outputStream);
                            new File(filePath).delete();
                            // After cancellation there is no subscriber, and onError would then
                            // pass the exception to RxJava's global error handler, so the call is
                            // skipped.
                            if (!emitter.isCancelled()) {
                                emitter.onError(ex);
                            }
                        } finally {
                            closeQuietly(inputStream);
                            closeQuietly(outputStream);
                            closeQuietly(responseBody);
                        }
                    }
                }, BackpressureStrategy.LATEST);
            }
        });
        // subscribeOn(io) runs the blocking read/write loop off the main thread. Progress values
        // are ignored, and only an error stops the service.
        flow.subscribeOn(Schedulers.io()).toObservable().debounce(200, TimeUnit.MICROSECONDS)
                .subscribe(status -> { }, error -> stopSelf());
        // Stores the target path on the same UpdateModel instance that the download callback puts
        // into the AutoUpdateActivity intent.
        updateModel.saveFilePath = filePath;
        
    }
    
    /**
     * Closes a resource that may be null. Checked exceptions such as IOException are swallowed,
     * but a RuntimeException is rethrown.
     */
    public static void closeQuietly(Closeable closeable) {

        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException re) {
                throw re;
            } catch (Exception ignored) {
            }
        }
    }
    
    public class LocalBinder extends Binder {
        
        /**
         * Package-private, so only classes in this package can reach the running service through
         * the binder.
         */
        UpdateDownloadService getService() {
            LogUtil.i(TAG + " LocalBinder...getService...");
            return UpdateDownloadService.this;
        }
    }
    
}
