/*
 * Hosts a Hippy JavaScript module full screen inside an activity. onCreate picks the bundle
 * package from the launch intent, falling back to the default when the name is neither served from
 * assets nor safely inside the dynamic directory. initHippy then builds the engine, and its
 * asynchronous init callback loads index.android.js with the page name and a JSON form of the
 * intent extras, then sets the resulting root view as content. The engine and view fields are
 * shared with onDestroy, which tears them down, and the companion builds the intents this activity
 * reads.
 */
package com.lorvirel.edu.lexue.frontend.dynamic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.view.Window
import com.lorvirel.common.utils.JsonValidator
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.dynamic.adapter.MyImageLoader
import com.lorvirel.edu.lexue.frontend.dynamic.updata.BaseHippyUpdateManager
import com.lorvirel.edu.lexue.frontend.dynamic.view.DynamicBaseActivity
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.tvplayer.utils.EPLog
import com.tencent.mtt.hippy.HippyAPIProvider
import com.tencent.mtt.hippy.HippyEngine
import com.tencent.mtt.hippy.HippyEngine.EngineInitParams
import com.tencent.mtt.hippy.HippyEngine.EngineListener
import com.tencent.mtt.hippy.HippyEngine.ModuleLoadParams
import com.tencent.mtt.hippy.HippyRootView
import com.tencent.mtt.hippy.adapter.exception.HippyExceptionHandlerAdapter
import com.tencent.mtt.hippy.common.HippyJsException
import com.tencent.mtt.hippy.common.HippyMap
import com.tencent.mtt.hippy.utils.LogUtils
import java.io.File
import java.lang.ref.WeakReference

