/*
 * Checks a server for a newer Hippy bundle of one package. When auto-update is on and the remote
 * version code is higher than the local one, it downloads a zip with OkHttp, compares its MD5,
 * deletes the package folder under the private dynamic directory and unzips the new bundle there.
 * The local version is the higher "vercode" found in package.json in that folder or in assets.
 * Each stage sends a tracking event keyed by a result code, and each listener callback is posted
 * to the main looper. The download starts only from the check's success callback, and every
 * download writes the same zip path.
 */
package com.lorvirel.edu.lexue.frontend.dynamic.updata

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.lorvirel.common.newtwork.BaseApiListener
import com.lorvirel.common.newtwork.entity.BaseEntity
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi
import com.lorvirel.edu.lexue.frontend.models.dynamic.UpgradeIncrement
import com.lorvirel.edu.lexue.frontend.upgrade.MD5Util
import com.lorvirel.edu.lexue.frontend.utils.FileUtils
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Request
import org.json.JSONObject

/**
 * Hipppy升级管理类，所有Hipppy相关的升级操作应该在该类完成
 * 1、获取本地和远端升级信息，
 * 2、当满足升级条件的时候，调用升级接口
 * 3、下载hipppy文件，解压，并回调完成
 */
class BaseHippyUpdateManager : HippyUpdateManager {

    /**
     * Both paths are built once from FileUtils.getPrivatePath(); the zip sits inside
     * DYNAMIC_PARENT_PATH, next to the per-package folders it unpacks into.
     */
    companion object {
        // 动态文件夹路径
        val DYNAMIC_PARENT_PATH: String = FileUtils.getPrivatePath() + File.separator + "dynamic" + File.separator
        // hippy壳zip包保存路径
        val UPGRADE_ZIP_PATH: String = FileUtils.getPrivatePath() + "" + File.separator + "dynamic" + File.separator + "upgrade.zip"
    }

    /**
     * OkHttp callbacks run off the main thread, so every listener call is posted through this
     * main-looper handler.
     */
    var mainHandler = Handler(Looper.getMainLooper())

    /**
     *  开始升级检查
     */
    override fun startUpdateCheck(hippyPackage: String, isAutoUpdate: Boolean, hippyUpdateListener: HippyUpdateListener) {

        // Read once before the request; the same value goes into every tracking event and is
        // compared against the remote versionCode.
        val localVendorVersion = getLocalVendorVersion(hippyPackage)
        // Result codes used by this flow: "0" check started, "1" API replied, "2" API failed, "3"
        // unpacked, "4" download, MD5 or unzip failed, "5" no download made.
        portUpgradeState("0",localVendorVersion.toString())

        // Runs on the io scheduler and delivers on the main thread, so both listener callbacks
        // below run on the main thread.
        EduApi.upgradeDynamic(hippyPackage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiSubscriber(object : BaseApiListener<BaseEntity<MutableList<UpgradeIncrement>>> {

                    override fun onApiSuccess(t: BaseEntity<MutableList<UpgradeIncrement>>?) {
                        val dynamicList = t?.data
                        portUpgradeState("1",localVendorVersion.toString())
                        Log.d("dynamicUpgrade", "localVer:$localVendorVersion")
                        // Only the first element of the list is used; null data or an empty list
                        // is reported as a check error.
                        if (dynamicList != null && !dynamicList.isNullOrEmpty()) {
                            val upgrade = dynamicList[0]
                            val remoteVer = upgrade.versionCode
                            Log.d("dynamicUpgrade", "remoteVer:$remoteVer")
                            Log.d("dynamicUpgrade", "isAutoUpdate:$isAutoUpdate")
                            // Example: local 3, remote 5, auto true gives a download; local 5,
                            // remote 5 reports the versions; with isAutoUpdate false the versions
                            // are only reported, even when the remote one is newer.
                            if (!isAutoUpdate || localVendorVersion >= remoteVer) {
                                // 不是自动更新，或远端版本不高于本地版本，不下载，只回调检查结果
                                portUpgradeState("5",localVendorVersion.toString())
                                mainHandler.post(object : Runnable {
                                    override fun run() {
                                        hippyUpdateListener.onCheckComplete(localVendorVersion, remoteVer)
                                    }
                                })
                            } else {
                                // hippyPackage doubles as the folder name under
                                // DYNAMIC_PARENT_PATH that gets replaced.
                                downloadUnzipFile(localVendorVersion, upgrade.downloadUrl, upgrade.fileMd5, hippyPackage, hippyUpdateListener)
                            }
                        } else {
                            portUpgradeState("5",localVendorVersion.toString())
                            mainHandler.post(object : Runnable {
                                override fun run() {
                                    hippyUpdateListener.onCheckError("获取升级数据失败")
                                }
                            })
                        }
                    }

                    override fun onApiFailed(e: ApiException?) {
                        // Unlike the other paths, an API failure sends code "2" with a message and
                        // no "1".
                        portUpgradeState("2",localVendorVersion.toString(),"更新接口请求失败")
                        mainHandler.post(object : Runnable {
                            override fun run() {
                                hippyUpdateListener.onCheckError("获取升级数据失败")
                            }
                        })
                    }
                }))

    }

