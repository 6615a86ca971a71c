// Stand-in for the Hippy JS renderer (com.tencent.mtt.hippy), which no registry serves: there is no JS engine
// here, so an engine reports that it can't start and loads each module into an empty root view.
package com.tencent.mtt.hippy;

import android.content.Context;

import com.tencent.mtt.hippy.adapter.exception.HippyExceptionHandlerAdapter;
import com.tencent.mtt.hippy.adapter.image.HippyImageLoader;
import com.tencent.mtt.hippy.common.HippyJsException;
import com.tencent.mtt.hippy.common.HippyMap;

import java.util.List;

public class HippyEngine {
    /** Status of initEngine when no JS engine can run. */
    public static final int STATUS_NO_JS_ENGINE = -1;

    private final HippyEngineContext mEngineContext = new HippyEngineContext();

    public static HippyEngine create(EngineInitParams params) {
        return new HippyEngine();
    }

    public void initEngine(EngineListener listener) {
        listener.onInitialized(STATUS_NO_JS_ENGINE, "no JS engine in this host");
    }

    public HippyRootView loadModule(ModuleLoadParams params) {
        return new HippyRootView(params.context);
    }

    public void destroyModule(HippyRootView view) {
    }

    public void destroyEngine() {
    }

    /** Events go to the JS side; without one they are dropped. */
    public void sendEvent(String event, Object params) {
    }

    /** No JS page handles BACK here, so the host's own back press runs. */
    public boolean onBackPressed(BackPressHandler handler) {
        return false;
    }

    public void onEngineResume() {
    }

    public void onEnginePause() {
    }

    public HippyEngineContext getEngineContext() {
        return mEngineContext;
    }

    public static class EngineInitParams {
        public Context context;
        public HippyImageLoader imageLoader;
        public boolean debugMode;
        public boolean enableLog;
        public String debugServerHost;
        public String coreJSAssetsPath;
        public String coreJSFilePath;
        public HippyExceptionHandlerAdapter exceptionHandler;
        public List<HippyAPIProvider> providers;
    }

    public static class ModuleLoadParams {
        public Context context;
        public String componentName;
        public String jsAssetsPath;
        public String jsFilePath;
        public HippyMap jsParams;
    }

    public interface EngineListener {
        void onInitialized(int statusCode, String msg);
    }

    public interface ModuleListener {
        void onInitialized(int statusCode, String msg, HippyRootView hippyRootView);

        boolean onJsException(HippyJsException exception);
    }

    public interface BackPressHandler {
        void handleBackPress();
    }
}
