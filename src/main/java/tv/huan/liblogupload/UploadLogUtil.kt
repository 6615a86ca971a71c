/*
 * Dumps the device logcat to a text file and uploads it as a multipart form, along with form
 * fields the caller supplies. init must be called first, because startUpload returns null until
 * then; the setters return the object so calls can be chained. startUpload picks a path, runs
 * logcat into it, then starts an UploadTask that splits and checks the file and calls upload,
 * which posts it through fileUpload and retries on network failure. logPath, logFile, mLogName and
 * mParams are plain shared fields read from the task and OkHttp threads, and the outcome goes to
 * the single UploadLogCallback.
 */
package tv.huan.liblogupload

import android.app.Application
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Build
import android.os.Environment
import android.util.Log
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import tv.huan.liblogupload.util.FileUtil
import tv.huan.liblogupload.util.SplitFile

object UploadLogUtil {

    private val TAG = this::class.java.simpleName

    private val MEDIA_TYPE_TXT = MediaType.parse("file/txt")

    private var isInit = false
    private var mContext: Application? = null
    /**
     * Set by startUpload, then replaced by the task with the path that spiltFile returns; that
     * path is the one uploaded and deleted.
     */
    private var logPath = ""
    private var logFile = File("")
    /**
     * Base name only; startUpload appends a timestamp suffix just long enough to build logPath.
     */
    private var mLogName = "report_log"

    /**
     * Extra form fields; each entry becomes its own part in every upload.
     */
    private var mParams = hashMapOf<String, String>()

    private var uploadTask : UploadTask? = null

    fun init(context: Application):UploadLogUtil{
        mContext = context
        isInit = true
        Log.d(TAG,"init  ------------------------------------")
        return UploadLogUtil
    }

    /**
     * 设置所有参数
     */
    fun setUploadParams(params : Map<String,String>) : UploadLogUtil{
        // Copies the map, so later changes to the caller's map are not seen here.
        mParams = HashMap(params)
        return UploadLogUtil
    }

    /**
     * 增加参数
     */
    fun addUploadParams(params : HashMap<String,String>) : UploadLogUtil{
        // Entries whose keys already exist overwrite the old values.
        mParams.putAll(params)
        return UploadLogUtil
    }

    /**
     * 删除一些参数
     */
    fun deleteUploadParams(paramKeys : List<String>) : UploadLogUtil{
        paramKeys.forEach {
            mParams.remove(it)
        }
        return UploadLogUtil
    }

    fun setLogName(logName : String):UploadLogUtil{
        mLogName = logName
        return UploadLogUtil
    }

    private fun clearLogCache() {
        try {
            Runtime.getRuntime().exec(arrayListOf("logcat", "-c").toTypedArray())
        } catch (e: IOException) {
        }
    }

    private fun getLog() :Boolean{
        var status = false
        try {
            // -d dumps the buffer and exits, and -f writes it to logPath. A true result only means
            // the process started, since exec does not wait for it to finish.
            Runtime.getRuntime().exec(arrayListOf("logcat", "-d","-v","time","-f", logPath).toTypedArray())
            status = true
        } catch (e: IOException) {
            mCallback?.onFail()
        }
        return status
    }

