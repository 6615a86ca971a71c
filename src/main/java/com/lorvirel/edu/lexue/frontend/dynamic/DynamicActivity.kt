/*
 * Hosts a Hippy JavaScript bundle inside an Activity. onCreate picks a package name from the
 * intent and runs an update check, and each listener outcome calls initHippy with either an
 * assets-relative path or a file path under DYNAMIC_PARENT_PATH. initHippy creates the engine.
 * Only after the engine reports status 0 does it load the "Demo" component, passing the page and
 * params from the intent, and set the returned root view as content. Back presses go to the engine
 * first, and onDestroy detaches the view and tears down the module and then the engine.
 */
package com.lorvirel.edu.lexue.frontend.dynamic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.view.Window

import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.dynamic.adapter.MyImageLoader
import com.lorvirel.edu.lexue.frontend.dynamic.updata.BaseHippyUpdateManager
import com.lorvirel.edu.lexue.frontend.dynamic.updata.DefaultUpdateListener
import com.lorvirel.edu.lexue.frontend.dynamic.view.DynamicBaseActivity
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import com.tencent.mtt.hippy.HippyAPIProvider
import com.tencent.mtt.hippy.HippyEngine
import com.tencent.mtt.hippy.HippyRootView
import com.tencent.mtt.hippy.adapter.exception.HippyExceptionHandlerAdapter
import com.tencent.mtt.hippy.common.HippyJsException
import com.tencent.mtt.hippy.common.HippyMap
import com.tencent.mtt.hippy.utils.LogUtils

import java.io.File
import java.io.IOException
import java.util.ArrayList

open class DynamicActivity : DynamicBaseActivity() {
    val  TAG = DynamicActivity::class.java.simpleName

    /*hippy View*/
    private var mHippyView: HippyRootView? = null

    /*hippy引擎*/
    private var mHippyEngine: HippyEngine? = null

    /*传递给hippy引擎的初始化参数*/
    private var initParams: HippyEngine.EngineInitParams? = null

    /*传递给hippy引擎的module参数*/
    private var loadParams: HippyEngine.ModuleLoadParams? = null

    /*包名*/
    private var hippyPackage = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title feature must be requested before any content is set; content is only set
        // later, inside the engine callback in initHippy.
        this.window.requestFeature(Window.FEATURE_NO_TITLE)

