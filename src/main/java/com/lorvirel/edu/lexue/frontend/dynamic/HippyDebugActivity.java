/*
 * Debug screen that hosts a Hippy JS page. onCreate fixes the screen density, builds a debug
 * engine manager for index.bundle on the configured debug host, registers this activity as the
 * engine listener and starts the engine in the background. When the engine calls onInitialized,
 * the activity turns the intent extras into a JSON launch parameter, loads a root view and shows
 * it. The lifecycle methods toggle the global debug flag and forward resume and pause to the
 * engine, and onDestroy removes the instance, the listener and the engine in that order. Back
 * presses go to JS first, and JS can fall back through callSuperOnBackPress.
 */
package com.lorvirel.edu.lexue.frontend.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import com.lorvirel.common.utils.GsonUtils;
import com.lorvirel.common.utils.JsonValidator;
import com.lorvirel.edu.lexue.frontend.dynamic.view.DynamicBaseActivity;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.utils.ScreenAdapterUtil;
import com.lorvirel.edu.lexue.frontend.utils.ShowToastUtil;
import com.tencent.mtt.hippy.HippyEngine;
import com.tencent.mtt.hippy.HippyEngineManager;
import com.tencent.mtt.hippy.HippyRootView;
import com.tencent.mtt.hippy.HippyRootViewParams;
import com.tencent.mtt.hippy.bridge.bundleloader.HippyAssetBundleLoader;
import com.tencent.mtt.hippy.common.HippyJsException;
import com.tencent.mtt.hippy.common.HippyMap;
import com.tencent.mtt.hippy.modules.nativemodules.deviceevent.DeviceEventModule;

import org.json.JSONObject;

import java.util.Set;

/**
 * Hippy 调试页面。
 */