    fun startUpload():UploadLogUtil?{
        Log.d(TAG,"startUpload    isInit ::: $isInit")
        // Without init there is no context, so nothing runs and the caller gets null.
        if (!isInit){
            return null
        }
        // An AsyncTask runs only once, so any task that is not running is replaced; while one is
        // running it is kept, and the check below skips this call.
        if (uploadTask?.status != AsyncTask.Status.RUNNING) uploadTask = UploadTask()
        uploadTask?.let {
            if (it.status != AsyncTask.Status.RUNNING) {
                // For example, "report_log" becomes "report_log_123.txt" for the path. The name is
                // then restored below, so suffixes never pile up across calls.
                val logDate = "_"+System.currentTimeMillis()+".txt"
                mLogName += logDate
                val pm = mContext?.packageManager
                val writeCheck = pm?.checkPermission(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    mContext?.packageName ?: "com.lorvirel.edu."
                ) == PackageManager.PERMISSION_GRANTED
                val readCheck = pm?.checkPermission(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    mContext?.packageName ?: "com.lorvirel.edu."
                ) == PackageManager.PERMISSION_GRANTED
                // External storage is used only above Android M and only with both permissions;
                // otherwise the app's private files directory is used.
                logPath = if (
                    Build.VERSION.SDK_INT > Build.VERSION_CODES.M &&
                    writeCheck && readCheck){
                    Environment.getExternalStorageDirectory().path + "/" + (mContext?.packageName)+ "/" + mLogName
                }else{
                    "${mContext?.filesDir}/$mLogName"
                }
                File(logPath).parentFile?.mkdirs()
                mLogName = mLogName.replace(logDate, "")
                // The task is started only if logcat could be launched; otherwise onFail has
                // already been called.
                if (getLog()) {
                    it.execute()
                }
            }
        }
        return UploadLogUtil
    }

    /**
     * A single listener: a later call replaces it. It may be called on the caller's thread, the
     * task thread or an OkHttp thread.
     */
    private var mCallback : UploadLogCallback? = null
    fun setUploadLogCallback(callback: UploadLogCallback){
        mCallback = callback
    }


    class UploadTask : AsyncTask<Int, Int, Int>() {

        override fun doInBackground(vararg params: Int?): Int {
            // logcat may still be writing the file, so there is a short pause before the file is
            // split.
            Thread.sleep(300)
            val splitfile = SplitFile(logPath, 10000000)   // 10M
            logPath = splitfile.spiltFile(logPath)
            val isFine = FileUtil.StaticFun.fileIsExists(logPath)
            Log.d(TAG,"Verify that the log file exists ------  $logPath ---- $isFine")
            if (isFine) {
                upload()
            } else {
                Log.d(TAG, "Log file does not exist ------  $logPath")
                // The file is deleted and failure is reported; upload is not attempted.
                FileUtil.StaticFun.deleteFile(File(logPath))
                mCallback?.onFail()
            }
            return 0
        }
    }

    private fun upload() {
        // Starts at 1 and increases on each failure while it is at most 3. That gives three
        // retries, four attempts in all, before the file is deleted and onFail is called.
        var fileCount = 1
        logFile = File(logPath)
        fileUpload(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.d(TAG, "Log upload failed")
                if (fileCount <= 3) {
                    fileCount += 1
                    fileUpload(this)
                } else {
                    fileCount = 0
                    FileUtil.StaticFun.deleteFile(File(logPath))
                    mCallback?.onFail()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // Closing frees the connection; the status code is still readable afterwards.
                response.close()
                if (response.isSuccessful) {
                    // Only a 2xx reply deletes the file. Any other reply keeps it and reports
                    // failure without a retry.
                    FileUtil.StaticFun.deleteFile(File(logPath))
                    mCallback?.onSuccess()
                } else {
                    mCallback?.onFail()
                }
            }
        })
    }
    internal fun fileUpload(callback: Callback){
        Log.d(TAG,"Log start upload")
        // A new client is built for each attempt, retries included.
        val okHttpClient = OkHttpClient()
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("logname", logFile.name, RequestBody.create(MEDIA_TYPE_TXT, logFile))

        for (key in mParams.keys) {
            // A key with no value is sent as an empty string.
            builder.addFormDataPart(key, mParams[key] ?: "")
        }
        val body = builder.build()
        val call = okHttpClient.newCall(
            Request.Builder()
                .url(System.getProperty("lexue.server", "http://log-upload.example").trimEnd('/') + "/api/v1/applog/upload/exifUploadlog")
                .post(body)
                .build()
        )
        // Returns at once; the callback runs later on an OkHttp thread.
        call.enqueue(callback)
    }


    /**
     * onFail can come from a failed logcat launch, a missing file, a reply that is not 2xx, or
     * used-up retries.
     */
    interface UploadLogCallback{
        fun onSuccess()
        fun onFail()
    }


}
