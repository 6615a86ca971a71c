// Stand-in for the Hippy JS renderer (com.tencent.mtt.hippy), which no registry serves: the engine of the older
// host API; with no JS engine here it reports that it can't start and loads each instance into an empty root view.
package com.tencent.mtt.hippy;

import android.os.Handler;
import android.os.Looper;

import com.tencent.mtt.hippy.modules.nativemodules.deviceevent.DeviceEventModule;

import java.util.ArrayList;
import java.util.List;

public class HippyEngineManager extends HippyEngine {
    private final List<EngineListener> mListeners = new ArrayList<>();
    private final boolean mDebugMode;

    public HippyEngineManager(boolean debugMode) {
        mDebugMode = debugMode;
    }

    public void addEngineEventListener(EngineListener listener) {
        mListeners.add(listener);
    }

    public void removeEngineEventListener(EngineListener listener) {
        mListeners.remove(listener);
    }

    /** Tells the listeners on the main thread, as the engine does once its background start ends. */
    public void initEngineInBackground() {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (EngineListener listener : new ArrayList<>(mListeners)) {
                initEngine(listener);
            }
        });
    }

    public boolean isDebugMode() {
        return mDebugMode;
    }

    public HippyRootView loadInstance(HippyRootViewParams params, ModuleListener listener) {
        HippyRootView view = new HippyRootView(params.getActivity());
        listener.onInitialized(STATUS_NO_JS_ENGINE, "no JS engine in this host", view);
        return view;
    }

    public void destroyInstance(HippyRootView view) {
    }

    /** No JS page takes BACK here. */
    public boolean onBackPress(DeviceEventModule.InvokeDefaultBackPress handler) {
        return false;
    }
}
