/*
 * Embeds a Hippy JavaScript module inside a LinearLayout, configured by XML attributes for
 * package, page and params. Each attach to a window registers with EventBus and starts a new
 * engine, whose init callback loads index.android.js and adds the root view as a child. Detaching
 * unregisters and destroys the engine. While the engine lives, login changes from EventBus and
 * host lifecycle events from onLifecycle are forwarded to JS as events, and the page and params
 * setters change only the values read by the next load.
 */
package com.lorvirel.edu.lexue.frontend.dynamic

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.dynamic.adapter.MyImageLoader
import com.lorvirel.edu.lexue.frontend.dynamic.updata.BaseHippyUpdateManager
import com.lorvirel.edu.lexue.frontend.user.message.SignUpMessage
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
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
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DynamicLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), IDynamicLayout {
    val TAG: String = "DynamicLayout"
    private var mHippyEngine: HippyEngine? = null
    private var mHippyView: HippyRootView? = null

    private var hippyPackage: String = ""
    private var hippyPage: String = ""
    private var hippyParams: String = ""

    /**
     * Registers as soon as the view is constructed; onAttachedToWindow registers again only when a
     * detach has unregistered it. Missing attributes fall back to the default package, page
     * "index" and empty params.
     */
    init {
        EventBus.getDefault().register(this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DynamicLayout)
        hippyPackage = typedArray.getString(R.styleable.DynamicLayout_hippy_package) ?: ContextWrapper.getString(R.string.dynamic_default_package)
        hippyPage = typedArray.getString(R.styleable.DynamicLayout_hippy_page) ?: "index"
        hippyParams = typedArray.getString(R.styleable.DynamicLayout_hippy_params) ?: ""
        typedArray.recycle()
    }

    /**
     * When init fails, the callback returns before loading, so no child view is added. Page and
     * params are read inside the callback, so setter calls made before it runs still apply.
     */
    private fun initHippy(path: String, fromAsset: Boolean) {
        val initParams = EngineInitParams().apply {
            context = ContextWrapper.getContext().applicationContext
            imageLoader = MyImageLoader() // 图片加载通常由应用层实现
            debugMode = false // 是否是调试模式
            enableLog = false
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
            override fun onInitialized(statusCode: Int, msg: String?) {
                if (statusCode != 0) {
                    LogUtils.e("MyActivity", "hippy engine init failed code:$statusCode, msg=$msg")
                    return
                }
                val loadParams = ModuleLoadParams().apply {
                    // Uses the view's own context for the module, while the engine above uses the
                    // application context.
                    this.context = getContext()
                    this.componentName = "Demo"
                    if (fromAsset) {
                        this.jsAssetsPath = "$path${File.separator}index.android.js"
                    } else {
                        this.jsFilePath = "$path${File.separator}index.android.js"
                    }
                    val jsParams = HippyMap()
                    jsParams.pushString("initPage", hippyPage)
                    jsParams.pushString("params", hippyParams)
                    this.jsParams = jsParams
                }
                mHippyView = mHippyEngine?.loadModule(loadParams)
                addView(mHippyView)
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChange(ms: SignUpMessage?) {
        mHippyEngine?.sendEvent("onLoginChange", ms != null && ms.isLogin())
    }

    override fun setDynamicPage(page: String) {
        hippyPage = page
    }

    override fun setDynamicParams(params: String) {
        hippyParams = params
    }

    /**
     * Any exception from unregistering is caught and printed rather than thrown.
     */
    override fun unRegisterEventBus() {
        try {
            EventBus.getDefault().unregister(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Destroys the engine on every detach, and the next attach builds a fresh one; errors during
     * teardown are printed.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unRegisterEventBus()
        try {
            mHippyEngine?.let {
                it.destroyModule(mHippyView)
                it.destroyEngine()
                mHippyEngine = null
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun setActivity(activity: Activity?) {

    }

    /**
     * Asset packages load by bare name, others from DYNAMIC_PARENT_PATH plus the name. Any error
     * during setup is printed rather than thrown out of the attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        try {
            val manager = BaseHippyUpdateManager()
            if (manager.isFromAssets(hippyPackage)) {
                initHippy(hippyPackage, true)
            } else {
                initHippy(BaseHippyUpdateManager.DYNAMIC_PARENT_PATH + hippyPackage, false)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * On EVENT_ON_DESTROY the engine is destroyed and cleared, so the send below does nothing; if
     * there was no engine, the method returns early. Other events reach JS under
     * EVENT_PROP_LIFECYCLE as the event's string form.
     */
    override fun onLifecycle(events: IDynamicLayout.Events) {
        if (events == IDynamicLayout.Events.EVENT_ON_DESTROY) {
            mHippyEngine?.let {
                it.destroyModule(mHippyView)
                it.destroyEngine()
                mHippyEngine = null
            } ?: return
        }
        mHippyEngine?.sendEvent(EVENT_PROP_LIFECYCLE, "$events")
    }

}
