/*
 * Hosts a Hippy JavaScript page inside a LinearLayout and connects it to the app's lifecycle and
 * login events. Construction reads the `hippy_params` XML attribute, registers with EventBus, and
 * builds a debug-capable engine manager through MyHippyEngineHost. It then starts engine
 * initialization in the background. When the engine reports back in onInitialized, a root view is
 * loaded with those params and added as a child. The owner must forward lifecycle events, and must
 * call unRegisterEventBus because init always registers.
 */
package com.lorvirel.edu.lexue.frontend.dynamic

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.user.message.SignUpMessage
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.tencent.mtt.hippy.HippyEngine
import com.tencent.mtt.hippy.HippyEngineManager
import com.tencent.mtt.hippy.HippyRootView
import com.tencent.mtt.hippy.HippyRootViewParams
import com.tencent.mtt.hippy.bridge.bundleloader.HippyAssetBundleLoader
import com.tencent.mtt.hippy.common.HippyJsException
import com.tencent.mtt.hippy.common.HippyMap
import com.tencent.mtt.hippy.modules.nativemodules.deviceevent.DeviceEventModule
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DynamicTestLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), HippyEngine.EngineListener, DeviceEventModule.InvokeDefaultBackPress, IDynamicLayout {
    private var mHost: MyHippyEngineHost? = null
    private var mEngineManager: HippyEngineManager? = null
    private var mInstance: HippyRootView? = null
    private var mActivity: Activity? = null
    /**
     * Filled once from XML in init, defaulting to "" when the attribute is absent, and passed to
     * JavaScript under the launch key "params".
     */
    private var hippyParams = ""
    override fun setActivity(activity: Activity?) {
        mActivity = activity
    }

    /**
     * Any exception from unregistering is swallowed, so this can be called more than once without
     * crashing.
     */
    override fun unRegisterEventBus() {
        try {
            EventBus.getDefault().unregister(this)
        } catch (ignored: Exception) {
        }
    }

    /**
     * On destroy the instance is removed before the listener and the engine, and both fields are
     * nulled. That makes the sendEvent check below skip, so "onDestroy" itself never reaches
     * JavaScript and any later call does nothing. Other events are sent by their display name, for
     * example EVENT_ON_PAUSE as "onPause".
     */
    override fun onLifecycle(events: IDynamicLayout.Events) {
        if (events == IDynamicLayout.Events.EVENT_ON_DESTROY) {
            if (mEngineManager == null) {
                return
            }
            mEngineManager!!.destroyInstance(mInstance)
            mEngineManager!!.removeEngineEventListener(this)
            mEngineManager!!.destroyEngine()
            mEngineManager = null
            mInstance = null
        }
        if (mEngineManager != null) {
            mEngineManager!!.sendEvent(EVENT_PROP_LIFECYCLE, events.toString())
        }
    }

    /**
     * Called by the engine after initEngineInBackground from init, so mEngineManager is non-null
     * here unless destroy already ran.
     */
    override fun onInitialized(statusCode: Int, msg: String?) {
        val builder = HippyRootViewParams.Builder()
        val map = HippyMap()
        map.pushString("params", hippyParams)
        val loader: HippyAssetBundleLoader = HippyAssetBundleLoader(context, "index.android_test.js")
        // In debug mode no loader is set, so the script comes from the debug configuration given
        // in init ("index.bundle" on HIPPY_DEBUG_HOST) rather than the bundled asset.
        if (!mEngineManager!!.isDebugMode) {
            builder.setBundleLoader(loader)
        }
        builder.setActivity(mActivity).setName("Demo").setLaunchParams(map)
        mInstance = mEngineManager!!.loadInstance(builder.build(), object : HippyEngine.ModuleListener {
            override fun onInitialized(statusCode: Int, msg: String?, hippyRootView: HippyRootView?) {}
            override fun onJsException(exception: HippyJsException): Boolean {
                return true
            }
        })
        // loadInstance can return null, in which case nothing is attached. Otherwise pressing down
        // from the root view moves focus to `header_tab_recycler_view`.
        if (null != mInstance) {
            mInstance!!.setNextFocusDownId(R.id.header_tab_recycler_view)
            addView(mInstance)
        }
    }

    /**
     * Runs on the main thread. JavaScript receives true only for a non-null message whose isLogin
     * is true; a null message sends false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChange(ms: SignUpMessage?) {
        mEngineManager?.sendEvent("onLoginChange", ms?.isLogin == true)
    }

    override fun setDynamicPage(page: String) {}
    override fun setDynamicParams(params: String) {}
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun callSuperOnBackPress() {}

    init {
        if (context is Activity) {
            mActivity = context
        }
        // Registration here is paired with unRegisterEventBus, which the owner must call.
        EventBus.getDefault().register(this)
        // The TypedArray is recycled right after reading the one string it needs.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DynamicLayout)
        hippyParams = typedArray.getString(R.styleable.DynamicLayout_hippy_params) ?: ""
        typedArray.recycle()
        // ContextWrapper.getContext() must return an Application, or this cast throws during
        // construction.
        mHost = MyHippyEngineHost(ContextWrapper.getContext() as Application)
        mEngineManager = mHost!!.createDebugHippyEngineManager("index.bundle", HippyConfig.HIPPY_DEBUG_HOST, mHost!!.packages)
        // The listener is added before initialization starts so that the onInitialized callback is
        // not missed.
        mEngineManager!!.addEngineEventListener(this)
        mEngineManager!!.initEngineInBackground()
    }
}
