/*
 * Drives one Hippy engine that renders a JS page into a host ViewGroup. init copies the
 * configuration, subscribes to EventBus and starts the engine. The engine's asynchronous callback
 * loads the module with initPage, params and from, and adds the resulting view to the container if
 * setHippyRootView was called before that point. The onHippy* methods forward lifecycle names to
 * JS as "lifecycle" events, and login changes go out as "onLoginChange". release unsubscribes,
 * destroys the module and the engine, then detaches the view.
 */
package com.lorvirel.edu.lexue.frontend.dynamic.view;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.lorvirel.edu.lexue.frontend.dynamic.MyAPIProvider;
import com.lorvirel.edu.lexue.frontend.dynamic.adapter.MyImageLoader;
import com.lorvirel.edu.lexue.frontend.dynamic.updata.BaseHippyUpdateManager;
import com.lorvirel.edu.lexue.frontend.user.message.SignUpMessage;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.tencent.mtt.hippy.HippyAPIProvider;
import com.tencent.mtt.hippy.HippyEngine;
import com.tencent.mtt.hippy.HippyRootView;
import com.tencent.mtt.hippy.adapter.exception.HippyExceptionHandlerAdapter;
import com.tencent.mtt.hippy.common.HippyJsException;
import com.tencent.mtt.hippy.common.HippyMap;
import com.tencent.mtt.hippy.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicViewManager {
    private static final String LIFECYCLE = "lifecycle";
    /**
     * Null before init, when engine setup throws, and after release; the lifecycle methods check
     * for this.
     */
    private HippyEngine mHippyEngine;
    /**
     * Assigned only inside the init callback once the module has loaded.
     */
    private HippyRootView mHippyView;
    /**
     * Container for the module view; it is read only when the engine finishes initializing, so
     * setting it later does not attach the view.
     */
    private ViewGroup hippyRootView;
    private DynamicViewConfiguration configuration;
    private boolean isDebug;
    private String hippyPackage;
    private String hippyPage;
    private String hippyFrom;
    private String hippyParams;
    private Context mContext;
    private HippyEngine.ModuleLoadParams loadParams;

    /**
     * Registers this object on the default EventBus, so release must be called later to unregister
     * it; the engine starts immediately afterwards.
     */
    public void init(DynamicViewConfiguration configuration){

        this.configuration = configuration;

        // Can be null if the configuration's weakly held context was already collected; this value
        // becomes the module load context.
        mContext =  configuration.getContext();
        isDebug = configuration.isDebug;
        hippyPackage = configuration.getHippyPackage();
        hippyPage = configuration.hippyPage;
        hippyParams = configuration.hippyParams;
        hippyFrom = configuration.hippyFrom;

        EventBus.getDefault().register(this);
        initHippyEngine();
    }

    /**
     * Both bundles, vendor.android.js for the core and index.android.js for the page, are resolved
     * under path; they are read from assets when isFromAsset is true and from the file system
     * otherwise.
     */
    private void initHippyEngine(final String path, final boolean isFromAsset) {
        HippyEngine.EngineInitParams params = new HippyEngine.EngineInitParams();

        // The engine is created on the application context, while the module load below uses the
        // configured context.
        params.context = ContextWrapper.getContext().getApplicationContext();
        params.imageLoader = new MyImageLoader();
        params.debugMode=false;
        params.enableLog=true;
        params.debugServerHost="localhost:38989";

        // The core js bundle is read either from the assets or from a file path
        if (isFromAsset) {
            params.coreJSAssetsPath = path + File.separator + "vendor.android.js";
        } else {
            params.coreJSFilePath = path + File.separator + "vendor.android.js";
        }
        // All three handlers only log; no exception is passed back to the host.
        params.exceptionHandler = new HippyExceptionHandlerAdapter() {
            @Override
            public void handleJsException(HippyJsException exception) {
                LogUtils.e("hippy", exception.getMessage() + exception.getStack());
            }

            @Override
            public void handleNativeException(Exception exception, boolean isCrash) {
                LogUtils.e("hippy", exception.getMessage());
            }

            @Override
            public void handleBackgroundTracing(String details) {
                LogUtils.e("hippy", details);
            }
        };
        //Register the initialized API instance
        List<HippyAPIProvider> list = new ArrayList<HippyAPIProvider>();
        list.add(new MyAPIProvider());
        params.providers = list;
        //Initialize the hippy engine and get the hippyEngine object
        mHippyEngine = HippyEngine.create(params);
        // Engine startup reports through onInitialized, and the module is loaded only there, so
        // mHippyView stays null until this callback succeeds.
        mHippyEngine.initEngine(new HippyEngine.EngineListener() {
            @Override
            public void onInitialized(int statusCode, String msg) {
                // A non-zero status is logged and the module is not loaded.
                if (statusCode != 0) {
                    //initialize failed
                    LogUtils.e("MyActivity", "hippy engine init failed code:" + statusCode + ", msg=" + msg);
                    return;
                }
                //To load the hippy module, the component name should match the app name in your js code like the following:
                //AppRegistry.registerComponent('Demo', () => App);
                loadParams = new HippyEngine.ModuleLoadParams();
                loadParams.context = mContext;
                loadParams.componentName = "Demo";
                if (isFromAsset) {
                    loadParams.jsAssetsPath = path + File.separator + "index.android.js";
                } else {
                    loadParams.jsFilePath = path + File.separator + "index.android.js";
                }
                loadParams.jsParams = new HippyMap();
                // These three keys carry the configured page, params and source into the JS entry.
                loadParams.jsParams.pushString("initPage", hippyPage);
                loadParams.jsParams.pushString("params", hippyParams);
                loadParams.jsParams.pushString("from", hippyFrom);
                mHippyView = mHippyEngine.loadModule(loadParams);
                if (hippyRootView != null) {
                    hippyRootView.addView(mHippyView);
                }
            }
        });
    }

    /**
     * Delivered on the main thread; forwards the login flag to JS.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChange(SignUpMessage event) {
        mHippyEngine.sendEvent("onLoginChange", event.isLogin());
    }

    /**
     * Chooses where the bundles live. A package that the update manager reports as bundled in
     * assets is read from the asset folder named after the package; any other package is read from
     * DYNAMIC_PARENT_PATH plus the package name. For example, "android" found in assets gives the
     * core path "android/vendor.android.js". Any throwable is printed and swallowed, which can
     * leave mHippyEngine null.
     */
    private void initHippyEngine() {

        try {
            BaseHippyUpdateManager baseHippyUpdateManager = new BaseHippyUpdateManager();

            if(baseHippyUpdateManager.isFromAssets(hippyPackage)){
                initHippyEngine(hippyPackage,true);
            }else {

                initHippyEngine(BaseHippyUpdateManager.Companion.getDYNAMIC_PARENT_PATH() +hippyPackage ,false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Destroys the module view first, then the engine, and clears the reference so later lifecycle
     * calls do nothing.
     */
    private void releaseHippyEngine() {
        try {
            if(mHippyEngine!=null) {
                mHippyEngine.destroyModule(mHippyView);
                mHippyEngine.destroyEngine();
                mHippyEngine=null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Detaches the module view from its parent; the reference is cleared only when the view had a
     * parent.
     */
    private void releaseHippyView(){
        if(mHippyView !=null && mHippyView.getParent() !=null){
            ViewParent parent = mHippyView.getParent();
            if(parent instanceof ViewGroup){
                ((ViewGroup)parent).removeView(mHippyView);
            }
            mHippyView = null;
        }
    }

    public void setHippyRootView(ViewGroup hippyRootView) {
        this.hippyRootView = hippyRootView;
    }

    /**
     * Each lifecycle method sends its own name under the "lifecycle" event and does nothing when
     * no engine exists.
     */
    public void onHippyCreate(){
        if(mHippyEngine!=null)
            mHippyEngine.sendEvent(LIFECYCLE, "onCreate");;
    }

    public  void onHippyResume(){
        if(mHippyEngine!=null)mHippyEngine.sendEvent(LIFECYCLE, "onResume");
    }

    public void onHippyPause(){
        if(mHippyEngine!=null)mHippyEngine.sendEvent(LIFECYCLE, "onPause");
    }

    public void onHippyStop(){
        if(mHippyEngine!=null)mHippyEngine.sendEvent(LIFECYCLE, "onStop");;
    }

    public void onHippyDestroy(){
        if(mHippyEngine!=null)mHippyEngine.sendEvent(LIFECYCLE, "onDestroy");;
    }

    /**
     * Unregisters from EventBus before the engine is destroyed, so login events stop arriving
     * first. Errors from unregistering are printed and ignored.
     */
    public void release(){
        try {
            EventBus.getDefault().unregister(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        releaseHippyEngine();
        releaseHippyView();

        configuration = null;
        mContext = null;
        loadParams = null;
    }
}