    /**
     * 下载并解压指定文件
     */
    private fun downloadUnzipFile(curVersion: Int, url: String, md5: String, dirPath: String, hippyUpdateListener: HippyUpdateListener) {

        // A new client is built for each download.
        val builder = okhttp3.OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)//设置连接超时时间20s
                .writeTimeout(5, TimeUnit.SECONDS)//设置写超时5秒
                .readTimeout(5, TimeUnit.SECONDS)//设置读超时5秒

        val request = Request.Builder().url(url).build()

        LogUtil.d("dynamicUpgrade  start downloadFile ===========")

        builder.build()
                .newCall(request)
                .enqueue(object : okhttp3.Callback {

                    // Transport-level failure: nothing has been written, so only the error is
                    // reported.
                    override fun onFailure(call: Call?, e: IOException?) {
                        Log.d("dynamicUpgrade", "onFailure:")
                        portUpgradeState("4",curVersion.toString(),"下载文件失败")
                        mainHandler.post(object : Runnable {
                            override fun run() {
                                hippyUpdateListener.onCheckError("下载文件失败")
                            }
                        })
                    }

                    override fun onResponse(call: Call?, response: okhttp3.Response) {
                        Log.d("dynamicUpgrade", "onResponse:" + response.body())
                        // A non-2xx status closes the body and stops before any file is touched.
                        if (!response.isSuccessful) {
                            response.body()?.close()
                            portUpgradeState("4",curVersion.toString(),"下载文件失败")
                            mainHandler.post(object : Runnable {
                                override fun run() {
                                    hippyUpdateListener.onCheckError("下载文件失败")
                                }
                            })
                            return
                        }
                        var input: InputStream? = null
                        val buf = ByteArray(4096)
                        var fos: FileOutputStream? = null
                        // Any zip left by an earlier download is removed before the new bytes are
                        // written.
                        if (FileUtils.isFileExist(UPGRADE_ZIP_PATH)) {
                            FileUtils.deleteFile(UPGRADE_ZIP_PATH)
                        }

                        try {

                            // If the body is null, input stays null and input!! below throws,
                            // which the catch reports as a download failure.
                            input = response.body()?.byteStream()
                            response.body()?.contentLength()
                            val file = File(UPGRADE_ZIP_PATH)
                            // The parent directory is created only when the zip file does not yet
                            // exist.
                            if (!file.exists()) {
                                FileUtils.makeDirs(DYNAMIC_PARENT_PATH)
                                file.createNewFile()
                            }
                            fos = FileOutputStream(file)
                            var len: Int

                            // Copies in 4096-byte chunks until read returns -1 at end of stream.
                            while (true) {
                                len = input!!.read(buf)
                                if (len == -1) {
                                    break
                                }
                                fos.write(buf, 0, len)
                            }
                            fos?.flush()
                        } catch (e: Exception) {
                            // Any exception, including the null-body case, sends code "4" and
                            // returns; the finally block still closes both streams.
                            LogUtil.e("dynamicUpgrade downloadFile error1 ===========")
                            e.printStackTrace()
                            portUpgradeState("4",curVersion.toString(),"下载文件失败")
                            mainHandler.post(object : Runnable {
                                override fun run() {
                                    hippyUpdateListener.onCheckError("下载文件失败")
                                }
                            })
                            return
                        } finally {
                            // Both streams are closed before the MD5 is computed, so the hash
                            // covers the fully written file.
                            try {
                                input?.close()
                            } catch (e: IOException) {
                                LogUtil.e("dynamicUpgrade downloadFile error2 ===========")
                            }

                            try {
                                fos?.close()
                            } catch (e: IOException) {
                                LogUtil.e("dynamicUpgrade downloadFile error3 ===========")
                            }
                        }

                        // 比较下载文件的MD5
                        val fileMd5 = MD5Util.getFileMD5(File(UPGRADE_ZIP_PATH))
                        // Plain string equality, so the server value must match MD5Util's output
                        // exactly, including letter case.
                        if (fileMd5 != md5) {
                            // md5匹配错误
                            LogUtil.e("dynamicUpgrade  downloadFile fail md5 error ===========   fileMd5 :: $fileMd5   remoteMd5 :: $md5")
                            portUpgradeState("4",curVersion.toString(),"md5匹配错误")
                            mainHandler.post(object : Runnable {
                                override fun run() {
                                    hippyUpdateListener.onCheckError("md5匹配错误")
                                }
                            })
                        } else {
                            // 删除指定目录文件并解压
                            val deleteFile = FileUtils.deleteFile(DYNAMIC_PARENT_PATH + dirPath)
                            // The target is the folder just deleted; unzip runs even if the delete
                            // returned false.
                            val unZipFile = FileUtils.unZipFile(UPGRADE_ZIP_PATH, DYNAMIC_PARENT_PATH + dirPath)
                            LogUtil.e("dynamicUpgrade  deleteFile :: $deleteFile  unZipFile :: $unZipFile")

                            // Success needs both steps to return true; a false from either sends
                            // "4" with the unzip error, and the folder may then be partly written.
                            if (deleteFile && unZipFile) {
                                // 本地版本升级为远端版本，并回调完成
                                portUpgradeState("3",curVersion.toString(),"")
                                mainHandler.post(object : Runnable {
                                    override fun run() {
                                        // The listener receives the folder the bundle was unpacked
                                        // into.
                                        hippyUpdateListener.onUpdateSuccess(DYNAMIC_PARENT_PATH + dirPath)
                                    }
                                })
                            } else {
                                portUpgradeState("4",curVersion.toString(),"解压错误")
                                mainHandler.post(object : Runnable {
                                    override fun run() {
                                        hippyUpdateListener.onCheckError("解压错误")
                                    }
                                })
                            }
                        }
                    }
                })
    }

    /**
     *  升级埋点
     */
    private fun portUpgradeState(result: String,version:String,errorMsg:String="success"){
        // The event name appends the result code, e.g. "plugin_upgrade_4"; errorMsg defaults to
        // "success". Both callbacks are empty, so a tracking failure never affects the update
        // flow.
        EduApi.burypoint("plugin_upgrade_$result",version,errorMsg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiSubscriber(object: BaseApiListener<BaseEntity<*>> {
                    override fun onApiSuccess(t: BaseEntity<*>?) {

                    }

                    override fun onApiFailed(e: ApiException?) {

                    }
                }))
    }


    /**
     * 获取本地vendorbundle的版本号
     */
    override fun getLocalVendorVersion(path: String): Int {

        val fBundleVer = getFileVendorVersion(path)
        val aBundleVer = getAssetVendorVersion(path)

        // Takes the higher of the two; e.g. files 7 and assets 5 gives 7, and both missing gives
        // -1.
        return if (fBundleVer > aBundleVer) fBundleVer else aBundleVer
    }

    /**
     * 获取外部vendorbundle的版本号
     */
    override fun getFileVendorVersion(path: String): Int {
        try {
            // Reads DYNAMIC_PARENT_PATH/<path>/package.json, the same folder the download unpacks
            // into.
            val vendorPath = File("$DYNAMIC_PARENT_PATH$path${File.separator}package.json")

            // Any exception here, such as a missing file or invalid JSON, falls through to the
            // catch and returns -1.
            val jsonStr = FileUtils.readFile(vendorPath.absolutePath.toString()).toString()
            if (jsonStr != null && jsonStr.isNotEmpty()) {
                val vendorJson = JSONObject(jsonStr.toString())
                // A package.json without "vercode" also yields -1.
                if (vendorJson.has("vercode")) {
                    return vendorJson.getInt("vercode")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return -1
    }

    /**
     * 获取assets文件夹vendorbundle的版本号
     */
    override fun getAssetVendorVersion(path: String): Int {
        try {
            // Reads the bundled copy at <path>/package.json inside the app's assets.
            val jsonStr = FileUtils.readAssetFile(path + File.separator + "package.json")
            if (jsonStr != null && jsonStr.isNotEmpty()) {
                val vendorJson = JSONObject(jsonStr.toString())
                if (vendorJson.has("vercode")) {
                    return vendorJson.getInt("vercode")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return -1
    }

    /**
     *  desc   : 是files文件夹还是assets文件夹
     */
    override fun isFromAssets(path: String): Boolean {
        // These logs each call the readers again, so both package.json files are parsed twice per
        // call.
        Log.d("dynamicUpgrade","getAssetVendorVersion:path===:${getAssetVendorVersion(path)}")
        Log.d("dynamicUpgrade","getFileVendorVersion:path===:${getFileVendorVersion(path)}")
        // Ties favour assets: both at 5 gives true, and both missing (-1 each) also gives true.
        return getAssetVendorVersion(path) >= getFileVendorVersion(path)
    }

}
