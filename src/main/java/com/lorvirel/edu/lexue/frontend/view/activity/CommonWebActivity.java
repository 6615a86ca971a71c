/*
 * Hosts one web page in a WebView built in code and links it to the native app in both directions.
 * initView reads the intent and collects user and device values into a WebParamsBean. It then sets
 * up the WebView with a JavaScript bridge and loads the "webUrl" extra, sending those values as
 * request headers when the URL is https. Each time page loading reports 100 percent, the same
 * values are pushed into the page through javascript: calls. The page can call back through the
 * bridge to navigate, close, report analytics, log in or signal payment. Bridge flags decide
 * whether back and arrow keys go to the page, and a Handler moves loading-indicator changes and
 * the post-payment lookup onto the main thread.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.lorvirel.common.utils.GsonUtils;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.User;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityCommonWebBinding;
import com.lorvirel.edu.lexue.frontend.event.PayResultEvent;
import com.lorvirel.edu.lexue.frontend.event.UserBuyEvent;
import com.lorvirel.edu.lexue.frontend.helper.VipEndTimeHelper;
import com.lorvirel.edu.lexue.frontend.models.LaunchAppBean;
import com.lorvirel.edu.lexue.frontend.report.MobAnalyze;
import com.lorvirel.edu.lexue.frontend.report.bean.AssociationRegistration;
import com.lorvirel.edu.lexue.frontend.report.bean.PageVisitDetail;
import com.lorvirel.edu.lexue.frontend.report.bean.PaidPayDetail;
import com.lorvirel.edu.lexue.frontend.user.UserService;
import com.lorvirel.edu.lexue.frontend.user.message.SignUpMessage;
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.DensityUtil;
import com.lorvirel.edu.lexue.frontend.utils.DeviceUtil;
import com.lorvirel.edu.lexue.frontend.utils.DevicesUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LaunchAppUtil;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.utils.LoginUtil;
import com.lorvirel.edu.lexue.frontend.utils.SharedPreferencesUtils;
import com.lorvirel.edu.lexue.frontend.utils.ToastUtil;
import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity;
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.HomePageActivity;
import com.lorvirel.edu.tvplayer.bean.WebParamsBean;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import solradex.analysis.PageAnalyzeManager;
import solradex.analysis.bean.AnalyzeStatus;

public class CommonWebActivity extends BaseActivity {
    private final static String UMENG_TAG = CommonWebActivity.class.getSimpleName();
    private WebView mWebView;
    /**
     * Created at the end of init(), before any URL is loaded. The WebViewClient, the
     * WebChromeClient and onKeyDown all read its flags.
     */
    private IJavascriptInterface mJavascriptInterface;
    private String mSrcUrl;
    private ActivityCommonWebBinding binding;
    private ViewGroup mWebViewLayout;
    private View loading;
    /**
     * Created in initView and set to null in onDestroy, so bridge methods that check it for null
     * do nothing once the activity is destroyed.
     */
    private Handler mHandler;
    /**
     * Message codes handled by MyHandler: show loading, hide loading, and fetch the VIP end time
     * after a payment.
     */
    private final int SHOW_LOADING = 1001;
    private final int HIDDEN_LOADING = 1000;
    private final int USER_IS_PAY = 1002;

    /**
     * 跳转Activity
     *
     * @param context
     * @return
     */
    public static Intent newIntent(Context context, String url) {
        // Only "webUrl" is set here. With no "backToHome" extra, getParams_2 parses null, which
        // gives false, so the back key finishes the screen instead of going home.
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("webUrl", url);
        return intent;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Registered first so that login and pay events posted during the load reach this
        // activity. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mHandler = new MyHandler(this);
        getParams_2();
        binding = (ActivityCommonWebBinding) getDataBinding();
        mWebViewLayout = binding.webviewLayout;
        loading = binding.loading;
        // Built before init() and getUrl() because login() reads it for headers as soon as the URL
        // loads. Preference-backed fields default to "" when the key is absent.
        webParamsBean = new WebParamsBean(UserService.getInstance().getUserId(), UserService.getInstance().getUserToken(),
                GlobalMethod.getMacAddress(ContextWrapper.getContext()), SharedPreferencesUtils.getString("Eth_Mac", ""),
                String.valueOf(GlobalMethod.getVersionCode(EduApp.getInstance())),
                ContextWrapper.getContext().getPackageName(),
                SharedPreferencesUtils.getString("device_num", ""),
                "OTT", ChannelUtil.getChannelName(EduApp.getInstance()),
                SharedPreferencesUtils.getString("dev_model", ""),
                SharedPreferencesUtils.getString("LBS_PROVINCE", ""),
                SharedPreferencesUtils.getString("LBS_CITY", ""),
                SharedPreferencesUtils.getString("LBS_LATITUDE", ""),
                SharedPreferencesUtils.getString("LBS_LONGITUDE", ""));
        // The order matters: init() creates mWebView, and getUrl() then calls login(), which calls
        // mWebView.loadUrl.
        init();
        getUrl();
    }

    /**
     * Stays null only if parsing throws. A missing extra yields false, not null.
     */
    private Boolean isBackToHome;

    private void getParams_2() {
        try {
            // parseBoolean is true only for "true" in any letter case. For example, "TRUE" gives
            // true, while "yes" or an absent extra gives false.
            isBackToHome = Boolean.parseBoolean(getIntent().getStringExtra("backToHome"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.e("CommonWebActivity   isBackToHome  ==  " + isBackToHome);
    }

    /**
     * 获取URL
     */
    private void getUrl() {
        mSrcUrl = getIntent().getStringExtra("webUrl");
        // A missing or empty URL shows a toast and closes the screen without loading anything.
        if (TextUtils.isEmpty(mSrcUrl)) {
            GlobalMethod.showToast(this, getString(R.string.parameter_error));
            finish();
        } else {
            LogUtil.i("src web_url=" + mSrcUrl);
            login();
        }
    }

    /**
     * 加载URL，带参数
     */
    private void login() {
        Map<String, String> extraHeaders;
        try {
            if (mSrcUrl == null) {
                return;
            }
            // An https URL with a built bean is loaded with 13 extra headers, one per bean field
            // except userId. The user id reaches the page later through setJsUserId.
            if (mSrcUrl.startsWith("https://") && webParamsBean != null) {
                extraHeaders = new HashMap<>();
                try {
                    extraHeaders.put("UserToken", webParamsBean.userToken);
                    extraHeaders.put("Mac", webParamsBean.mac);
                    extraHeaders.put("EthMac", webParamsBean.ethMac);
                    extraHeaders.put("VersionCode", webParamsBean.versionCode);
                    extraHeaders.put("PackageName", webParamsBean.packageName);
                    extraHeaders.put("DeviceNum", webParamsBean.deviceNum);
                    extraHeaders.put("Terminal", webParamsBean.terminal);
                    extraHeaders.put("Channel", webParamsBean.channel);
                    extraHeaders.put("DeviceModel", webParamsBean.deviceModel);
                    extraHeaders.put("Province", webParamsBean.province);
                    extraHeaders.put("City", webParamsBean.city);
                    extraHeaders.put("Latitude", webParamsBean.latitude);
                    extraHeaders.put("Longitude", webParamsBean.longitude);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mWebView.loadUrl(mSrcUrl, extraHeaders);
            } else if (mSrcUrl.startsWith("http://") || mSrcUrl.startsWith("https://")) {
                mWebView.loadUrl(mSrcUrl);
            }
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs the page's onActivityRestart function each time the activity comes back after being
        // stopped.
        mWebView.loadUrl("javascript:onActivityRestart()");
    }

    private WebParamsBean webParamsBean;

    /**
     * H5 页面 Js 代码, 当页面进入的时候需要调用此方法告知 H5 | WebView 当前使用者的参数信息.
     *
     */
    private void setJsUserId() {
        // Called from onProgressChanged each time progress reports 100. It can therefore run more
        // than once for the same page, and again after each in-site navigation.
        LogUtil.d("CommonWebView setJsUserId ---------->>>>>>>>> ::  mWebView :: " + mWebView + "  webParamsBean :: " + webParamsBean);
        if (mWebView != null && webParamsBean != null) {
            // This is the same JSON that getInterfaceParams returns to the page on request.
            String json = GsonUtils.toJson(EduApi.getH5AddOrderActionType());
            LogUtil.d("CommonWebView setJsUserId ---------->>>>>>>>> ::  json :: " + json);
            String deviceId;
            // By default the device id is deviceNum. The first channel check replaces it with a
            // hardware id read through reflection.
            if (ChannelUtil.isSkyworthChannel(ContextWrapper.getContext())) {
                deviceId = getSkyworthDeviceId();
            } else {
                deviceId = webParamsBean.deviceNum;
            }
            // The second channel check runs after the first and overrides it. It uses a system
            // version property and falls back to "6.1.1" when that property is null or empty.
            if (ChannelUtil.isXGimiChannel(ContextWrapper.getContext())) {
                deviceId = DevicesUtil.getSystemParams("ro.xgimi.gmui.version");
                if (deviceId == null || deviceId.isEmpty()) {
                    deviceId = "6.1.1";
                }
            }
            // Passed as the text "true" or "false". For example, a width of 1920 px gives "true"
            // and 1280 px gives "false".
            String isDisplayMetricsIsBig = String.valueOf(getResources().getDisplayMetrics().widthPixels > 1600);
            // Gives "true" when total RAM is above 1000 MB. For example, 2048 MB gives "true" and
            // 1000 MB gives "false".
            String isMemoryIsHeight = String.valueOf(DeviceUtil.getTotalRamMB() > 1000);
            // One javascript: URL runs 20 setter calls in order, each taking its value as a
            // single-quoted string. The page must define every function: if an earlier call
            // throws, the later ones in the same script do not run.
            mWebView.loadUrl("javascript:setJsUserId('" + webParamsBean.userId + "');"
                    + "setUserToken('" + webParamsBean.userToken + "');"
                    + "setMac('" + webParamsBean.mac + "');"
                    + "setEthMac('" + webParamsBean.ethMac + "');"
                    + "setVersionCode('" + webParamsBean.versionCode + "');"
                    + "setPackageName('" + webParamsBean.packageName + "');"
                    + "setDeviceNum('" + webParamsBean.deviceNum + "');"
                    + "setTerminal('" + webParamsBean.terminal + "');"
                    + "setInterfaceParams('" + json + "');"
                    + "setChannel('" + webParamsBean.channel + "');"
                    + "setDeviceModel('" + webParamsBean.deviceModel + "');"
                    + "setProvince('" + webParamsBean.province + "');"
                    + "setCity('" + webParamsBean.city + "');"
                    + "setLatitude('" + webParamsBean.latitude + "');"
                    + "setLongitude('" + webParamsBean.longitude + "');"
                    + "setDeviceId('" + deviceId + "');"
                    + "setDisplayMetricsIsBig('" + isDisplayMetricsIsBig + "');"
                    + "setMemoryIsHeight('" + isMemoryIsHeight + "');"
                    + "setAndroidVersion('" + Build.VERSION.SDK_INT + "');"
                    + "setDeviceWidth('" + DensityUtil.getScreenWidth(this) + "');"
            );
        }
    }

    /**
     * 获得创维 Sdk 的设备id
     *
     * @return
     */
    @android.annotation.SuppressLint("PrivateApi")
    private String getSkyworthDeviceId() {
        // Calls the hidden android.os.SystemProperties.get through reflection. Any failure, such
        // as the class or method being unavailable, returns "".
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            get.setAccessible(true);
            return (String) (get.invoke(null, "persist.sys.hwconfig.stb_id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void onDestroy() {
        // Teardown order: the loading UI is cleared, the WebView is detached from its parent, then
        // stopped and destroyed, and the field is set to null.
        cancelLoadingDialog();
        mWebViewLayout.removeView(mWebView);
        mWebView.stopLoading();
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.clearHistory();
        mWebView.clearView();
        mWebView.removeAllViews();
        mWebView.destroy();
        mWebView = null;
        // Drops queued show, hide and pay messages so none of them run after the views are torn
        // down.
        if (mHandler != null) {
            mHandler.removeMessages(SHOW_LOADING);
            mHandler.removeMessages(HIDDEN_LOADING);
            this.mHandler.removeMessages(USER_IS_PAY);
        }
        mHandler = null;
        try {
            // Both calls are wrapped so that an exception here does not stop super.onDestroy from
            // running.
            binding.webRootView.removeAllViews();
            EventBus.getDefault().unregister(this);
        } catch (Exception ex) {
        }
        super.onDestroy();
    }

    /**
     * 初始化WebView参数
     */
    @android.annotation.SuppressLint("JavascriptInterface")
    private void init() {
        // The WebView is built with the application context and added at full size into
        // webviewLayout, not declared in the layout XML.
        mWebView = new WebView(getApplicationContext());
        mWebViewLayout.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mWebView.setBackgroundColor(getResources().getColor(R.color.transparent));
        WebSettings webSetting = mWebView.getSettings();
        // JavaScript must be enabled for both the jsAndroidObj bridge and the javascript: URLs
        // this activity loads.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation turns arrow-key forwarding off. A page that wants arrow keys
                // must call setDispatchKeyEvent("true") again after it loads.
                mJavascriptInterface.setDispatchKeyEvent("false");
                // Returning false lets the WebView handle URLs that start with "openapp" itself.
                if (url.startsWith("openapp")) {
                    return false;
                }
                // The bridge and the user's data go only to pages on the host this screen was opened with.
                if (!isSrcHost(url)) {
                    // Returning true without loading drops the navigation entirely, so links to
                    // other hosts do nothing.
                    return true;
                }
                // Same-host navigations are reloaded here with loadUrl(url), which carries none of
                // the extra headers sent on the first https load.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels that load.
                handler.cancel();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Unless the page has taken control through setWebControlProgress, any progress
                // event shows the loading view and 100 hides it. Both changes go through mHandler.
                if (!mJavascriptInterface.isWebControlProgress()) {
                    if (loading.getVisibility() != View.VISIBLE) {
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(SHOW_LOADING);
                        }
                    }
                    if (newProgress == 100) {
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(HIDDEN_LOADING);
                        }
                    }
                }
                // Runs whoever controls the indicator. The page gets its user data only after
                // progress reaches 100.
                if(newProgress == 100){
                    setJsUserId();
                }
            }
        });
        // Exposed to the page as window.jsAndroidObj. Only methods annotated with
        // @JavascriptInterface can be called from JavaScript, so the three is* getters can only be
        // called from Java.
        mJavascriptInterface = new IJavascriptInterface();
        mWebView.addJavascriptInterface(mJavascriptInterface, "jsAndroidObj");
    }

    private boolean isSrcHost(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(mSrcUrl).getHost());
    }

    /**
     * Bridge methods are called on the WebView's JavaBridge thread, not the main thread, so
     * loading-view changes are posted through mHandler.
     */
    class IJavascriptInterface {
        /**
         * All three flags start false and are only changed by the page through the setters below,
         * except that navigation resets isDispatchKeyEvent.
         */
        private boolean isDispatchKeyEvent = false;
        private boolean isDispatchBackPressKeyEvent = false;
        private boolean isWebControlProgress = false;

        @android.webkit.JavascriptInterface
        public void commonJump(final String json) {
            LogUtil.d("commonWebView jump json ======= " + json);
            LaunchAppBean bean = GsonUtils.json2Bean(json, new TypeToken<LaunchAppBean>() {
            }.getType());
            LaunchAppUtil.launchApp(bean);
            boolean isNeedFinish = false;
            try {
                isNeedFinish = Boolean.parseBoolean(bean.isNeedFinish());
            } catch (Exception e) {
            }
            if (isNeedFinish) {
                // This finish() is the bridge's own method below, which in turn finishes the
                // activity.
                finish();
            }
        }

        @android.webkit.JavascriptInterface
        public void jump2Home(String currentPagePosition) {
            Intent intent = new Intent(getApplicationContext(), HomePageActivity.class);
            intent.putExtra("currentPagePosition5_0", currentPagePosition);
            startActivity(intent);
            finish();
        }

        @android.webkit.JavascriptInterface
        public void jump2HomeWithCode(String code) {
            Intent intent = new Intent(getApplicationContext(), HomePageActivity.class);
            intent.putExtra("homeDefaultTabCode", code);
            startActivity(intent);
            finish();
        }

        /*
         * H5页面控制Loading加载
         * param  state：1：显示 其他：隐藏
         * */
        @android.webkit.JavascriptInterface
        public void controlProgress(String state) {
            // Only "1" shows the indicator. Any other value, including null, hides it.
            if ("1".equals(state)) {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(SHOW_LOADING);
                }
            } else {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(HIDDEN_LOADING);
                }
            }
        }

        /*
         * H5页面直接销毁本页面
         * */
        @android.webkit.JavascriptInterface
        public void finish() {
            // Shadows Activity.finish inside this class. Other bridge methods that call finish()
            // reach the activity through this method.
            CommonWebActivity.this.finish();
        }

        /**
         * 设置 WebView 是否接受 Key 按下事件(KeyCode)
         *
         * @param params
         */
        @android.webkit.JavascriptInterface
        public void setDispatchKeyEvent(final String params) {
            // Null or empty input leaves the flag unchanged. Otherwise "true" in any letter case
            // sets it and any other text clears it.
            if (!TextUtils.isEmpty(params)) {
                try {
                    isDispatchKeyEvent = Boolean.parseBoolean(params);
                } catch (Exception ex) {
                    isDispatchKeyEvent = false;
                }
            }
        }

        /**
         * 设置 WebView 是否接受 BackPress(Back Key)
         *
         * @param params
         */
        @android.webkit.JavascriptInterface
        public void setDispatchBackKeyEvent(final String params) {
            // When set, onKeyDown sends back and escape to the page's androidOnKeyBack instead of
            // going back in history or closing the screen.
            if (!TextUtils.isEmpty(params)) {
                try {
                    isDispatchBackPressKeyEvent = Boolean.parseBoolean(params);
                } catch (Exception ex) {
                    isDispatchBackPressKeyEvent = false;
                }
            }
        }

        /*
         * 设置Web页面是否控制loading进度显示
         * */
        @android.webkit.JavascriptInterface
        public void setWebControlProgress(String params) {
            // When true, onProgressChanged leaves the loading view alone and the page drives it
            // through controlProgress.
            if (!TextUtils.isEmpty(params)) {
                try {
                    isWebControlProgress = Boolean.parseBoolean(params);
                } catch (Exception e) {
                    isWebControlProgress = false;
                }
            }
        }

        @android.webkit.JavascriptInterface
        public void webLoginSuccess(String userJson) {
            // Stores the parsed user through modifyUser, then calls LoginUtil.login5 bound to this
            // lifecycle. Its callback reports the login, posts LOGIN_SUCCESS and stores 100 under
            // the boot-window count key.
            final User user = GsonUtils.json2Bean(userJson, new TypeToken<User>() {
            }.getType());
            UserService.getInstance().modifyUser(user);
            LoginUtil.login5(getLifecycle(), s -> {
                MobAnalyze.INSTANCE.onLogin(new AssociationRegistration(
                        user.getUserId(), user.getNickname(), user.getHeadImage(),
                        "shafa"));
                // This event also reaches onLoginChanged in this activity, which pushes interface
                // params and calls onLoginSuccess back into the page.
                EventBus.getDefault().post(new SignUpMessage(SignUpMessage.LOGIN_SUCCESS));
                SharedPreferencesUtils.putInt("boot_window_show_count_key", 100);
            });
        }

        public boolean isDispatchKeyEvent() {
            return isDispatchKeyEvent;
        }

        public boolean isDispatchBackPressKeyEvent() {
            return isDispatchBackPressKeyEvent;
        }

        public boolean isWebControlProgress() {
            return isWebControlProgress;
        }

        /*
         * 打印JS日志
         * */
        @android.webkit.JavascriptInterface
        public void logd(String log) {
            // Both log methods write page messages under the tag "WebPageLog".
            Log.d("WebPageLog", log);
        }

        @android.webkit.JavascriptInterface
        public void loge(String log) {
            Log.e("WebPageLog", log);
        }

        /**
         * 上报付费支付详情: 各参数依次写入 PaidPayDetail 后上报, 上报后清空.
         */
        @android.webkit.JavascriptInterface
        public void uploadPaidPay(
                String buy_id,
                String buy_name,
                String paying_user_identity,
                String pricing,
                String pricing_type,
                String pricing_name,
                String payment_type,
                String pay_amount,
                String pay_source,
                String reportType,
                String Sup_product_id,
                String Sup_product_name,
                String product_type_name,
                String product_cp,
                String source
        ) {
            // PaidPayDetail is a shared singleton. Clearing it before filling stops fields from an
            // earlier report leaking into this one, and clearing it after keeps them out of the
            // next one.
            PaidPayDetail.INSTANCE.clear();
            PaidPayDetail.INSTANCE.setBuy_id(buy_id);
            PaidPayDetail.INSTANCE.setBuy_name(buy_name);
            PaidPayDetail.INSTANCE.setPaying_user_identity(paying_user_identity);
            PaidPayDetail.INSTANCE.setPricing(pricing);
            PaidPayDetail.INSTANCE.setPricing_type(pricing_type);
            PaidPayDetail.INSTANCE.setPricing_name(pricing_name);
            PaidPayDetail.INSTANCE.setPayment_type(payment_type);
            PaidPayDetail.INSTANCE.setPay_amount(pay_amount);
            PaidPayDetail.INSTANCE.setPay_source(pay_source);
            PaidPayDetail.INSTANCE.setReport_type(reportType);
            PaidPayDetail.INSTANCE.setSup_product_id(Sup_product_id);
            PaidPayDetail.INSTANCE.setSup_product_name(Sup_product_name);
            PaidPayDetail.INSTANCE.setProduct_type_name(product_type_name);
            PaidPayDetail.INSTANCE.setProduct_cp(product_cp);
            PaidPayDetail.INSTANCE.setSource(source);
            MobAnalyze.INSTANCE.onPaidPayDetail();
            PaidPayDetail.INSTANCE.clear();
        }

        /**
         * 页面进入时就需要调用
         *
         * @param pageName 页面名称(汉字) 例如:支付页面
         * @param pageId   页面 ID(英文数字)
         * @param pageUrl  页面路由
         */
        @android.webkit.JavascriptInterface
        public void pageStartLoad(final String pageName, final String pageId, final String pageUrl) {
            PageAnalyzeManager.getInstance().onPageStartEvent(pageName, pageId, pageUrl);
        }

        /**
         * JS 调用方法 页面资源加载完成之后调用该函数.
         *
         * @param pageName   页面名称(汉字) 例如:支付页面
         * @param pageId     页面 ID(英文数字)
         * @param pageUrl    页面路由
         * @param statusCode 页面状态码, "0" 表示失败
         * @param statusTips 错误 tips
         */
        @android.webkit.JavascriptInterface
        public void pageLoaded(final String pageName, final String pageId, final String pageUrl, final String statusCode, final String statusTips) {
            AnalyzeStatus analyzeStatus;
            // Only "0" maps to ERROR. Any other code, including null, is recorded as SUCCESS.
            if ("0".equals(statusCode)) {
                analyzeStatus = AnalyzeStatus.ERROR;
            } else {
                analyzeStatus = AnalyzeStatus.SUCCESS;
            }
            PageAnalyzeManager.getInstance().onPageLoadEvent(pageName, pageId, pageUrl, analyzeStatus, statusTips);
        }

        /**
         * H5 页面调用方法, 上报 H5 页面访问.
         *
         * @param pageId   页面 ID
         * @param pageName 页面名称
         */
        @android.webkit.JavascriptInterface
        public void webPageVisit(final String pageId, final String pageName) {
            // Sends the page id and name together with this activity's getFromName value.
            PageVisitDetail detail = new PageVisitDetail(pageId,pageName,getFromName());
            MobAnalyze.INSTANCE.onPageVisit(detail);
        }

        /*
         * 支付成功的回调
         *
         * */
        @android.webkit.JavascriptInterface
        public void onUserPay() {
            /*增加用户已经是会员*/
            EventBus.getDefault().post(new UserBuyEvent(2));
            // Posts a successful web PayResultEvent, then queues USER_IS_PAY so the VIP end-time
            // lookup starts from the main-thread handler.
            EventBus.getDefault().post(new PayResultEvent(true, "web", null));
            if (mHandler != null) {
                mHandler.sendEmptyMessage(USER_IS_PAY);
            }
        }

        @android.webkit.JavascriptInterface
        public void toast(String msg) {
            // Shows a short toast built from the context returned by ContextWrapper.
            ToastUtil.getInstance(ContextWrapper.getContext()).Short(msg).show();
        }

        @android.webkit.JavascriptInterface
        public String getInterfaceParams() {
            // Returns the same JSON that setJsUserId passes to setInterfaceParams.
            return GsonUtils.toJson(EduApi.getH5AddOrderActionType());
        }

        @android.webkit.JavascriptInterface
        public String getChannel() {
            // Returns a fixed literal in upper case, not the ChannelUtil name that setJsUserId
            // sends through setChannel.
            return "shafa".toUpperCase();
        }

        @android.webkit.JavascriptInterface
        public String getVerCode() {
            // Returns the app version code as text, the same value that the VersionCode header
            // carries.
            return String.valueOf(GlobalMethod.getVersionCode(EduApp.getInstance()));
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and escape are always consumed. If the page asked for them, they go to
        // androidOnKeyBack. Otherwise the WebView goes back in history if it can, and if it
        // cannot, the screen goes home or finishes depending on isBackToHome.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_ESCAPE:
                if (mJavascriptInterface.isDispatchBackPressKeyEvent()) {
                    mWebView.loadUrl("javascript:androidOnKeyBack()");
                    LogUtil.d("CommonWebView onKeyDown ---------->>>>>>>>> ::  call web androidOnKeyBack");
                    return true;
                }
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    LogUtil.d("CommonWebView onKeyDown ---------->>>>>>>>> ::  mWebView goBack");
                } else {
                    if (isBackToHome) {
                        LogUtil.d("CommonWebView onKeyDown ---------->>>>>>>>> ::  backToHome");
                        backToHome();
                    } else {
                        LogUtil.d("CommonWebView onKeyDown ---------->>>>>>>>> ::  finish activity");
                        finish();
                    }
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Sends the numeric key code in double quotes; for example, DPAD_UP becomes
                // androidOnKeyDown("19"). When the flag is off, control falls through to default
                // and super handles the key.
                if (mJavascriptInterface.isDispatchKeyEvent()) {
                    mWebView.loadUrl("javascript:androidOnKeyDown(\"" + event.getKeyCode() + "\")");
                    LogUtil.d("CommonWebView onKeyDown ---------->>>>>>>>> ::  call web androidOnKeyDown");
                    return true;
                }
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 支付结果
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResult(PayResultEvent event) {
        event.isSuuceed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChanged(SignUpMessage message) {
        // On login, re-sends the order-action JSON before calling the page's onLoginSuccess, so
        // the page has fresh params when its handler runs.
        if (message.isLogin()) {
            String json = GsonUtils.toJson(EduApi.getH5AddOrderActionType());
            mWebView.loadUrl("javascript:setInterfaceParams('" + json + "')");
            mWebView.loadUrl("javascript:onLoginSuccess()");
        }
    }

    @android.annotation.SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // Only logs. super is not called, so nothing is written into the bundle here.
        LogUtil.d("DetailActivity   onSaveInstanceState");
    }


    /**
     * Created on the main thread in initView, so its messages are handled there. The weak
     * reference lets handleMessage stop once the activity has been garbage-collected.
     */
    private class MyHandler extends Handler {

        WeakReference<CommonWebActivity> mActivity;

        private MyHandler(CommonWebActivity activity) {
            this.mActivity = new WeakReference<CommonWebActivity>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (mActivity.get() == null) {
                return;
            }
            switch (msg.what) {
                case SHOW_LOADING:
                    if (loading.getVisibility() != View.VISIBLE) {
                        loading.setVisibility(View.VISIBLE);
                    }
                    break;
                case HIDDEN_LOADING:
                    if (loading.getVisibility() == View.VISIBLE) {
                        loading.setVisibility(View.GONE);
                    }
                    break;
                case USER_IS_PAY:
                    // A new VipEndTimeHelper is made for each payment message.
                    new VipEndTimeHelper().getVipEndTime();
                    break;
            }
        }
    }

    @Override
    protected int getContentId() {
        // This layout must provide webviewLayout, loading and webRootView, which initView and
        // onDestroy use through the binding.
        return R.layout.activity_common_web;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public boolean needUploadPage() {
        // Returns false to the base-class hook. The page can still report visits through
        // webPageVisit and pageStartLoad.
        return false;
    }

}