        val baseHippyUpdateManager = BaseHippyUpdateManager()
        hippyPackage = getPackage()
        baseHippyUpdateManager.startUpdateCheck(
            hippyPackage, true, object : DefaultUpdateListener() {

            // hippy引擎检查更新结果
            override fun onCheckComplete(currentVer: Int, remoteVer: Int) {
                LogUtil.d(
                    TAG + " onCheckComplete : currentVer===" + currentVer
                            + "  remoteVer==" + remoteVer
                )
                // If the remote version is newer (e.g. currentVer 3, remoteVer 5), nothing is
                // loaded here; in that case only onUpdateSuccess or onCheckError start the engine.
                if (currentVer >= remoteVer) {
                    // For an asset bundle the bare package name is the path inside assets;
                    // otherwise the package lives on disk under DYNAMIC_PARENT_PATH.
                    if (baseHippyUpdateManager.isFromAssets(hippyPackage)) {
                        initHippy(hippyPackage, true)
                    } else {
                        initHippy(BaseHippyUpdateManager.DYNAMIC_PARENT_PATH + hippyPackage, false)
                    }
                }

            }

            // hippy引擎检查更新失败结果
            override fun onCheckError(errMsg: String) {
                LogUtil.e(
                    TAG + " onCheckError:errMsg===" + errMsg
                )
                // A failed check falls back to the locally available bundle, using the same
                // asset-or-disk choice as the up-to-date case.
                if (baseHippyUpdateManager.isFromAssets(hippyPackage)) {
                    initHippy(hippyPackage, true)
                } else {
                    initHippy(BaseHippyUpdateManager.DYNAMIC_PARENT_PATH + hippyPackage, false)
                }

            }

            // hippy引擎更新成功
            override fun onUpdateSuccess(path: String) {
                LogUtil.d(
                    TAG + " onUpdateSuccess:path===" + path
                )
                Log.d("dynamicUpgrade", "11onUpdateSuccess:path===:" +path)

                // The path reported by the updater is always treated as a file path, never as an
                // asset path.
                initHippy(path, false)
            }


        })
    }

    ///获取传递的参数
    private fun getIntentParams(): String? {
        // The "params" extra is used, or the literal "params" if it is absent; a "params" query
        // parameter on the data URI overrides either.
        var params = if (intent.getStringExtra("params") != null) intent.getStringExtra("params") else "params"

        val uri = intent.data
        if (uri != null) {
            if (intent.data!!.getQueryParameter("params") != null) {
                params = intent.data!!.getQueryParameter("params")
            }
        }
        return params
    }
    /**
     * Resolution order: the "package" extra, else the default string. If a data URI is present,
     * its "package" query parameter replaces the extra entirely, falling back to the default
     * rather than to the extra.
     */
    private fun getPackage(): String {
        var packageStr: String? = intent.getStringExtra("package")
        if (packageStr == null) {
            packageStr = ContextWrapper.getString(R.string.dynamic_default_package)
        }
        val uri = intent.data
        if (uri != null) {
            packageStr = uri.getQueryParameter("package")
            if (packageStr == null) {
                packageStr = ContextWrapper.getString(R.string.dynamic_default_package)
            }
        }
        // A value such as "../other" resolves outside the dynamic directory and is replaced by the
        // default package, so the paths built later stay under DYNAMIC_PARENT_PATH.
        if (!isInsideDynamicDir(packageStr!!)) {
            LogUtil.e("$TAG package outside dynamic dir: $packageStr")
            packageStr = ContextWrapper.getString(R.string.dynamic_default_package)
        }
        return packageStr!!
    }

    /**
     * Both paths are canonicalized so ".." segments and symlinks are resolved before comparing.
     * The trailing separator on the prefix stops a sibling such as "dynamic2" from matching a base
     * of "dynamic". An IOException counts as outside.
     */
    private fun isInsideDynamicDir(packageStr: String): Boolean {
        return try {
            val base = File(BaseHippyUpdateManager.DYNAMIC_PARENT_PATH).canonicalFile
            val target = File(BaseHippyUpdateManager.DYNAMIC_PARENT_PATH + packageStr).canonicalFile
            val prefix = if (base.path.endsWith(File.separator)) base.path else base.path + File.separator
            target.path.startsWith(prefix)
        } catch (e: IOException) {
            false
        }
    }


    /**
     * The "page" extra is used, or "" if absent, and a "page" query parameter overrides it; the
     * result reaches the JS side as initPage.
     */
    private fun getPage(): String? {
        var page = if (intent.getStringExtra("page") != null) intent.getStringExtra("page") else ""

        if (intent.data != null) {
            if (intent.data!!.getQueryParameter("page") != null) {
                page = intent.data!!.getQueryParameter("page")
            }
        }
        return page
    }

    private fun initHippy(path: String, isFromAsset: Boolean) {
        // Update callbacks can arrive after the Activity is gone, so no engine is created for a
        // destroyed Activity.
        if (isDestroyed) return
        initParams = HippyEngine.EngineInitParams()
        initParams?.context = application

        initParams?.imageLoader = MyImageLoader()
        initParams?.debugMode = false
        initParams?.enableLog = true
        initParams?.debugServerHost = "localhost:38989"
        // vendor.android.js is the shared core bundle; the same asset-or-file split is applied to
        // index.android.js once the engine is initialized.
        if (isFromAsset) {//assets目录
            initParams?.coreJSAssetsPath = path + File.separator + "vendor.android.js"//如果是来自于asset的js包使用该方法
        } else {//sd卡目录
            initParams?.coreJSFilePath = path + File.separator + "vendor.android.js"//如果是来自于sd卡的js包使用该方法
        }

        // JS, native and background errors are only logged and are not rethrown.
        initParams?.exceptionHandler = object : HippyExceptionHandlerAdapter {
            override fun handleJsException(exception: HippyJsException) {
                LogUtils.e("hippy", exception.message + exception.stack)
                Log.d("dynamicUpgrade", "handleJsException:details===:" + exception.message + exception.stack)
            }

            override fun handleNativeException(exception: Exception, haveCaught: Boolean) {

                LogUtils.e("hippy", exception.message)
                Log.d("dynamicUpgrade", "handleNativeException:details===:" + exception.message)
            }

            override fun handleBackgroundTracing(details: String) {
                LogUtils.e("hippy", details)
                Log.d("dynamicUpgrade", "handleBackgroundTracing:details===:" + details)
            }
        }
        val list = ArrayList<HippyAPIProvider>()
        list.add(MyAPIProvider())
        initParams?.providers = list
        // The engine is kept in a field because onBackPressed, onDestroy and the hippyEngine
        // property all read it.
        mHippyEngine = HippyEngine.create(initParams)
        mHippyEngine?.initEngine(object : HippyEngine.EngineListener {
            override fun onInitialized(statusCode: Int, msg: String?) {
                Log.d("dynamicUpgrade", "onInitialized:details===:" + statusCode + msg)
                // A nonzero status leaves the Activity without a content view, because no module
                // is loaded.
                if (statusCode != 0) {
                    LogUtils.e("MyActivity", "hippy engine init failed code:$statusCode, msg=$msg")
                    return
                }
                // 加载module的参数，这里的参数由业务方自定义
                loadParams = HippyEngine.ModuleLoadParams()
                // The module gets the Activity as its context, whereas the engine was given the
                // application context.
                loadParams!!.context = this@DynamicActivity
                loadParams!!.componentName = "Demo"
                if (isFromAsset) {//assets目录
                    loadParams!!.jsAssetsPath = path + File.separator + "index.android.js"//如果是来自于asset的js包使用该方法
                } else {
                    loadParams!!.jsFilePath = path + File.separator + "index.android.js"//如果是来自于sd卡的js包使用该方法

                }
                loadParams!!.jsParams = HippyMap()
                loadParams!!.jsParams.pushString("initPage", getPage())

                //加载module
                loadParams!!.jsParams.pushString("params", getIntentParams())
                // loadModule returns the root view that the module renders into, and it becomes
                // the whole content of the Activity.
                mHippyView = mHippyEngine?.loadModule(loadParams)

                setContentView(mHippyView)


            }
        })
    }

    //监听返回键，拦截处理
    override fun onBackPressed() {
        // Until the engine exists (for example during the update check), the default back behavior
        // applies.
        if (mHippyEngine == null) {
            super.onBackPressed()
            return
        }
        // If the engine does not take the event, the default back runs now; if it does, JS may
        // later call handleBackPress, which finishes through doActivityBack.
        if (!mHippyEngine!!.onBackPressed(object : HippyEngine.BackPressHandler {
                override fun handleBackPress() {
                    doActivityBack()
                }
            })) {
            super.onBackPressed()
        }
    }

    // 原生处理返回键方法
    fun doActivityBack() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is captured first because releaseHippyView clears the field, and destroyModule
        // still needs the view.
        val hippyView = mHippyView
        releaseHippyView()
        if (mHippyEngine != null) {
            mHippyEngine?.destroyModule(hippyView)
            mHippyEngine?.destroyEngine()
            mHippyEngine = null
        }
        initParams = null
        loadParams = null
    }

    private fun releaseHippyView() {
        // The root view is removed from its parent ViewGroup so that the view hierarchy no longer
        // holds it after teardown.
        if (mHippyView != null && mHippyView!!.parent != null) {
            val parent = mHippyView!!.parent
            if (parent is ViewGroup) {
                val viewParent = mHippyView!!.parent as ViewGroup
                viewParent.removeView(mHippyView)
            }
            mHippyView = null
        }
    }

    /**
     * Exposes the engine, or null before initHippy has run, to DynamicBaseActivity.
     */
    override val hippyEngine: HippyEngine?
        get() = mHippyEngine
    companion object {

        /**
         * Any null argument leaves its extra unset in practice, so getPackage, getPage and
         * getIntentParams fall back to their defaults.
         */
        fun startDynamicActivity(packageStr: String?, pageStr: String?, params: String?, context: Context) {
            val intent = Intent(context, DynamicActivity::class.java)
            intent.putExtra("package", packageStr)
            intent.putExtra("page", pageStr)
            intent.putExtra("params", params)
            context.startActivity(intent)
        }
    }


}