public class HippyDebugActivity extends DynamicBaseActivity implements HippyEngine.EngineListener, DeviceEventModule.InvokeDefaultBackPress {
    private HippyEngineManager mEngineManager;
    private HippyRootView mInstance;
    private MyHippyEngineHost mHost;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the density based on a 1920 design width is in place
        // before anything is measured.
        ScreenAdapterUtil.applyApplicationCustomDensity(getApplication(), 1920.0F);
        super.onCreate(savedInstanceState);
        // requestFeature has to come before any content is set, and setContentView only runs later
        // in onInitialized.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mHost = new MyHippyEngineHost(getApplication());
        mEngineManager =mHost.createDebugHippyEngineManager("index.bundle",HippyConfig.HIPPY_DEBUG_HOST,mHost.getPackages());
        mEngineManager.addEngineEventListener(this);
        // Initialization is asynchronous, so mInstance stays null until onInitialized runs.
        mEngineManager.initEngineInBackground();
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The debug flag is true only while this activity is resumed; onPause resets it.
        HippyConfig.Companion.setHIPPY_IS_DEBUG(true);
        mEngineManager.onEngineResume();


    }

    @Override
    protected void onPause() {
        super.onPause();
        HippyConfig.Companion.setHIPPY_IS_DEBUG(false);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The engine is paused in onStop, not onPause, so it keeps running while the activity is
        // only partly hidden.
        mEngineManager.onEnginePause();

    }

    /**
     * Both entry points put the same "params" string extra; this one starts the activity directly,
     * and the next one returns the Intent for the caller to launch.
     */
    public static void startDynamicDebugActivity(String params, Context ct) {
        Intent intent = new Intent(ct, HippyDebugActivity.class);
        intent.putExtra("params", params);
        ct.startActivity(intent);
    }

    public static Intent getDynamicDebugActivityIntent(String params, Context ct) {
        Intent intent = new Intent(ct, HippyDebugActivity.class);
        intent.putExtra("params", params);
        return intent;
    }

    @Override
    protected void onDestroy() {
        mEngineManager.destroyInstance(mInstance);
        mEngineManager.removeEngineEventListener(this);
        mEngineManager.destroyEngine();
        super.onDestroy();
    }

    /**
     * 如果 JS 没有处理，回退到父类处理。
     */
    @Override
    public void onBackPressed() {
       // onBackPress returns true when the JS side takes the event; otherwise the default back
       // handling runs.
       if (mEngineManager.onBackPress(this)){
            return;
        }
        super.onBackPressed();
    }

    /**
     * JS 层没有处理时调用的方法。
     */
    @Override
    public void callSuperOnBackPress() {
        // Goes straight to the superclass, bypassing the JS check in onBackPressed so it cannot
        // loop back into the engine.
        super.onBackPressed();
    }

    /**
     * The result falls back to the literal "params". A string extra replaces it, and a "params"
     * query parameter on the data URI replaces both, so the URI wins when both are present.
     */
    private String getIntentParams() {
        Intent intent = getIntent();
        String params = "params";
        if (intent.getStringExtra("params") != null) {
            params = intent.getStringExtra("params");
        }
        if (intent.getData() != null && intent.getData().getQueryParameter("params") != null) {
            params = intent.getData().getQueryParameter("params");
        }
        return params;
    }


    /**
     * Builds {"action":...,"params":[{"key":k,"value":v},...]} from the extras. Values that pass
     * JsonValidator are inserted as raw JSON; all others are inserted as quoted, escaped strings.
     */
    private String getBridgeParams() {
        // getStringExtra returns null for non-string extras, and String.valueOf turns null into
        // the text null before quoting. For extras a and b the result is
        // {"action":"X","params":[{"key":"a","value":...},{"key":"b","value":...}]}.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The action is inserted without escaping; a null action becomes the text null inside the
        // quotes.
        StringBuffer paramsJson = new StringBuffer("{\"action\":\"" + intent.getAction() + "\"");
        if (bundle != null) {

            Set<String> set = bundle.keySet();
            // The array is opened only when there are keys, so an empty bundle produces just
            // {"action":"..."}.
            if (set.size() > 0)
                paramsJson.append(",\"params\":[");
            int index = 0;
            for (Object key : set) {
                String value = intent.getStringExtra(key.toString());
                LogUtil.v("HippyDebugActivity   intent extras :: " + key + "   value :: " + value);
                if (new JsonValidator().validate(value)) {
                    paramsJson.append("{\"key\":" + JSONObject.quote(key.toString()) + ",\"value\":" + value + "}");
                } else {
                    paramsJson.append("{\"key\":" + JSONObject.quote(key.toString()) + ",\"value\":" + JSONObject.quote(String.valueOf(value)) + "}");
                }

                // Closes the array after the last key and adds a comma after every other key, so
                // the brackets stay balanced.
                if (index == (set.size() - 1))
                    paramsJson.append("]");
                else
                    paramsJson.append(",");

                index += 1;

            }

        } else {
            intent.getData();
        }


        paramsJson.append("}");
        // If the assembled text is malformed, the activity shows a toast, finishes, and returns an
        // empty string, which onInitialized still passes on as the launch parameter.
        if (GsonUtils.isBadJson(paramsJson.toString())) {
            ShowToastUtil.showToast("参数错误");
            finish();
            return "";
        } else {
            return paramsJson.toString();
        }
    }

    @Override
    public void onInitialized(int i, String s) {
        // The asset bundle loader is used only outside debug mode; in debug mode the manager loads
        // the bundle from the debug host instead. The root view is named Demo and receives the
        // JSON from getBridgeParams under the "params" key.
        HippyRootViewParams.Builder builder = new HippyRootViewParams.Builder();
        HippyMap hippyMap = new HippyMap();
        hippyMap.pushString("params", getBridgeParams());
        HippyAssetBundleLoader loader = new HippyAssetBundleLoader(this,"index.android_test.js");
        if(!mEngineManager.isDebugMode()){
            builder.setBundleLoader(loader);
        }
        builder.setActivity(this).setName("Demo").setLaunchParams(hippyMap);
        mInstance = mEngineManager.loadInstance(builder.build(), new HippyEngine.ModuleListener() {
            @Override
            public void onInitialized(int i, String s, HippyRootView hippyRootView) {

            }

            @Override
            public boolean onJsException(HippyJsException e) {
                return true;
            }
        });
        // This is the only place the content view is set, so the screen shows nothing until the
        // engine has initialized.
        setContentView(mInstance);

    }

    @Override
    public HippyEngine getHippyEngine() {
        // Exposes the engine manager as the engine for the base activity.
        return mEngineManager;
    }
}