class DynamicBridgeActivity : DynamicBaseActivity() {
    val TAG: String = DynamicBridgeActivity::class.java.simpleName
    private var mHippyEngine: HippyEngine? = null
    private var mHippyView: HippyRootView? = null
    private var initParams: EngineInitParams? = null
    private var loadParams: ModuleLoadParams? = null
    private var hippyPackage = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested before any content is added; content arrives only later, through
        // setContentView in the engine callback.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        hippyPackage = getPackage()
        EPLog.d("=========初始化====")
        val manager = BaseHippyUpdateManager()
        // A requested package is kept only if it is served from assets or its resolved path stays
        // inside the dynamic directory; anything else, such as "../x", is replaced by the default
        // package.
        if (!manager.isFromAssets(hippyPackage) && !isInsideDynamicDir(hippyPackage)) {
            hippyPackage = ContextWrapper.getString(R.string.dynamic_default_package)
        }
        // Asked again after the fallback. Asset packages are addressed by bare name, downloaded
        // ones by DYNAMIC_PARENT_PATH plus the name.
        if (manager.isFromAssets(hippyPackage)) {
            initHippy(hippyPackage, true)
        } else {
            initHippy(BaseHippyUpdateManager.DYNAMIC_PARENT_PATH + hippyPackage, false)
        }
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Builds {"action":"<action>","params":[{"key":k,"value":v},...]} from the intent. A null
     * action becomes the text null inside quotes, and the params array is left out when there are
     * no extras.
     */
    private fun getBridgeParams(): String {
        val intent = intent
        val extra = intent.extras
        EPLog.d("========接收参数======$extra")
        val buffer = StringBuffer("{\"action\":\"${intent.action}\"")
        if (extra != null) {
            val keys = extra.keySet()
            // An empty bundle skips the opening bracket, and the loop below then adds no closing
            // one, so the brackets stay balanced.
            if (!keys.isEmpty()) {
                buffer.append(",\"params\":[")
            }
            val iterator = keys.iterator()
            var i = 0
            while (iterator.hasNext()) {
                val key = iterator.next()
                val value = intent.getStringExtra(key)
                Log.v(TAG, "intent extras :: $key   value :: $value")
                // Values that JsonValidator accepts are embedded as raw JSON and all others are
                // quoted as strings. For example, key "id" with value 5 gives
                // {"key":"id","value":5}, while value abc gives "value":"abc".
                buffer.append(if (JsonValidator().validate(value)) "{\"key\":\"$key\",\"value\":$value}" else "{\"key\":\"$key\",\"value\":\"$value\"}")
                // The last key closes the array instead of adding a comma: with two keys, i=0
                // appends "," and i=1 appends "]".
                if (i == keys.size -1)
                    buffer.append("]")
                else
                    buffer.append(",")
                i++
            }
        } else {
            intent.data
        }
        buffer.append("}")
        return buffer.toString()
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved first. The parent of
     * the prefix plus "_" is the directory a plain name lands in. The target must sit below it and
     * must not be that directory itself, so an empty name or one that climbs out returns false.
     * Any exception also yields false.
     */
    private fun isInsideDynamicDir(name: String): Boolean {
        return try {
            val baseDir = File(BaseHippyUpdateManager.DYNAMIC_PARENT_PATH + "_").absoluteFile.parentFile?.canonicalFile
                ?: return false
            val target = File(BaseHippyUpdateManager.DYNAMIC_PARENT_PATH + name).canonicalFile
            target != baseDir && target.startsWith(baseDir)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The URI query parameter wins over the "package" extra whenever the intent carries data. A
     * URI without that parameter yields the default package even if the extra was set.
     */
    private fun getPackage(): String {
        var hippyPackage: String = intent.getStringExtra("package") ?: ContextWrapper.getString(R.string.dynamic_default_package)
        hippyPackage = intent.data?.run {
            getQueryParameter("package") ?: ContextWrapper.getString(R.string.dynamic_default_package)
        } ?: hippyPackage
        return hippyPackage
    }

    /**
     * The same path feeds both bundles: vendor.android.js as the core and index.android.js as the
     * module, read from assets or from the file system according to fromAsset.
     */
    private fun initHippy(path: String, fromAsset: Boolean) {
        initParams = EngineInitParams().apply {
            context = application
            imageLoader = MyImageLoader() // 图片加载通常由应用层实现
            debugMode = false // 是否是调试模式
            enableLog = true
            debugServerHost = "localhost:38989" // 调试模式下，填写js服务器的地址和端口号
            if (fromAsset) {
                coreJSAssetsPath = "$path${File.separator}vendor.android.js"
            } else {
                coreJSFilePath = "$path${File.separator}vendor.android.js"
            }
            exceptionHandler = object : HippyExceptionHandlerAdapter {
                override fun handleJsException(exception: HippyJsException) {
                    LogUtils.e("hippy", exception.message + exception.stack)
                }

                override fun handleNativeException(exception: Exception, haveCaught: Boolean) {
                    LogUtils.e("hippy", exception.message)
                }

                override fun handleBackgroundTracing(details: String) {
                    LogUtils.e("hippy", details)
                }
            }
            val providers: MutableList<HippyAPIProvider> = ArrayList()
            providers.add(MyAPIProvider())

            this.providers = providers
        }
        mHippyEngine = HippyEngine.create(initParams)
        mHippyEngine?.initEngine(object : EngineListener {
            // Runs once the engine has started. A nonzero status is logged, and the module load
            // below still runs.
            override fun onInitialized(statusCode: Int, msg: String?) {
                if (statusCode != 0) {
                    LogUtils.e("MyActivity", "hippy engine init failed code:$statusCode, msg=$msg")
                }
                loadParams = ModuleLoadParams()
                loadParams!!.context = WeakReference<Activity>(this@DynamicBridgeActivity).get()
                loadParams!!.componentName = "Demo"
                if (fromAsset) {
                    loadParams!!.jsAssetsPath = "$path${File.separator}index.android.js"
                } else {
                    loadParams!!.jsFilePath = "$path${File.separator}index.android.js"
                }
                val jsParams = HippyMap()
                // The JS side receives the fixed page "bridge" and the extras JSON from
                // getBridgeParams.
                jsParams.pushString("initPage", getPage())
                jsParams.pushString("params", getBridgeParams())
                loadParams!!.jsParams = jsParams
                mHippyView = mHippyEngine?.loadModule(loadParams)
                mHippyView?.setBackgroundResource(R.drawable.shape_all_bg)
                setContentView(mHippyView)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Captured before releaseHippyView clears the field, so destroyModule still receives the
        // loaded view.
        val hippyView = mHippyView
        releaseHippyView()
        val hippyEngine = mHippyEngine
        if (hippyEngine != null) {
            hippyEngine.destroyModule(hippyView)
            hippyEngine.destroyEngine()
            mHippyEngine = null
        }
        initParams = null
        loadParams = null
    }

    /**
     * Detaches the view from its parent ViewGroup; the field is cleared only when the view had a
     * parent.
     */
    private fun releaseHippyView() {
        if (null != mHippyView) {
            if (null != mHippyView?.parent) {
                val parent = mHippyView?.parent
                if (parent is ViewGroup) {
                    parent.removeView(mHippyView)
                }
                mHippyView = null
            }
        }
    }

    private fun getPage(): String = "bridge"

    /**
     * Exposes the live engine to the base class; it is null before creation and after onDestroy.
     */
    override val hippyEngine: HippyEngine? get() = mHippyEngine

    companion object {
        // 使用动态页面
        fun startDynamicActivity(packageStr: String?, pageStr: String?, context: Context) {
            val intent = Intent(context, DynamicBridgeActivity::class.java)
            intent.putExtra("package", packageStr)
            intent.putExtra("page", pageStr)
            context.startActivity(intent)
        }

        /**
         * Returns an intent with no target component, so the caller must set one before starting
         * it.
         */
        fun getDynamicActivityIntent(packageStr: String?, pageStr: String?): Intent {
            return Intent().apply {
                putExtra("package", packageStr)
                putExtra("page", pageStr)
            }
        }
    }
}
